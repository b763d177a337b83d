/*
 * Builds the activity as the camera tests do and lets queued main-looper work run. It then draws
 * the activity window and the quick-help dialog into one bitmap and writes that bitmap out as a
 * PNG.
 */
package com.BelleRen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.SurfaceView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as its host: the launcher creates AndroidCamera, hands it the
 * preview surface as a device would, and saves a screenshot of the window to
 * target/belleren-start.png. Run it with the start command in the README; `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class Launcher {
	/**
	 * The class qualifiers give a landscape screen of 800 by 480 dp, the same size passed to
	 * surfaceChanged.
	 */
	@Test
	public void start() throws Exception {
		// The host's media framework: every raw sound is a playable source.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		AndroidCamera activity = Robolectric.buildActivity(AndroidCamera.class).setup().get();
		SurfaceView preview = (SurfaceView) activity.findViewById(R.id.camerapreview);
		activity.surfaceCreated(preview.getHolder());
		activity.surfaceChanged(preview.getHolder(), PixelFormat.RGBA_8888, 800, 480);
		// Idling runs the posted work, such as the dialog's layout, before anything is drawn.
		ShadowLooper.idleMainLooper();

		View window = activity.getWindow().getDecorView().getRootView();
		// The bitmap takes the decor view's laid-out size, so the screenshot matches the window.
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(shot);
		window.draw(canvas);
		// The quick-help dialog has a window of its own, drawn centred over the activity.
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// The dialog is centred: a 400 by 200 dialog on an 800 by 480 shot is translated by 200
		// and 140.
		canvas.translate((shot.getWidth() - dialog.getWidth()) / 2f, (shot.getHeight() - dialog.getHeight()) / 2f);
		dialog.draw(canvas);
		// The path is relative to the working directory, and FileOutputStream throws if target
		// does not exist there.
		File file = new File("target/belleren-start.png");
		// try-with-resources closes the stream even if compress throws.
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("BelleRen started; screenshot: " + file.getAbsolutePath());
	}
}
