/*
 * Static holder of the fixed 480 by 800 world size and of values derived from the real screen
 * size. init reads the current graphics size, so it needs an active graphics context;
 * Redball.create calls it first.
 */
package com.calrorix.game.redball.assets;

import com.badlogic.gdx.Gdx;

public class RedballConstants {
    public static float ScreenWidth = 0;
    public static float ScreenHeight = 0;

    public static final float WorldWidth = 480;
    public static final float WorldHeight = 800;
    public static float scaleX = 0;
    public static float scaleY = 0;
    public static int LIFE = 5;
    public static boolean Debug = false;

    public static float BallSize = 100;
    public static float GameOverHigh = 110;
    public static float ButtonSize = 100;
    public static float ButtonDistance = 45;

    public static void init() {
        ScreenWidth = Gdx.graphics.getWidth();
        ScreenHeight = Gdx.graphics.getHeight();
        // World units per pixel. For example, a screen 1080 pixels wide gives 480 / 1080 ≈ 0.444.
        scaleX = WorldWidth / Gdx.graphics.getWidth();
        scaleY = WorldHeight / Gdx.graphics.getHeight();
    }

    public static float getScale() {
        float scale;
        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();
        // 5/3 is the world's own ratio, 800 / 480. A screen wider than that ratio is fitted by
        // height; otherwise it is fitted by width. For example, 1080 by 1920 has ratio 1.78, so
        // the scale is 1080 / 480 = 2.25.
        if (screenHeight / screenWidth < (5f / 3f)) {
            scale = screenHeight / WorldHeight;
        } else {
            scale = screenWidth / WorldWidth;
        }
        return scale;
    }
}
