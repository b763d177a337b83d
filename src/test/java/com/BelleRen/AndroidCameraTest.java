/*
 * Robolectric tests that drive the AndroidCamera activity through its buttons, menu, dialog and
 * lifecycle. They check what it draws, plays, vibrates, saves and starts. Before each test,
 * start() sets the activity up and then calls its surface callbacks directly, so every test begins
 * with the quick-help dialog showing and, except under BrokenCamera, a camera that is open and
 * previewing. Helpers read state the activity does not expose: each view's background by the
 * resource it was inflated from, sounds through the private pool inside SoundManager, and the
 * vibrator's last duration. Settings are written to the same preferences file the activity reads,
 * just before the tap that should see them.
 */
package com.BelleRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidCameraTest {
	/**
	 * The controller is kept so that tests can drive pause, resume and destroy on the same
	 * instance.
	 */
	private ActivityController<AndroidCamera> controller;
	private AndroidCamera activity;

	@Before
	public void start() {
		// The host's part: the media framework can play every raw sound, and the preview surface
		// reaches the activity as a device hands it over.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// setup() runs the activity through create, start and resume, so the quick-help dialog and
		// the music are already running when a test body starts.
		controller = Robolectric.buildActivity(AndroidCamera.class).setup();
		activity = controller.get();
		SurfaceHolder holder = ((SurfaceView) activity.findViewById(R.id.camerapreview)).getHolder();
		// These calls follow a device's order, created and then changed. Later tests expect
		// activity.camera to be open and previewing after them.
		activity.surfaceCreated(holder);
		activity.surfaceChanged(holder, PixelFormat.RGBA_8888, 800, 480);
	}

	private void tap(int viewId) {
		activity.findViewById(viewId).performClick();
	}

	private int background(int viewId) {
		Drawable drawable = activity.findViewById(viewId).getBackground();
		// A view with no background reads as 0, so a test can prove that nothing was drawn, as the
		// bloodView check does before blood is turned on.
		return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
	}

	private boolean played(int rawId) {
		// This goes through two private field names, mSoundManager and mSoundPool; renaming either
		// one breaks every sound assertion. It reports whether the resource was played at any time
		// in the test, not only by the last tap.
		Object sounds = ReflectionHelpers.getField(activity, "mSoundManager");
		return shadowOf((SoundPool) ReflectionHelpers.getField(sounds, "mSoundPool")).wasResourcePlayed(rawId);
	}

	private long vibrated() {
		// This gives the duration of the last vibrate call, so each check sees only the most
		// recent buzz.
		return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	private void setting(String key, String value) {
		// commit() writes synchronously, so the very next tap already sees the value; mode 0 is
		// MODE_PRIVATE.
		activity.getSharedPreferences("camgunsettings", 0).edit().putString(key, value).commit();
	}

	/** The device's part: a camera that can zoom up to 30. */
	private Camera.Parameters zoomingCamera() {
		// The raw keys make the parameters report zoom support with a maximum of 30. The scope
		// tests expect that limit.
		Camera.Parameters parameters = activity.camera.getParameters();
		parameters.set("zoom-supported", "true");
		parameters.set("max-zoom", "30");
		activity.camera.setParameters(parameters);
		// This returns the parameters just applied, so a caller can change them further and apply
		// them again.
		return parameters;
	}

	@Test
	public void startShowsControlsRifleArtMusicAndQuickHelp() {
		assertNotNull(activity.findViewById(R.id.ControlLayout));
		assertEquals(R.drawable.m4shooter400, background(R.id.GunView01));
		MediaPlayer music = ReflectionHelpers.getField(activity, "music");
		assertEquals(R.raw.gamemusic1, shadowOf(music).getSourceResId());
		assertTrue(music.isPlaying());
		// The latest dialog is the quick help shown during setup, because no tap has happened yet.
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(help.isShowing());
		assertEquals("Play Now!", help.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		assertEquals("Rate BelleRen!", help.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Like us on Facebook!", help.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
	}

	@Test
	public void musicOutlastsVoiceLinesPausesWhileAwayAndEndsWithTheActivity() {
		MediaPlayer music = ReflectionHelpers.getField(activity, "music");
		// The first tap plays its own sounds, and the background music must keep playing through
		// them.
		tap(R.id.fullautobutton);
		assertTrue(music.isPlaying());
		controller.pause();
		assertFalse(music.isPlaying());
		controller.resume();
		assertTrue(music.isPlaying());
		// The END state means the player was released once the activity was destroyed.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
	}

	@Test
	public void quickHelpButtonsOpenTheirAddressesOrJustClose() {
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		help.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Dialog button clicks are delivered through a main-looper message, so the looper must
		// idle before the started intent can be read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("http://www.amazon.com/dp/AMAZON_APP_ID", rate.getDataString());
		help.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent like = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, like.getAction());
		assertEquals("http://www.facebook.com/pages/BelleRen/FACEBOOK_PAGE_ID", like.getDataString());

		// The dialog is shown again because the earlier button clicks dismissed it. The neutral
		// button only closes it and starts nothing.
		help.show();
		help.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(help.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void firstTapDrawsTheRifleThenTapsFireWithBloodWhenOn() {
		// The first tap only draws the rifle: it racks, hints at long press and changes the switch
		// button to the next weapon's icon. Firing starts from the second tap.
		tap(R.id.fullautobutton);
		assertEquals(R.drawable.m16up, background(R.id.GunView01));
		assertTrue(played(R.raw.m16rack));
		assertEquals("LongPress for FULL AUTO EMPTY MAG!", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.mark23_icon, background(R.id.begin));

		tap(R.id.fullautobutton);
		assertEquals(R.drawable.recoil, background(R.id.GunView01));
		assertTrue(((AnimationDrawable) activity.findViewById(R.id.GunView01).getBackground()).isRunning());
		assertTrue(played(R.raw.m161close));
		// Each single shot vibrates for 150 ms.
		assertEquals(150, vibrated());
		// Blood is off by default, so no blood background is set.
		assertEquals(0, background(R.id.bloodView));

		// Blood is turned on after the activity has started and still shows on the next shot, so
		// the setting is read when the gun fires.
		setting("blood", "on");
		tap(R.id.fullautobutton);
		assertEquals(R.drawable.blood, background(R.id.bloodView));
		assertTrue(((AnimationDrawable) activity.findViewById(R.id.bloodView).getBackground()).isRunning());
	}

	@Test
	public void dualPistolsFireRightThenLeft() {
		// Two switch taps go from nothing to the rifle and then to the pistol; the long press then
		// brings the left pistol into DualWield.
		tap(R.id.begin);
		tap(R.id.begin);
		activity.findViewById(R.id.fullautobutton).performLongClick();
		assertEquals(R.drawable.mark23_left_up, background(R.id.DualWield));
		// The shots alternate sides. The first recoils the right gun, the second puts the right
		// gun back at rest and recoils the left one, and the third recoils the right gun again.
		tap(R.id.fullautobutton);
		assertEquals(R.drawable.mark23recoil, background(R.id.GunView01));
		tap(R.id.fullautobutton);
		assertEquals(R.drawable.hkussocommark23, background(R.id.GunView01));
		assertEquals(R.drawable.mark23_left_recoil, background(R.id.DualWield));
		tap(R.id.fullautobutton);
		assertEquals(R.drawable.mark23recoil, background(R.id.GunView01));
		assertTrue(played(R.raw.mark23));
	}

	@Test
	public void longPressGivesFullAutoAndTheRedDoubleBlade() {
		tap(R.id.fullautobutton);
		setting("blood", "on");
		activity.findViewById(R.id.fullautobutton).performLongClick();
		// A long press fires full auto: a 3000 ms vibration, the full-auto recoil and the
		// full-auto blood.
		assertEquals(R.drawable.recoil_fullauto, background(R.id.GunView01));
		assertEquals(R.drawable.blood_fullauto, background(R.id.bloodView));
		assertEquals(3000, vibrated());
		assertTrue(played(R.raw.fullauto_m4));

		// The first fire tap already drew the rifle, the same state one switch tap gives. The next
		// four switches therefore go to the pistol, the shotgun, the minigun and the blue saber.
		for (int i = 0; i < 4; i++) {
			tap(R.id.begin);
		}
		assertEquals(R.drawable.saberblueup, background(R.id.GunView01));
		activity.findViewById(R.id.fullautobutton).performLongClick();
		assertEquals(R.drawable.redsaberup, background(R.id.GunView01));
		// The theme player is the static mp1 field, not the music field.
		MediaPlayer theme = ReflectionHelpers.getStaticField(AndroidCamera.class, "mp1");
		assertEquals(R.raw.dmtheme, shadowOf(theme).getSourceResId());
		assertTrue(theme.isPlaying());
		// The red saber alternates its strikes, right and then left.
		tap(R.id.fullautobutton);
		assertEquals(R.drawable.redsaberrecoil, background(R.id.GunView01));
		tap(R.id.fullautobutton);
		assertEquals(R.drawable.redsaberrecoil_left, background(R.id.GunView01));
	}

	@Test
	public void switchCyclesEveryWeaponAndResetsTheCamera() {
		// The scope zoom and the negative effect are applied first, so the final checks prove that
		// switching put both back to their defaults.
		Camera.Parameters scoped = zoomingCamera();
		scoped.setZoom(30);
		scoped.setColorEffect(Camera.Parameters.EFFECT_NEGATIVE);
		activity.camera.setParameters(scoped);
		// Each row is the weapon drawn and then the icon the switch button shows next. Twelve
		// weapons go by, and the thirteenth tap wraps round to the rifle.
		int[][] cycle = {
				{R.drawable.m16up, R.drawable.mark23_icon},
				{R.drawable.mark23up, R.drawable.spas12icon},
				{R.drawable.spas12upanim, R.drawable.minigun_icon},
				{R.drawable.minigun_up, R.drawable.bluesaber_icon},
				{R.drawable.saberblueup, R.drawable.sr25_icon},
				{R.drawable.sr25anim, R.drawable.ak47icon},
				{R.drawable.akup, R.drawable.crossbowicon},
				{R.drawable.crossbowup, R.drawable.grenade_icon},
				{R.drawable.grenadeup, R.drawable.pbgicon},
				{R.drawable.pbgup, R.drawable.saw_icon},
				{R.drawable.saw_anim, R.drawable.knifeicon},
				{R.drawable.knife_up, R.drawable.m4_icon},
				{R.drawable.m16up, R.drawable.mark23_icon}};
		for (int[] weapon : cycle) {
			tap(R.id.begin);
			assertEquals(weapon[0], background(R.id.GunView01));
			assertEquals(weapon[1], background(R.id.begin));
		}
		Camera.Parameters reset = activity.camera.getParameters();
		assertEquals(0, reset.getZoom());
		assertEquals(Camera.Parameters.EFFECT_NONE, reset.getColorEffect());
	}

	@Test
	public void sightsToggleAndTheSniperScopeZoomsWithThermalUnlessOff() {
		// zoomingCamera gives the scope a maximum of 30 to zoom to.
		zoomingCamera();
		tap(R.id.begin);
		tap(R.id.sights);
		assertEquals(R.drawable.m4sightsup, background(R.id.GunView01));
		tap(R.id.sights);
		assertEquals(R.drawable.m16up, background(R.id.GunView01));

		// Five switches from the rifle go to the pistol, the shotgun, the minigun, the saber and
		// the SR-25.
		for (int i = 0; i < 5; i++) {
			tap(R.id.begin);
		}
		tap(R.id.sights);
		assertEquals(R.drawable.sr25scopeswayanim, background(R.id.GunView01));
		// Scoping zooms to the maximum of 30 and, with thermal on by default, applies the negative
		// effect. Unscoping puts both back.
		assertEquals(30, activity.camera.getParameters().getZoom());
		assertEquals(Camera.Parameters.EFFECT_NEGATIVE, activity.camera.getParameters().getColorEffect());
		tap(R.id.sights);
		assertEquals(R.drawable.sr25anim, background(R.id.GunView01));
		assertEquals(0, activity.camera.getParameters().getZoom());
		assertEquals(Camera.Parameters.EFFECT_NONE, activity.camera.getParameters().getColorEffect());

		// With thermal off the scope still zooms to 30 but applies no colour effect.
		setting("thermal", "off");
		tap(R.id.sights);
		assertEquals(30, activity.camera.getParameters().getZoom());
		assertEquals(Camera.Parameters.EFFECT_NONE, activity.camera.getParameters().getColorEffect());
	}

	@Test
	public void surfaceCallbacksOpenPreviewAndReleaseTheCamera() {
		Camera camera = activity.camera;
		assertNotNull(camera);
		assertTrue(shadowOf(camera).isPreviewing());
		SurfaceHolder holder = ((SurfaceView) activity.findViewById(R.id.camerapreview)).getHolder();
		// surfaceDestroyed both releases the camera and clears the field.
		activity.surfaceDestroyed(holder);
		assertTrue(shadowOf(camera).isReleased());
		assertNull(activity.camera);
	}

	@Test
	@Config(shadows = BrokenCamera.class)
	public void aCameraThatCannotOpenToastsAndFinishes() {
		// start() also runs under this shadow, so the failure happens during setup, before the
		// test body.
		assertEquals("Cannot start camera.  Restart Camera service or restart phone.", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	/** The device's part: a camera that is in use elsewhere. */
	@Implements(Camera.class)
	public static class BrokenCamera extends ShadowCamera {
		/**
		 * Camera.open reports failure with a RuntimeException, as it does when another app holds
		 * the camera.
		 */
		@Implementation
		protected static Camera open() {
			throw new RuntimeException("Fail to connect to camera service");
		}
	}

	private File photoTaken() {
		tap(R.id.takepicture);
		// Exactly one file named BelleRenImage, then digits, then .jpg must appear directly in
		// external storage; any other files there are ignored.
		File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.matches("BelleRenImage\\d+\\.jpg"));
		assertEquals(1, saved.length);
		return saved[0];
	}

	private void assertSavedAndOffered(File photo) throws IOException {
		byte[] jpeg = Files.readAllBytes(photo.toPath());
		Bitmap merged = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		// DeviceCamera shoots 1024 by 616, so these sizes check the activity's own output size,
		// not the camera's.
		assertEquals(480, merged.getWidth());
		assertEquals(308, merged.getHeight());
		List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
		// The media-scan request for the new file must be the last broadcast sent.
		Intent scan = broadcasts.get(broadcasts.size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals("file://" + photo.getPath(), scan.getDataString());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send Image To:", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(photo), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Image saved: /sdcard/BelleRenImageXXX.png", ShadowToast.getTextOfLatestToast());
		// DeviceCamera stops the preview when it takes a shot, so this proves the activity
		// restarts it.
		assertTrue(shadowOf(activity.camera).isPreviewing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(shadows = DeviceCamera.class)
	public void photoOfTheRifleIsMergedSavedAndOfferedWithItsCaption() throws IOException {
		// The caption settings and a last-known GPS fix are in place before the shot. The test
		// checks the saved result and the side effects, not the caption's text.
		setting("personkilled", "Bob");
		setting("shooter", "Ann");
		setting("geocoords", "on");
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(12.5);
		fix.setLongitude(-3.25);
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		tap(R.id.fullautobutton);

		File photo = photoTaken();
		assertSavedAndOffered(photo);
		// After the shot the gun view shows gunm16_sm.
		assertEquals(R.drawable.gunm16_sm, background(R.id.GunView01));
		// The system stream must not be left muted after the shot.
		assertFalse(((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).isStreamMute(AudioManager.STREAM_SYSTEM));
		assertEquals(150, vibrated());
		// The main looper gets one second of time, after which the static mp voice player must
		// have been released.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		MediaPlayer voice = ReflectionHelpers.getStaticField(AndroidCamera.class, "mp");
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(voice).getState());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(shadows = DeviceCamera.class)
	public void photoOfTheShotgunWithBloodIsSavedTheSameWay() throws IOException {
		setting("blood", "on");
		// Three switches go to the rifle, the pistol and the shotgun.
		tap(R.id.begin);
		tap(R.id.begin);
		tap(R.id.begin);
		File photo = photoTaken();
		assertSavedAndOffered(photo);
		assertEquals(R.drawable.blood, background(R.id.bloodView));
		assertEquals(R.drawable.spas12, background(R.id.GunView01));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(shadows = DeviceCamera.class)
	public void photoWithNoStorageToastsTheError() {
		// The directory is never created, so writing the photo fails. No share chooser starts, yet
		// the preview still comes back.
		ShadowEnvironment.setExternalStorageDirectory(new File(activity.getCacheDir(), "no-card").toPath());
		tap(R.id.fullautobutton);
		tap(R.id.takepicture);
		assertTrue(ShadowToast.showedToast("Error writing to SD Card"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(shadowOf(activity.camera).isPreviewing());
	}

	/** The media store's part: each picked image's DATA column holds its file path. */
	public static class PickedImages extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The projection must have exactly one column, because MatrixCursor rejects a row of
			// any other length. For example, the URI ending in 7 yields /sdcard/DCIM/IMG_7.jpg.
			MatrixCursor images = new MatrixCursor(projection);
			images.addRow(new Object[] {"/sdcard/DCIM/IMG_" + uri.getLastPathSegment() + ".jpg"});
			return images;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void pickedImageResultStoresItsPathOnlyForAnOkPick() {
		Robolectric.setupContentProvider(PickedImages.class, MediaStore.AUTHORITY);
		Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
		// A result with request code 2 and a cancelled result with code 1 both leave the path
		// unset.
		activity.onActivityResult(2, Activity.RESULT_OK, picked);
		activity.onActivityResult(1, Activity.RESULT_CANCELED, picked);
		assertNull(ReflectionHelpers.getField(activity, "selectedImagePath"));
		// Only request code 1 with RESULT_OK stores the queried DATA path.
		activity.onActivityResult(1, Activity.RESULT_OK, picked);
		assertEquals("/sdcard/DCIM/IMG_7.jpg", ReflectionHelpers.getField(activity, "selectedImagePath"));
	}

	@Test
	public void menuOpensOptionsAndHelp() {
		shadowOf(activity).clickMenuItem(R.id.menu_options);
		assertEquals(Options.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		shadowOf(activity).clickMenuItem(R.id.menu_help);
		assertEquals(Help.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
