package com.calrorix.game.ubongo.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import gameservice.Leaderboard;

public class SocializationManager {
	public enum Socializa {
		Default
	}

	private Activity activity;

	public SocializationManager(Activity activity) {
		this.activity = activity;
	}

	private String storeLink() {
		return "market://details?id=" + activity.getPackageName();
	}

	/**
	 * Opens the game's page in the store.
	 */
	public void ratedApp() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink())));
	}

	/**
	 * Opens Android's share chooser with the game's name and store link.
	 */
	public void shareOnSocialization(Socializa socializa) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + " " + storeLink());
		activity.startActivity(Intent.createChooser(send, null));
	}

	/**
	 * Opens the leaderboard of the game service.
	 */
	public void rank() {
		Leaderboard.show(activity);
	}
}
