/*
 * Replaces only Camera.takePicture, and only in tests that name this class in their Config
 * shadows; the rest of Robolectric's camera shadow still applies. That is why isPreviewing and
 * release behave as usual around a shot.
 */
package com.BelleRen;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the device's camera in the tests. Robolectric's own camera hands the JPEG callback
 * an empty array, which no real camera does: this one takes a shot as a device does, stopping the
 * preview and handing the callbacks a real JPEG, made here by compressing a plain sky-blue picture.
 */
@Implements(Camera.class)
public class DeviceCamera extends ShadowCamera {
	/**
	 * This is the real Camera being shadowed, so stopPreview goes through the normal shadow and
	 * isPreviewing turns false.
	 */
	@RealObject
	private Camera camera;

	@Implementation
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
			Camera.PictureCallback jpeg) {
		camera.stopPreview();
		Bitmap photo = Bitmap.createBitmap(1024, 616, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.rgb(135, 206, 235));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		// The callbacks fire in a device's order, shutter, raw and then jpeg. The raw callback
		// gets null data, and all three callbacks must be non-null.
		shutter.onShutter();
		raw.onPictureTaken(null, camera);
		jpeg.onPictureTaken(out.toByteArray(), camera);
	}
}
