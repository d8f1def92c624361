package com.calrorix.game.redball.helpers;

/**
 * The two kinds of round; each keeps its own best time.
 */
public enum GameHelperMode {
	Normal, Challenge
}
