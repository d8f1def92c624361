package com.calrorix.game.redball.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Singleton over the game's libGDX Preferences: the best time of each mode, the rated flag and the
 * ads flag.
 */
public class PreferencesManager {

	private static final PreferencesManager instance = new PreferencesManager();

	public static PreferencesManager getInstance() {
		return instance;
	}

	private Preferences preferences() {
		return Gdx.app.getPreferences("Redball");
	}

	public float getMaxScore(GameHelperMode gameHelperMode) {
		return preferences().getFloat("MaxScore" + gameHelperMode, 0);
	}

	/**
	 * Stores score as the mode's best when it beats the stored one, and answers whether it did.
	 */
	public boolean isMAXScore(float score, GameHelperMode gameHelperMode) {
		if (score <= getMaxScore(gameHelperMode)) {
			return false;
		}
		preferences().putFloat("MaxScore" + gameHelperMode, score).flush();
		return true;
	}

	public boolean isRate() {
		return preferences().getBoolean("Rated", false);
	}

	public void setRated() {
		preferences().putBoolean("Rated", true).flush();
	}

	public boolean isShowAds() {
		return preferences().getBoolean("ShowAds", true);
	}
}
