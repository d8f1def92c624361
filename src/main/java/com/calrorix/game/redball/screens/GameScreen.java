/*
 * Runs one timed round. show builds a stretched stage with a background band at the top and
 * bottom, a clock label and a BallFractory that gets the stage and this screen. Each render first
 * advances the whole-second counter and refreshes the label. It then calls ballFractory.update
 * with the particle prototype, pool and live effect list, draws the stage, and draws the pooled
 * effects on top with the stage's batch. gameOver passes the counted seconds and the mode to a
 * ScoreScreen, and hide defers dispose to the next frame.
 */
package com.calrorix.game.redball.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.calrorix.game.redball.Redball;
import com.calrorix.game.redball.actors.BallFractory;
import com.calrorix.game.redball.assets.Assets;
import com.calrorix.game.redball.assets.RedballConstants;
import com.calrorix.game.redball.helpers.GameHelperMode;

public class GameScreen implements Screen{

	private Stage stage;
	private SpriteBatch batch;
	private Image bgUp;
	private Image bgDown;
	/**
	 * Whole seconds elapsed, raised by render one step at a time and handed to ScoreScreen as the
	 * score.
	 */
	private float secondsTime = 0;
	/**
	 * Set when the screen is constructed, not in show, so the first second is counted from
	 * construction.
	 */
	private long startTime = System.nanoTime();
	private Label lblScreenTime;
	private BallFractory ballFractory;
	private Redball redball;
	private GameHelperMode gameHelper;

	/**
	 * Effects currently playing; render draws each and removes it once complete.
	 */
	private Array<PooledEffect> effects;
	private ParticleEffectPool pool;
	private ParticleEffect prototype;

	public GameScreen(Redball redball,GameHelperMode gameHelper) {
		this.redball = redball;
		this.gameHelper = gameHelper; 
	}

	@Override
	public void show(){
		// StretchViewport maps the fixed world size onto any window, so every position below is in
		// world units.
		stage = new Stage(new StretchViewport(RedballConstants.WorldWidth, RedballConstants.WorldHeight, new OrthographicCamera(RedballConstants.WorldWidth, RedballConstants.WorldHeight)));
		// Needs the stage to exist already, so it must stay after the stage is created.
		ballFractory = new BallFractory(stage,this);

		bgUp = new Image(Assets.instance.textureRegion.BgGameUp);
		bgUp.setSize(RedballConstants.WorldWidth, RedballConstants.GameOverHigh);
		// Puts the top band's upper edge on the top of the world.
		bgUp.setPosition(0, RedballConstants.WorldHeight - RedballConstants.GameOverHigh);
		bgDown = new Image(Assets.instance.textureRegion.BgGameDown);
		bgDown.setSize(RedballConstants.WorldWidth, RedballConstants.GameOverHigh);
		bgDown.setPosition(0, 0);

		stage.addActor(bgUp);
		stage.addActor(bgDown);

		LabelStyle labelStyle = new LabelStyle(Assets.instance.assetFonts.time,Color.WHITE);
		lblScreenTime = new Label("0" + '"' + "00",labelStyle);
		// Centred on x=240 using the width of the first text, and set one third of the band height
		// above the top band's lower edge.
		lblScreenTime.setPosition(240 - lblScreenTime.getWidth()/2,
				RedballConstants.WorldHeight - RedballConstants.GameOverHigh/3f*2);
		stage.addActor(lblScreenTime);

		Gdx.input.setInputProcessor(stage);
		// Reusing the stage's batch means the effects are drawn with the projection stage.draw
		// last set, so they are in world units.
		batch = (SpriteBatch)stage.getBatch();
		
		//Particle
		prototype = new ParticleEffect();
		prototype.load(Gdx.files.internal("effect/particle.p"), Gdx.files.internal("effect/"));
		prototype.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2);
		prototype.start();
		// The pool starts empty and keeps at most 70 freed effects for reuse.
		pool = new ParticleEffectPool(prototype, 0, 70);
		effects = new Array<PooledEffect>();
	}

	/**
	 * Formats whole seconds with minutes and seconds split by a double quote, seconds not padded:
	 * 125 gives 2 and 5, shown 2"5, and 9 gives 0"9.
	 */
	private String getRunningTime(){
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

		// Each tick resets startTime to now, so time past the full second in that frame is dropped
		// and the count rises by at most one per frame.
		if (System.nanoTime() - startTime >= 1E09F) {
			secondsTime++;
			startTime = System.nanoTime();
		}
		lblScreenTime.setText(getRunningTime());
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0,0,0,0);
		ballFractory.update(prototype,pool,effects);
		stage.act();
		stage.draw();
		// Begun only after stage.draw has ended its own pass, so the effects appear above the
		// actors.
		batch.begin();
		for (int i = 0; i < effects.size; i++) {
			PooledEffect p = effects.get(i);
			p.draw(batch, delta);
			if (p.isComplete()) {
				// The i-- keeps the index on the element that shifted into this slot; free returns
				// the effect to the pool.
				effects.removeIndex(i--);
				p.free();
			}
		}
		batch.end();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {
		// gameOver runs inside render, which goes on drawing with the stage, so the release waits
		// for the next frame.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				dispose();
			}
		});
	}

	@Override
	public void pause(){

	}
	
	public void gameOver(){
		// setScreen calls hide on this screen, which schedules its disposal.
		redball.setScreen(new ScoreScreen(redball,secondsTime,gameHelper));
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
		prototype.dispose();
	}


	public GameHelperMode getGameHelper() {
		return gameHelper;
	}
}
