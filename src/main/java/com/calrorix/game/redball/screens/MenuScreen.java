/*
 * Shows the main menu on a stretched stage, with a background that fills it and four image
 * buttons. Normal and Challenge start a GameScreen in their mode, and Challenge is gated by the
 * saved best Normal score or the rated flag. Rate and Rank call the Android managers only when
 * redball.androidObject is present. Rate also records the rated flag through PreferencesManager on
 * every platform. Leaving the screen disposes its stage.
 */
package com.calrorix.game.redball.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.calrorix.game.redball.Redball;
import com.calrorix.game.redball.assets.Assets;
import com.calrorix.game.redball.assets.RedballConstants;
import com.calrorix.game.redball.helpers.GameHelperMode;
import com.calrorix.game.redball.helpers.PreferencesManager;

public class MenuScreen implements Screen{

	private Batch batch;
	private Stage stage;
	private Redball redball;
	private Image background;

	private Button normal;
	private Button challenge;
	private Button rate;
	private Button rank;

	public MenuScreen(Redball redball){
		this.redball = redball;
	}

	@Override
	public void show(){
		stage = new Stage(new StretchViewport(RedballConstants.WorldWidth, RedballConstants.WorldHeight, new OrthographicCamera(RedballConstants.WorldWidth, RedballConstants.WorldHeight)));
		background = new Image(Assets.instance.textureRegion.BgMenu);
		background.setPosition(0, 0);
		// Fill-parent sizes the image to the stage root, so it covers the whole world area.
		background.setFillParent(true);
		stage.addActor(background);
		batch = stage.getBatch();

		//Normal
		normal = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.UiNormal),
				new TextureRegionDrawable(Assets.instance.textureRegion.UiNormal));
		stage.addActor(normal);
		normal.setSize(180, 180);
		// Normal spans x 60 to 240 and Challenge 240 to 420, the two sitting side by side at y 220
		// to 400.
		normal.setPosition(60, 220);
		normal.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				// setScreen hides this screen, and hide disposes the stage.
				redball.setScreen(new GameScreen(redball,GameHelperMode.Normal));
			}
		});
		//Challenge
		challenge = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.UiChallenge),
				new TextureRegionDrawable(Assets.instance.textureRegion.UiChallenge));
		stage.addActor(challenge);
		challenge.setSize(180, 180);
		challenge.setPosition(240, 220);
		challenge.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Challenge opens only if the best Normal score is above 60 seconds or the player has
				// rated; otherwise a toast is shown.
				if (	PreferencesManager.getInstance().getMaxScore(GameHelperMode.Normal) > 60 ||
						PreferencesManager.getInstance().isRate()) {
					redball.setScreen(new GameScreen(redball,GameHelperMode.Challenge));
				}else if (redball.androidObject != null) {
					redball.androidObject.viewManager.showToast("普通难度 " + "60秒" + "或者给个好评就解锁");
				}
			}
		});
		
		//Rate
		rate = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.UiRate),
				new TextureRegionDrawable(Assets.instance.textureRegion.UiRate));
		stage.addActor(rate);
		rate.setSize(RedballConstants.BallSize, RedballConstants.BallSize);
		// Rate and Rank are BallSize squares on one row, at x 100 and x 280, lifted one BallSize
		// off the bottom.
		rate.setPosition(100, RedballConstants.BallSize);
		rate.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
				if (redball.androidObject != null) {
					redball.androidObject.socializationManager.ratedApp();
				}
				// Runs even without the Android object, so one click on any platform sets the flag
				// that unlocks Challenge.
				PreferencesManager.getInstance().setRated();
			};
		});
		//Rank
		rank = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.UiRank),
				new TextureRegionDrawable(Assets.instance.textureRegion.UiRank));
		stage.addActor(rank);
		rank.setSize(RedballConstants.BallSize, RedballConstants.BallSize);
		rank.setPosition(280, RedballConstants.BallSize);
		rank.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
				if (redball.androidObject != null) {
					redball.androidObject.socializationManager.rank();
				}
			};
		});
		// Set last, once every button has its listener, so the stage gets the clicks.
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta){

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The clear colour applies to the next glClear, so each frame is cleared with the colour
		// set in the frame before.
		Gdx.gl.glClearColor(1,1,1,1);
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height){

	}

	@Override
	public void hide(){
		dispose();
	}

	@Override
	public void pause(){

	}

	@Override
	public void resume(){

	}

	@Override
	public void dispose(){
		stage.dispose();
	}

}
