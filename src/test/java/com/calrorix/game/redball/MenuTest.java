/*
 * Drives the menu's four buttons. Normal and Challenge start rounds, rate opens the store page and
 * marks the game as rated, and rank reaches the leaderboard.
 */
package com.calrorix.game.redball;

import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.calrorix.game.redball.helpers.GameHelperMode;
import com.calrorix.game.redball.helpers.PreferencesManager;
import com.calrorix.game.redball.screens.GameScreen;
import com.calrorix.game.redball.screens.MenuScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import gameservice.Leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends GameTest {

	private GameHelperMode tapChallenge(Redball redball) {
		// A fresh menu is set before each tap, so Challenge can be tried again after a refusal or
		// a started round. The method returns the new round's mode, or null when the menu stays.
		redball.setScreen(new MenuScreen(redball));
		device.tap(330, 310);
		return device.screen() instanceof GameScreen ? ((GameScreen) device.screen()).getGameHelper() : null;
	}

	@Test
	public void normalStartsANormalRound() {
		startToMenu();
		device.tap(150, 310);
		assertEquals(GameHelperMode.Normal, ((GameScreen) device.screen()).getGameHelper());
	}

	@Test
	public void challengeOpensOnlyAboveTheNormalBestOrOnceRated() {
		Redball redball = startToMenu();
		// Stores 60 as the Normal best. A best of 60 alone does not unlock Challenge, so the best
		// must be above 60.
		PreferencesManager.getInstance().isMAXScore(60, GameHelperMode.Normal);
		assertEquals(null, tapChallenge(redball));
		assertTrue(device.screen() instanceof MenuScreen);
		// The refusal shows this toast through ViewManager.
		assertEquals("普通难度 60秒或者给个好评就解锁", ShadowToast.getTextOfLatestToast());

		PreferencesManager.getInstance().isMAXScore(61, GameHelperMode.Normal);
		assertEquals(GameHelperMode.Challenge, tapChallenge(redball));
		// A Challenge ball falls faster than 190 units per second in its first frame, while
		// RoundTest expects under 150 for Normal.
		assertTrue(speed() > 190);

		Preferences preferences = Gdx.app.getPreferences("Redball");
		// Clearing the store drops both the best and the rated flag. With no Android services set,
		// the menu must still refuse without failing, then open Challenge once rated.
		preferences.clear();
		preferences.flush();
		redball.setAndroidObject(null);
		assertEquals(null, tapChallenge(redball));
		PreferencesManager.getInstance().setRated();
		assertEquals(GameHelperMode.Challenge, tapChallenge(redball));
	}

	@Test
	public void rateOpensTheStorePageAndUnlocksChallenge() {
		Redball redball = startToMenu();
		device.tap(150, 150);
		Intent intent = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The id is the activity's package name.
		assertEquals("market://details?id=com.calrorix.game.redball.android", intent.getDataString());
		// Tapping rate marks the game as rated, so Challenge opens right after.
		assertEquals(GameHelperMode.Challenge, tapChallenge(redball));
	}

	@Test
	public void rankReachesTheLeaderboard() {
		startToMenu();
		device.tap(330, 150);
		// The leaderboard call receives the launcher activity.
		assertSame(device.activity, Leaderboard.shownFor);
	}
}
