package com.BelleRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidCameraTest {
	private AndroidCamera activity;

	@Before
	public void start() {
		// The host's part: the media framework can play every raw sound, and the preview surface
		// reaches the activity as a device hands it over.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		activity = Robolectric.buildActivity(AndroidCamera.class).setup().get();
		SurfaceHolder holder = ((SurfaceView) activity.findViewById(R.id.camerapreview)).getHolder();
		activity.surfaceCreated(holder);
		activity.surfaceChanged(holder, PixelFormat.RGBA_8888, 800, 480);
	}

	private int background(int viewId) {
		return shadowOf(activity.findViewById(viewId).getBackground()).getCreatedFromResId();
	}

	@Test
	public void startShowsControlsRifleArtMusicAndQuickHelp() {
		assertNotNull(activity.findViewById(R.id.ControlLayout));
		assertEquals(R.drawable.m4shooter400, background(R.id.GunView01));
		MediaPlayer music = ReflectionHelpers.getStaticField(AndroidCamera.class, "mp");
		assertEquals(R.raw.gamemusic1, shadowOf(music).getSourceResId());
		assertTrue(music.isPlaying());
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(help.isShowing());
		assertEquals("Play Now!", help.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		assertEquals("Rate BelleRen!", help.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Like us on Facebook!", help.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
	}
}
