/*
 * Starts the game on Android. The activity builds a Redball, gives it the Android services made
 * from itself, and hands it to libGDX to run.
 */
package com.calrorix.game.redball.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.calrorix.game.redball.Redball;
import com.calrorix.game.ubongo.android.AndroidObject;

public class AndroidLauncher extends AndroidApplication {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Redball redball = new Redball();
        // The services wrap this activity, so ads, toasts, sharing, rating and the back key all
        // act on it.
        redball.setAndroidObject(new AndroidObject(this));
        initialize(redball, new AndroidApplicationConfiguration());
    }
}
