package gtp.edeei.no;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's interstitial: it records the activity that asked for one and shows
 * nothing.
 */
public class Interstitial {
    public static Activity shownOn;

    public static void show(Activity activity) {
        shownOn = activity;
    }
}
