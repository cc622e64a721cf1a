/*
 * Stand-in for the AppBrain ad service's banner listener.
 */
package com.appbrain;

public interface BannerListener {

	public void onAdRequestDone(boolean requestSucceeded);

	public void onClick();
}
