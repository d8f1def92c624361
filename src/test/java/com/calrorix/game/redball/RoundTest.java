/*
 * Plays rounds end to end. It covers ball speed and the timer, what tapping or dropping each ball
 * colour does, the score screen's labels, mode image, ad and buttons, the resource counts across
 * rounds, and the best time of each mode.
 */
package com.calrorix.game.redball;

import android.content.Intent;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.calrorix.game.redball.actors.Ball;
import com.calrorix.game.redball.actors.Ball.BallColor;
import com.calrorix.game.redball.assets.Assets;
import com.calrorix.game.redball.helpers.GameHelperMode;
import com.calrorix.game.redball.helpers.PreferencesManager;
import com.calrorix.game.redball.screens.GameScreen;
import com.calrorix.game.redball.screens.MenuScreen;
import com.calrorix.game.redball.screens.ScoreScreen;

import org.junit.Test;

import java.util.List;

import device.Device;
import gtp.edeei.no.Interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RoundTest extends GameTest {

	/**
	 * The first Image on the stage is read as the score screen's mode picture.
	 */
	private static TextureRegion modeImage() {
		return ((TextureRegionDrawable) actors(Image.class).get(0).getDrawable()).getRegion();
	}

	/**
	 * A recycled ball must be alive again and above every other ball, that is, sent back to the
	 * top.
	 */
	private static void assertBackOnTop(Ball ball, List<Ball> balls) {
		assertTrue(ball.isLife());
		for (Ball other : balls) {
			assertTrue(other == ball || ball.getY() > other.getY());
		}
	}

	@Test
	public void ballsFallFasterAndTheTimerCounts() {
		startToMenu();
		device.tap(150, 310);
		Label timer = actors(Label.class).get(0);
		float first = speed();
		// The first ball's speed must start below 150 and, after 1.5 s of frames, exceed that
		// start.
		assertTrue(first < 150);
		device.run(1.5f, false);
		assertTrue(speed() > first);
		assertEquals("0\"1", timer.getText().toString());
	}

	@Test
	public void tappedAndFallenBallsFollowTheRoundRules() throws Exception {
		Redball redball = startToMenu();
		device.tap(150, 310);
		GameScreen round = (GameScreen) device.screen();
		List<Ball> balls = actors(Ball.class);
		Ball ball = balls.get(0);

		// Tapping a blue ball adds effects and recycles it to the top.
		tapBall(BallColor.Blue);
		// effects is GameScreen's private list, read through reflection; it must be non-empty
		// after the tap.
		assertTrue(((Array<?>) field(round, "effects")).size > 0);
		assertBackOnTop(ball, balls);

		ball.reset(BallColor.Red);
		// A y of -10 puts the ball below the bottom edge on the next frame. A red ball there is
		// recycled and the round goes on.
		ball.setY(-10);
		device.frame();
		assertBackOnTop(ball, balls);
		assertSame(round, device.screen());

		ball.reset(BallColor.Green);
		ball.setY(-10);
		// A green ball that falls off the bottom ends the round.
		device.frame();
		assertTrue(device.screen() instanceof ScoreScreen);

		// A fresh Normal round is set directly, without the menu.
		redball.setScreen(new GameScreen(redball, GameHelperMode.Normal));
		tapBall(BallColor.Red);
		// Tapping a red ball ends the round at once.
		assertTrue(device.screen() instanceof ScoreScreen);
	}

	@Test
	public void scoreScreenShowsTheTimeAndTheModesBest() {
		startToMenu();
		device.tap(150, 310);
		device.run(1.5f, false);
		// Ending after 1.5 s gives a time above 0, which beats the empty Normal best. The third
		// label must therefore show that same time as the high score.
		tapBall(BallColor.Red);
		List<Label> labels = actors(Label.class);
		String time = labels.get(0).getText().toString();
		assertEquals("Game Over", labels.get(1).getText().toString());
		assertEquals("High Score " + time, labels.get(2).getText().toString());
		assertTrue(PreferencesManager.getInstance().getMaxScore(GameHelperMode.Normal) > 0);
		// A Normal round shows UiNormal; the next test checks UiChallenge for Challenge.
		assertSame(Assets.instance.textureRegion.UiNormal, modeImage());
		// Ending a round asks for an interstitial on the launcher activity.
		assertSame(device.activity, Interstitial.shownOn);
	}

	@Test
	public void scoreButtonsShareGoToTheMenuAndRestartTheMode() {
		Redball redball = startToMenu();
		// Being rated lets the Challenge button at (330, 310) start a round.
		PreferencesManager.getInstance().setRated();
		device.tap(330, 310);
		tapBall(BallColor.Red);
		assertSame(Assets.instance.textureRegion.UiChallenge, modeImage());

		// The score buttons sit at y 650: share at x 95, menu at x 240 and restart at x 385.
		device.tap(95, 650);
		Intent chooser = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent, whose text is the app label, a space and the store
		// link.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Redball market://details?id=com.calrorix.game.redball.android", send.getStringExtra(Intent.EXTRA_TEXT));

		device.tap(385, 650);
		assertEquals(GameHelperMode.Challenge, ((GameScreen) device.screen()).getGameHelper());
		tapBall(BallColor.Red);
		device.tap(240, 650);
		assertTrue(device.screen() instanceof MenuScreen);

		// Without the Android services, Normal still starts a round, but share does nothing and
		// the score screen stays.
		redball.setAndroidObject(null);
		device.tap(150, 310);
		tapBall(BallColor.Red);
		device.tap(95, 650);
		assertTrue(device.screen() instanceof ScoreScreen);
	}

	@Test
	public void aFinishedRoundReleasesItsStageAndEffects() {
		startToMenu();
		device.tap(150, 310);
		tapBall(BallColor.Red);
		device.frame();
		// Counts managed textures and shaders after one finished round. A restart and a second
		// finished round must leave the same count, so each round frees what it made.
		int held = Texture.getNumManagedTextures() + ShaderProgram.getNumManagedShaderPrograms();
		device.tap(385, 650);
		tapBall(BallColor.Red);
		device.frame();
		assertEquals(held, Texture.getNumManagedTextures() + ShaderProgram.getNumManagedShaderPrograms());
	}

	@Test
	public void onlyABetterTimeIsStoredAsTheModesBest() {
		device = new Device();
		PreferencesManager preferences = PreferencesManager.getInstance();
		// The first 10 beats the stored 0. An equal 10 and a lower 5 are refused, and the best
		// stays 10.
		assertTrue(preferences.isMAXScore(10, GameHelperMode.Normal));
		assertFalse(preferences.isMAXScore(10, GameHelperMode.Normal));
		assertFalse(preferences.isMAXScore(5, GameHelperMode.Normal));
		assertEquals(10, preferences.getMaxScore(GameHelperMode.Normal), 0);
		assertEquals(0, preferences.getMaxScore(GameHelperMode.Challenge), 0);
		// Challenge keeps its own best, so storing 3 there leaves the Normal best at 10.
		assertTrue(preferences.isMAXScore(3, GameHelperMode.Challenge));
		assertEquals(10, preferences.getMaxScore(GameHelperMode.Normal), 0);
	}
}
