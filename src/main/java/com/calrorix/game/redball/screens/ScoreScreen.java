/*
 * Shows the result of a finished round for the mode it was given. show first offers the score to
 * PreferencesManager. It then places a share, menu and restart button on one row near the top. A
 * red time label is stacked with "Game Over" and the stored high score above it, and the mode icon
 * sits below. Restart opens a new GameScreen in the same mode and menu returns to MenuScreen. An
 * interstitial ad is shown when the preference allows it and the Android object exists. hide
 * disposes the stage.
 */
package com.calrorix.game.redball.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.calrorix.game.redball.Redball;
import com.calrorix.game.redball.assets.Assets;
import com.calrorix.game.redball.assets.RedballConstants;
import com.calrorix.game.redball.helpers.GameHelperMode;
import com.calrorix.game.redball.helpers.PreferencesManager;
import com.calrorix.game.ubongo.android.SocializationManager;

public class ScoreScreen implements Screen{

	private Stage stage;
	private Redball redball;
	/**
	 * Whole seconds counted by GameScreen.
	 */
	private float score;
	private Button share;
	private Button restart;
	private Button toMenu;
	private Label time;
	private Label HighestScore;
	private Label gameover;
	private GameHelperMode gameHelperMode;

	public ScoreScreen(Redball redball,float score,GameHelperMode gameHelperMode) {
		this.redball = redball;
		this.score = score;
		this.gameHelperMode = gameHelperMode;
	}

	@Override
	public void show() {
		stage = new Stage(new StretchViewport(RedballConstants.WorldWidth, RedballConstants.WorldHeight, new OrthographicCamera(RedballConstants.WorldWidth, RedballConstants.WorldHeight)));
		// Its result only drives a log line; the call comes before getMaxScore is read for the
		// high-score label further down.
		if (PreferencesManager.getInstance().isMAXScore(score,gameHelperMode)) {
			Gdx.app.log("TAG", "New");
		}
		share = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.UiShare),
				new TextureRegionDrawable(Assets.instance.textureRegion.UiShare));
		stage.addActor(share);
		share.setSize(RedballConstants.BallSize, RedballConstants.BallSize);
		// With gap d and size B, the three buttons sit at x d, 2d+B and 3d+2B, leaving gap d
		// between each; for d=20 and B=80 that is 20, 120 and 220. The top edges sit one B below
		// the world top.
		share.setPosition(RedballConstants.ButtonDistance , RedballConstants.WorldHeight - RedballConstants.BallSize * 2);
		share.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (redball.getAndroidObject() != null) {
					// Sharing needs the Android object, so elsewhere the button does nothing.
					redball.getAndroidObject().socializationManager.shareOnSocialization(SocializationManager.Socializa.Default);
				}
			}
		});

		toMenu = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.UiChange),
				new TextureRegionDrawable(Assets.instance.textureRegion.UiChange));
		stage.addActor(toMenu);
		toMenu.setSize(RedballConstants.BallSize, RedballConstants.BallSize);
		toMenu.setPosition(2 * RedballConstants.ButtonDistance + RedballConstants.BallSize, RedballConstants.WorldHeight - RedballConstants.BallSize * 2);
		toMenu.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				redball.setScreen(new MenuScreen(redball));
			}
		});

		restart = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.UiRestart),
				new TextureRegionDrawable(Assets.instance.textureRegion.UiRestart));
		stage.addActor(restart);
		restart.setSize(RedballConstants.BallSize, RedballConstants.BallSize);
		restart.setPosition(3 * RedballConstants.ButtonDistance + RedballConstants.BallSize * 2 , RedballConstants.WorldHeight - RedballConstants.BallSize * 2);
		restart.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Keeps the mode of the round just played.
				redball.setScreen(new GameScreen(redball,gameHelperMode));
			}
		});
		LabelStyle labelStyle = new LabelStyle(Assets.instance.assetFonts.time,Color.RED);
		time = new Label(scoreToString(score),labelStyle);

		// Centred on x=240 and vertically on y=400, it is the anchor the two labels above are
		// stacked from.
		time.setPosition(240 - time.getWidth()/2, 400-time.getHeight()/2);
		stage.addActor(time);

		gameover = new Label("Game Over",labelStyle);
		// Each label sits 15 units above the top of the one placed before it.
		gameover.setPosition(240 - gameover.getWidth()/2 , time.getHeight() + time.getY() + 15);
		stage.addActor(gameover);

		HighestScore = new Label("High Score " + scoreToString(PreferencesManager.getInstance().getMaxScore(gameHelperMode)),labelStyle);
		HighestScore.setPosition(240 - HighestScore.getWidth()/2 , gameover.getHeight()+ gameover.getY() + 15);
		stage.addActor(HighestScore);

		Image mode;
		// Any mode other than Normal shows the Challenge icon.
		if (gameHelperMode == GameHelperMode.Normal) {
			mode  = new Image(Assets.instance.textureRegion.UiNormal);
		}else{
			mode  = new Image(Assets.instance.textureRegion.UiChallenge);
		}

		stage.addActor(mode);
		mode.setSize(180,180);
		// A 180-unit square centred on x=240, starting at y 90.
		mode.setPosition(240 - mode.getWidth()/2, 90);
		Gdx.input.setInputProcessor(stage);

		//Show ADS
		if (PreferencesManager.getInstance().isShowAds() && redball.androidObject != null) {
			redball.androidObject.adManager.showChapingADs();
		}
	}

	/**
	 * Same format as the game clock: 75 gives 1 and 15, shown 1"15, and 9 gives 0"9, without
	 * padding.
	 */
	private String scoreToString(float secondsTime){
		int minutes = (int)(secondsTime/60);
		int seconds = (int)(secondsTime%60);
		String time;
		if (minutes == 0) {
			time = "0\""+seconds;
		}else{
			time = minutes + "\"" + seconds;
		}
		return time;
	}
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(1,1,1,1);

		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {
		// setScreen reaches this when another screen replaces this one, so the stage is freed
		// then.
		dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
