package com.calrorix.game.ubongo.android;

import android.app.Activity;

import gtp.edeei.no.Interstitial;

public class AdManager {
	private Activity activity;

	public AdManager(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Asks the ad SDK for an interstitial.
	 */
	public void showChapingADs() {
		Interstitial.show(activity);
	}

	/**
	 * The back key leaves the game.
	 */
	public void onBackPress() {
		activity.finish();
	}
}
