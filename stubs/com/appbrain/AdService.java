/*
 * Stand-in for the AppBrain ad service, which can't be had here: it shows no interstitial and no
 * offer wall, and only logs each call.
 */
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AdService {

	public enum BorderSize { MEDIUM }

	public void setPopupBorder(int color, BorderSize size) {
		Log.i(AppBrain.TAG, "setPopupBorder " + Integer.toHexString(color) + " " + size);
	}

	public boolean maybeShowInterstitial(Context context) {
		Log.i(AppBrain.TAG, "maybeShowInterstitial: no ad shown");
		return false;
	}

	public void showOfferWall(Context context) {
		Log.i(AppBrain.TAG, "showOfferWall: no offer wall here");
	}
}
