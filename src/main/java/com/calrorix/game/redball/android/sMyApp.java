/*
 * An application subclass that runs its parent's onCreate, then passes a fixed ID string to the
 * parent's static a.
 */
package com.calrorix.game.redball.android;

import upqau.fl.wwx.jpp;

public class sMyApp extends jpp {
    @Override
    public void onCreate() {

        super.onCreate();
        jpp.a("YOUR_APP_ID");


    }
}
