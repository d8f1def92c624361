package com.calrorix.game.ubongo.android;

import android.app.Activity;

/**
 * The Android services that the game reaches, made from the launcher activity.
 */
public class AndroidObject {
	public AdManager adManager;
	public ViewManager viewManager;
	public SocializationManager socializationManager;

	public AndroidObject(Activity activity) {
		adManager = new AdManager(activity);
		viewManager = new ViewManager(activity);
		socializationManager = new SocializationManager(activity);
	}
}
