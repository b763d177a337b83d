/*
 * Tests the Options, Help and Scrollit screens with Robolectric. Options reads and writes the same
 * camgunsettings preferences the camera activity uses, so these tests pin down the keys and values
 * the game expects: the damage box is stored as blood, and the two names as personkilled and
 * shooter.
 */
package com.BelleRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private SharedPreferences settings() {
		// Robolectric starts each test with a fresh application, so this file begins empty; the
		// leave-without-saving check relies on that.
		return RuntimeEnvironment.getApplication().getSharedPreferences("camgunsettings", 0);
	}

	private boolean checked(Activity options, int id) {
		return ((CheckBox) options.findViewById(id)).isChecked();
	}

	private String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void optionsShowsDefaultsThenWhatIsSaved() {
		Options options = Robolectric.buildActivity(Options.class).setup().get();
		assertFalse(checked(options, R.id.damage));
		assertFalse(checked(options, R.id.geocoords));
		assertTrue(checked(options, R.id.thermal));
		// With nothing saved, both name fields show a single space, not an empty string.
		assertEquals(" ", text(options, R.id.killname));
		assertEquals(" ", text(options, R.id.shootername));

		// A new Options is built after saving, because the screen reads the preferences when it is
		// created.
		settings().edit().putString("blood", "on").putString("geocoords", "on").putString("thermal", "off")
				.putString("personkilled", "Bob").putString("shooter", "Ann").commit();
		options = Robolectric.buildActivity(Options.class).setup().get();
		assertTrue(checked(options, R.id.damage));
		assertTrue(checked(options, R.id.geocoords));
		assertFalse(checked(options, R.id.thermal));
		assertEquals("Bob", text(options, R.id.killname));
		assertEquals("Ann", text(options, R.id.shootername));
	}

	@Test
	public void optionsSetSavesAndReturnsOkWhileLeavingSavesNothing() {
		Options left = Robolectric.buildActivity(Options.class).setup().get();
		((CheckBox) left.findViewById(R.id.damage)).setChecked(true);
		// Leaving with back finishes the screen without writing anything, even though a box was
		// changed.
		left.onBackPressed();
		assertTrue(left.isFinishing());
		assertTrue(settings().getAll().isEmpty());

		Options options = Robolectric.buildActivity(Options.class).setup().get();
		((CheckBox) options.findViewById(R.id.damage)).setChecked(true);
		((CheckBox) options.findViewById(R.id.geocoords)).setChecked(true);
		((CheckBox) options.findViewById(R.id.thermal)).setChecked(false);
		((EditText) options.findViewById(R.id.killname)).setText("Bob");
		((EditText) options.findViewById(R.id.shootername)).setText("Ann");
		// Set writes all five keys, returns RESULT_OK and finishes.
		options.findViewById(R.id.set).performClick();
		assertEquals("on", settings().getString("blood", null));
		assertEquals("on", settings().getString("geocoords", null));
		assertEquals("off", settings().getString("thermal", null));
		assertEquals("Bob", settings().getString("personkilled", null));
		assertEquals("Ann", settings().getString("shooter", null));
		assertEquals(Activity.RESULT_OK, shadowOf(options).getResultCode());
		assertTrue(options.isFinishing());
	}

	@Test
	public void helpShowsHowToPlay() {
		Help help = Robolectric.buildActivity(Help.class).setup().get();
		assertEquals("BelleRen Help", text(help, R.id.helptext));
		String howTo = text(help, R.id.helptext2);
		// Each topic is matched case-sensitively inside the second help text.
		for (String topic : new String[] {"shoot", "switch", "sight", "photo", "Options"}) {
			assertTrue(topic, howTo.contains(topic));
		}
	}

	@Test
	public void scrollitShowsLayoutZombiesWithItsArrow() {
		Scrollit scrollit = Robolectric.buildActivity(Scrollit.class).setup().get();
		ViewGroup content = scrollit.findViewById(android.R.id.content);
		// The content's first child is the scroll view, and its first child is the arrow image.
		HorizontalScrollView zombies = (HorizontalScrollView) content.getChildAt(0);
		ImageView arrow = (ImageView) zombies.getChildAt(0);
		assertEquals(R.drawable.rightarrow, shadowOf(arrow.getDrawable()).getCreatedFromResId());
	}
}
