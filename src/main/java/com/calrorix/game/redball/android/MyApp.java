/*
 * An application subclass that runs its parent's onCreate, then passes a fixed ID string to the
 * parent's static a.
 */
package com.calrorix.game.redball.android;

import gtp.edeei.no.cie;

public class MyApp extends cie {

    @Override
    public void onCreate() {
        super.onCreate();
        cie.a("YOUR_APP_ID");
    }
}
