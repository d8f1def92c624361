package com.calrorix.game.redball.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
