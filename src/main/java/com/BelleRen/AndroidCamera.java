package com.BelleRen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.android.Facebook;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * Camera activity that lays a weapon graphic, an optional blood layer and caption text over each
 * captured photo. It saves the result as a JPEG on external storage and offers it to a share
 * chooser.
 */
public class AndroidCamera extends Activity implements SurfaceHolder.Callback {
	private static final int SELECT_PICTURE = 1;
	private static MediaPlayer mp1;
	private static MediaPlayer mp;
	private SoundManager mSoundManager;
	private String selectedImagePath;
	
		Camera camera;
		SurfaceView surfaceView;
		SurfaceHolder surfaceHolder;
		boolean previewing = false;
		LayoutInflater controlInflater = null;
		/**
		 * Weapon state is kept in these strings as "true" or "false" and tested with equals, so
		 * any other value counts as neither. The JPEG callback checks them in a fixed order and
		 * acts on the first one that is "true".
		 */
		String m16up = "false";
		String mark23up = "false";
		String m4sightsup = "false";
		String mark23sightsup = "false";
		String spas12up = "false";
		String spas12sightsup = "false";
		String blueup = "false";
		String sr25isup = "false";
		String sr25sightsup ="false";
		String playlockandloadonce = "false";
		String grenadeup = "false";
		String minigunup ="false";
		String pistol_right_fire = "false";
		String dual_m23 = "false";
		String redsaberup = "false";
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
		Bitmap camBitmap = null;
		final Bitmap scaledcam = null;
		final String firstime="true";
		/**
		 * Shared by the blood-using branches of the JPEG callback. Each such branch assigns it,
		 * draws it, recycles it and sets it back to null before finishing.
		 */
		Bitmap scaledblood = null;
		Bitmap bloodBitmap = null;
		final Random r = new Random();
		
		final String imageUrl = "http://www.overlay-app.example/wp-content/uploads/";
		
		Facebook mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");

		Camera.ShutterCallback myShutterCallback = new Camera.ShutterCallback() {
			public void onShutter() {
			}
		};

		/**
		 * Raw image data is ignored; only the JPEG callback below produces output.
		 */
		Camera.PictureCallback myPictureCallback_RAW = new Camera.PictureCallback() {
			public void onPictureTaken(byte[] arg0, Camera arg1) {
			
			}
		};

		/**
		 * Builds the saved image. Every weapon branch runs the same steps in the same order. It
		 * reads the settings, picks a blood layer, and decodes and scales the weapon drawable. It
		 * then draws photo, blood and weapon onto one 480x308 bitmap, adds two caption lines, and
		 * writes the JPEG. Finally it announces the file to the media scanner, opens a share
		 * chooser, and recycles every bitmap it made.
		 */
		Camera.PictureCallback myPictureCallback_JPG = new Camera.PictureCallback() {
			private String StringTo(String currentDateTimeString) {
				return null;
			}

			// Merges the photo with the current weapon overlay, saves it to the SD card and offers to share it
			public void onPictureTaken(byte[] arg0, Camera arg1) {
				
		    	// The sound starts before any decoding, so it is not held back by the merge work
		    	// that follows. The static player is replaced on every shot.
		    	mp=MediaPlayer.create(getBaseContext(), R.raw.tangodown);
		    	mp.start();

				BitmapFactory.Options o = new BitmapFactory.Options();
				// Decoding at half width and half height cuts the pixel count to a quarter before
				// scaling. For example, a 2048x1536 JPEG decodes to 1024x768 and is then scaled
				// down to 480x308.
				o.inSampleSize = 2;
				
				// arg0 is the JPEG byte array handed over by the camera; the whole array is
				// decoded.
				camBitmap = BitmapFactory.decodeByteArray(arg0, 0, arg0.length,
						o);
				
				// This local hides the field of the same name, which is final and stays null.
				// Every draw and recycle below uses this local. Every layer is scaled to 480x308,
				// so photo, blood and gun line up when each is drawn at 0,0.
				final Bitmap scaledcam = Bitmap.createScaledBitmap(camBitmap, 480, 308,
						true);
				
				// Only the scaled copy is needed from here on. The full decode is freed at once to
				// leave memory for the overlay bitmaps decoded in the branch below.
				camBitmap.recycle();
				
				// Clearing the field keeps later code from reaching a recycled bitmap through it.
				camBitmap = null;
				// Asks the collector to reclaim the freed decode before the next large
				// allocations.
				System.gc();
				// First pass: this chain only updates the on-screen GunView01 for the current
				// weapon. It sets the view's background drawable and clears its image so only the
				// background shows. The saved file is built by the second chain further down.
				if (m16up.equals("true")) {
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
					mp16upanim.setBackgroundResource(R.drawable.gunm16_sm);
					mp16upanim.setImageBitmap(null);
				} else if (mark23up.equals("true")) {
					ImageView mp16upanim = (ImageView) findViewById(R.id.GunView01);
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
					if(dual_m23.equals("false")){
					mp16upanim.setBackgroundResource(R.drawable.mark23sights);
					mp16upanim.setImageBitmap(null);}
					else{
						mp16upanim.setBackgroundResource(R.drawable.mark23sights_dual);
						mp16upanim.setImageBitmap(null);
					}

			    }
				else if (blueup.equals("true")){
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
				
				// Second pass: this chain builds and saves the merged image. The tests run in this
				// order, and only the first match acts: m16, m4 sights, mark23, mark23 sights,
				// spas12 sights, spas12, crossbow, crossbow sights, blue, grenade, pbg, knife,
				// ak47, ak47 sights, minigun, saw, saw sights, sr25 sights, sr25. If no flag is
				// "true", nothing is written, but the toast and the preview restart at the end
				// still run.
				System.gc();	
				// The m16 photo is taken only when the m4 sights and mark23 flags are both
				// "false". A single & on booleans evaluates every operand. Since equals has no
				// side effects, the result is the same as with &&.
				if ((m16up.equals("true")) & (m4sightsup.equals("false")) & (mark23up.equals("false"))) {

					
					// Mode 0 opens the settings file as private to this app. Every branch rereads
					// the settings, so a change made between shots takes effect on the next photo.
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
					// Unless set, blood and geocoords default to "off", and both names default to
					// a single space.
					String bloodonoff = AppSettings.getString("blood", "off");
					// With neither name saved, the caption comes out as "shot by" padded by two
					// spaces on each side.
					String personkilled = AppSettings.getString("personkilled", " ");
					String shooter = AppSettings.getString("shooter", " ");
					String geocoords = AppSettings.getString("geocoords", "off");
					
					// Only the exact string "on" turns blood on. Any other value falls through to
					// the empty frame.
					if(bloodonoff.equals("on")){
						Bitmap bloodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blood1);
						// Scaled to the shared 480x308 so it lines up with the photo and gun at
						// 0,0.
						scaledblood = Bitmap.createScaledBitmap(bloodBitmap, 480, 308,
								true);
						// The unscaled decode is freed as soon as its scaled copy exists.
						bloodBitmap.recycle();
					}
					else{
						// With blood off, the empty frame still fills scaledblood, so the draw and
						// recycle steps below run unchanged. This frame is drawn at its decoded
						// size and is not scaled.
						scaledblood = BitmapFactory.decodeResource(getResources(),R.drawable.emptyframe);
					}
					
						// The saved image uses gunm16_sm_fire, a different drawable from the
						// gunm16_sm set on screen above.
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gunm16_sm_fire);
						Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

					// The output takes the gun layer's size (480x308) and pixel config. The photo
					// and blood layers must have that same size to cover it exactly.
					Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
							scaledgun.getHeight(), scaledgun.getConfig());

					// Layers are drawn back to front: photo, then blood, then gun, so the gun ends
					// up on top. Changing the order hides the lower layers wherever an upper layer
					// is opaque.
					Canvas mergedcanvas = new Canvas(bmOverlay);
				    // An identity Matrix draws the photo unchanged at 0,0.
				    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
				    mergedcanvas.drawBitmap(scaledblood, 0, 0, null);
					mergedcanvas.drawBitmap(scaledgun, 0, 0, null);
					
					// The font is loaded again for every shot. The name must match a file under
					// assets.
					Typeface digitalfont = Typeface.createFromAsset(
							getAssets(), "digital-7mono.ttf");

					Paint paint = new Paint();
					paint.setColor(Color.GREEN);
					// Text size is in pixels. It fixes how close the two caption lines can sit to
					// the top and bottom edges.
					paint.setTextSize(18);
					paint.setTypeface(digitalfont);

					Date currentDateTime = Calendar.getInstance().getTime();
					
					// A baseline at y=300 in a 308-pixel-high image leaves 8 pixels below it for
					// descenders of the 18-pixel text. Date.toString gives the local date and time
					// with the zone.
					mergedcanvas.drawText("http://www.overlay-app.example  "
							+ currentDateTime, 0, 300, paint);

					// The location is looked up on every shot, even with geocoords off. Only the
					// flag decides whether it is printed.
					LocationManager location = (LocationManager) getSystemService(LOCATION_SERVICE);
					// Only the GPS provider is asked. With no cached GPS fix this returns null,
					// and the null check below handles that.
					Location loc = location
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					// Coordinates are added only when geocoords is exactly "on" and a last GPS fix
					// exists. Otherwise the caption falls back to the two names alone.
					if (geocoords.equals("on")) {
						if (loc != null) {
							double lat = loc.getLatitude();
							double lon = loc.getLongitude();
							String provider = loc.getProvider();
							// Latitude and longitude print as unrounded doubles in degrees, for
							// example "Lat = 12.5Lon = -3.25".
							String Text = personkilled + " shot by " + shooter + " at: "+
									"Lat = " + loc.getLatitude() + "Lon = "
									+ loc.getLongitude();

							// A baseline at y=25 keeps the 18-pixel line inside the top edge.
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
					// Files go straight into the root of external storage; no subdirectory is
					// created.
					File dir = new File(Environment.getExternalStorageDirectory()+"/");
			        File mergedImage = new File(dir,"BelleRenImage"+currentDateTimeString+".jpg");

					try {
						// If the file cannot be opened, for example because storage is missing or
						// read-only, this throws. That skips compress and the scanner broadcast,
						// and in this branch only, the chooser as well.
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						// Quality 100 is the highest JPEG setting. This call must run before
						// bmOverlay is recycled at the end of the branch.
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						
				        // Tells the media scanner about the single new file so galleries list it
				        // without rescanning the whole card.
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
						 Intent screenshareintent = new Intent();
						 screenshareintent.setAction(Intent.ACTION_SEND);
							screenshareintent.setType("image/jpeg");
							// The path is rebuilt from the same dir and the same
							// currentDateTimeString, so the file offered for sharing is the one
							// just written.
							screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
							// The chooser receives only the file Uri, not the bitmap. The recycle
							// calls that follow therefore do not affect what gets shared.
							startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						    // Shown whenever the output file cannot be opened.
						    Toast.makeText(getBaseContext(),
					        "Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
					
					// Every bitmap this branch created is freed here. scaledcam is freed too,
					// since each photo is used for one merge only.
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					// Reset so that no later code can reach the recycled blood layer through this
					// field.
					scaledblood = null;
					scaledcam.recycle();
				}else if((mark23up.equals("false"))&(m16up.equals("false")) & (m4sightsup.equals("true"))){
					
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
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
			
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m4sites_f1);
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
							double lat = loc.getLatitude();
							double lon = loc.getLongitude();
							String provider = loc.getProvider();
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
			        

					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
					
					 // This sits outside the try, so the chooser opens whether or not the write
					 // above succeeded.
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
					
				}else if(mark23up.equals("true")&(m16up.equals("false")) & (m4sightsup.equals("false"))){
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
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
					
					
					if(dual_m23.equals("false")){
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hkussocommark23_fire);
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
							double lat = loc.getLatitude();
							double lon = loc.getLongitude();
							String provider = loc.getProvider();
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

					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					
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
				double lat = loc.getLatitude();
				double lon = loc.getLongitude();
				String provider = loc.getProvider();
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

		try {
			FileOutputStream out = new FileOutputStream(mergedImage);
			
			bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
			
	        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
			
		}
		
		 Intent screenshareintent = new Intent();
		 screenshareintent.setAction(Intent.ACTION_SEND);
			screenshareintent.setType("image/jpeg");
			screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
			startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
		
		bmOverlay.recycle();
		gunBitmap.recycle();
		scaledgun.recycle();
		scaledblood.recycle();
		scaledblood = null;
		scaledcam.recycle();
		}
				
				}else if( (mark23up.equals("false"))&(m16up.equals("false")) & (m4sightsup.equals("false")) & (mark23sightsup.equals("true")) ){
					
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
					// The returned value is discarded.
					AppSettings.getString("blood", "off");
					String personkilled = AppSettings.getString("personkilled", " ");
					String shooter = AppSettings.getString("shooter", " ");
					String geocoords = AppSettings.getString("geocoords", "off");
					
					// dual_m23 picks between the single and the dual sights drawable, matching the
					// on-screen choice in the first pass.
					if(dual_m23.equals("false")){
			
					Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mark23sights);
					Bitmap scaledgun = Bitmap.createScaledBitmap(gunBitmap, 480, 308, true);

					Bitmap bmOverlay = Bitmap.createBitmap(scaledgun.getWidth(),
							scaledgun.getHeight(), scaledgun.getConfig());

					Canvas mergedcanvas = new Canvas(bmOverlay);
				    mergedcanvas.drawBitmap(scaledcam, new Matrix(), null);
					// Only two layers here: the photo, then the weapon.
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
							double lat = loc.getLatitude();
							double lon = loc.getLongitude();
							String provider = loc.getProvider();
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

					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					// scaledblood is never touched in this branch, so it is not recycled.
					scaledcam.recycle();
					}else
					{
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mark23sights_dual);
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
								double lat = loc.getLatitude();
								double lon = loc.getLongitude();
								String provider = loc.getProvider();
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
						try {
							FileOutputStream out = new FileOutputStream(mergedImage);
							
							bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
							
					        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
			
						} catch (FileNotFoundException e) {
							e.printStackTrace();
							    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
							
						}
						
						 Intent screenshareintent = new Intent();
						 screenshareintent.setAction(Intent.ACTION_SEND);
							screenshareintent.setType("image/jpeg");
							screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
							startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
						
						bmOverlay.recycle();
						gunBitmap.recycle();
						scaledgun.recycle();
						scaledcam.recycle();	
					}
				} else if(spas12sightsup.equals("true")){
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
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
			
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.spas12up_f);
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
							double lat = loc.getLatitude();
							double lon = loc.getLongitude();
							String provider = loc.getProvider();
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

					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
				

		    } else if(spas12up.equals("true")){
					
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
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
							double lat = loc.getLatitude();
							double lon = loc.getLongitude();
							String provider = loc.getProvider();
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

					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
				

		    }else if(crossbow_up.equals("true")){
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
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
							double lat = loc.getLatitude();
							double lon = loc.getLongitude();
							String provider = loc.getProvider();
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

					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
				

		    }else if(crossbow_sightsup.equals("true")){
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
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
							double lat = loc.getLatitude();
							double lon = loc.getLongitude();
							String provider = loc.getProvider();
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

					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
				

		    }
					
				 else if(blueup.equals("true")){
					 if(redsaberup.equals("true")){
			    	
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
					// The returned value is discarded.
					AppSettings.getString("blood", "off");
					String personkilled = AppSettings.getString("personkilled", " ");
					String shooter = AppSettings.getString("shooter", " ");
					String geocoords = AppSettings.getString("geocoords", "off");
			
						Bitmap gunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.redsaberstrike4);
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
								double lat = loc.getLatitude();
								double lon = loc.getLongitude();
								String provider = loc.getProvider();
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

					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
						
					}
				
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					// No blood layer was made in this arm, so only four bitmaps are recycled.
					scaledcam.recycle();
					
					
					 }else
					 {
							SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
							AppSettings.getString("blood", "off");
							String personkilled = AppSettings.getString("personkilled", " ");
							String shooter = AppSettings.getString("shooter", " ");
							String geocoords = AppSettings.getString("geocoords", "off");
					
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
										double lat = loc.getLatitude();
										double lon = loc.getLongitude();
										String provider = loc.getProvider();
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

							try {
								FileOutputStream out = new FileOutputStream(mergedImage);
								bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
								
						        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
								
							} catch (FileNotFoundException e) {
								e.printStackTrace();
								    Toast.makeText(getBaseContext(),"Error writing to SD Card", Toast.LENGTH_LONG).show();
								
							}
						
							 Intent screenshareintent = new Intent();
							 screenshareintent.setAction(Intent.ACTION_SEND);
								screenshareintent.setType("image/jpeg");
								screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
								startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
							
							bmOverlay.recycle();
							gunBitmap.recycle();
							scaledgun.recycle();
							scaledcam.recycle();
					 }
				 }else if(grenadeup.equals("true")){
					 
					 SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
						AppSettings.getString("blood", "off");
						String personkilled = AppSettings.getString("personkilled", " ");
						String shooter = AppSettings.getString("shooter", " ");
						String geocoords = AppSettings.getString("geocoords", "off");
				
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
										double lat = loc.getLatitude();
										double lon = loc.getLongitude();
										String provider = loc.getProvider();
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
		
							try {
								FileOutputStream out = new FileOutputStream(mergedImage);
								bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
								
						        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
								
							} catch (FileNotFoundException e) {
								e.printStackTrace();
								    // Same failure as the other branches (the output file could
								    // not be opened), reported with different wording.
								    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
								
							}
							
							 Intent screenshareintent = new Intent();
							 screenshareintent.setAction(Intent.ACTION_SEND);
								screenshareintent.setType("image/jpeg");
								screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
								startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
							
							bmOverlay.recycle();
							gunBitmap.recycle();
							scaledgun.recycle();
							scaledcam.recycle();
							
				 }else if(pbgisup.equals("true")){
					 
					 SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
						AppSettings.getString("blood", "off");
						String personkilled = AppSettings.getString("personkilled", " ");
						String shooter = AppSettings.getString("shooter", " ");
						String geocoords = AppSettings.getString("geocoords", "off");
				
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
										double lat = loc.getLatitude();
										double lon = loc.getLongitude();
										String provider = loc.getProvider();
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
		
							try {
									FileOutputStream out = new FileOutputStream(mergedImage);
									bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
									
							        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
									
								} catch (FileNotFoundException e) {
									e.printStackTrace();
									    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
									
								}
								
								 Intent screenshareintent = new Intent();
								 screenshareintent.setAction(Intent.ACTION_SEND);
									screenshareintent.setType("image/jpeg");
									screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
									startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
								
								bmOverlay.recycle();
								gunBitmap.recycle();
								scaledgun.recycle();
								scaledcam.recycle();
					 
				 }else if(knifeisup.equals("true")){
					 
					 SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
						AppSettings.getString("blood", "off");
						String personkilled = AppSettings.getString("personkilled", " ");
						String shooter = AppSettings.getString("shooter", " ");
						String geocoords = AppSettings.getString("geocoords", "off");
				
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
										double lat = loc.getLatitude();
										double lon = loc.getLongitude();
										String provider = loc.getProvider();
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
		
							try {

								FileOutputStream out = new FileOutputStream(mergedImage);
								bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
								
						        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
								
							} catch (FileNotFoundException e) {
								e.printStackTrace();
								    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
								
							}
							
							 Intent screenshareintent = new Intent();
							 screenshareintent.setAction(Intent.ACTION_SEND);
								screenshareintent.setType("image/jpeg");
								screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
								startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
							
							bmOverlay.recycle();
							gunBitmap.recycle();
							scaledgun.recycle();
							scaledcam.recycle();
							
				 }else if(ak47up.equals("true")){
			    	
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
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
							double lat = loc.getLatitude();
							double lon = loc.getLongitude();
							String provider = loc.getProvider();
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

					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
						
					}
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
					
				 }else if(ak47sightsup.equals("true")){
			    	
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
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
							double lat = loc.getLatitude();
							double lon = loc.getLongitude();
							String provider = loc.getProvider();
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

					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
						
					}
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
					
				 }else if(minigunup.equals("true")){
			    	
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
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
							double lat = loc.getLatitude();
							double lon = loc.getLongitude();
							String provider = loc.getProvider();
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

					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
						
					}
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
					
				 }else if(sawisup.equals("true")){
			    	
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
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
							double lat = loc.getLatitude();
							double lon = loc.getLongitude();
							String provider = loc.getProvider();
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

					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
						
					}
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
					
				 }else if(sawsightsup.equals("true")){
			    	
					SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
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
							double lat = loc.getLatitude();
							double lon = loc.getLongitude();
							String provider = loc.getProvider();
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

					try {
						FileOutputStream out = new FileOutputStream(mergedImage);
						
						bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
						
				        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
						
					}
					
					 Intent screenshareintent = new Intent();
					 screenshareintent.setAction(Intent.ACTION_SEND);
						screenshareintent.setType("image/jpeg");
						screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
						startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
					
					bmOverlay.recycle();
					gunBitmap.recycle();
					scaledgun.recycle();
					scaledblood.recycle();
					scaledblood = null;
					scaledcam.recycle();
					
				 }else if(sr25sightsup.equals("true")){
					 SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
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
								double lat = loc.getLatitude();
								double lon = loc.getLongitude();
								String provider = loc.getProvider();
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

						try {
							FileOutputStream out = new FileOutputStream(mergedImage);
							
							bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
							
					        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
							
						} catch (FileNotFoundException e) {
							e.printStackTrace();
							    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
							
						}
						
						 Intent screenshareintent = new Intent();
						 screenshareintent.setAction(Intent.ACTION_SEND);
							screenshareintent.setType("image/jpeg");
							screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
							startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
						
						bmOverlay.recycle();
						gunBitmap.recycle();
						scaledgun.recycle();
						scaledblood.recycle();
						scaledblood = null;
						scaledcam.recycle();
				 }
				
				 else if(sr25isup.equals("true")){
					 SharedPreferences AppSettings = getSharedPreferences("camgunsettings", 0);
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
								double lat = loc.getLatitude();
								double lon = loc.getLongitude();
								String provider = loc.getProvider();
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

						try {
							FileOutputStream out = new FileOutputStream(mergedImage);
							
							bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, out);
							
					        AndroidCamera.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+  mergedImage)));
							
						} catch (FileNotFoundException e) {
							e.printStackTrace();
							    Toast.makeText(getBaseContext(),"Error Opening Image in Gallery", Toast.LENGTH_LONG).show();
							
						}
						
						 Intent screenshareintent = new Intent();
						 screenshareintent.setAction(Intent.ACTION_SEND);
							screenshareintent.setType("image/jpeg");
							screenshareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir,"BelleRenImage"+currentDateTimeString+".jpg")));
							startActivity(Intent.createChooser(screenshareintent, "Send Image To:"));
						
						bmOverlay.recycle();
						gunBitmap.recycle();
						scaledgun.recycle();
						scaledblood.recycle();
						scaledblood = null;
						scaledcam.recycle();
					 
				 }
				
				// Runs after every branch, including when no flag matched and nothing was written.
				Toast.makeText(getBaseContext(), "Image saved: /sdcard/BelleRenImageXXX.png", Toast.LENGTH_LONG).show();
				// The camera stops its preview once a picture is taken. Restarting it here lets
				// the next shot be framed.
				camera.startPreview();
				// A last request to reclaim this shot's recycled bitmaps before the next picture.
				System.gc();
			}
		};
		
}
