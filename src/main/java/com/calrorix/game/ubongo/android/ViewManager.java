package com.calrorix.game.ubongo.android;

import android.app.Activity;
import android.widget.Toast;

public class ViewManager {
	private Activity activity;

	public ViewManager(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The game calls this from its render thread; the toast is shown on the UI thread.
	 */
	public void showToast(final String text) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
