/*
 * Shows a settings screen that loads three on/off flags and two names from the private preferences
 * file "camgunsettings" into checkboxes and text fields. When the set button is pressed, it writes
 * every value back and closes with RESULT_OK so the launching activity can react.
 */
package com.BelleRen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

public class Options extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.options);
		
		Button setButton = (Button)findViewById(R.id.set);
		// The defaults apply when a key has never been saved: blood and geocoords start "off",
		// thermal starts "on", and both names start as a single space.
		final SharedPreferences AppSettings = getSharedPreferences("camgunsettings",MODE_PRIVATE);
		final String bloodonoff = AppSettings.getString("blood","off");
		final String personkilled = AppSettings.getString("personkilled"," ");
		String geocoords = AppSettings.getString("geocoords","off");
		String thermal = AppSettings.getString("thermal","on");
		final EditText personkilledtext = (EditText)findViewById(R.id.killname);
		String shooter = AppSettings.getString("shooter"," ");
		final EditText shootertext = (EditText)findViewById(R.id.shootername);
		final CheckBox checkbox = (CheckBox)findViewById(R.id.damage);
		final CheckBox checkboxcoord = (CheckBox)findViewById(R.id.geocoords);
		final CheckBox checkboxthermal = (CheckBox)findViewById(R.id.thermal);
		// Any stored string other than "off" checks the box, so an unexpected value shows as
		// enabled.
		if (bloodonoff.equals("off")) {checkbox.setChecked(false);} else {checkbox.setChecked(true);}
		if (geocoords.equals("off")) {checkboxcoord.setChecked(false);} else {checkboxcoord.setChecked(true);}
		if (thermal.equals("off")) {checkboxthermal.setChecked(false);} else {checkboxthermal.setChecked(true);}
		personkilledtext.setText(personkilled);
		shootertext.setText(shooter);
		
		setButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Each flag is written as the string "on" or "off", matching what the load step
				// compares against; every branch opens its own editor and commits immediately.
				if (checkbox.isChecked()) {
					Editor prefEditor = AppSettings.edit();
					prefEditor.putString("blood","on");
					prefEditor.commit();
				} else {
					Editor prefEditor = AppSettings.edit();
					prefEditor.putString("blood","off");
					prefEditor.commit();
				}
				if (checkboxcoord.isChecked()) {
					Editor prefEditor = AppSettings.edit();
					prefEditor.putString("geocoords","on");
					prefEditor.commit();
				} else {
					Editor prefEditor = AppSettings.edit();
					prefEditor.putString("geocoords","off");
					prefEditor.commit();
				}
				if (checkboxthermal.isChecked()) {
					Editor prefEditor = AppSettings.edit();
					prefEditor.putString("thermal","on");
					prefEditor.commit();
				} else {
					Editor prefEditor = AppSettings.edit();
					prefEditor.putString("thermal","off");
					prefEditor.commit();
				}
				// The names are saved exactly as typed, including an empty string if a field was
				// cleared, which then replaces the single-space default on the next load.
				Editor prefEditor = AppSettings.edit();
				prefEditor.putString("personkilled",personkilledtext.getText().toString());
				prefEditor.putString("shooter",shootertext.getText().toString());
				prefEditor.commit();
				// The result is set before finish() so the caller receives RESULT_OK rather than
				// the default cancel.
				setResult(RESULT_OK);
				finish();
			}
		});
	}
}
