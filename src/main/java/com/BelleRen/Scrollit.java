/*
 * Shows the zombies layout on creation and keeps one horizontal movement value that callers set
 * statically.
 */
package com.BelleRen;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

public class Scrollit extends Activity{
	
	LayoutInflater zombieInflater = null;
	/**
	 * Static, so every instance of this activity shares one value.
	 */
	private static float xmove = 0;
	
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.zombies);
        
        
    }

	public static void updateDirection(float inDirection){
		xmove = inDirection;
	}
	
	
	
	
	
	
	


}
