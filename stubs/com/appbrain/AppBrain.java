/*
 * Stand-in for the AppBrain ad service, which can't be had here: it shows no ads and only logs
 * each call, so a run can see what the app asked for.
 */
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AppBrain {

	static final String TAG = "AppBrain stand-in";

	private static AdService ads = null;

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
		ads = new AdService();
	}

	public static AdService getAds() {
		Log.i(TAG, "getAds");
		return ads;
	}

	public static void getSettings() {
		Log.i(TAG, "getSettings");
	}
}
