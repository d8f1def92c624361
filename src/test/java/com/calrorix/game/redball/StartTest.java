/*
 * Checks that both application classes hand their ad SDK the app id, and that the launcher
 * attaches its Android services and shows LoadingScreen before MenuScreen.
 */
package com.calrorix.game.redball;

import com.calrorix.game.redball.android.MyApp;
import com.calrorix.game.redball.android.sMyApp;
import com.calrorix.game.redball.screens.LoadingScreen;
import com.calrorix.game.redball.screens.MenuScreen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import device.Device;
import gtp.edeei.no.cie;
import upqau.fl.wwx.jpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends GameTest {

	@Test
	public void myAppHandsTheAdSdkItsAppId() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
		// The id is cleared first, so the assert shows that this onCreate call set it.
		cie.appId = null;
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals("YOUR_APP_ID", cie.appId);
	}

	@Test
	@Config(application = sMyApp.class)
	public void sMyAppHandsTheOtherAdSdkItsAppId() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof sMyApp);
		jpp.appId = null;
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals("YOUR_APP_ID", jpp.appId);
	}

	@Test
	public void launcherShowsTheSplashThenTheMenu() {
		device = new Device();
		// The Android services are in place before any screen is run.
		assertNotNull(((Redball) device.game).getAndroidObject().adManager);
		assertTrue(device.screen() instanceof LoadingScreen);
		long start = System.nanoTime();
		device.run(5, true);
		assertTrue(device.screen() instanceof MenuScreen);
		// Device draws frames in real time, so the splash must hold for more than 2 seconds.
		assertTrue(System.nanoTime() - start > 2e9);
	}
}
