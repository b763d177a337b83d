/*
 * Stand-in for the Facebook SDK's Facebook class, which no package registry serves here. The app
 * only constructs it with an application id and calls nothing on it, so it only keeps the id.
 */
package com.facebook.android;

public class Facebook {
	private final String mAppId;

	public Facebook(String appId) {
		// Here a null id is simply stored, unlike the real SDK constructor, which throws
		// IllegalArgumentException.
		mAppId = appId;
	}
}
