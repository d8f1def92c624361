/*
 * Starts the game and keeps the Android back key wired into it. On create it fills the
 * screen-derived constants, loads the shared assets and shows the loading screen, in that order,
 * so later screens can read both. Each frame it renders the current screen, then polls the back
 * key. A press is passed to the ad manager on the attached Android object, at most once per
 * interval.
 */
package com.calrorix.game.redball;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.calrorix.game.redball.assets.Assets;
import com.calrorix.game.redball.assets.RedballConstants;
import com.calrorix.game.redball.screens.LoadingScreen;
import com.calrorix.game.ubongo.android.AndroidObject;

public class Redball extends Game {
	public AndroidObject androidObject;
	/**
	 * Holds the nanoTime of the last handled back press, seeded when the object is built. A press
	 * in the first second after construction is therefore ignored.
	 */
	private float time = System.nanoTime();
	
	@Override
	public void create () {
		RedballConstants.init();
		Assets.instance.init(new AssetManager());
		setScreen(new LoadingScreen(this));
	}

	@Override
	public void dispose() {
		super.dispose();
		Assets.instance.dispose();
	}

	public AndroidObject getAndroidObject() {
		return androidObject;
	}

	public void setAndroidObject(AndroidObject androidObject) {
		this.androidObject = androidObject;
	}

	@Override
	public void render() {
		super.render();
		// handle the back key at most once per second
		if (Gdx.input.isKeyPressed(Input.Keys.BACK))
		{
			// 500000000 / 0.5f evaluates to 1e9 nanoseconds, so the interval is one second.
			if(System.nanoTime()-time>500000000/0.5f)
			{
				keyBackPressed();
				time=System.nanoTime();
			}
		}
	}
	public void keyBackPressed()
	{
		// setAndroidObject must have been called before the first back press, or this dereference
		// fails.
		androidObject.adManager.onBackPress();

	}
}
