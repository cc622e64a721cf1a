/*
 * Stand-in for Play billing's in-app billing helper, which can't be had here. Setup succeeds, but
 * no store takes payment: every purchase fails unpaid. Only a test's own call to setPaidForTest
 * makes a purchase go through.
 */
package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IabHelper {

	public interface OnIabSetupFinishedListener {
		public void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		public void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	static final String TAG = "Billing stand-in";

	private static boolean paid = false;

	public static void setPaidForTest(boolean paidByTest) {
		paid = paidByTest;
	}

	public IabHelper(Context context, String base64PublicKey) {
		Log.i(TAG, "helper for " + context.getPackageName());
	}

	/**
	 * Unlike the real helper, which answers only after its billing service connects, this calls
	 * the listener before returning.
	 */
	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(true, "Setup successful."));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		Log.i(TAG, "purchase " + sku + ", request " + requestCode + (paid ? ": paid" : ": unpaid"));
		if (paid)
			listener.onIabPurchaseFinished(new IabResult(true, "Purchase of " + sku + " successful."), new Purchase(sku));
		else
			listener.onIabPurchaseFinished(new IabResult(false, "No store here: " + sku + " was not paid for."), null);
	}

	/** The stand-in starts no store screen, so no activity result belongs to it. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
