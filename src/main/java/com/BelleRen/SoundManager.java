/*
 * Plays short effect sounds from one SoundPool that can mix up to four streams. initSounds must
 * run first, because it creates the pool, the index map and the audio service that the other two
 * methods use. addSound maps the caller's index to the sample id the pool returns. playSound looks
 * that id up and plays it at the music stream's current level.
 */
package com.BelleRen;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Short effect sounds kept in one SoundPool. Each raw resource is loaded under the index its
 * caller chooses, and is played again by that index.
 */
public class SoundManager {
	private SoundPool mSoundPool;
	private HashMap<Integer, Integer> mSoundPoolMap;
	private AudioManager mAudioManager;
	private Context mContext;

	public void initSounds(Context theContext) {
		mContext = theContext;
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
	}

	public void addSound(int index, int soundId) {
		mSoundPoolMap.put(index, mSoundPool.load(mContext, soundId, 1));
	}

	public void playSound(int index) {
		// The level is a fraction of the stream's maximum, so 5 of 15 plays both channels at about
		// 0.33.
		float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ (float) mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The index must have been registered by addSound first, because the map lookup is unboxed
		// into the play call.
		mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);
	}
}
