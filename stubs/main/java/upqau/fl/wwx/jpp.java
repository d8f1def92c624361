package upqau.fl.wwx;

import android.app.Application;

/**
 * Stand-in for the Application class of the other outside ad SDK, the one that sMyApp extends: it
 * records the app id that the game hands it and shows no ads.
 */
public class jpp extends Application {
    public static String appId;

    public static void a(String appId) {
        jpp.appId = appId;
    }
}
