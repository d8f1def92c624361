/*
 * Checks three things, each on a new Device: the back key, the release of assets on dispose, and
 * the screen constants with their scale.
 */
package com.calrorix.game.redball;

import android.view.KeyEvent;

import com.calrorix.game.redball.assets.Assets;
import com.calrorix.game.redball.assets.RedballConstants;

import org.junit.Test;

import device.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BackAndConstantsTest extends GameTest {

	@Test
	public void backLeavesTheGameAtMostOnceASecond() {
		device = new Device();
		device.press(KeyEvent.KEYCODE_BACK);
		assertFalse(device.activity.isFinishing());
		// A single press leaves the activity running; a second press one second later finishes it.
		device.run(1, false);
		device.press(KeyEvent.KEYCODE_BACK);
		assertTrue(device.activity.isFinishing());
	}

	@Test
	public void disposeReleasesTheAssets() {
		device = new Device();
		device.game.dispose();
		assertFalse(Assets.instance.assetManager.isLoaded(Assets.TextureRegion_Altas));
		// libGDX sets a texture's GL handle to 0 when it is disposed, so 0 shows that the font
		// texture was freed.
		assertEquals(0, Assets.instance.assetFonts.time.getRegion().getTexture().getTextureObjectHandle());
	}

	@Test
	public void constantsHoldTheScreenAndScaleByItsRatio() {
		device = new Device();
		assertEquals(480, RedballConstants.ScreenWidth, 0);
		assertEquals(800, RedballConstants.ScreenHeight, 0);
		assertEquals(1, RedballConstants.scaleX, 0);
		assertEquals(1, RedballConstants.scaleY, 0);
		// At 720x1280 both axes scale by 1.5 from 480x800. At 960x1280 the width gives 2 and the
		// height 1.6, and getScale reports 1.6, the smaller of the two.
		device.surface(720, 1280);
		assertEquals(1.5f, RedballConstants.getScale(), 0.001f);
		device.surface(960, 1280);
		assertEquals(1.6f, RedballConstants.getScale(), 0.001f);
	}
}
