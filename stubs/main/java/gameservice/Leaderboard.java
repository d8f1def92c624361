package gameservice;

import android.app.Activity;

/**
 * Stand-in for the leaderboard of the sign-in game service: it records the activity that asked for
 * it and opens nothing.
 */
public class Leaderboard {
    public static Activity shownFor;

    public static void show(Activity activity) {
        shownFor = activity;
    }
}
