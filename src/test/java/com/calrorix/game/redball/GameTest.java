/*
 * Base for the game tests. Its helpers start the launcher on a Device, reach the menu, measure and
 * tap a falling ball, read actors from the stage that takes input, and read private fields by
 * reflection. Device passes world coordinates, so taps use the same numbers as the actors'
 * positions.
 */
package com.calrorix.game.redball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.calrorix.game.redball.actors.Ball;
import com.calrorix.game.redball.actors.Ball.BallColor;
import com.calrorix.game.redball.screens.MenuScreen;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import device.Device;

import static org.junit.Assert.assertTrue;

/**
 * Starts the game on the device stand-in and reads what its screens show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	protected Device device;

	protected Redball startToMenu() {
		device = new Device();
		// run stops as soon as the screen changes, or after 5 seconds, and the assert fails if the
		// menu has not appeared by then.
		device.run(5, true);
		assertTrue(device.screen() instanceof MenuScreen);
		return (Redball) device.game;
	}

	/** Speed of the round's first ball over one frame, in world units per second. */
	protected float speed() {
		Ball ball = actors(Ball.class).get(0);
		float y = ball.getY();
		device.frame();
		// The ball falls, so y drops. With y going from 400 to 397 over a 0.016 s frame, the speed
		// is 3 / 0.016 = 187.5.
		return (y - ball.getY()) / Gdx.graphics.getDeltaTime();
	}

	protected void tapBall(BallColor color) {
		Ball ball = actors(Ball.class).get(0);
		ball.reset(color);
		ball.setPosition(190, 400);
		// The ball's corner was just set to (190, 400), so the tap lands 50 units to the right of
		// it and 50 units above it.
		device.tap(240, 450);
	}

	protected static <T> List<T> actors(Class<T> type) {
		List<T> found = new ArrayList<>();
		// Only the Stage set as the input processor is searched, so the current screen must have
		// installed its stage there for the cast to hold.
		for (Actor actor : ((Stage) Gdx.input.getInputProcessor()).getActors()) {
			if (type.isInstance(actor)) {
				found.add(type.cast(actor));
			}
		}
		return found;
	}

	protected static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		// Lets the tests read private fields, such as GameScreen's effects.
		field.setAccessible(true);
		return field.get(owner);
	}
}
