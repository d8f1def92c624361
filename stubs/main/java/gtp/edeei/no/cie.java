package gtp.edeei.no;

import android.app.Application;

/**
 * Stand-in for the Application class of the outside ad SDK that MyApp extends: it records the app
 * id that the game hands it and shows no ads.
 */
public class cie extends Application {
    public static String appId;

    public static void a(String appId) {
        cie.appId = appId;
    }
}
