/*
 * Plays a startup animation and then opens the menu. show loads the logo atlas, gathers 11 text
 * frames and 6 image frames, and builds two animations. render draws the text frames once and
 * loops the image frames, both driven by one shared stateTime. When the text animation finishes it
 * switches to MenuScreen, whose setScreen call reaches hide and frees the atlas and batch.
 */
package com.calrorix.game.redball.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.calrorix.game.redball.Redball;

public class LoadingScreen implements Screen{

	private TextureAtlas textureAtlas;
	private SpriteBatch batch;
	private Array<TextureRegion> text = new Array<>();
	private Array<TextureRegion> images = new Array<>();
	private Animation<TextureRegion> animationText;
	private Animation<TextureRegion> animationImage;
	private float stateTime = 0;
	private float textX;

	private Redball redball;

	public LoadingScreen(Redball redball){
		this.redball = redball;
	}

	@Override
	public void show(){

		textureAtlas = new TextureAtlas(Gdx.files.internal("img/logo/logo.atlas"));

		for (int i = 0; i <= 10; i++) {
			text.add(textureAtlas.findRegion("logo" + i)); 
		}
		// Centres the text on the screen width using the last frame, logo10; both halves use
		// integer division.
		textX = Gdx.graphics.getWidth()/2 - textureAtlas.findRegion("logo"+10).getRegionWidth()/2;
		
		for (int i = 0; i <= 5; i++) {
			images.add(textureAtlas.findRegion("demon" + i));
		}

		// 11 frames at 0.2 seconds make the text run 2.2 seconds, which sets how long the screen
		// lasts; the image loops every 0.6 seconds.
		animationText = new Animation<>(0.2f,text);
		animationImage = new Animation<>(0.1f,images);
		batch = new SpriteBatch();
	}

	@Override
	public void render(float delta){

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0,0,0,0);
		stateTime += delta;
		TextureRegion text = animationText.getKeyFrame(stateTime, false);
		TextureRegion image = animationImage.getKeyFrame(stateTime, true);
		batch.begin();
		
		batch.draw(text, textX, 0, text.getRegionWidth(),text.getRegionHeight());
		// Drawn at double size and offset by one full region width and height, so a 100-pixel
		// frame becomes 200 pixels wide and starts 100 left of centre, centring it.
		batch.draw(image,Gdx.graphics.getWidth()/2 - image.getRegionWidth(),
				Gdx.graphics.getHeight()/2 - image.getRegionHeight(),
				image.getRegionWidth()*2,image.getRegionHeight()*2);
		
		batch.end();
		
		// Checked after drawing, so the final frame is shown before the switch.
		if (animationText.isAnimationFinished(stateTime)) {
			redball.setScreen(new MenuScreen(redball));
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {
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
		textureAtlas.dispose();
		batch.dispose();
	}

}
