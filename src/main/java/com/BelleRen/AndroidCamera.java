/*
 * Runs a landscape camera viewfinder with animated weapon graphics drawn over it, driven by string
 * flags that the fire, long-press, switch, sights and photo handlers read and rewrite. onCreate
 * builds the views, registers numbered sounds, shows a help dialog and attaches every handler. The
 * SurfaceHolder callbacks open the camera, bind its preview to the surface and release it when the
 * surface goes away. The photo button shows a still firing frame, mutes the system stream and
 * calls takePicture; the JPEG callback then scales the shot to 480 by 308, layers blood, weapon
 * and caption text on it, writes a JPEG, offers it to a share chooser and restarts the preview.
 * Settings come from the private camgunsettings preferences and are read again each time they are
 * used. camera is set in surfaceCreated and cleared in surfaceDestroyed, and the switch, sights
 * and photo handlers use it directly, so they depend on a live surface.
 */
package com.BelleRen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.android.Facebook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

/**
 * Camera activity that lays a weapon graphic, an optional blood layer and caption text over each
 * captured photo. It saves the result as a JPEG on external storage and offers it to a share
 * chooser.
 *
 * Camera preview activity with a weapon overlay drawn on top. The current weapon lives in the
 * string flags below. The fire, long-press, switch and sights handlers each walk an else-if chain
 * and act on the first flag that equals "true", so the order of those chains decides which weapon
 * wins if two flags are ever "true" together.
 */
public class AndroidCamera extends Activity implements SurfaceHolder.Callback {
	/**
	 * Request code that onActivityResult compares against before it reads the returned Uri. Any
	 * other request code, or a result other than RESULT_OK, leaves selectedImagePath unchanged.
	 */
	private static final int SELECT_PICTURE = 1;
	/**
	 * Holds the player for the long-press theme on the blueup weapon. Each such long press
	 * overwrites the reference with a new player, and onDestroy releases whichever player it holds
	 * last.
	 */
	private static MediaPlayer mp1;
	/**
	 * One player reference shared by all instances. Every MediaPlayer.create below assigns a new
	 * player here; each one releases itself through releaseWhenDone once it has played.
	 */
	private static MediaPlayer mp;
	/**
	 * The background music started in onCreate, kept apart from mp and mp1. It pauses while the
	 * activity is paused and is released when the activity is destroyed.
	 */
	private MediaPlayer music;
	/**
	 * Whether onPause stopped the music mid-play, so that onResume goes on with it.
	 */
	private boolean musicpaused = false;
	/**
	 * Releases each sound player once it has played, so a player made for every shot or voice
	 * line does not pile up.
	 */
	private static final MediaPlayer.OnCompletionListener releaseWhenDone = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer player) {
			player.release();
		}
	};
	/**
	 * Plays short effects by integer id. onCreate registers the ids, and each playSound call in
	 * this class passes one of them.
	 */
	private SoundManager mSoundManager;
	/**
	 * Set only by onActivityResult, from the file path getPath finds for a chosen image. It stays
	 * null until such a result arrives.
	 */
	private String selectedImagePath;
	
		/**
		 * Set by surfaceCreated and cleared by surfaceDestroyed. The preview, the zoom and
		 * color-effect changes and takePicture all go through this reference.
		 */
		Camera camera;
		SurfaceView surfaceView;
		SurfaceHolder surfaceHolder;
		/**
		 * True while a preview runs on the surface. surfaceChanged uses it to stop a running
		 * preview before it rebinds, and surfaceDestroyed clears it.
		 */
		boolean previewing = false;
		/**
		 * Assigned in onCreate, where it is used once to inflate the control layout that is added
		 * over the preview.
		 */
		LayoutInflater controlInflater = null;
		/**
		 * Weapon state is kept in these strings as "true" or "false" and tested with equals, so
		 * any other value counts as neither. The JPEG callback checks them in a fixed order and
		 * acts on the first one that is "true".
		 *
		 * Every flag is the string "true" or "false" and is tested with equals("true") or
		 * equals("false"). A value other than these two would match neither test. Handlers set the
		 * flag for the weapon they select to "true" and write "false" to the other flags they list.
		 */
		String m16up = "false";
		/**
		 * Pistol flag. While it is "true", the dual_m23 flag decides between the one-pistol and
		 * two-pistol drawables in the fire, long-press, sights and photo paths.
		 */
		String mark23up = "false";
		/**
		 * Sights variant of m16up. The sights button moves between the two, and the photo and fire
		 * handlers use the m4sights drawables while it is "true".
		 */
		String m4sightsup = "false";
		String mark23sightsup = "false";
		String spas12up = "false";
		String spas12sightsup = "false";
		String blueup = "false";
		String sr25isup = "false";
		String sr25sightsup ="false";
		/**
		 * Stays "false" until a weapon is first raised. While it is "false", the fire button's tap
		 * raises m16up instead of firing. The switch button's first branch and an m16up long press
		 * also set it to "true", and no handler here sets it back.
		 */
		String playlockandloadonce = "false";
		String grenadeup = "false";
		String minigunup ="false";
		/**
		 * Drives the alternation between the two pistols. With dual_m23 "true", "false" means the
		 * next tap fires the right-hand drawable and "true" the left one. Traced: a tap with
		 * "false" fires right and sets "true", the next fires left and sets "false", the third
		 * fires right again.
		 */
		String pistol_right_fire = "false";
		/**
		 * Set to "true" by a long press on either pistol flag. Switching from a pistol to spas12up
		 * sets it to "false", and so does sighting a single pistol. The two-pistol photo frames
		 * and recoil animations are chosen from it.
		 */
		String dual_m23 = "false";
		/**
		 * Variant of blueup. A long press while blueup is "true" sets it, and the switch to
		 * sr25isup or an ak47 long press clears it. While it is "true", the fire, photo and
		 * compose paths use the red drawables instead of the blue ones.
		 */
		String redsaberup = "false";
		/**
		 * Alternates red strikes between redsaberrecoil and redsaberrecoil_left. It starts as
		 * "true", so the first red strike uses redsaberrecoil and the next uses
		 * redsaberrecoil_left.
		 */
		String saber_right = "true";
		String osamaup = "false";
		String hitlerup ="false";
		String ak47up = "false";
		String ak47sightsup = "false";
		String ak47sigtsup = "false";
		String tiger_code_entered = "false";
		String crossbow_up = "false";
		String crossbow_sightsup = "false";
		String knifeisup = "false";
		String pbgisup = "false";
		String sawisup = "false";
		String sawsightsup = "false";
		final int surfaceViewHT = 0;
		final int surfaceViewWD = 0;
		/**
		 * Holds the half-size decode of the last shot only inside the JPEG callback. It is
		 * recycled and nulled there before any overlay bitmap is decoded.
		 */
		Bitmap camBitmap = null;
		/**
		 * The JPEG callback declares a local with this same name, and all the compose code uses
		 * that local, so this field keeps its null value.
		 */
		final Bitmap scaledcam = null;
		final String firstime="true";
		/**
		 * Blood or empty-frame layer for the photo being composed. Branches that draw a blood
		 * layer set it first, then recycle it and reset it to null after saving. The
		 * mark23sightsup, blueup, grenadeup, pbgisup and knifeisup branches neither set nor draw
		 * it.
		 */
		Bitmap scaledblood = null;
		/**
		 * The JPEG callback declares locals with this name inside its blood branches, so this
		 * field is not assigned by them and keeps its null value.
		 */
		Bitmap bloodBitmap = null;
		
		final String imageUrl = "http://www.overlay-app.example/wp-content/uploads/";
		
		Facebook mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");

		/**
		 * Passed as the first argument to takePicture. The camera calls it at the moment of
		 * capture, before the raw and JPEG callbacks. Its body is empty.
		 */
		Camera.ShutterCallback myShutterCallback = new Camera.ShutterCallback() {
			public void onShutter() {
			}
		};

		/**
		 * Receives the raw image data, which is ignored. Only the JPEG callback acts on the shot.
		 */
		Camera.PictureCallback myPictureCallback_RAW = new Camera.PictureCallback() {
			public void onPictureTaken(byte[] data, Camera cam) {
			
			}
		};

		/**
		 * The camera was opened on the main thread in surfaceCreated, so its callbacks arrive on
		 * the main looper. That is why this callback can call findViewById, startActivity and
		 * Toast directly.
		 */
		Camera.PictureCallback myPictureCallback_JPG = new Camera.PictureCallback() {
			// Merges the photo with the current weapon overlay, saves it to the SD card and offers to share it
			public void onPictureTaken(byte[] data, Camera cam) {
				// The shot is taken: the system stream muted for it by the photo button sounds again.
				((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_SYSTEM, false);
		    	// Each shot creates a new player in the shared static field. The completion
		    	// listener set right after start frees it once playback ends. A player from an
		    	// earlier shot that is still playing keeps going on its own.
		    	mp=MediaPlayer.create(getBaseContext(), R.raw.tangodown);
		    	mp.start();
		    	mp.setOnCompletionListener(releaseWhenDone);

				// These options are passed to the decode below. With inSampleSize set to 2, the
				// decoder keeps every second pixel in each direction.
				BitmapFactory.Options o = new BitmapFactory.Options();
				// A sample size of 2 halves both dimensions. A 2048 by 1536 JPEG decodes to 1024
				// by 768, a quarter of the memory of a full decode, which reduces the chance of
				// running out of heap on large sensors.
				o.inSampleSize = 2;
				
				// data is the JPEG byte array handed over by the camera; the whole array is
				// decoded.
				camBitmap = BitmapFactory.decodeByteArray(data, 0, data.length,
						o);
				
				// Forces the shot to 480 by 308 with filtering, whatever its aspect ratio. A 1024
				// by 768 decode is stretched from 4:3 to about 1.56:1. Every overlay below is
				// scaled to the same size, so all layers line up when drawn at 0,0.
				final Bitmap scaledcam = Bitmap.createScaledBitmap(camBitmap, 480, 308,
						true);
				
				// Freeing the large decode here, before any overlay is decoded, means only the 480
				// by 308 copy of the photo is alive while the layers are built.
				camBitmap.recycle();
				
				camBitmap = null;
				// Asks the VM for a collection after the large bitmap was dropped. The VM may
				// ignore the request, so memory is not guaranteed to be freed at this point.
				System.gc();
				// Puts back the still, non-firing drawable for the current weapon on GunView01,
				// replacing the firing frame the photo button showed before the capture. This
				// chain tests flags in a different order from the compose chain below; with only
				// one flag "true", the order makes no difference.
				if (m16up.equals("true")) {
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.gunm16_sm);
					mp16upanim.setImageBitmap(null);
				} else if (mark23up.equals("true")) {
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					// Both arms set hkussocommark23, so dual_m23 does not change the restored view
					// for mark23up.
					if(dual_m23.equals("false")){
					mp16upanim.setBackgroundResource(R.drawable.hkussocommark23);
					mp16upanim.setImageBitmap(null);}
					else{
						mp16upanim.setBackgroundResource(R.drawable.hkussocommark23);
						mp16upanim.setImageBitmap(null);
					}
				} else if(m4sightsup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.m4sites4);
					mp16upanim.setImageBitmap(null);
				} else if (spas12up.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.spas12);
					mp16upanim.setImageBitmap(null);
				} else if (spas12sightsup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.spas12up);
					mp16upanim.setImageBitmap(null);
				} else if (mark23sightsup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					// Unlike mark23up, the restored sights drawable depends on dual_m23.
					// mark23sights_dual is used when two pistols are up.
					if(dual_m23.equals("false")){
					mp16upanim.setBackgroundResource(R.drawable.mark23sights);
					mp16upanim.setImageBitmap(null);}
					else{
						mp16upanim.setBackgroundResource(R.drawable.mark23sights_dual);
						mp16upanim.setImageBitmap(null);
					}

			    }
				else if (blueup.equals("true")){
					// Within blueup, only the exact value "true" in redsaberup selects redsaber;
					// any other value falls through to blue_up.
					if (redsaberup.equals("true")){
						ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
						mp16upanim.setBackgroundResource(R.drawable.redsaber);
						mp16upanim.setImageBitmap(null);
					}
					else{
						ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
						mp16upanim.setBackgroundResource(R.drawable.blue_up);
						mp16upanim.setImageBitmap(null);	
					}
				}
				else if (sr25isup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.sr25);
					mp16upanim.setImageBitmap(null);
				}
				else if (sr25sightsup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.sr25upslight1);
					mp16upanim.setImageBitmap(null);
				}
				else if (ak47up.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.ak47redtigerup);
					mp16upanim.setImageBitmap(null);
				}
				else if (ak47sightsup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.ak47redtigesight);
					mp16upanim.setImageBitmap(null);
				}
				else if (crossbow_up.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.cb_up);
					mp16upanim.setImageBitmap(null);
				}
				else if (crossbow_sightsup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.cb_sights);
					mp16upanim.setImageBitmap(null);
				}
				else if (knifeisup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.knifeup3);
					mp16upanim.setImageBitmap(null);
				}
				else if (minigunup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.minigun);
					mp16upanim.setImageBitmap(null);
				}
				else if (grenadeup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.grenadeup);
					mp16upanim.setImageBitmap(null);
				}
				else if (pbgisup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.pbg);
					mp16upanim.setImageBitmap(null);
				}
				else if (sawisup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.saw);
					mp16upanim.setImageBitmap(null);
				}
				else if (sawsightsup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.saw_up);
					mp16upanim.setImageBitmap(null);
				}
				
				// Another collection request between restoring the view and decoding the overlay
				// bitmaps.
				System.gc();	
				// Chooses the compose branch. This first test also requires m4sightsup and
				// mark23up to be "false". The single & evaluates all three equals calls even when
				// the first one already fails. If no branch below matches, nothing is written, but
				// the toast and the preview restart after the chain still run.
				if ((m16up.equals("true")) & (m4sightsup.equals("false")) & (mark23up.equals("false"))) {

					
					// MODE_PRIVATE keeps the settings file private to this app. Every branch rereads
					// the settings, so a change made between shots takes effect on the next photo.
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
					// Only the exact string "on" enables blood. The default "off" and any other
					// value select the empty frame.
					String bloodonoff = AppSettings.getString("blood", "off");
					// The two names default to a single space when unset, so the caption still has
					// text around " shot by ".
					String personkilled = AppSettings.getString("personkilled", " ");
					String shooter = AppSettings.getString("shooter", " ");
					// Geotagging is opt-in. The default is "off", and only "on" adds coordinates
					// to the caption.
					String geocoords = AppSettings.getString("geocoords", "off");
					
					// Either arm leaves scaledblood non-null, so the blood draw below always has a
					// bitmap, even when blood is off.
					if(bloodonoff.equals("on")){
						// The local shadows the bloodBitmap field. It is scaled to 480 by 308 and
						// recycled at once, so only the scaled copy remains.
						Bitmap bloodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blood1);
						scaledblood = Bitmap.createScaledBitmap(bloodBitmap, 480, 308,
								true);
						bloodBitmap.recycle();
					}
					else{
						// emptyframe is decoded at its own size, not scaled, and it is drawn at
						// 0,0 like the other layers.
						scaledblood = BitmapFactory.decodeResource(getResources(),R.drawable.emptyframe);
					}
					
						// gunm16_sm_fire is the same firing frame the photo button showed for
						// m16up, so the saved picture shows the weapon as it looked when the
						// button was pressed.
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gunm16_sm_fire);
						Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

					// The output bitmap takes the weapon layer's size and config, 480 by 308. The
					// camera layer, drawn with an identity Matrix, therefore fills it exactly.
					Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
							scaledgun.getHeight(), scaledgun.getConfig());

					// Draw order sets the stacking: the photo at the bottom, then blood, then the
					// weapon. Each later layer covers the earlier ones wherever its pixels are
					// opaque.
					Canvas mergedcanvas = new Canvas(bmOverlay);
				    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
				    mergedcanvas.drawBitmap(scaledblood, 0, 0, null);
					mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
					
					// The font is loaded from the assets on every shot. The caption paint below
					// uses it in green at size 18.
					Typeface digitalfont = Typeface.createFromAsset(
							getAssets(), "digital-7mono.ttf");

					Paint paint = new Paint();
					paint.setColor(Color.GREEN);
					paint.setTextSize(18);
					paint.setTypeface(digitalfont);

					// The footer joins a fixed string with Date.toString in the device's time
					// zone. It is drawn at x 0 on baseline 300, which is 8 pixels above the
					// 308-pixel bottom edge.
					Date currentDateTime = Calendar.getInstance().getTime();
					
					mergedcanvas.drawText("http://www.overlay-app.example  "
							+ currentDateTime, 0, 300, paint);

					// Reads only the last fix the GPS provider has cached; no new fix is
					// requested. loc is null when the provider has no cached fix.
					LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
					Location loc = location
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					// Coordinates appear only when geocoords is exactly "on" and a fix exists; the
					// other two paths draw the same names-only caption. Traced with names X and Y
					// and a fix at 51.5, -0.12, the caption reads "X shot by Y at: Lat = 51.5Lon =
					// -0.12". With the default one-space names it reads "  shot by  ".
					if (geocoords.equals("on")) {
						if (loc != null) {
							String Text = personkilled + " shot by " + shooter + " at: "+
									"Lat = " + loc.getLatitude() + "Lon = "
									+ loc.getLongitude();

							// Baseline 25 keeps the 18-size caption inside the top edge of the
							// frame.
							mergedcanvas.drawText(Text, 0, 25, paint);
						} else {

							String Text = personkilled + " shot by " + shooter;
							mergedcanvas.drawText(Text, 0, 25, paint);

						}
					} else {

						String Text = personkilled + " shot by " + shooter;
						mergedcanvas.drawText(Text, 0, 25, paint);

					}
					// The name carries the milliseconds since the epoch, for example
					// "BelleRenImage123456789.jpg". Shots taken in different milliseconds therefore
					// get distinct files.
					String currentDateTimeString = String
							.valueOf(Calendar.getInstance()
									.getTimeInMillis());
					// The picture goes in the root of external storage. The File object only names
					// the path; the file is created when the stream opens.
					File dir = new File(Environment.getExternalStorageDirectory()+"/");
			        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

					try {
						// If the file cannot be opened, for example because storage is missing or
						// read-only, this throws. That skips compress, the scanner broadcast and
						// the chooser.
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						// Quality 100 is the highest JPEG setting, so compress writes the largest
						// and least lossy file it can for this bitmap.
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						// Closing before the scanner broadcast makes sure the bytes are flushed to
						// the file before anything is told to read it.
						out.close();
						
				        // Asks the media scanner to index the new file, so galleries and share
				        // targets that read the media store can find it.
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
						 // ACTION_SEND with EXTRA_STREAM hands the saved file to whichever app the
						 // user picks in the chooser. The File built for the extra names the same
						 // path as mergedImage.
						 Intent screenshareintent = new Intent();
						 screenshareintent.setAction(Intent.ACTION_SEND);
							screenshareintent.setType("image/jpeg");
							screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
							startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
						
					} catch (IOException e) {
						// An IOException from opening, writing or closing the stream lands here.
						// The user sees a toast, and the recycling below still runs.
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),
					        "Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
					
					// Recycling frees the pixel memory now instead of at a later collection; none
					// of these bitmaps may be drawn after this point. scaledblood is then nulled,
					// so the next shot never sees a recycled layer.
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
				}else if((mark23up.equals("false"))&(m16up.equals("false")) & (m4sightsup.equals("true"))){
					
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					String personkilled = AppSettings.getString("personkilled", " ");
					String shooter = AppSettings.getString("shooter", " ");
					String geocoords = AppSettings.getString("geocoords", "off");
					
					// The same blood choice as the m16up branch. Either arm leaves a 480 by 308 or
					// native-size layer in scaledblood for the draw below.
					if(bloodonoff.equals("on")){
						Bitmap bloodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blood1);
						scaledblood = Bitmap.createScaledBitmap(bloodBitmap, 480, 308,
								true);
						bloodBitmap.recycle();
					}
					else{
						scaledblood = BitmapFactory.decodeResource(getResources(),R.drawable.emptyframe);
					}
			
						// m4sites_f1 is the frame the photo button set for m4sightsup, so the file
						// matches the screen at the moment of the press.
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m4sites_f1);
						Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

					Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
							scaledgun.getHeight(), scaledgun.getConfig());

					// Photo, blood, then sights graphic, so the sights frame sits on top of the
					// blood layer.
					Canvas mergedcanvas = new Canvas(bmOverlay);
				    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
				    mergedcanvas.drawBitmap(scaledblood, 0, 0, null);
					mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
					
					Typeface digitalfont = Typeface.createFromAsset(
							getAssets(), "digital-7mono.ttf");

					Paint paint = new Paint();
					paint.setColor(Color.GREEN);
					paint.setTextSize(18);
					paint.setTypeface(digitalfont);

					Date currentDateTime = Calendar.getInstance().getTime();
					
					mergedcanvas.drawText("http://www.overlay-app.example  "
							+ currentDateTime, 0, 300, paint);

					LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
					Location loc = location
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					// The same three caption cases as the m16up branch: coordinates only with "on"
					// and a cached fix, otherwise names only.
					if (geocoords.equals("on")) {
						if (loc != null) {
							String Text = personkilled + " shot by " + shooter + " at: "+
									"Lat = " + loc.getLatitude() + "Lon = "
									+ loc.getLongitude();

							mergedcanvas.drawText(Text, 0, 25, paint);
						} else {

							String Text = personkilled + " shot by " + shooter;
							mergedcanvas.drawText(Text, 0, 25, paint);

						}
					} else {

						String Text = personkilled + " shot by " + shooter;
						mergedcanvas.drawText(Text, 0, 25, paint);

					}
					String currentDateTimeString = String
							.valueOf(Calendar.getInstance()
									.getTimeInMillis());
					File dir = new File(Environment.getExternalStorageDirectory()+"/");
			        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");
			        

					// The write, the scanner broadcast and the chooser launch run in that order. A
					// failure while opening the stream skips the later two.
					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					} catch (IOException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
					
					// The same release order as the other blood branches. scaledblood is nulled
					// after recycling because it is a field that outlives this shot.
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
					
				}else if(mark23up.equals("true")&(m16up.equals("false")) & (m4sightsup.equals("false"))){
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					String personkilled = AppSettings.getString("personkilled", " ");
					String shooter = AppSettings.getString("shooter", " ");
					String geocoords = AppSettings.getString("geocoords", "off");
					
					// The blood layer is prepared before the dual_m23 split, so both the
					// one-pistol and two-pistol composites get it.
					if(bloodonoff.equals("on")){
						Bitmap bloodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blood1);
						scaledblood = Bitmap.createScaledBitmap(bloodBitmap, 480, 308,
								true);
						bloodBitmap.recycle();
					}
					else{
						scaledblood = BitmapFactory.decodeResource(getResources(),R.drawable.emptyframe);
					}
					
					
					// With dual_m23 "false" the layer is hkussocommark23_fire. Any other value
					// takes the dual arm below.
					if(dual_m23.equals("false")){
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hkussocommark23_fire);
						Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

					Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
							scaledgun.getHeight(), scaledgun.getConfig());

					// For a single pistol the stack is photo, blood, then the firing pistol.
					Canvas mergedcanvas = new Canvas(bmOverlay);
				    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
				    mergedcanvas.drawBitmap(scaledblood, 0, 0, null);
					mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
					
					Typeface digitalfont = Typeface.createFromAsset(
							getAssets(), "digital-7mono.ttf");

					Paint paint = new Paint();
					paint.setColor(Color.GREEN);
					paint.setTextSize(18);
					paint.setTypeface(digitalfont);

					Date currentDateTime = Calendar.getInstance().getTime();
					
					mergedcanvas.drawText("http://www.overlay-app.example  "
							+ currentDateTime, 0, 300, paint);

					LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
					Location loc = location
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					if (geocoords.equals("on")) {
						if (loc != null) {
							String Text = personkilled + " shot by " + shooter + " at: "+
									"Lat = " + loc.getLatitude() + "Lon = "
									+ loc.getLongitude();

							mergedcanvas.drawText(Text, 0, 25, paint);
						} else {

							String Text = personkilled + " shot by " + shooter;
							mergedcanvas.drawText(Text, 0, 25, paint);

						}
					} else {

						String Text = personkilled + " shot by " + shooter;
						mergedcanvas.drawText(Text, 0, 25, paint);

					}
					String currentDateTimeString = String
							.valueOf(Calendar.getInstance()
									.getTimeInMillis());
					File dir = new File(Environment.getExternalStorageDirectory()+"/");
			        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

					// The single-pistol write and share step; it matches the one in the other
					// branches.
					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					} catch (IOException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
					
					// Releases the single-pistol bitmaps, including the shared blood layer built
					// before the split.
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
		}else{
			Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hkussocommark23_dual_photo);
			Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

		Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
				scaledgun.getHeight(), scaledgun.getConfig());

		// The dual stack is photo, blood, then the two-pistol frame.
		Canvas mergedcanvas = new Canvas(bmOverlay);
	    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
	    mergedcanvas.drawBitmap(scaledblood, 0, 0, null);
		mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
		
		Typeface digitalfont = Typeface.createFromAsset(
				getAssets(), "digital-7mono.ttf");

		Paint paint = new Paint();
		paint.setColor(Color.GREEN);
		paint.setTextSize(18);
		paint.setTypeface(digitalfont);

		Date currentDateTime = Calendar.getInstance().getTime();
		
		mergedcanvas.drawText("http://www.overlay-app.example  "
				+ currentDateTime, 0, 300, paint);

		LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
		Location loc = location
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		// geocoords, personkilled and shooter come from the settings read at the top of the
		// mark23up branch.
		if (geocoords.equals("on")) {
			if (loc != null) {
				String Text = personkilled + " shot by " + shooter + " at: "+
						"Lat = " + loc.getLatitude() + "Lon = "
						+ loc.getLongitude();

				mergedcanvas.drawText(Text, 0, 25, paint);
			} else {

				String Text = personkilled + " shot by " + shooter;
				mergedcanvas.drawText(Text, 0, 25, paint);

			}
		} else {

			String Text = personkilled + " shot by " + shooter;
			mergedcanvas.drawText(Text, 0, 25, paint);

		}
		String currentDateTimeString = String
				.valueOf(Calendar.getInstance()
						.getTimeInMillis());
		File dir = new File(Environment.getExternalStorageDirectory()+"/");
        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

		// Writes and shares the dual composite under a millisecond-stamped name, the same as every
		// other branch.
		try {
			FileOutputStream out = new FileOutputStream(mergedImage);
			
			bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			
	        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
			
		
		 Intent screenshareintent = new Intent();
		 screenshareintent.setAction(Intent.ACTION_SEND);
			screenshareintent.setType("image/jpeg");
			screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
			startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
		} catch (IOException e) {
			e.printStackTrace();
			    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
			
		}
		
		// Releases the dual-arm bitmaps. scaledblood is recycled here too, because this arm drew
		// it.
		bmOverlay.recycle();
		gunBitmap.recycle();
		scaledgun.recycle();
		scaledblood.recycle();
		scaledblood = null;
		scaledcam.recycle();
		}
				
				}else if( (mark23up.equals("false"))&(m16up.equals("false")) & (m4sightsup.equals("false")) & (mark23sightsup.equals("true")) ){
					
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
					String personkilled = AppSettings.getString("personkilled", " ");
					String shooter = AppSettings.getString("shooter", " ");
					String geocoords = AppSettings.getString("geocoords", "off");
					
					// Single sights compose mark23sights; the dual arm below composes
					// mark23sights_dual.
					if(dual_m23.equals("false")){
			
					Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mark23sights);
					Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

					Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
							scaledgun.getHeight(), scaledgun.getConfig());

					// Only two layers, the photo and then the sights graphic.
					Canvas mergedcanvas = new Canvas(bmOverlay);
				    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
					mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
					
					Typeface digitalfont = Typeface.createFromAsset(
							getAssets(), "digital-7mono.ttf");

					Paint paint = new Paint();
					paint.setColor(Color.GREEN);
					paint.setTextSize(18);
					paint.setTypeface(digitalfont);

					Date currentDateTime = Calendar.getInstance().getTime();
					
					mergedcanvas.drawText("http://www.overlay-app.example  "
							+ currentDateTime, 0, 300, paint);

					LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
					Location loc = location
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					// The same caption choice as the blood branches, based on geocoords and a
					// cached GPS fix.
					if (geocoords.equals("on")) {
						if (loc != null) {
							String Text = personkilled + " shot by " + shooter + " at: "+
									"Lat = " + loc.getLatitude() + "Lon = "
									+ loc.getLongitude();

							mergedcanvas.drawText(Text, 0, 25, paint);
						} else {

							String Text = personkilled + " shot by " + shooter;
							mergedcanvas.drawText(Text, 0, 25, paint);

						}
					} else {

						String Text = personkilled + " shot by " + shooter;
						mergedcanvas.drawText(Text, 0, 25, paint);

					}
					String currentDateTimeString = String
							.valueOf(Calendar.getInstance()
									.getTimeInMillis());
					File dir = new File(Environment.getExternalStorageDirectory()+"/");
			        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

					// Saves and shares the single-sights composite.
					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					} catch (IOException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
					
					// Only four bitmaps to free; there is no blood layer in this branch.
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledcam.recycle();
					}else
					{
						// Two-pistol sights: mark23sights_dual is both the frame the photo button
						// showed and the layer composed here.
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mark23sights_dual);
						Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

						Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
								scaledgun.getHeight(), scaledgun.getConfig());

						// Photo, then the dual sights frame; there is no blood layer here either.
						Canvas mergedcanvas = new Canvas(bmOverlay);
					    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
						mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
						
						Typeface digitalfont = Typeface.createFromAsset(
								getAssets(), "digital-7mono.ttf");

						Paint paint = new Paint();
						paint.setColor(Color.GREEN);
						paint.setTextSize(18);
						paint.setTypeface(digitalfont);

						Date currentDateTime = Calendar.getInstance().getTime();
						
						mergedcanvas.drawText("http://www.overlay-app.example  "
								+ currentDateTime, 0, 300, paint);

						LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
						Location loc = location
								.getLastKnownLocation(LocationManager.GPS_PROVIDER);
						if (geocoords.equals("on")) {
							if (loc != null) {
								String Text = personkilled + " shot by " + shooter + " at: "+
										"Lat = " + loc.getLatitude() + "Lon = "
										+ loc.getLongitude();

								mergedcanvas.drawText(Text, 0, 25, paint);
							} else {

								String Text = personkilled + " shot by " + shooter;
								mergedcanvas.drawText(Text, 0, 25, paint);

							}
						} else {

							String Text = personkilled + " shot by " + shooter;
							mergedcanvas.drawText(Text, 0, 25, paint);

						}
						String currentDateTimeString = String
								.valueOf(Calendar.getInstance()
										.getTimeInMillis());
						File dir = new File(Environment.getExternalStorageDirectory()+"/");
				        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");
						// Saves and shares the dual-sights composite.
						try {
							FileOutputStream out = new FileOutputStream(mergedImage);
							
							bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
							out.close();
							
					        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
			
						
						 Intent screenshareintent = new Intent();
						 screenshareintent.setAction(Intent.ACTION_SEND);
							screenshareintent.setType("image/jpeg");
							screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
							startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
						} catch (IOException e) {
							e.printStackTrace();
							    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
							
						}
						
						// Frees the dual-sights bitmaps. scaledblood is untouched because this
						// branch never set it.
						bmOverlay.recycle();
						gunBitmap.recycle();
						scaledgun.recycle();
						scaledcam.recycle();	
					}
				} else if(spas12sightsup.equals("true")){
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					String personkilled = AppSettings.getString("personkilled", " ");
					String shooter = AppSettings.getString("shooter", " ");
					String geocoords = AppSettings.getString("geocoords", "off");
					
					// blood1 is used here, the same blood layer as the rifle and pistol branches.
					if(bloodonoff.equals("on")){
						Bitmap bloodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blood1);
						scaledblood = Bitmap.createScaledBitmap(bloodBitmap, 480, 308,
								true);
						bloodBitmap.recycle();
					}
					else{
						scaledblood = BitmapFactory.decodeResource(getResources(),R.drawable.emptyframe);
					}
			
						// spas12up_f is the frame the photo button showed for this sights variant.
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.spas12up_f);
						Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

					Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
							scaledgun.getHeight(), scaledgun.getConfig());

					// Photo, blood, then the firing frame for spas12sightsup.
					Canvas mergedcanvas = new Canvas(bmOverlay);
				    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
				    mergedcanvas.drawBitmap(scaledblood, 0, 0, null);
					mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
					
					Typeface digitalfont = Typeface.createFromAsset(
							getAssets(), "digital-7mono.ttf");

					Paint paint = new Paint();
					paint.setColor(Color.GREEN);
					paint.setTextSize(18);
					paint.setTypeface(digitalfont);

					Date currentDateTime = Calendar.getInstance().getTime();
					
					mergedcanvas.drawText("http://www.overlay-app.example  "
							+ currentDateTime, 0, 300, paint);

					LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
					Location loc = location
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					if (geocoords.equals("on")) {
						if (loc != null) {
							String Text = personkilled + " shot by " + shooter + " at: "+
									"Lat = " + loc.getLatitude() + "Lon = "
									+ loc.getLongitude();

							mergedcanvas.drawText(Text, 0, 25, paint);
						} else {

							String Text = personkilled + " shot by " + shooter;
							mergedcanvas.drawText(Text, 0, 25, paint);

						}
					} else {

						String Text = personkilled + " shot by " + shooter;
						mergedcanvas.drawText(Text, 0, 25, paint);

					}
					String currentDateTimeString = String
							.valueOf(Calendar.getInstance()
									.getTimeInMillis());
					File dir = new File(Environment.getExternalStorageDirectory()+"/");
			        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

					// Write, scan and share for the spas12sightsup composite.
					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					} catch (IOException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
					
					// Frees the layers and nulls scaledblood for the next shot.
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
				

		    } else if(spas12up.equals("true")){
					
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					String personkilled = AppSettings.getString("personkilled", " ");
					String shooter = AppSettings.getString("shooter", " ");
					String geocoords = AppSettings.getString("geocoords", "off");
					
					// Blood layer choice for spas12up, which again uses blood1 or the empty frame.
					if(bloodonoff.equals("on")){
						Bitmap bloodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blood1);
						scaledblood = Bitmap.createScaledBitmap(bloodBitmap, 480, 308,
								true);
						bloodBitmap.recycle();
					}
					else{
						scaledblood = BitmapFactory.decodeResource(getResources(),R.drawable.emptyframe);
					}
			
						// spas12_f matches the frame the photo button set for spas12up.
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.spas12_f);
						Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

					Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
							scaledgun.getHeight(), scaledgun.getConfig());

					Canvas mergedcanvas = new Canvas(bmOverlay);
				    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
				    mergedcanvas.drawBitmap(scaledblood, 0, 0, null);
					mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
					
					Typeface digitalfont = Typeface.createFromAsset(
							getAssets(), "digital-7mono.ttf");

					Paint paint = new Paint();
					paint.setColor(Color.GREEN);
					paint.setTextSize(18);
					paint.setTypeface(digitalfont);

					Date currentDateTime = Calendar.getInstance().getTime();
					
					mergedcanvas.drawText("http://www.overlay-app.example  "
							+ currentDateTime, 0, 300, paint);

					LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
					Location loc = location
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					if (geocoords.equals("on")) {
						if (loc != null) {
							String Text = personkilled + " shot by " + shooter + " at: "+
									"Lat = " + loc.getLatitude() + "Lon = "
									+ loc.getLongitude();

							mergedcanvas.drawText(Text, 0, 25, paint);
						} else {

							String Text = personkilled + " shot by " + shooter;
							mergedcanvas.drawText(Text, 0, 25, paint);

						}
					} else {

						String Text = personkilled + " shot by " + shooter;
						mergedcanvas.drawText(Text, 0, 25, paint);

					}
					String currentDateTimeString = String
							.valueOf(Calendar.getInstance()
									.getTimeInMillis());
					File dir = new File(Environment.getExternalStorageDirectory()+"/");
			        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

					// Saves and shares the spas12up composite.
					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					} catch (IOException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
					
					// Frees this branch's bitmaps; scaledblood returns to null.
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
				

		    }else if(crossbow_up.equals("true")){
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					String personkilled = AppSettings.getString("personkilled", " ");
					String shooter = AppSettings.getString("shooter", " ");
					String geocoords = AppSettings.getString("geocoords", "off");
					
					if(bloodonoff.equals("on")){
						Bitmap bloodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blood1);
						scaledblood = Bitmap.createScaledBitmap(bloodBitmap, 480, 308,
								true);
						bloodBitmap.recycle();
					}
					else{
						scaledblood = BitmapFactory.decodeResource(getResources(),R.drawable.emptyframe);
					}
			
						// The same cb_up_r4 frame set on the view before capture is decoded again
						// here at 480 by 308.
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cb_up_r4);
						Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

					Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
							scaledgun.getHeight(), scaledgun.getConfig());

					Canvas mergedcanvas = new Canvas(bmOverlay);
				    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
				    mergedcanvas.drawBitmap(scaledblood, 0, 0, null);
					mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
					
					Typeface digitalfont = Typeface.createFromAsset(
							getAssets(), "digital-7mono.ttf");

					Paint paint = new Paint();
					paint.setColor(Color.GREEN);
					paint.setTextSize(18);
					paint.setTypeface(digitalfont);

					Date currentDateTime = Calendar.getInstance().getTime();
					
					mergedcanvas.drawText("http://www.overlay-app.example  "
							+ currentDateTime, 0, 300, paint);

					LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
					Location loc = location
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					if (geocoords.equals("on")) {
						if (loc != null) {
							String Text = personkilled + " shot by " + shooter + " at: "+
									"Lat = " + loc.getLatitude() + "Lon = "
									+ loc.getLongitude();

							mergedcanvas.drawText(Text, 0, 25, paint);
						} else {

							String Text = personkilled + " shot by " + shooter;
							mergedcanvas.drawText(Text, 0, 25, paint);

						}
					} else {

						String Text = personkilled + " shot by " + shooter;
						mergedcanvas.drawText(Text, 0, 25, paint);

					}
					String currentDateTimeString = String
							.valueOf(Calendar.getInstance()
									.getTimeInMillis());
					File dir = new File(Environment.getExternalStorageDirectory()+"/");
			        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

					// Saves and shares the crossbow_up composite.
					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					} catch (IOException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
					
					// Frees this branch's bitmaps and nulls the blood field.
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
				

		    }else if(crossbow_sightsup.equals("true")){
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					String personkilled = AppSettings.getString("personkilled", " ");
					String shooter = AppSettings.getString("shooter", " ");
					String geocoords = AppSettings.getString("geocoords", "off");
					
					if(bloodonoff.equals("on")){
						Bitmap bloodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blood1);
						scaledblood = Bitmap.createScaledBitmap(bloodBitmap, 480, 308,
								true);
						bloodBitmap.recycle();
					}
					else{
						scaledblood = BitmapFactory.decodeResource(getResources(),R.drawable.emptyframe);
					}
			
						// cb_sights_r scaled to the common 480 by 308 size.
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cb_sights_r);
						Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

					Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
							scaledgun.getHeight(), scaledgun.getConfig());

					Canvas mergedcanvas = new Canvas(bmOverlay);
				    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
				    mergedcanvas.drawBitmap(scaledblood, 0, 0, null);
					mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
					
					Typeface digitalfont = Typeface.createFromAsset(
							getAssets(), "digital-7mono.ttf");

					Paint paint = new Paint();
					paint.setColor(Color.GREEN);
					paint.setTextSize(18);
					paint.setTypeface(digitalfont);

					Date currentDateTime = Calendar.getInstance().getTime();
					
					mergedcanvas.drawText("http://www.overlay-app.example  "
							+ currentDateTime, 0, 300, paint);

					LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
					Location loc = location
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					if (geocoords.equals("on")) {
						if (loc != null) {
							String Text = personkilled + " shot by " + shooter + " at: "+
									"Lat = " + loc.getLatitude() + "Lon = "
									+ loc.getLongitude();

							mergedcanvas.drawText(Text, 0, 25, paint);
						} else {

							String Text = personkilled + " shot by " + shooter;
							mergedcanvas.drawText(Text, 0, 25, paint);

						}
					} else {

						String Text = personkilled + " shot by " + shooter;
						mergedcanvas.drawText(Text, 0, 25, paint);

					}
					String currentDateTimeString = String
							.valueOf(Calendar.getInstance()
									.getTimeInMillis());
					File dir = new File(Environment.getExternalStorageDirectory()+"/");
			        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

					// Write, scan and share for the crossbow sights composite.
					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					} catch (IOException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
					
					// Releases the crossbow sights bitmaps and the blood layer.
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
				

		    }
					
				 else if(blueup.equals("true")){
					 if(redsaberup.equals("true")){
			    	
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
					String personkilled = AppSettings.getString("personkilled", " ");
					String shooter = AppSettings.getString("shooter", " ");
					String geocoords = AppSettings.getString("geocoords", "off");
			
						// redsaberstrike4 is the red variant's strike frame, the one the photo
						// button showed.
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.redsaberstrike4);
						Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

					Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
							scaledgun.getHeight(), scaledgun.getConfig());

					// Two layers only: the photo and then the red strike frame.
					Canvas mergedcanvas = new Canvas(bmOverlay);
				    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
					mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
					
					Typeface digitalfont = Typeface.createFromAsset(
							getAssets(), "digital-7mono.ttf");

					Paint paint = new Paint();
					paint.setColor(Color.GREEN);
					paint.setTextSize(18);
					paint.setTypeface(digitalfont);

					Date currentDateTime = Calendar.getInstance().getTime();
					
					mergedcanvas.drawText("http://www.overlay-app.example  "
							+ currentDateTime, 0, 300, paint);

					LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
					Location loc = location
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
						if (geocoords.equals("on")) {
							if (loc != null) {
								String Text = personkilled + " shot by " + shooter + " at: "+
										"Lat = " + loc.getLatitude() + "Lon = "
										+ loc.getLongitude();

								mergedcanvas.drawText(Text, 0, 25, paint);
							} else {

								String Text = personkilled + " shot by " + shooter;
								mergedcanvas.drawText(Text, 0, 25, paint);

							}
						} else {

							String Text = personkilled + " shot by " + shooter;
							mergedcanvas.drawText(Text, 0, 25, paint);

						}
					String currentDateTimeString = String
							.valueOf(Calendar.getInstance()
									.getTimeInMillis());
					File dir = new File(Environment.getExternalStorageDirectory()+"/");
			        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

					// Saves and shares the red variant's composite.
					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
				
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					} catch (IOException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
					
					// No blood layer to free in either blueup arm.
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledcam.recycle();
					
					
					 }else
					 {
							// Blue arm: reads the names and geocoords but not the blood setting.
							SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
							String personkilled = AppSettings.getString("personkilled", " ");
							String shooter = AppSettings.getString("shooter", " ");
							String geocoords = AppSettings.getString("geocoords", "off");
					
								// blue_strike_flash, the frame the photo button showed for blueup
								// without redsaberup.
								Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blue_strike_flash);
								Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

							Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
									scaledgun.getHeight(), scaledgun.getConfig());

							Canvas mergedcanvas = new Canvas(bmOverlay);
						    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
							mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
							
							Typeface digitalfont = Typeface.createFromAsset(
									getAssets(), "digital-7mono.ttf");

							Paint paint = new Paint();
							paint.setColor(Color.GREEN);
							paint.setTextSize(18);
							paint.setTypeface(digitalfont);

							Date currentDateTime = Calendar.getInstance().getTime();
							
							mergedcanvas.drawText("http://www.overlay-app.example  "
									+ currentDateTime, 0, 300, paint);

							LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
							Location loc = location
									.getLastKnownLocation(LocationManager.GPS_PROVIDER);
								if (geocoords.equals("on")) {
									if (loc != null) {
										String Text = personkilled + " shot by " + shooter + " at: "+
												"Lat = " + loc.getLatitude() + "Lon = "
												+ loc.getLongitude();

										mergedcanvas.drawText(Text, 0, 25, paint);
									} else {

										String Text = personkilled + " shot by " + shooter;
										mergedcanvas.drawText(Text, 0, 25, paint);

									}
								} else {

									String Text = personkilled + " shot by " + shooter;
									mergedcanvas.drawText(Text, 0, 25, paint);

								}
							String currentDateTimeString = String
									.valueOf(Calendar.getInstance()
											.getTimeInMillis());
							File dir = new File(Environment.getExternalStorageDirectory()+"/");
					        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

							// Saves and shares the blue composite.
							try {
								FileOutputStream out = new FileOutputStream(mergedImage);
								bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
								out.close();
								
						        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
								
						
							 Intent screenshareintent = new Intent();
							 screenshareintent.setAction(Intent.ACTION_SEND);
								screenshareintent.setType("image/jpeg");
								screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
								startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
							} catch (IOException e) {
								e.printStackTrace();
								    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
								
							}
							
							bmOverlay.recycle();
							gunBitmap.recycle();
							scaledgun.recycle();
							scaledcam.recycle();
					 }
				 }else if(grenadeup.equals("true")){
					 
					 SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
						String personkilled = AppSettings.getString("personkilled", " ");
						String shooter = AppSettings.getString("shooter", " ");
						String geocoords = AppSettings.getString("geocoords", "off");
				
							// Same frame as the one set on the view at the press.
							Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.eastereggthrow6);
							Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);
							
							Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
									scaledgun.getHeight(), scaledgun.getConfig());
		
							Canvas mergedcanvas = new Canvas(bmOverlay);
						    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
							mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
							
							Typeface digitalfont = Typeface.createFromAsset(
									getAssets(), "digital-7mono.ttf");
		
							Paint paint = new Paint();
							paint.setColor(Color.GREEN);
							paint.setTextSize(18);
							paint.setTypeface(digitalfont);
		
							Date currentDateTime = Calendar.getInstance().getTime();
							
							mergedcanvas.drawText("http://www.overlay-app.example  "
									+ currentDateTime, 0, 300, paint);
		
							LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
							Location loc = location
									.getLastKnownLocation(LocationManager.GPS_PROVIDER);
								if (geocoords.equals("on")) {
									if (loc != null) {
										String Text = personkilled + " shot by " + shooter + " at: "+
												"Lat = " + loc.getLatitude() + "Lon = "
												+ loc.getLongitude();
		
										mergedcanvas.drawText(Text, 0, 25, paint);
									} else {
		
										String Text = personkilled + " shot by " + shooter;
										mergedcanvas.drawText(Text, 0, 25, paint);
		
									}
								} else {
		
									String Text = personkilled + " shot by " + shooter;
									mergedcanvas.drawText(Text, 0, 25, paint);
		
								}
							String currentDateTimeString = String
									.valueOf(Calendar.getInstance()
											.getTimeInMillis());
							File dir = new File(Environment.getExternalStorageDirectory()+"/");
					        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");
		
							// From this branch onward, the failure toast has different wording but
							// is reached the same way, through an IOException on the stream.
							try {
								FileOutputStream out = new FileOutputStream(mergedImage);
								bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
								out.close();
								
						        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
								
							
							 Intent screenshareintent = new Intent();
							 screenshareintent.setAction(Intent.ACTION_SEND);
								screenshareintent.setType("image/jpeg");
								screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
								startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
							} catch (IOException e) {
								e.printStackTrace();
								    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
								
							}
							
							// Frees the grenade composite bitmaps; there is no blood layer to
							// release.
							bmOverlay.recycle();
							gunBitmap.recycle();
							scaledgun.recycle();
							scaledcam.recycle();
							
				 }else if(pbgisup.equals("true")){
					 
					 SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
						String personkilled = AppSettings.getString("personkilled", " ");
						String shooter = AppSettings.getString("shooter", " ");
						String geocoords = AppSettings.getString("geocoords", "off");
				
							// pbg_splat0 matches the frame the photo button set for pbgisup.
							Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pbg_splat0);
							Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);
							
							Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
									scaledgun.getHeight(), scaledgun.getConfig());
		
							Canvas mergedcanvas = new Canvas(bmOverlay);
						    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
							mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
							
							Typeface digitalfont = Typeface.createFromAsset(
									getAssets(), "digital-7mono.ttf");
		
							Paint paint = new Paint();
							paint.setColor(Color.GREEN);
							paint.setTextSize(18);
							paint.setTypeface(digitalfont);
		
							Date currentDateTime = Calendar.getInstance().getTime();
							
							mergedcanvas.drawText("http://www.overlay-app.example  "
									+ currentDateTime, 0, 300, paint);
		
							LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
							Location loc = location
									.getLastKnownLocation(LocationManager.GPS_PROVIDER);
							
								if (geocoords.equals("on")) {
									if (loc != null) {
										String Text = personkilled + " shot by " + shooter + " at: "+
												"Lat = " + loc.getLatitude() + "Lon = "
												+ loc.getLongitude();
		
										mergedcanvas.drawText(Text, 0, 25, paint);
									} else {
		
										String Text = personkilled + " shot by " + shooter;
										mergedcanvas.drawText(Text, 0, 25, paint);
		
									}
								} else {
		
									String Text = personkilled + " shot by " + shooter;
									mergedcanvas.drawText(Text, 0, 25, paint);
		
								}
							String currentDateTimeString = String
									.valueOf(Calendar.getInstance()
											.getTimeInMillis());
							File dir = new File(Environment.getExternalStorageDirectory()+"/");
					        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");
		
							// Saves and shares the pbgisup composite.
							try {
									FileOutputStream out = new FileOutputStream(mergedImage);
									bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
									out.close();
									
							        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
									
								
								 Intent screenshareintent = new Intent();
								 screenshareintent.setAction(Intent.ACTION_SEND);
									screenshareintent.setType("image/jpeg");
									screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
									startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
								} catch (IOException e) {
									e.printStackTrace();
									    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
									
								}
								
								// Frees the pbgisup bitmaps; no blood layer was built.
								bmOverlay.recycle();
								gunBitmap.recycle();
								scaledgun.recycle();
								scaledcam.recycle();
					 
				 }else if(knifeisup.equals("true")){
					 
					 SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
						String personkilled = AppSettings.getString("personkilled", " ");
						String shooter = AppSettings.getString("shooter", " ");
						String geocoords = AppSettings.getString("geocoords", "off");
				
							// knifeslash5 is the same frame the photo button showed for the knife.
							Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.knifeslash5);
							Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);
							
							Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
									scaledgun.getHeight(), scaledgun.getConfig());
		
							Canvas mergedcanvas = new Canvas(bmOverlay);
						    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
							mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
							
							Typeface digitalfont = Typeface.createFromAsset(
									getAssets(), "digital-7mono.ttf");
		
							Paint paint = new Paint();
							paint.setColor(Color.GREEN);
							paint.setTextSize(18);
							paint.setTypeface(digitalfont);
		
							Date currentDateTime = Calendar.getInstance().getTime();
							
							mergedcanvas.drawText("http://www.overlay-app.example  "
									+ currentDateTime, 0, 300, paint);
		
							LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
							Location loc = location
									.getLastKnownLocation(LocationManager.GPS_PROVIDER);
								if (geocoords.equals("on")) {
									if (loc != null) {
										String Text = personkilled + " shot by " + shooter + " at: "+
												"Lat = " + loc.getLatitude() + "Lon = "
												+ loc.getLongitude();
		
										mergedcanvas.drawText(Text, 0, 25, paint);
									} else {
		
										String Text = personkilled + " shot by " + shooter;
										mergedcanvas.drawText(Text, 0, 25, paint);
		
									}
								} else {
		
									String Text = personkilled + " shot by " + shooter;
									mergedcanvas.drawText(Text, 0, 25, paint);
		
								}
							String currentDateTimeString = String
									.valueOf(Calendar.getInstance()
											.getTimeInMillis());
							File dir = new File(Environment.getExternalStorageDirectory()+"/");
					        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");
		
							// Saves and shares the knife composite.
							try {

								FileOutputStream out = new FileOutputStream(mergedImage);
								bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
								out.close();
								
						        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
								
							
							 Intent screenshareintent = new Intent();
							 screenshareintent.setAction(Intent.ACTION_SEND);
								screenshareintent.setType("image/jpeg");
								screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
								startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
							} catch (IOException e) {
								e.printStackTrace();
								    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
								
							}
							
							// Frees the knife composite bitmaps.
							bmOverlay.recycle();
							gunBitmap.recycle();
							scaledgun.recycle();
							scaledcam.recycle();
							
				 }else if(ak47up.equals("true")){
			    	
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					String personkilled = AppSettings.getString("personkilled", " ");
					String shooter = AppSettings.getString("shooter", " ");
					String geocoords = AppSettings.getString("geocoords", "off");
					
					if(bloodonoff.equals("on")){
						Bitmap bloodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blood1);
						scaledblood = Bitmap.createScaledBitmap(bloodBitmap, 480, 308,
								true);
						bloodBitmap.recycle();
					}
					else{
						scaledblood = BitmapFactory.decodeResource(getResources(),R.drawable.emptyframe);
					}
			
						// The firing frame for ak47up, the same one the photo button set.
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ak47redtigerup_f);
						Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

					Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
							scaledgun.getHeight(), scaledgun.getConfig());

					Canvas mergedcanvas = new Canvas(bmOverlay);
				    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
				    mergedcanvas.drawBitmap(scaledblood, 0, 0, null);
					mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
					
					Typeface digitalfont = Typeface.createFromAsset(
							getAssets(), "digital-7mono.ttf");

					Paint paint = new Paint();
					paint.setColor(Color.GREEN);
					paint.setTextSize(18);
					paint.setTypeface(digitalfont);

					Date currentDateTime = Calendar.getInstance().getTime();
					
					mergedcanvas.drawText("http://www.overlay-app.example  "
							+ currentDateTime, 0, 300, paint);

					LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
					Location loc = location
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					if (geocoords.equals("on")) {
						if (loc != null) {
							String Text = personkilled + " shot by " + shooter + " at: "+
									"Lat = " + loc.getLatitude() + "Lon = "
									+ loc.getLongitude();

							mergedcanvas.drawText(Text, 0, 25, paint);
						} else {

							String Text = personkilled + " shot by " + shooter;
							mergedcanvas.drawText(Text, 0, 25, paint);

						}
					} else {

						String Text = personkilled + " shot by " + shooter;
						mergedcanvas.drawText(Text, 0, 25, paint);

					}
					String currentDateTimeString = String
							.valueOf(Calendar.getInstance()
									.getTimeInMillis());
					File dir = new File(Environment.getExternalStorageDirectory()+"/");
			        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

					// Saves and shares the ak47up composite.
					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					} catch (IOException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
						
					}
					
					// Frees the bitmaps and nulls the blood field.
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
					
				 }else if(ak47sightsup.equals("true")){
			    	
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					String personkilled = AppSettings.getString("personkilled", " ");
					String shooter = AppSettings.getString("shooter", " ");
					String geocoords = AppSettings.getString("geocoords", "off");
					
					if(bloodonoff.equals("on")){
						Bitmap bloodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blood1);
						scaledblood = Bitmap.createScaledBitmap(bloodBitmap, 480, 308,
								true);
						bloodBitmap.recycle();
					}
					else{
						scaledblood = BitmapFactory.decodeResource(getResources(),R.drawable.emptyframe);
					}
			
						// Scaled to 480 by 308 so it lines up with the photo layer.
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ak47redtigesight_f);
						Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

					Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
							scaledgun.getHeight(), scaledgun.getConfig());

					Canvas mergedcanvas = new Canvas(bmOverlay);
				    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
				    mergedcanvas.drawBitmap(scaledblood, 0, 0, null);
					mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
					
					Typeface digitalfont = Typeface.createFromAsset(
							getAssets(), "digital-7mono.ttf");

					Paint paint = new Paint();
					paint.setColor(Color.GREEN);
					paint.setTextSize(18);
					paint.setTypeface(digitalfont);

					Date currentDateTime = Calendar.getInstance().getTime();
					
					mergedcanvas.drawText("http://www.overlay-app.example  "
							+ currentDateTime, 0, 300, paint);

					LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
					Location loc = location
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					if (geocoords.equals("on")) {
						if (loc != null) {
							String Text = personkilled + " shot by " + shooter + " at: "+
									"Lat = " + loc.getLatitude() + "Lon = "
									+ loc.getLongitude();

							mergedcanvas.drawText(Text, 0, 25, paint);
						} else {

							String Text = personkilled + " shot by " + shooter;
							mergedcanvas.drawText(Text, 0, 25, paint);

						}
					} else {

						String Text = personkilled + " shot by " + shooter;
						mergedcanvas.drawText(Text, 0, 25, paint);

					}
					String currentDateTimeString = String
							.valueOf(Calendar.getInstance()
									.getTimeInMillis());
					File dir = new File(Environment.getExternalStorageDirectory()+"/");
			        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

					// Saves and shares the ak47 sights composite.
					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					} catch (IOException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
						
					}
					
					// Releases this branch's bitmaps.
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
					
				 }else if(minigunup.equals("true")){
			    	
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					String personkilled = AppSettings.getString("personkilled", " ");
					String shooter = AppSettings.getString("shooter", " ");
					String geocoords = AppSettings.getString("geocoords", "off");
					
					if(bloodonoff.equals("on")){
						// fullauto_blood6 replaces blood1 for the minigun, and for the saw flags
						// further down.
						Bitmap bloodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fullauto_blood6);
						scaledblood = Bitmap.createScaledBitmap(bloodBitmap, 480, 308,
								true);
						bloodBitmap.recycle();
					}
					else{
						scaledblood = BitmapFactory.decodeResource(getResources(),R.drawable.emptyframe);
					}
			
						// minigun_f2 matches the frame the photo button set for minigunup.
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.minigun_f2);
						Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

					Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
							scaledgun.getHeight(), scaledgun.getConfig());

					Canvas mergedcanvas = new Canvas(bmOverlay);
				    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
				    mergedcanvas.drawBitmap(scaledblood, 0, 0, null);
					mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
					
					Typeface digitalfont = Typeface.createFromAsset(
							getAssets(), "digital-7mono.ttf");

					Paint paint = new Paint();
					paint.setColor(Color.GREEN);
					paint.setTextSize(18);
					paint.setTypeface(digitalfont);

					Date currentDateTime = Calendar.getInstance().getTime();
					
					mergedcanvas.drawText("http://www.overlay-app.example  "
							+ currentDateTime, 0, 300, paint);

					LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
					Location loc = location
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					if (geocoords.equals("on")) {
						if (loc != null) {
							String Text = personkilled + " shot by " + shooter + " at: "+
									"Lat = " + loc.getLatitude() + "Lon = "
									+ loc.getLongitude();

							mergedcanvas.drawText(Text, 0, 25, paint);
						} else {

							String Text = personkilled + " shot by " + shooter;
							mergedcanvas.drawText(Text, 0, 25, paint);

						}
					} else {

						String Text = personkilled + " shot by " + shooter;
						mergedcanvas.drawText(Text, 0, 25, paint);

					}
					String currentDateTimeString = String
							.valueOf(Calendar.getInstance()
									.getTimeInMillis());
					File dir = new File(Environment.getExternalStorageDirectory()+"/");
			        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

					// Saves and shares the minigun composite.
					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					} catch (IOException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
						
					}
					
					// Frees the bitmaps, including the fullauto blood layer.
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
					
				 }else if(sawisup.equals("true")){
			    	
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					String personkilled = AppSettings.getString("personkilled", " ");
					String shooter = AppSettings.getString("shooter", " ");
					String geocoords = AppSettings.getString("geocoords", "off");
					
					if(bloodonoff.equals("on")){
						Bitmap bloodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fullauto_blood6);
						scaledblood = Bitmap.createScaledBitmap(bloodBitmap, 480, 308,
								true);
						bloodBitmap.recycle();
					}
					else{
						scaledblood = BitmapFactory.decodeResource(getResources(),R.drawable.emptyframe);
					}
			
						// saw_f is composed here, while the view at the press showed the saw
						// drawable.
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.saw_f);
						Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

					Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
							scaledgun.getHeight(), scaledgun.getConfig());

					Canvas mergedcanvas = new Canvas(bmOverlay);
				    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
				    mergedcanvas.drawBitmap(scaledblood, 0, 0, null);
					mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
					
					Typeface digitalfont = Typeface.createFromAsset(
							getAssets(), "digital-7mono.ttf");

					Paint paint = new Paint();
					paint.setColor(Color.GREEN);
					paint.setTextSize(18);
					paint.setTypeface(digitalfont);

					Date currentDateTime = Calendar.getInstance().getTime();
					
					mergedcanvas.drawText("http://www.overlay-app.example  "
							+ currentDateTime, 0, 300, paint);

					LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
					Location loc = location
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					if (geocoords.equals("on")) {
						if (loc != null) {
							String Text = personkilled + " shot by " + shooter + " at: "+
									"Lat = " + loc.getLatitude() + "Lon = "
									+ loc.getLongitude();

							mergedcanvas.drawText(Text, 0, 25, paint);
						} else {

							String Text = personkilled + " shot by " + shooter;
							mergedcanvas.drawText(Text, 0, 25, paint);

						}
					} else {

						String Text = personkilled + " shot by " + shooter;
						mergedcanvas.drawText(Text, 0, 25, paint);

					}
					String currentDateTimeString = String
							.valueOf(Calendar.getInstance()
									.getTimeInMillis());
					File dir = new File(Environment.getExternalStorageDirectory()+"/");
			        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

					// Saves and shares the sawisup composite.
					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					} catch (IOException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
						
					}
					
					// Frees the saw composite bitmaps.
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
					
				 }else if(sawsightsup.equals("true")){
			    	
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					String personkilled = AppSettings.getString("personkilled", " ");
					String shooter = AppSettings.getString("shooter", " ");
					String geocoords = AppSettings.getString("geocoords", "off");
					
					if(bloodonoff.equals("on")){
						Bitmap bloodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fullauto_blood6);
						scaledblood = Bitmap.createScaledBitmap(bloodBitmap, 480, 308,
								true);
						bloodBitmap.recycle();
					}
					else{
						scaledblood = BitmapFactory.decodeResource(getResources(),R.drawable.emptyframe);
					}
			
						// saw_up_f is the sights firing frame scaled to the common size.
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.saw_up_f);
						Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

					Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
							scaledgun.getHeight(), scaledgun.getConfig());

					Canvas mergedcanvas = new Canvas(bmOverlay);
				    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
				    mergedcanvas.drawBitmap(scaledblood, 0, 0, null);
					mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
					
					Typeface digitalfont = Typeface.createFromAsset(
							getAssets(), "digital-7mono.ttf");

					Paint paint = new Paint();
					paint.setColor(Color.GREEN);
					paint.setTextSize(18);
					paint.setTypeface(digitalfont);

					Date currentDateTime = Calendar.getInstance().getTime();
					
					mergedcanvas.drawText("http://www.overlay-app.example  "
							+ currentDateTime, 0, 300, paint);

					LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
					Location loc = location
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					if (geocoords.equals("on")) {
						if (loc != null) {
							String Text = personkilled + " shot by " + shooter + " at: "+
									"Lat = " + loc.getLatitude() + "Lon = "
									+ loc.getLongitude();

							mergedcanvas.drawText(Text, 0, 25, paint);
						} else {

							String Text = personkilled + " shot by " + shooter;
							mergedcanvas.drawText(Text, 0, 25, paint);

						}
					} else {

						String Text = personkilled + " shot by " + shooter;
						mergedcanvas.drawText(Text, 0, 25, paint);

					}
					String currentDateTimeString = String
							.valueOf(Calendar.getInstance()
									.getTimeInMillis());
					File dir = new File(Environment.getExternalStorageDirectory()+"/");
			        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

					// Saves and shares the saw sights composite.
					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					} catch (IOException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
						
					}
					
					// Frees the saw sights bitmaps and the blood layer.
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
					
				 }else if(sr25sightsup.equals("true")){
					 SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
						String bloodonoff = AppSettings.getString("blood", "off");
						String personkilled = AppSettings.getString("personkilled", " ");
						String shooter = AppSettings.getString("shooter", " ");
						String geocoords = AppSettings.getString("geocoords", "off");
						
						// The sr25 flags use blood1, like the rifles, not the fullauto layer.
						if(bloodonoff.equals("on")){
							Bitmap bloodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blood1);
							scaledblood = Bitmap.createScaledBitmap(bloodBitmap, 480, 308,
									true);
							bloodBitmap.recycle();
						}
						else{
							scaledblood = BitmapFactory.decodeResource(getResources(),R.drawable.emptyframe);
						}
				
							Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sr25upslight1);
							Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

						Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
								scaledgun.getHeight(), scaledgun.getConfig());

						Canvas mergedcanvas = new Canvas(bmOverlay);
					    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
					    mergedcanvas.drawBitmap(scaledblood, 0, 0, null);
						mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
						
						Typeface digitalfont = Typeface.createFromAsset(
								getAssets(), "digital-7mono.ttf");

						Paint paint = new Paint();
						paint.setColor(Color.GREEN);
						paint.setTextSize(18);
						paint.setTypeface(digitalfont);

						Date currentDateTime = Calendar.getInstance().getTime();
						
						mergedcanvas.drawText("http://www.overlay-app.example  "
								+ currentDateTime, 0, 300, paint);

						LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
						Location loc = location
								.getLastKnownLocation(LocationManager.GPS_PROVIDER);
						if (geocoords.equals("on")) {
							if (loc != null) {
								String Text = personkilled + " shot by " + shooter + " at: "+
										"Lat = " + loc.getLatitude() + "Lon = "
										+ loc.getLongitude();

								mergedcanvas.drawText(Text, 0, 25, paint);
							} else {

								String Text = personkilled + " shot by " + shooter;
								mergedcanvas.drawText(Text, 0, 25, paint);

							}
						} else {

							String Text = personkilled + " shot by " + shooter;
							mergedcanvas.drawText(Text, 0, 25, paint);

						}
						String currentDateTimeString = String
								.valueOf(Calendar.getInstance()
										.getTimeInMillis());
						File dir = new File(Environment.getExternalStorageDirectory()+"/");
				        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

						// Saves and shares the sr25 sights composite.
						try {
							FileOutputStream out = new FileOutputStream(mergedImage);
							
							bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
							out.close();
							
					        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
							
						
						 Intent screenshareintent = new Intent();
						 screenshareintent.setAction(Intent.ACTION_SEND);
							screenshareintent.setType("image/jpeg");
							screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
							startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
						} catch (IOException e) {
							e.printStackTrace();
							    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
							
						}
						
						// Frees this branch's bitmaps.
						bmOverlay.recycle();
						gunBitmap.recycle();
						scaledgun.recycle();
						scaledblood.recycle();
						scaledblood = null;
						scaledcam.recycle();
				 }
				
				 else if(sr25isup.equals("true")){
					 SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
						String bloodonoff = AppSettings.getString("blood", "off");
						String personkilled = AppSettings.getString("personkilled", " ");
						String shooter = AppSettings.getString("shooter", " ");
						String geocoords = AppSettings.getString("geocoords", "off");
						
						if(bloodonoff.equals("on")){
							Bitmap bloodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blood1);
							scaledblood = Bitmap.createScaledBitmap(bloodBitmap, 480, 308,
									true);
							bloodBitmap.recycle();
						}
						else{
							scaledblood = BitmapFactory.decodeResource(getResources(),R.drawable.emptyframe);
						}
				
							// The plain sr25 drawable, scaled to line up with the photo.
							Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sr25);
							Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

						Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
								scaledgun.getHeight(), scaledgun.getConfig());

						Canvas mergedcanvas = new Canvas(bmOverlay);
					    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
					    mergedcanvas.drawBitmap(scaledblood, 0, 0, null);
						mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
						
						Typeface digitalfont = Typeface.createFromAsset(
								getAssets(), "digital-7mono.ttf");

						Paint paint = new Paint();
						paint.setColor(Color.GREEN);
						paint.setTextSize(18);
						paint.setTypeface(digitalfont);

						Date currentDateTime = Calendar.getInstance().getTime();
						
						mergedcanvas.drawText("http://www.overlay-app.example  "
								+ currentDateTime, 0, 300, paint);

						LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
						Location loc = location
								.getLastKnownLocation(LocationManager.GPS_PROVIDER);
						if (geocoords.equals("on")) {
							if (loc != null) {
								String Text = personkilled + " shot by " + shooter + " at: "+
										"Lat = " + loc.getLatitude() + "Lon = "
										+ loc.getLongitude();

								mergedcanvas.drawText(Text, 0, 25, paint);
							} else {

								String Text = personkilled + " shot by " + shooter;
								mergedcanvas.drawText(Text, 0, 25, paint);

							}
						} else {

							String Text = personkilled + " shot by " + shooter;
							mergedcanvas.drawText(Text, 0, 25, paint);

						}
						String currentDateTimeString = String
								.valueOf(Calendar.getInstance()
										.getTimeInMillis());
						File dir = new File(Environment.getExternalStorageDirectory()+"/");
				        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

						// Saves and shares the sr25isup composite.
						try {
							FileOutputStream out = new FileOutputStream(mergedImage);
							
							bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
							out.close();
							
					        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
							
						
						 Intent screenshareintent = new Intent();
						 screenshareintent.setAction(Intent.ACTION_SEND);
							screenshareintent.setType("image/jpeg");
							screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
							startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
						} catch (IOException e) {
							e.printStackTrace();
							    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
							
						}
						
						// Last branch of the compose chain. Its bitmaps are freed before the
						// shared toast and preview restart.
						bmOverlay.recycle();
						gunBitmap.recycle();
						scaledgun.recycle();
						scaledblood.recycle();
						scaledblood = null;
						scaledcam.recycle();
					 
				 }
				
				// Shown after the chain whichever branch ran, including when none matched or the
				// write failed. The text is fixed and does not carry the saved file's name.
				Toast.makeText(getBaseContext(), "Image saved: /sdcard/BelleRenImageXXX.png", Toast.LENGTH_LONG).show();
				// takePicture stops the preview, so it is restarted here to make the viewfinder
				// live again. Another photo can only be taken after this restart.
				camera.startPreview();
				// A final collection request once all of this shot's bitmaps have been recycled.
				System.gc();
			}
		};
		

	/**
	 * Builds the screen, loads sounds, starts the music, shows the help dialog and wires every
	 * button handler. camera is not touched here; it is opened later in surfaceCreated, so the
	 * listeners reach it only when tapped.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		// Locks the activity to landscape, so it does not follow device rotation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		getWindow().setFormat(PixelFormat.JPEG);
		// The preview surface. Its holder reports creation, changes and destruction to this
		// activity through the SurfaceHolder.Callback methods.
		surfaceView = (SurfaceView) findViewById(R.id.camerapreview);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		// Push-buffer surfaces are what the camera preview needs on early Android releases. Later
		// releases set this type themselves and ignore the call.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		controlInflater = LayoutInflater.from(getBaseContext());
		// The control layout is inflated without a parent and then added to the content view at
		// full width and height, so its views sit over the preview.
		View viewControl = controlInflater.inflate(R.layout.control, null);
		ViewGroup.LayoutParams layoutParamsControl = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		this.addContentView(viewControl, layoutParamsControl);

        // make sure that the hardware volume controls the stream we want
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // A new manager for each onCreate. initSounds must run before the addSound calls that
        // follow.
        mSoundManager = new SoundManager();

        // initialize and load sounds
        mSoundManager.initSounds(getBaseContext());
		// Sounds are registered under the ids the handlers pass to playSound. Ids 5 and 18 are not
		// registered, so a new sound needs both a registration here and a matching id at its call
		// site.
		mSoundManager.addSound(1, R.raw.m16rack);
		mSoundManager.addSound(2, R.raw.m161close);
		mSoundManager.addSound(3, R.raw.mark23);
		mSoundManager.addSound(4, R.raw.mark23rack);
		mSoundManager.addSound(6, R.raw.shells_fall);
		mSoundManager.addSound(7, R.raw.spas12shot_pump);
		mSoundManager.addSound(8, R.raw.spas12pump);
		mSoundManager.addSound(9, R.raw.bluesaberup);
		mSoundManager.addSound(10, R.raw.strikeclash);
		mSoundManager.addSound(11, R.raw.sniper);
		mSoundManager.addSound(12, R.raw.scopeswitch);
		mSoundManager.addSound(13, R.raw.scopeswitchoff);
		mSoundManager.addSound(14, R.raw.tangodown);
		mSoundManager.addSound(15, R.raw.grenade_pin_pull_yell);
		mSoundManager.addSound(16, R.raw.splat);
		mSoundManager.addSound(17, R.raw.fullauto_m4);
		mSoundManager.addSound(19, R.raw.mingun_spin_long_down);
		mSoundManager.addSound(20, R.raw.minigun_spins);
		mSoundManager.addSound(21, R.raw.redstrikeclash);
		mSoundManager.addSound(22, R.raw.ak47rack);
		mSoundManager.addSound(23, R.raw.ak47close);
		mSoundManager.addSound(24, R.raw.crossbowshot);
		mSoundManager.addSound(25, R.raw.ak74auto);
		mSoundManager.addSound(26, R.raw.bowback);
		mSoundManager.addSound(27, R.raw.preparetodie);
		mSoundManager.addSound(28, R.raw.slashuhh);
		mSoundManager.addSound(29, R.raw.pbgshot);
		mSoundManager.addSound(30, R.raw.saw);
		mSoundManager.addSound(31, R.raw.sawload);
		
		// The main weapon view, declared final so the fire handler can clear it through this
		// reference. findViewById resolves it from the control layout added above.
		final ImageView clearimg = (ImageView) findViewById(R.id.GunView01);
		// Initialize gun graphic and music
		clearimg.setBackgroundResource(R.drawable.m4shooter400);
		// MediaPlayer.create returns an already prepared player, so start can follow directly
		// without a prepare call.
		music = MediaPlayer.create(this, R.raw.gamemusic1);
		music.start();

		// The help dialog is built and shown on every launch, over the camera preview.
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

		// set the message to display
		alertbox
				.setMessage("BelleRen Quick Help \n \n Thank you for purchasing BelleRen.  \n - Tap sreen to shoot. \n - Tap Weapon icon in upper left to switch weapons. \n - Tap red sights button to sight your weapon. \n - Tap Camera icon to take a photo and upload to Facebook. \n - Press the menu button on your phone to set blood effects and other options. \n - If you like the app please rate it and comment. Email me with suggestions. \n If the program crashes on your phone please email me at support@belleren.example with your phone type so I can trouble shoot it.  Thanks and have fun. ");

		// Set a click listener for alert box
		alertbox.setNeutralButton("Play Now!",
				new DialogInterface.OnClickListener() {
					// The handler is empty; the dialog dismisses itself when any of its buttons is
					// pressed.
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		// Set Ok Listener for alert box
		alertbox.setPositiveButton("Rate BelleRen!",
				new DialogInterface.OnClickListener() {
					// Opens a store page in whichever app handles the link.
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_VIEW with an http Uri lets the system pick a browser or another
						// handler for the page.
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri
								.parse("http://www.amazon.com/dp/AMAZON_APP_ID"));
						startActivity(intent);
					}
				});
		alertbox.setNegativeButton("Like us on Facebook!",
				new DialogInterface.OnClickListener() {
					// Opens an external page in whichever app handles the link.
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri
								.parse("http://www.facebook.com/pages/BelleRen/FACEBOOK_PAGE_ID"));
						startActivity(intent);
					}
				});

		// show returns at once, so the button handlers below are wired while the dialog is still
		// on screen.
		alertbox.show();

		// The fire button. A tap fires the current weapon once, and a long press runs the
		// automatic or alternate action registered further down.
		Button fullauto = (Button) findViewById(R.id.fullautobutton);
		// The tap handler walks the flags in a fixed order. The matching branch plays a recoil or
		// strike animation on GunView01, a sound and a vibration, and may start the blood
		// animation. The sights and switch handlers decide which branch runs.
		fullauto.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {		
			
				// Empty Mag Animation	
				clearimg.setBackgroundResource(R.drawable.emptyframe);
				// The first tap before any weapon is raised lifts m16up instead of firing. Because
				// every tap first switches GunView01 to emptyframe, the m16up animation installed
				// here is a new drawable, so start alone plays it from its first frame.
				if(playlockandloadonce.equals("false")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.m16up);
					// The background must be an animation list. The cast lets it be started, and a
					// drawable of any other type here would throw ClassCastException.
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.start();
					mSoundManager.playSound(1);
					m16up = "true";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";					
					spas12sightsup = "false";
					playlockandloadonce = "true";
					Button buttonBegin = (Button) findViewById(R.id.begin);
					// Sets the switch button's icon to mark23_icon, the weapon the switch cycle
					// raises after m16up.
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.mark23_icon));
					Toast toast = Toast.makeText(getBaseContext(), "LongPress for FULL AUTO EMPTY MAG!", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP|Gravity.CENTER, 0, 0);
                    toast.show();
					mp16upanim.setImageBitmap(null);
					// Replaces the static mp reference with a new player. An earlier player that
					// is still playing continues and frees itself through the listener.
					mp = MediaPlayer.create(getBaseContext(), R.raw.tangodown);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
				}
				else if (m16up.equals("true")) {
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					// The recoil animation replaces the emptyframe set above, so each tap gets a
					// new drawable that plays from its first frame.
					img.setBackgroundResource(R.drawable.recoil);
					// Get the background, which has been compiled to an AnimationDrawable
					// object.
					AnimationDrawable frameAnimation = (AnimationDrawable) img
							.getBackground();
					frameAnimation.stop();
					frameAnimation.start();
					// Plays ids 2 and 6, registered as m161close and shells_fall. The second of
					// these plays after the flags are rewritten.
					mSoundManager.playSound(2);
					// Rewrites the flags with m16up kept on, so firing also clears a stray "true"
					// in the pistol, sights or spas12 flags.
					m16up = "true";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";

					mSoundManager.playSound(6);
					// The blood setting is read on every shot, so turning it on in the options
					// screen takes effect at the next tap.
					SharedPreferences AppSettings = getSharedPreferences(
							"camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					if (bloodonoff.equals("on")) {
						// bloodView is a separate image from GunView01. Its animation is stopped
						// and restarted, so consecutive shots replay it from the first frame even
						// when the resource id is unchanged.
						ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
						bulletimg.setBackgroundResource(R.drawable.blood);
						AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
						bulletholeAnimation.stop();
						bulletholeAnimation.start();
						bulletimg.setImageBitmap(null);
					}
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					// Vibrates for 150 ms on a single shot. The automatic and minigun actions use
					// 2000 to 3000 ms.
					bzzz.vibrate(150);
					// Clears any foreground bitmap so only the background animation shows on the
					// weapon view.
					img.setImageBitmap(null);
				} else if (m4sightsup.equals("true")) {
					
					// Sights-up fire plays m4sightsup_recoil with the same sounds as m16up.
					// shells_fall plays at the end here, after the vibration, instead of before
					// the blood check.
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.m4sightsup_recoil);
			
					// Get the background, which has been compiled to an AnimationDrawable
					// object.
					AnimationDrawable frameAnimation = (AnimationDrawable) img
							.getBackground();
					frameAnimation.stop();
					frameAnimation.start();
					mSoundManager.playSound(2);				

					m16up = "false";
					m4sightsup = "true";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					SharedPreferences AppSettings = getSharedPreferences(
							"camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					if (bloodonoff.equals("on")) {
						ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
						bulletimg.setBackgroundResource(R.drawable.blood);
						AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
						bulletholeAnimation.stop();
						bulletholeAnimation.start();
						bulletimg.setImageBitmap(null);
					}
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(150);
					img.setImageBitmap(null);
					mSoundManager.playSound(6);
				} else if (mark23up.equals("true")) {
					
					////////Dual Wield//////////
					if (dual_m23.equals("true")) {

						// The Right Pistol
						

						if (pistol_right_fire.equals("false")) {
							// Right pistol: GunView01 plays mark23recoil and pistol_right_fire
							// flips to "true", so the next tap takes the left arm.
							ImageView img = (ImageView) findViewById(R.id.GunView01);
							img.setBackgroundResource(R.drawable.mark23recoil);
							// Get the background, which has been compiled to an AnimationDrawable
							// object.
							AnimationDrawable frameAnimation = (AnimationDrawable) img
									.getBackground();
							frameAnimation.stop();
							frameAnimation.start();						
							mSoundManager.playSound(3);
							pistol_right_fire = "true";
							SharedPreferences AppSettings = getSharedPreferences(
									"camgunsettings", MODE_PRIVATE);
							String bloodonoff = AppSettings.getString("blood",
									"off");
							if (bloodonoff.equals("on")) {
								ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
								bulletimg
										.setBackgroundResource(R.drawable.blood);
								AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg
										.getBackground();
								bulletholeAnimation.stop();
								bulletholeAnimation.start();
								bulletimg.setImageBitmap(null);
							}
							Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
							bzzz.vibrate(150);
						

						} else if (pistol_right_fire.equals("true")) {
							// Left pistol: the main view goes back to the still hkussocommark23,
							// and DualWield plays mark23_left_recoil. DualWield is not reset to
							// emptyframe between taps, so on repeated left shots its resource id
							// may already be mark23_left_recoil. In that case
							// setBackgroundResource keeps the running drawable, and stop followed
							// by start replays it from the first frame.
							ImageView img = (ImageView) findViewById(R.id.GunView01);
							img.setBackgroundResource(R.drawable.hkussocommark23);

							ImageView imgdual = (ImageView) findViewById(R.id.DualWield);
							imgdual.setBackgroundResource(R.drawable.mark23_left_recoil);
							AnimationDrawable frameAnimation_left = (AnimationDrawable) imgdual
									.getBackground();
							frameAnimation_left.stop();
							frameAnimation_left.start();							
							mSoundManager.playSound(3);
							pistol_right_fire = "false";
							SharedPreferences AppSettings = getSharedPreferences(
									"camgunsettings", MODE_PRIVATE);
							String bloodonoff = AppSettings.getString("blood",
									"off");
							if (bloodonoff.equals("on")) {
								ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
								bulletimg
										.setBackgroundResource(R.drawable.blood);
								AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg
										.getBackground();
								bulletholeAnimation.stop();
								bulletholeAnimation.start();
								bulletimg.setImageBitmap(null);
							}
							Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
							bzzz.vibrate(150);
						}
					////////Single Wield//////////
					} else {				
						// Single pistol. Besides firing, it resets DualWield to emptyframe, hiding
						// any left pistol still showing on that view.
						spas12sightsup = "false";
						ImageView img = (ImageView) findViewById(R.id.GunView01);
						img.setBackgroundResource(R.drawable.mark23recoil);
						// Get the background, which has been compiled to an AnimationDrawable
						// object.
						AnimationDrawable frameAnimation = (AnimationDrawable) img
								.getBackground();
						frameAnimation.stop();
						frameAnimation.start();
						 
						mSoundManager.playSound(3);
						m16up = "false";
						m4sightsup = "false";
						mark23up = "true";
						spas12up = "false";
						mark23sightsup = "false";
						spas12sightsup = "false";
						SharedPreferences AppSettings = getSharedPreferences(
								"camgunsettings", MODE_PRIVATE);
						String bloodonoff = AppSettings.getString("blood",
								"off");
						if (bloodonoff.equals("on")) {
							ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
							bulletimg
									.setBackgroundResource(R.drawable.blood);
							AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg
									.getBackground();
							bulletholeAnimation.stop();
							bulletholeAnimation.start();
							bulletimg.setImageBitmap(null);
						}
						// DualWield is cleared on every single-pistol shot, not only the first.
						ImageView imgdual = (ImageView) findViewById(R.id.DualWield);
						imgdual.setBackgroundResource(R.drawable.emptyframe);
						Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
						bzzz.vibrate(150);
						img.setImageBitmap(null);
						mSoundManager.playSound(6);

					}
				} else if (mark23sightsup.equals("true")) {
					/////Dual Wield////////
					
							if (dual_m23.equals("true")) {
								// Dual sights alternate between mark23sightsup_recoil_right and
								// mark23sightsup_recoil_left, both on GunView01. DualWield is not
								// touched, and no blood animation runs on this path.
								if (pistol_right_fire.equals("false")) {
									ImageView img = (ImageView) findViewById(R.id.GunView01);

									img.setBackgroundResource(R.drawable.mark23sightsup_recoil_right);

									// Get the background, which has been compiled to an AnimationDrawable
									// object.
									AnimationDrawable frameAnimation = (AnimationDrawable) img
											.getBackground();
									frameAnimation.stop();
									frameAnimation.start();									
									mSoundManager.playSound(3);
									pistol_right_fire = "true";
									Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
									bzzz.vibrate(150);				

								} else if (pistol_right_fire.equals("true")) {
									ImageView img = (ImageView) findViewById(R.id.GunView01);
									img.setBackgroundResource(R.drawable.mark23sightsup_recoil_left);
									// Get the background, which has been compiled to an AnimationDrawable
									// object.
									AnimationDrawable frameAnimation_left = (AnimationDrawable) img
											.getBackground();
									frameAnimation_left.stop();
									frameAnimation_left.start();
									mSoundManager.playSound(3);
									pistol_right_fire = "false";
									Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
									bzzz.vibrate(150);
								}
						} else {
							////////Single Wield///////
						mSoundManager.playSound(3);
						ImageView img = (ImageView) findViewById(R.id.GunView01);
						img.setBackgroundResource(R.drawable.mark23sightsup_recoil);
						// Get the background, which has been compiled to an AnimationDrawable
						// object.
						AnimationDrawable frameAnimation = (AnimationDrawable) img
								.getBackground();
						frameAnimation.stop();
						frameAnimation.start(); 
						m16up = "false";
						m4sightsup = "false";
						mark23up = "false";
						spas12up = "false";
						mark23sightsup = "true";
						spas12sightsup = "false";
						Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
						bzzz.vibrate(150);
						 
						img.setImageBitmap(null);
						mSoundManager.playSound(6);
					}

				} else if (spas12up.equals("true")) {
					
					// spas12up plays id 7, registered as spas12shot_pump, with the spas12recoil
					// animation and the blood1 blood animation when enabled.
					mSoundManager.playSound(7);
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.spas12recoil);
					// Get the background, which has been compiled to an AnimationDrawable
					// object.
					AnimationDrawable frameAnimation = (AnimationDrawable) img
							.getBackground();
					frameAnimation.stop();
					frameAnimation.start();
					m16up = "false";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "true";
					mark23sightsup = "false";
					spas12sightsup = "false";
					SharedPreferences AppSettings = getSharedPreferences(
							"camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					if (bloodonoff.equals("on")) {
						ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
						bulletimg.setBackgroundResource(R.drawable.blood);
						AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
						bulletholeAnimation.stop();
						bulletholeAnimation.start();
						bulletimg.setImageBitmap(null);
					}
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(150);
					img.setImageBitmap(null);
				} else if (spas12sightsup.equals("true")) {
					
					// The sights variant of spas12up uses the same sound, with spas12sightsrecoil
					// on the main view.
					mSoundManager.playSound(7);
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.spas12sightsrecoil);
					// Get the background, which has been compiled to an AnimationDrawable
					// object.
					AnimationDrawable frameAnimation = (AnimationDrawable) img
							.getBackground();
					frameAnimation.stop();
					frameAnimation.start();				
					m16up = "false";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";					
					spas12sightsup = "true";
					SharedPreferences AppSettings = getSharedPreferences(
							"camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					if (bloodonoff.equals("on")) {
						ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
						bulletimg.setBackgroundResource(R.drawable.blood);
						AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
						bulletholeAnimation.stop();
						bulletholeAnimation.start();
						bulletimg.setImageBitmap(null);
					}
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(150);
					img.setImageBitmap(null);
				} else if(minigunup.equals("true")){
					// A tap on minigunup only spins the barrel. There is no blood, the vibration
					// lasts 2000 ms and a toast points to the long press, which does the firing.
					Toast toasty = Toast.makeText(getBaseContext(), "LongPress To Fire!", Toast.LENGTH_SHORT);
					toasty.setGravity(Gravity.TOP|Gravity.CENTER, 0, 0);
					toasty.show();
					
					mSoundManager.playSound(20);
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.minigun_spin);					
					AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();
					frameAnimation.stop();
					frameAnimation.start();
					
					minigunup = "true";
					m16up = "false";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(2000);
					img.setImageBitmap(null);
				} else if(ak47up.equals("true")){
				
					// ak47up plays id 23, registered as ak47close, with ak47recoil and the
					// standard blood animation.
					mSoundManager.playSound(23);
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.ak47recoil);					
					AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();
					frameAnimation.stop();
					frameAnimation.start();
					ak47up = "true";
					minigunup = "false";
					m16up = "false";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					SharedPreferences AppSettings = getSharedPreferences(
							"camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					if (bloodonoff.equals("on")) {
						ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
						bulletimg.setBackgroundResource(R.drawable.blood);
						AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
						bulletholeAnimation.stop();
						bulletholeAnimation.start();
						bulletimg.setImageBitmap(null);
					}
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(150);
					img.setImageBitmap(null);
				} else if(ak47sightsup.equals("true")){
				
					// The ak47 sights variant uses the same sound and blood handling, with
					// ak47sightsuprecoil.
					mSoundManager.playSound(23);
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.ak47sightsuprecoil);					
					AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();
					frameAnimation.stop();
					frameAnimation.start();
					ak47sightsup = "true";
					ak47up = "false";
					minigunup = "false";
					m16up = "false";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					SharedPreferences AppSettings = getSharedPreferences(
							"camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					if (bloodonoff.equals("on")) {
						ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
						bulletimg.setBackgroundResource(R.drawable.blood);
						AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
						bulletholeAnimation.stop();
						bulletholeAnimation.start();
						bulletimg.setImageBitmap(null);
					}
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(150);
					img.setImageBitmap(null);
				} 				
				else if (blueup.equals("true")) {
				
					// redsaberup "true" selects the red strike with sound 21, and the blue strike
					// uses bluesaberrecoil with sound 10. Neither path reads the blood setting.
					if(redsaberup.equals("true")){
					mSoundManager.playSound(21);
					
					// saber_right flips after every red strike, so consecutive strikes alternate
					// between redsaberrecoil and redsaberrecoil_left.
					if(saber_right.equals("true")){
						ImageView img = (ImageView) findViewById(R.id.GunView01);
						img.setBackgroundResource(R.drawable.redsaberrecoil);
						
						AnimationDrawable frameAnimation = (AnimationDrawable) img
								.getBackground();
						frameAnimation.stop();
						frameAnimation.start();
						blueup = "true";
						m16up = "false";
						m4sightsup = "false";
						mark23up = "false";
						spas12up = "false";
						mark23sightsup = "false";
						spas12sightsup = "false";
						minigunup = "false";
						Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
						bzzz.vibrate(150);
						img.setImageBitmap(null);
						saber_right = "false";
					}else{
						ImageView img = (ImageView) findViewById(R.id.GunView01);
						img.setBackgroundResource(R.drawable.redsaberrecoil_left);
						
						AnimationDrawable frameAnimation = (AnimationDrawable) img
								.getBackground();
						frameAnimation.stop();
						frameAnimation.start();
						blueup = "true";
						m16up = "false";
						m4sightsup = "false";
						mark23up = "false";
						spas12up = "false";
						mark23sightsup = "false";
						spas12sightsup = "false";
						minigunup = "false";
						Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
						bzzz.vibrate(150);
						img.setImageBitmap(null);
						saber_right = "true";
					}
					
				//Blue saber strike
					}else{
					// Blue strike. It leaves saber_right unchanged, so the next red strike resumes
					// where the alternation stopped.
					mSoundManager.playSound(10);
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.bluesaberrecoil);
					
					AnimationDrawable frameAnimation = (AnimationDrawable) img
							.getBackground();
					frameAnimation.stop();
					frameAnimation.start();
					blueup = "true";
					m16up = "false";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					minigunup = "false";
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(150);
					img.setImageBitmap(null);
					}
				//Grenade throw
				} else if (grenadeup.equals("true")){
					
					// Grenade throw: grenadethrow with sound 16, registered as splat. There is no
					// blood animation.
					mSoundManager.playSound(16);
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.grenadethrow);
					AnimationDrawable frameAnimation = (AnimationDrawable) img
							.getBackground();
					frameAnimation.stop();
					frameAnimation.start();
					m16up = "false";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					minigunup = "false";
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(150);
					img.setImageBitmap(null);
				//PBG Plasma	
				}else if (pbgisup.equals("true")){
					
					// pbgisup plays pbgrecoil2 with sound 29 and no blood animation.
					mSoundManager.playSound(29);
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.pbgrecoil2);
					AnimationDrawable frameAnimation = (AnimationDrawable) img
							.getBackground();
					frameAnimation.stop();
					frameAnimation.start();
					m16up = "false";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					minigunup = "false";
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(150);
					img.setImageBitmap(null);
				//Knife slash	
				}else if (knifeisup.equals("true")){
					// The knife plays its sound after the flags are rewritten, unlike most
					// branches. There is no blood animation.
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.knife_slash);
					AnimationDrawable frameAnimation = (AnimationDrawable) img
							.getBackground();
					frameAnimation.stop();
					frameAnimation.start();
					m16up = "false";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					minigunup = "false";
					mSoundManager.playSound(28);
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(150);
				
				img.setImageBitmap(null);
				
				} else if (crossbow_up.equals("true")){
					// The crossbow uses blood_cb rather than the standard blood animation when
					// blood is on.
					mSoundManager.playSound(24);
					
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.crossbowrecoil);					
					AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();
					frameAnimation.stop();
					frameAnimation.start();
					crossbow_up = "true";
					m16up = "false";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					minigunup = "false";
					
					SharedPreferences AppSettings = getSharedPreferences(
							"camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					if (bloodonoff.equals("on")) {
						ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
						bulletimg.setBackgroundResource(R.drawable.blood_cb);
						AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
						bulletholeAnimation.stop();
						bulletholeAnimation.start();
						bulletimg.setImageBitmap(null);
					}
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(150);
					img.setImageBitmap(null);
				}else if (crossbow_sightsup.equals("true")){
					// The crossbow sights variant also clears crossbow_up and uses blood_cb.
					mSoundManager.playSound(24);
					
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.crossbowsightsuprecoil);					
					AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();
					frameAnimation.stop();
					frameAnimation.start();
					crossbow_sightsup = "true";
					crossbow_up = "false";
					m16up = "false";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					minigunup = "false";
					SharedPreferences AppSettings = getSharedPreferences(
							"camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					if (bloodonoff.equals("on")) {
						ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
						bulletimg.setBackgroundResource(R.drawable.blood_cb);
						AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
						bulletholeAnimation.stop();
						bulletholeAnimation.start();
						bulletimg.setImageBitmap(null);
					}
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(150);
					img.setImageBitmap(null);
				} else if (sawisup.equals("true")){
					// The saw uses blood_fullauto and a 350 ms vibration, longer than a single
					// shot.
					mSoundManager.playSound(30);
					
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.saw_fire);					
					AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();
					frameAnimation.stop();
					frameAnimation.start();
					sawisup = "true";
					crossbow_up = "false";
					m16up = "false";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					minigunup = "false";
					
					SharedPreferences AppSettings = getSharedPreferences(
							"camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					if (bloodonoff.equals("on")) {
						ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
						bulletimg.setBackgroundResource(R.drawable.blood_fullauto);
						AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
						bulletholeAnimation.stop();
						bulletholeAnimation.start();
						bulletimg.setImageBitmap(null);
					}
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(350);
					img.setImageBitmap(null);
				} else if (sawsightsup.equals("true")){
					// The saw sights variant clears sawisup along with the other flags.
					mSoundManager.playSound(30);
					
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.saw_sights_fire);					
					AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();
					frameAnimation.stop();
					frameAnimation.start();
					sawsightsup = "true";
					sawisup = "false";
					crossbow_up = "false";
					m16up = "false";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					minigunup = "false";
					SharedPreferences AppSettings = getSharedPreferences(
							"camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					if (bloodonoff.equals("on")) {
						ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
						bulletimg.setBackgroundResource(R.drawable.blood_fullauto);
						AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
						bulletholeAnimation.stop();
						bulletholeAnimation.start();
						bulletimg.setImageBitmap(null);
					}
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(350);
					img.setImageBitmap(null);
				}else if (sr25isup.equals("true")) {
					////////Sniper Shot///////	
				
						mSoundManager.playSound(11);
						// Sniper shot for sr25isup: sound 11, sr25recoil, the blood animation when
						// enabled and a 150 ms vibration.
						ImageView img = (ImageView) findViewById(R.id.GunView01);
						img.setBackgroundResource(R.drawable.sr25recoil);
						// Get the background, which has been compiled to an AnimationDrawable
						// object.
						AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();
						frameAnimation.stop();
						frameAnimation.start();
						
						m16up = "false";
						m4sightsup = "false";
						mark23up = "false";
						spas12up = "false";
						mark23sightsup = "false";
						sr25isup = "true";
						minigunup = "false";
						SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
						String bloodonoff = AppSettings.getString("blood",
								"off");
						if (bloodonoff.equals("on")) {
						ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
						bulletimg.setBackgroundResource(R.drawable.blood);
						AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
						bulletholeAnimation.stop();
						bulletholeAnimation.start();
						bulletimg.setImageBitmap(null);
						// The extra collection request runs only when the blood animation was
						// started.
						System.gc();
						}
						
						Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
						bzzz.vibrate(150);
						img.setImageBitmap(null);		
				
			
				} else if (sr25sightsup.equals("true")){
		
					// sr25sightsup fires with sr25uprecoil, then switches the same view to the
					// scope-sway animation below.
					mSoundManager.playSound(11);
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.sr25uprecoil);					
					AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();
					frameAnimation.stop();
					frameAnimation.start();					
					m16up = "false";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					sr25isup = "false";
					minigunup = "false";
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood",
							"off");
					if (bloodonoff.equals("on")) {
					ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
					bulletimg.setBackgroundResource(R.drawable.blood);
					AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
					bulletholeAnimation.stop();
					bulletholeAnimation.start();
					bulletimg.setImageBitmap(null);
					
					}
					
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(150);
					img.setImageBitmap(null);
					
					// Replaces the recoil background on the same view during this click, so the
					// scope sway animation is what remains running after the tap.
					ImageView scopewayanim = (ImageView) findViewById(R.id.GunView01);
					scopewayanim.setBackgroundResource(R.drawable.sr25scopeswayanim);
					AnimationDrawable scopewayAnimation = (AnimationDrawable) scopewayanim.getBackground();
					scopewayAnimation.stop();
					scopewayAnimation.start();
					
					// headshot plays on the shared mp field, on top of sound 11.
					mp = MediaPlayer.create(getBaseContext(), R.raw.headshot);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					scopewayanim.invalidate();
				
				
				}

			}
		});

		// Returning true consumes the long press, so the click listener above does not also fire
		// when the finger lifts.
		fullauto.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {

				// Automatic fire for m16up: recoil_fullauto, sound 17, blood_fullauto and a 3000
				// ms vibration.
				if (m16up.equals("true")) {
					playlockandloadonce = "true";
					
					ImageView repeatimg = (ImageView) findViewById(R.id.GunView01);
					repeatimg.setBackgroundResource(R.drawable.recoil_fullauto);
					// Invalidating forces the view to redraw with the new background straight
					// away.
					repeatimg.invalidate();
					// Get the background, which has been compiled to an AnimationDrawable
					// object.
					AnimationDrawable repeatframeAnimation = (AnimationDrawable) repeatimg
							.getBackground();
					// The long press does not pass through emptyframe first. When the previous
					// action was also a long press, the resource id is unchanged and
					// setBackgroundResource keeps the running drawable, so stop followed by start
					// is what replays it.
					repeatframeAnimation.stop();
					repeatframeAnimation.start();				

					mSoundManager.playSound(17);
					m16up = "true";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					SharedPreferences repeatAppSettings = getSharedPreferences(
							"camgunsettings", MODE_PRIVATE);
					String repeatbloodonoff = repeatAppSettings.getString(
							"blood", "off");
					if (repeatbloodonoff.equals("on")) {
						ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
						bulletimg.setBackgroundResource(R.drawable.blood_fullauto);
						AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
						bulletholeAnimation.stop();
						bulletholeAnimation.start();
						bulletimg.setImageBitmap(null);
					}
					Vibrator repeatbzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					repeatbzzz.vibrate(3000);
					repeatimg.setImageBitmap(null);
				} else if (m4sightsup.equals("true")) {					
					// Automatic fire with sights up uses m4sightsup_recoil_fullauto and a 2000 ms
					// vibration.
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.m4sightsup_recoil_fullauto);				
					// Get the background, which has been compiled to
					// an AnimationDrawable
					// object.
					AnimationDrawable frameAnimation = (AnimationDrawable) img
							.getBackground();
					frameAnimation.stop();
					frameAnimation.start();								
					m16up = "false";
					m4sightsup = "true";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";					
					mSoundManager.playSound(17);
					SharedPreferences AppSettings = getSharedPreferences(
							"camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					if (bloodonoff.equals("on")) {
						ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
						bulletimg.setBackgroundResource(R.drawable.blood_fullauto);
						AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
						bulletholeAnimation.stop();
						bulletholeAnimation.start();
						bulletimg.setImageBitmap(null);
					}
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(2000);
					img.setImageBitmap(null);
				} else if (mark23up.equals("true")) {
					
					//Dual Wield
					
					if (dual_m23.equals("false")) {
						ImageView imgdual = (ImageView) findViewById(R.id.DualWield);
						imgdual.setBackgroundResource(R.drawable.mark23_left_up);

						// Get the background, which has been compiled to an AnimationDrawable
						// object.
						AnimationDrawable frameAnimation_left = (AnimationDrawable) imgdual
								.getBackground();
						frameAnimation_left.stop();
						frameAnimation_left.start();
						mSoundManager.playSound(4);
						dual_m23 = "true";
					}

					m16up = "false";
					m4sightsup = "false";
					mark23up = "true";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
				} else if (mark23sightsup.equals("true")) {
					
					// Dual Wield
					if (dual_m23.equals("false")) {
						// For sights, the two-pistol drawable replaces the main image instead of
						// using DualWield. This path also writes mark23up as "false".
						ImageView imgdual = (ImageView) findViewById(R.id.GunView01);
						imgdual.setBackgroundResource(R.drawable.mark23sightsup_dual);
						// Get the background, which has been compiled to an AnimationDrawable
						// object.
						AnimationDrawable frameAnimation_dual = (AnimationDrawable) imgdual
								.getBackground();
						frameAnimation_dual.stop();
						frameAnimation_dual.start();
						mSoundManager.playSound(4);
						dual_m23 = "true";
						
						
						mark23sightsup = "true";
						mark23up = "false";
					}

					m16up = "false";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "true";
					spas12sightsup = "false";
				
				} else if (blueup.equals("true")){
					
					// blueup long press: the dmtheme player goes into mp1, replacing the previous
					// reference, and redsaberup is set. Later taps and photos then use the red
					// drawables.
					mp1 = MediaPlayer.create(getBaseContext(), R.raw.dmtheme);
					mp1.start();
					mp1.setOnCompletionListener(releaseWhenDone);
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.redsaberup);
					// Get the background, which has been compiled to an AnimationDrawable
					// object.
					AnimationDrawable frameAnimation = (AnimationDrawable) img
							.getBackground();
					frameAnimation.stop();
					frameAnimation.start();
					mSoundManager.playSound(9);
					blueup = "true";
					m16up = "false";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					minigunup = "false";
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(150);
					img.setImageBitmap(null);
					redsaberup = "true";
					
				}  else if (ak47up.equals("true")){
					
					// ak47up automatic fire: ak47recoil_fullauto, sound 25 and a 550 ms vibration.
					// It also clears redsaberup.
					ImageView img = (ImageView) findViewById(R.id.GunView01);
					img.setBackgroundResource(R.drawable.ak47recoil_fullauto);
					// Get the background, which has been compiled to an AnimationDrawable
					// object.
					AnimationDrawable frameAnimation = (AnimationDrawable) img
							.getBackground();
					frameAnimation.stop();
					frameAnimation.start();
					mSoundManager.playSound(25);
					blueup = "false";
					m16up = "false";
					m4sightsup = "false";
					mark23up = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					minigunup = "false";
					SharedPreferences AppSettings = getSharedPreferences(
							"camgunsettings", MODE_PRIVATE);
					String bloodonoff = AppSettings.getString("blood", "off");
					if (bloodonoff.equals("on")) {
						ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
						bulletimg.setBackgroundResource(R.drawable.blood_fullauto);
						AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
						bulletholeAnimation.stop();
						bulletholeAnimation.start();
						bulletimg.setImageBitmap(null);
					}
					Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					bzzz.vibrate(550);
					img.setImageBitmap(null);
					redsaberup = "false";
				}else if(ak47sightsup.equals("true")){
								// ak47 sights automatic fire. Apart from the drawable, it matches
								// the ak47up branch.
								ImageView img = (ImageView) findViewById(R.id.GunView01);
								img.setBackgroundResource(R.drawable.ak47sightsrecoil_fullauto);
								// Get the background, which has been compiled to an AnimationDrawable
								// object.
								AnimationDrawable frameAnimation = (AnimationDrawable) img
										.getBackground();
								frameAnimation.stop();
								frameAnimation.start();
								mSoundManager.playSound(25);
								blueup = "false";
								m16up = "false";
								m4sightsup = "false";
								mark23up = "false";
								spas12up = "false";
								mark23sightsup = "false";
								spas12sightsup = "false";
								minigunup = "false";
								SharedPreferences AppSettings = getSharedPreferences(
										"camgunsettings", MODE_PRIVATE);
								String bloodonoff = AppSettings.getString("blood", "off");
								if (bloodonoff.equals("on")) {
									ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
									bulletimg.setBackgroundResource(R.drawable.blood_fullauto);
									AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
									bulletholeAnimation.stop();
									bulletholeAnimation.start();
									bulletimg.setImageBitmap(null);
								}
								Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
								bzzz.vibrate(550);
								img.setImageBitmap(null);
								redsaberup = "false";
							}else if (minigunup.equals("true")){
							
								// The minigun fires only here: minigun_recoil, sound 19, the
								// minigun blood animation and a 3000 ms vibration.
								ImageView img = (ImageView) findViewById(R.id.GunView01);
								img.setBackgroundResource(R.drawable.minigun_recoil);
								// Get the background, which has been compiled to an AnimationDrawable
								// object.
								AnimationDrawable frameAnimation = (AnimationDrawable) img
										.getBackground();
								frameAnimation.stop();
								frameAnimation.start();
								mSoundManager.playSound(19);
								minigunup = "true";
								m16up = "false";
								m4sightsup = "false";
								mark23up = "false";
								spas12up = "false";
								mark23sightsup = "false";
								spas12sightsup = "false";					
								SharedPreferences AppSettings = getSharedPreferences(
										"camgunsettings", MODE_PRIVATE);
								String bloodonoff = AppSettings.getString("blood", "off");
								if (bloodonoff.equals("on")) {
									ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
									bulletimg.setBackgroundResource(R.drawable.blood_fullauto_minigun);
									AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
									bulletholeAnimation.stop();
									bulletholeAnimation.start();
									bulletimg.setImageBitmap(null);
								}
								Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
								bzzz.vibrate(3000);
								img.setImageBitmap(null);
							}			
			// Reached whichever branch ran, including when no flag matched, so a long press is
			// consumed in every case.
			return true;
	
			}
		});

		// Cycles through a fixed ring: m16up, mark23up, spas12up, minigunup, blueup, sr25isup,
		// ak47up, crossbow_up, grenadeup, pbgisup, sawisup, knifeisup, then m16up again. A sights
		// variant advances as its base weapon does, and the button's icon is set to the weapon
		// that comes next.
		Button buttonBegin = (Button) findViewById(R.id.begin);
		buttonBegin.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This runs on every switch, before the flag checks. It clears the negative color
				// effect and the zoom that the sr25 sights may have applied.
				Parameters parameters = camera.getParameters();
				parameters.setColorEffect(Camera.Parameters.EFFECT_NONE);
				// Zoom 0 is the widest setting. setZoom is only called when the camera reports
				// zoom support.
				if (parameters.isZoomSupported()) {	
					parameters.setZoom(0);
					}
				camera.setParameters(parameters);
				

				// All flags "false" is the launch state. The switch then raises m16up and sets
				// playlockandloadonce, just as the first fire tap would.
				if (mark23up.equals("false") & m16up.equals("false") & m4sightsup.equals("false") & spas12up.equals("false") & spas12sightsup.equals("false") & mark23sightsup.equals("false") & blueup.equals("false") & sr25isup.equals("false") & sr25sightsup.equals("false") & grenadeup.equals("false") & minigunup.equals("false") & ak47up.equals("false") & ak47sightsup.equals("false") & crossbow_up.equals("false") & crossbow_sightsup.equals("false") & knifeisup.equals("false") & pbgisup.equals("false") & sawisup.equals("false") & sawsightsup.equals("false")) {
					Toast toast = Toast.makeText(getBaseContext(), "LongPress for FULL AUTO EMPTY MAG!", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP|Gravity.CENTER, 0, 0);
                    toast.show();					
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.m16up);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim.getBackground();
					m16upAnimation.start();
					mSoundManager.playSound(1);
					m16up = "true";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
				
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.mark23_icon));
					mp16upanim.setImageBitmap(null);
					playlockandloadonce = "true";
				} else if (mark23up.equals("true") & m16up.equals("false") & m4sightsup.equals("false") & spas12up.equals("false")) {
					ImageView imgdual = (ImageView) findViewById(R.id.DualWield);
					imgdual.setBackgroundResource(R.drawable.emptyframe);
					dual_m23 = "false";
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.spas12upanim);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();
					mSoundManager.playSound(8);
					m16up = "false";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "true";
					mark23sightsup = "false";
					spas12sightsup = "false";
					blueup = "false";
					sr25isup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.minigun_icon));
					mp16upanim.setImageBitmap(null);
				
				} else if(mark23sightsup.equals("true")){
					ImageView imgdual = (ImageView) findViewById(R.id.DualWield);
					imgdual.setBackgroundResource(R.drawable.emptyframe);
					dual_m23 = "false";
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.spas12upanim);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();
					mSoundManager.playSound(8);
					m16up = "false";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "true";
					mark23sightsup = "false";
					spas12sightsup = "false";
					sr25isup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.minigun_icon));
					mp16upanim.setImageBitmap(null);
				
				} else if(mark23up.equals("false") & m16up.equals("true") & m4sightsup.equals("false")){			
					Toast toast = Toast.makeText(getBaseContext(), "LongPress for Dual Wielding!", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.TOP|Gravity.CENTER, 0, 0);
					toast.show();
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.mark23up);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();
					mSoundManager.playSound(4);
					m16up = "false";
					mark23up = "true";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					blueup = "false";
					sr25isup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.spas12icon));
					mp16upanim.setImageBitmap(null);
					
				} else if(mark23up.equals("false") & m16up.equals("false") & m4sightsup.equals("true")){
					Toast toast = Toast.makeText(getBaseContext(), "LongPress for Dual Wielding!", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.TOP|Gravity.CENTER, 0, 0);
					toast.show();
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.mark23up);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();
					mSoundManager.playSound(4);
					m16up = "false";
					mark23up = "true";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";	
					spas12sightsup = "false";
					blueup = "false";
					sr25isup = "false";
					
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.spas12icon));
					mp16upanim.setImageBitmap(null);
				} else if(spas12up.equals("false") & mark23up.equals("true") & m16up.equals("false") & m4sightsup.equals("false")){
					ImageView imgdual = (ImageView) findViewById(R.id.DualWield);
					imgdual.setBackgroundResource(R.drawable.emptyframe);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.spas12upanim);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();
					mSoundManager.playSound(1);
					spas12up = "true";
					m16up = "false";
					mark23up = "false";
					m4sightsup = "false";					
					mark23sightsup = "false";						
					spas12sightsup = "false";
					blueup = "false";
					sr25isup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.minigun_icon));
					mp16upanim.setImageBitmap(null);
				
				} else if(spas12up.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.minigun_up);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();
					minigunup = "true";
					blueup = "false";
					m16up = "false";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					sr25isup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.bluesaber_icon));
					mp16upanim.setImageBitmap(null);
				} else if(spas12sightsup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.minigun_up);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();
					minigunup = "true";
					blueup = "false";
					m16up = "false";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					sr25isup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.bluesaber_icon));
					mp16upanim.setImageBitmap(null);			
				} else if (minigunup.equals("true")){
					Toast toast = Toast.makeText(getBaseContext(), "LongPress for Red Double Blade!!", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.TOP|Gravity.CENTER, 0, 0);
					toast.show();					
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.saberblueup);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();
					mSoundManager.playSound(9);
					minigunup = "false";
					blueup = "true";
					m16up = "false";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					sr25isup = "false";
					
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.sr25_icon));
					mp16upanim.setImageBitmap(null);
				}else if (blueup.equals("true")){
					
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.sr25anim);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();
					mSoundManager.playSound(1);
					redsaberup = "false";
					blueup = "false";
					m16up = "false";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					sr25isup = "true";		
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.ak47icon));
					mp16upanim.setImageBitmap(null);
					Toast toasty = Toast.makeText(getBaseContext(), "Sight this weapon for more fun - Tap red target button", Toast.LENGTH_SHORT);
					toasty.setGravity(Gravity.TOP|Gravity.CENTER, 0, 0);
					toasty.show();
				} else if (sr25isup.equals("true")) {
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.akup);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();
					
					mSoundManager.playSound(22);
					ak47up = "true";
					blueup = "false";
					m16up = "false";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					sr25isup = "false";					
					grenadeup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.crossbowicon));
					mp16upanim.setImageBitmap(null);
				} else if (sr25sightsup.equals("true")) {
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.akup);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();				
					mSoundManager.playSound(22);
					ak47sightsup = "false";
					ak47up = "true";
					grenadeup = "false";
					blueup = "false";
					m16up = "false";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					sr25isup = "false";
					sr25sightsup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.crossbowicon));
					mp16upanim.setImageBitmap(null);
				} else if (ak47up.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.crossbowup);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();					
					mSoundManager.playSound(26);
					ak47up = "false";
					ak47sightsup = "false";
					crossbow_up = "true";
					blueup = "false";
					m16up = "false";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					sr25isup = "false";					
					grenadeup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.grenade_icon));
					mp16upanim.setImageBitmap(null);
						
				} else if (ak47sightsup.equals("true")) {
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.crossbowup);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();					
					mSoundManager.playSound(26);
					ak47up = "false";
					ak47sightsup = "false";
					crossbow_up = "true";
					blueup = "false";
					m16up = "false";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					sr25isup = "false";					
					grenadeup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.grenade_icon));
					mp16upanim.setImageBitmap(null);
						
				} else if (crossbow_up.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.grenadeup);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();					
					mSoundManager.playSound(15);
					ak47up = "false";
					ak47sightsup = "false";
					crossbow_up = "false";
					blueup = "false";
					m16up = "false";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					sr25isup = "false";					
					grenadeup = "true";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.pbgicon));
					mp16upanim.setImageBitmap(null);
				} else if (crossbow_sightsup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.grenadeup);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();					
					mSoundManager.playSound(15);
					ak47up = "false";
					ak47sightsup = "false";
					crossbow_up = "false";
					crossbow_sightsup = "false";
					blueup = "false";
					m16up = "false";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					sr25isup = "false";					
					grenadeup = "true";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.pbgicon));
					mp16upanim.setImageBitmap(null);
				
					
					}else if (grenadeup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.pbgup);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();					
					
					pbgisup = "true";
					knifeisup = "false";
					blueup = "false";
					m16up = "false";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					sr25isup = "false";					
					grenadeup = "false";
					sr25sightsup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.saw_icon));
					mp16upanim.setImageBitmap(null);
				
					
					}else if (pbgisup.equals("true")){
						ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
						mp16upanim.setBackgroundResource(R.drawable.saw_anim);
						AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
								.getBackground();
						m16upAnimation.stop();
						m16upAnimation.start();					
						mSoundManager.playSound(31);
						sawisup = "true";
						knifeisup = "false";
						pbgisup = "false";
						blueup = "false";
						m16up = "false";
						mark23up = "false";
						m4sightsup = "false";
						spas12up = "false";
						mark23sightsup = "false";
						spas12sightsup = "false";
						sr25isup = "false";					
						grenadeup = "false";
						sr25sightsup = "false";
						buttonBegin.setBackgroundDrawable(getBaseContext()
								.getResources().getDrawable(R.drawable.knifeicon));
						mp16upanim.setImageBitmap(null);
									
				}else if (sawisup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.knife_up);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();					
					mSoundManager.playSound(27);
					knifeisup = "true";
					sawisup = "false";
					minigunup = "false";
					blueup = "false";
					m16up = "false";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					sr25isup = "false";	
					sawsightsup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.m4_icon));
					mp16upanim.setImageBitmap(null);
					
				}else if (sawsightsup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.knife_up);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();					
					mSoundManager.playSound(27);
					knifeisup = "true";
					sawsightsup = "false";
					sawisup = "false";
					minigunup = "false";
					blueup = "false";
					m16up = "false";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					sr25isup = "false";	
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.m4_icon));
					mp16upanim.setImageBitmap(null);
					
				}	else if (knifeisup.equals("true")){
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.m16up);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();
					
					mSoundManager.playSound(1);
					knifeisup = "false";
					blueup = "false";
					m16up = "true";
					mark23up = "false";
					m4sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					spas12sightsup = "false";
					sr25isup = "false";	
					grenadeup = "false";
					
					sr25sightsup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.mark23_icon));
					mp16upanim.setImageBitmap(null);
					
				}
			}
		});

		// Toggles a weapon with its sights variant for m16up, mark23up, ak47up, sawisup, spas12up,
		// crossbow_up and sr25isup. minigunup, blueup, grenadeup, pbgisup and knifeisup have no
		// branch, so a tap leaves them unchanged.
		Button sightsButton = (Button) findViewById(R.id.sights);
		sightsButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// m16up to m4sightsup.
				if (m16up.equals("true")) {
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.m4sightsup);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();
					m4sightsup = "true";
					m16up = "false";
					mark23up = "false";
					m16up = "false";
					sr25sightsup = "false";
					ak47up = "false";
					ak47sightsup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.mark23_icon));
					mp16upanim.setImageBitmap(null);
				} else if (m4sightsup.equals("true")) {
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.m16up);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();
					m16up = "true";
					mark23up = "false";		
					m4sightsup = "false";
					sr25sightsup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.mark23_icon));
					mp16upanim.setImageBitmap(null);
				} else if (mark23up.equals("true")) {
						
					// Dual Wield
					if (dual_m23.equals("true")) {
						
						// With two pistols up, sighting plays prayer on mp, blanks DualWield and
						// shows the two-pistol sights on the main view. dual_m23 stays "true".
						mp = MediaPlayer.create(getBaseContext(), R.raw.prayer);
						mp.start();
						mp.setOnCompletionListener(releaseWhenDone);
						ImageView imgdual = (ImageView) findViewById(R.id.DualWield);
						imgdual.setBackgroundResource(R.drawable.emptyframe);

						ImageView imgdual_sights = (ImageView) findViewById(R.id.GunView01);
						imgdual_sights.setBackgroundResource(R.drawable.mark23sightsup_dual);
						// Get the background, which has been compiled to an AnimationDrawable
						// object.
						AnimationDrawable frameAnimation_dual = (AnimationDrawable) imgdual_sights
								.getBackground();
						frameAnimation_dual.stop();
						frameAnimation_dual.start();
						mSoundManager.playSound(4);
						dual_m23 = "true";
						mark23up = "false";
						mark23sightsup = "true";		
					} else {
						// Single pistol to sights. dual_m23 is set to "false" at the end of this
						// branch.
						m16up = "false";
						m4sightsup = "false";
						spas12up = "false";
						spas12sightsup = "false";
						ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
						mp16upanim.setBackgroundResource(R.drawable.mark23sightsup);
						AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
								.getBackground();
						m16upAnimation.stop();
						m16upAnimation.start();
						mark23sightsup = "true";
						m4sightsup = "false";
						m16up = "false";
						mark23up = "false";
						m16up = "false";
						sr25sightsup = "false";
						buttonBegin.setBackgroundDrawable(getBaseContext()
								.getResources().getDrawable(R.drawable.spas12icon));
						mp16upanim.setImageBitmap(null);
						dual_m23 = "false";
					}

				} else if (mark23sightsup.equals("true")) {				
					// Dual Wield
					if (dual_m23.equals("true")) {
						
						// Dual sights back down. The left pistol is raised again on DualWield
						// along with the main pistol, and dual_m23 keeps its value.
						ImageView imgdual = (ImageView) findViewById(R.id.DualWield);
						imgdual.setBackgroundResource(R.drawable.mark23_left_up);
						AnimationDrawable frameAnimation_left = (AnimationDrawable) imgdual
						.getBackground();
						frameAnimation_left.stop();
						frameAnimation_left.start();
						mSoundManager.playSound(4);
						ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
						mp16upanim.setBackgroundResource(R.drawable.mark23up);
						AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
								.getBackground();
						m16upAnimation.stop();
						m16upAnimation.start();
					} else {				
						ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
						mp16upanim.setBackgroundResource(R.drawable.mark23up);
						AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
								.getBackground();
						m16upAnimation.stop();
						m16upAnimation.start();
					}
				
					// Both arms end with mark23up on and mark23sightsup off.
					mark23sightsup = "false";
					m4sightsup = "false";
					m16up = "false";
					mark23up = "true";
					m16up = "false";
					sr25sightsup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.spas12icon));
				} else if(ak47up.equals("true")){
					// ak47up to ak47sightsup.
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.aksightsup);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();				
					ak47up = "false";
					ak47sightsup = "true";
					spas12sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					m4sightsup = "false";
					m16up = "false";
					mark23up = "false";
					m16up = "false";
					blueup = "false";
					sr25sightsup = "false";
					minigunup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.crossbowicon));
					mp16upanim.setImageBitmap(null);
				
				}else if(ak47sightsup.equals("true")){
					// ak47sightsup back to ak47up.
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.akup);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();				
					ak47up = "true";
					ak47sightsup = "false";
					spas12sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					m4sightsup = "false";
					m16up = "false";
					mark23up = "false";
					m16up = "false";
					blueup = "false";
					sr25sightsup = "false";
					minigunup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.crossbowicon));
					mp16upanim.setImageBitmap(null);
				}else if (sawisup.equals("true")){
					// sawisup to sawsightsup.
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.saw_sights);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();				
					sawisup = "false";
					sawsightsup = "true";
					ak47up = "false";
					ak47sightsup = "false";
					spas12sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					m4sightsup = "false";
					m16up = "false";
					mark23up = "false";
					m16up = "false";
					blueup = "false";
					sr25sightsup = "false";
					minigunup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.knifeicon));
					mp16upanim.setImageBitmap(null);
				}else if(sawsightsup.equals("true")){
					// sawsightsup back to sawisup.
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.saw_anim);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();				
					sawisup = "true";
					sawsightsup = "false";
					ak47up = "false";
					ak47sightsup = "false";
					spas12sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					m4sightsup = "false";
					m16up = "false";
					mark23up = "false";
					m16up = "false";
					blueup = "false";
					sr25sightsup = "false";
					minigunup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.knifeicon));
					mp16upanim.setImageBitmap(null);
				} else if(spas12up.equals("true")){
					// spas12up to spas12sightsup.
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.spas12sightsanim);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();				
					spas12sightsup = "true";
					spas12up = "false";
					mark23sightsup = "false";
					m4sightsup = "false";
					m16up = "false";
					mark23up = "false";
					m16up = "false";
					blueup = "false";
					sr25sightsup = "false";
					minigunup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.minigun_icon));
					mp16upanim.setImageBitmap(null);
				} else if(spas12sightsup.equals("true")){
					// spas12sightsup back to spas12up.
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.spas12upanim);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();				
					spas12up = "true";
					spas12sightsup = "false";
					mark23sightsup = "false";
					m4sightsup = "false";
					m16up = "false";
					mark23up = "false";
					m16up = "false";
					blueup = "false";
					sr25sightsup = "false";
					minigunup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.minigun_icon));
					mp16upanim.setImageBitmap(null);
			
				} else if (crossbow_up.equals("true")){
					// crossbow_up to crossbow_sightsup.
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.crossbowsightsup);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();				
					crossbow_sightsup = "true";
					crossbow_up = "false";
					spas12sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					m4sightsup = "false";
					m16up = "false";
					mark23up = "false";
					m16up = "false";
					blueup = "false";
					sr25sightsup = "false";
					minigunup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.grenade_icon));
					mp16upanim.setImageBitmap(null);
				}else if (crossbow_sightsup.equals("true")){
					// crossbow_sightsup back to crossbow_up.
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.crossbowup);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();				
					crossbow_sightsup = "false";
					crossbow_up = "true";
					spas12sightsup = "false";
					spas12up = "false";
					mark23sightsup = "false";
					m4sightsup = "false";
					m16up = "false";
					mark23up = "false";
					m16up = "false";
					blueup = "false";
					sr25sightsup = "false";
					minigunup = "false";	
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.grenade_icon));
					mp16upanim.setImageBitmap(null);
				}else if (sr25isup.equals("true")) {
					
					// sr25isup to its scope view. It plays sound 12, runs the sway animation and
					// changes the camera itself.
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.sr25scopeswayanim);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();				
					mSoundManager.playSound(12);
					sr25sightsup = "true";
					ak47up = "false";
					ak47sightsup = "false";
					sr25isup = "false";	
					spas12up = "false";
					spas12sightsup = "false";
					mark23sightsup = "false";
					m4sightsup = "false";
					m16up = "false";
					mark23up = "false";
					m16up = "false";
					blueup = "false";
					grenadeup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
							.getResources().getDrawable(R.drawable.ak47icon));
					mp16upanim.setImageBitmap(null);
					System.gc();
					SharedPreferences AppSettings = getSharedPreferences(
							"camgunsettings", MODE_PRIVATE);
					// If the "thermal" setting is absent, "on" is used.
					String thermalonoff = AppSettings
							.getString("thermal", "on");
					// If the "thermal" setting is "on", the negative color effect is applied. In
					// either case the zoom goes to the device's maximum: a device reporting a
					// maximum of 30 goes straight from 0 to 30.
					if (thermalonoff.equals("on")) {
							Parameters parameters = camera.getParameters();
							parameters
									.setColorEffect(Camera.Parameters.EFFECT_NEGATIVE);
							if (parameters.isZoomSupported()) {
								int maxZoom = parameters.getMaxZoom();
								parameters.setZoom(maxZoom);
								}
							// setParameters applies the whole Parameters object. Changes to a
							// Parameters object reach the camera only through this call.
							camera.setParameters(parameters);
					} else {
						Parameters parameters = camera.getParameters();
						parameters.setColorEffect(Camera.Parameters.EFFECT_NONE);
						if (parameters.isZoomSupported()) {
							int maxZoom = parameters.getMaxZoom();
							parameters.setZoom(maxZoom);
							}
						camera.setParameters(parameters);
					}
				} else if (sr25sightsup.equals("true")) {
					// Sights down on sr25: the color effect returns to none, the zoom returns to 0
					// and sound 13 plays.
					Parameters parameters = camera.getParameters();
					parameters.setColorEffect(Camera.Parameters.EFFECT_NONE);
					if (parameters.isZoomSupported()) {
						parameters.setZoom(0);
						}
					
					if (parameters.isZoomSupported()) {
						parameters.setZoom(0);
					}
		
					camera.setParameters(parameters);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.sr25anim);
					AnimationDrawable m16upAnimation = (AnimationDrawable) mp16upanim
							.getBackground();
					m16upAnimation.stop();
					m16upAnimation.start();				
					mSoundManager.playSound(13);
					sr25isup = "true";
					ak47up = "false";
					ak47sightsup = "false";
					sr25sightsup = "false";
					spas12up = "false";
					spas12sightsup = "false";
					mark23sightsup = "false";
					m4sightsup = "false";
					m16up = "false";
					mark23up = "false";
					m16up = "false";
					blueup = "false";
					grenadeup = "false";
					buttonBegin.setBackgroundDrawable(getBaseContext()
								.getResources().getDrawable(R.drawable.ak47icon));
						mp16upanim.setImageBitmap(null);
					
					}  
				// Reached after any branch, or when no branch matched.
				System.gc();
			}

		});

		// Prepares the capture: an optional blood animation, a firing still and sound for the
		// current weapon, and a vibration. It then mutes the system stream and calls takePicture,
		// and the JPEG callback finishes the work.
		Button buttonTakePicture = (Button) findViewById(R.id.takepicture);
		buttonTakePicture.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.gc();

				SharedPreferences AppSettings = getSharedPreferences(
						"camgunsettings", MODE_PRIVATE);
				String bloodonoff = AppSettings.getString("blood", "off");
				// The single & evaluates all three equals calls. Blood is skipped here only for
				// blueup and grenadeup.
				if (bloodonoff.equals("on") & (blueup.equals("false") & grenadeup.equals("false"))) {
						ImageView bulletimg = (ImageView) findViewById(R.id.bloodView);
						bulletimg.setBackgroundResource(R.drawable.blood);
						AnimationDrawable bulletholeAnimation = (AnimationDrawable) bulletimg.getBackground();
						bulletholeAnimation.stop();
						bulletholeAnimation.start();
						bulletimg.setImageBitmap(null);
				}
				
				// Sound Animation
				if (m16up.equals("true")) {
					// Each branch plays the weapon's sound on mp and shows a still firing frame.
					// For most flags, this is the same frame the JPEG callback composes into the
					// file.
					mp = MediaPlayer.create(getBaseContext(), R.raw.m161close);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);

					mp16upanim.setBackgroundResource(R.drawable.gunm16_sm_fire);

					mp16upanim.setImageBitmap(null);
				} else if (mark23up.equals("true")) {
					mp = MediaPlayer.create(getBaseContext(), R.raw.mark23);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					// Dual pistols show hkussocommark23_dual_photo, the frame used for the dual
					// composite.
					if(dual_m23.equals("false")) {
						mp16upanim.setBackgroundResource(R.drawable.hkussocommark23_fire);
						mp16upanim.setImageBitmap(null);
			
					} else {				
						mp16upanim.setBackgroundResource(R.drawable.hkussocommark23_dual_photo);
						mp16upanim.setImageBitmap(null);				
					}
					
					} else if (m4sightsup.equals("true")) {
					mp = MediaPlayer.create(getBaseContext(), R.raw.m161close);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.m4sites_f1);
					mp16upanim.setImageBitmap(null);
				} else if (spas12up.equals("true")) {
					mp = MediaPlayer.create(getBaseContext(), R.raw.spas12shot_pump);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.spas12_f);
					
					mp16upanim.setImageBitmap(null);
				} else if (spas12sightsup.equals("true")) {
					mp = MediaPlayer.create(getBaseContext(), R.raw.spas12shot_pump);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.spas12up_f);

					mp16upanim.setImageBitmap(null);
				} else if (crossbow_up.equals("true")) {
					mp = MediaPlayer.create(getBaseContext(), R.raw.crossbowshot);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.cb_up_r4);

					mp16upanim.setImageBitmap(null);
				}else if (crossbow_sightsup.equals("true")) {
					mp = MediaPlayer.create(getBaseContext(), R.raw.crossbowshot);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.cb_sights_r);

					
					mp16upanim.setImageBitmap(null);
				} else if (mark23sightsup.equals("true")) {
					mp = MediaPlayer.create(getBaseContext(), R.raw.mark23);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					
					
					// Single sights show mark23sights_f1 on screen; dual sights show
					// mark23sights_dual.
					if(dual_m23.equals("false")) {
				
						mp16upanim.setBackgroundResource(R.drawable.mark23sights_f1);
						mp16upanim.setImageBitmap(null);
					
			
					} else {
						mp16upanim.setBackgroundResource(R.drawable.mark23sights_dual);				
						mp16upanim.setImageBitmap(null);				
					}
					
					
				} else if (blueup.equals("true")) {
					mp = MediaPlayer.create(getBaseContext(), R.raw.strikeclash);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					// The red variant shows redsaberstrike4 and the blue one blue_strike_flash.
					// Both play strikeclash on mp.
					if(redsaberup.equals("true")){
						ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
						mp16upanim.setBackgroundResource(R.drawable.redsaberstrike4);
					
						mp16upanim.setImageBitmap(null);
					}else{
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.blue_strike_flash);
					
					mp16upanim.setImageBitmap(null);
					}
					} else if(sr25isup.equals("true")){
					mp = MediaPlayer.create(getBaseContext(), R.raw.sniper);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.sr25_f);

					mp16upanim.setImageBitmap(null);
				}else if(sr25sightsup.equals("true")){
					mp = MediaPlayer.create(getBaseContext(), R.raw.sniper);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.sr25upslight1);

					mp16upanim.setImageBitmap(null);
				}else if(minigunup.equals("true")){
					mp = MediaPlayer.create(getBaseContext(), R.raw.mingun_spin_long_down);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.minigun_f2);

					mp16upanim.setImageBitmap(null);
				}else if (ak47up.equals("true")){
					mp = MediaPlayer.create(getBaseContext(), R.raw.ak47close);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.ak47redtigerup_f);

					mp16upanim.setImageBitmap(null);
				}else if (ak47sightsup.equals("true")){
					mp = MediaPlayer.create(getBaseContext(), R.raw.ak47close);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.ak47redtigesight_f);

					mp16upanim.setImageBitmap(null);
				}else if (grenadeup.equals("true")){
					mp = MediaPlayer.create(getBaseContext(), R.raw.splat);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.eastereggthrow6);

					mp16upanim.setImageBitmap(null);
				}else if (pbgisup.equals("true")){
					mp = MediaPlayer.create(getBaseContext(), R.raw.pbgshot);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.pbg_splat0);

					mp16upanim.setImageBitmap(null);
				}else if (sawisup.equals("true")){
					mp = MediaPlayer.create(getBaseContext(), R.raw.saw);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.saw);

					mp16upanim.setImageBitmap(null);
				}else if (sawsightsup.equals("true")){
					mp = MediaPlayer.create(getBaseContext(), R.raw.saw);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.saw_up);

					mp16upanim.setImageBitmap(null);
				}else if(knifeisup.equals("true")){
					mp = MediaPlayer.create(getBaseContext(), R.raw.slashuhh);
					mp.start();
					mp.setOnCompletionListener(releaseWhenDone);
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.knifeslash5);

					mp16upanim.setImageBitmap(null);
				}

				// The 150 ms vibration starts before the capture call, so it runs while the
				// picture is taken.
				Vibrator bzzz = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				bzzz.vibrate(150);				
				System.gc();
				AudioManager manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				// Mutes the system stream before the capture, so devices that play the shutter
				// click on that stream stay silent. The JPEG callback unmutes it.
				manager.setStreamMute(AudioManager.STREAM_SYSTEM, true);

				// takePicture returns at once. The shutter, raw and JPEG callbacks fire later in
				// that order, and the preview stays stopped until the JPEG callback restarts it.
				camera.takePicture(myShutterCallback, myPictureCallback_RAW,
						myPictureCallback_JPG);

			}

		});

	
	}


	/**
	 * Called after surfaceCreated and on every size or format change. A running preview is stopped
	 * first so it can be restarted against the current surface.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if (previewing) {
			camera.stopPreview();
			previewing = false;
		}

		// camera is null when surfaceCreated failed or released it, and then no preview starts.
		if (camera != null) {
			try {
				camera.setPreviewDisplay(surfaceHolder);
				camera.startPreview();
				previewing = true;
			} catch (Exception e) {
				Toast toast = Toast
						.makeText(
								getBaseContext(),
								"Cannot start camera.  Restart Camera service or restart phone.",
								Toast.LENGTH_LONG);
				toast.show();
				e.printStackTrace();
			}
		}
	}

	/**
	 * Opens the camera the first time the surface appears. Camera.open returns the first
	 * back-facing camera and throws when the camera cannot be opened; the catch turns that into a
	 * toast and finish.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			if (camera == null) {
				camera = Camera.open();
				// Reads the current parameters and writes them back unchanged.
				Parameters parameters = camera.getParameters();
				camera.setParameters(parameters);
			} else {
				camera.release();
				camera = null;
			}

		} catch (Exception e) {
			Toast toast = Toast
					.makeText(
							getBaseContext(),
							"Cannot start camera.  Restart Camera service or restart phone.",
							Toast.LENGTH_LONG);
			toast.show();
			finish();
		}
	}

	/**
	 * Stops and releases the camera when the surface goes away, freeing it for other apps; a later
	 * surfaceCreated opens it again.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
			previewing = false;
		}

	}

	/**
	 * Restarts the music only when onPause was the one that stopped it, not when it had already
	 * finished.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (musicpaused) {
			music.start();
			musicpaused = false;
		}
	}

	/**
	 * Pauses the music while another activity is in front, such as the options, help or share
	 * screens, and records that it did.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (music.isPlaying()) {
			music.pause();
			musicpaused = true;
		}
	}

	/**
	 * Releases the music player. Players in mp release themselves on completion, and mp1 is
	 * released when a long press has created one.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		music.release();
		if (mp1 != null) {
			mp1.release();
		}
	}

	/**
	 * Inflates the options menu that the help text refers to.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	/**
	 * Options and Help open as separate activities; any other item goes to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_options:
			Intent i = new Intent(this, Options.class);
			startActivity(i);
			return true;
		case R.id.menu_help:
			Intent j = new Intent(this, Help.class);
			startActivity(j);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result for SELECT_PICTURE is handled; other codes and cancelled results are
		// ignored.
		if (resultCode == RESULT_OK) {

			if (requestCode == SELECT_PICTURE) {

				// data.getData gives the Uri of the chosen image, and getPath turns it into a file
				// path.
				Uri selectedImageUri = data.getData();
				selectedImagePath = getPath(selectedImageUri);
			}
		}
	}

	/**
	 * Queries the media provider for the DATA column of the given Uri and returns that column's
	 * value from the first row, as a file path string. getColumnIndexOrThrow throws
	 * IllegalArgumentException when the column is absent. managedQuery ties the cursor to the
	 * activity's lifecycle, so it is not closed here.
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		// Moves to the first row, from which the path is read.
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}
}
