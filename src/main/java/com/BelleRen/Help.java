/*
 * Opens the help screen by inflating R.layout.help; it has no other behaviour.
 */
package com.BelleRen;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help screen opened from the menu.
 */
public class Help extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.help);
	}
}
