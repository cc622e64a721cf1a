/*
 * Stand-in for the AppBrain ad service's banner: an empty view that logs its settings and tells
 * its listener that no ad came.
 */
package com.appbrain;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AppBrainBanner extends View {

	private BannerListener listener;

	public AppBrainBanner(Context context) {
		super(context);
	}

	public void setBannerListener(BannerListener bannerListener) {
		listener = bannerListener;
	}

	public void setTitleIndex(int index) {
		Log.i(AppBrain.TAG, "banner title " + index);
	}

	public void setButtonTextIndex(int index) {
		Log.i(AppBrain.TAG, "banner button text " + index);
	}

	public void setDesign(int design) {
		Log.i(AppBrain.TAG, "banner design " + design);
	}

	public void setColors(int colors) {
		Log.i(AppBrain.TAG, "banner colors " + colors);
	}

	public void requestAd() {
		Log.i(AppBrain.TAG, "requestAd: no ad");
		if (listener != null)
			listener.onAdRequestDone(false);
	}
}
