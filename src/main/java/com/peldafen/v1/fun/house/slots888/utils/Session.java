/*
 * Static facade over Utils preferences for game state and the player's server identity. init must
 * run with an Activity before any getter or setter, since every method goes through mUtils;
 * Dialog's constructor performs that init.
 */
package com.peldafen.v1.fun.house.slots888.utils;

import android.app.Activity;
import android.widget.TextView;

public class Session {
	private static Utils mUtils;

	public static void init(Activity activity) {
		mUtils = new Utils(activity);
	}

	public static void setCredits(int credits) {
		mUtils.setPreference(Constants.CREDITS, credits);
	}

	public static int getCredits() {
		return mUtils.getPreference(Constants.CREDITS, 0);
	}

	public static void setWinnings(int winnings) {
		mUtils.setPreference(Constants.WINNINGS, winnings);
	}

	public static int getWinnings() {
		return mUtils.getPreference(Constants.WINNINGS, 0);
	}

	public static void setBet(int bet) {
		mUtils.setPreference(Constants.BET, bet);
	}

	/**
	 * A stored or missing bet of 0 is reported as 1, so callers never see a zero bet.
	 */
	public static int getBet() {
		int bet = mUtils.getPreference(Constants.BET, 0);
		if (bet == 0) {
			return bet + 1;
		} else {
			return bet;
		}
	}

	public static void setHighScore(int highScore) {
		mUtils.setPreference(Constants.HIGHSCORE, highScore);
	}

	public static int getHighScore() {
		return mUtils.getPreference(Constants.HIGHSCORE, 0);
	}

	public static void setMax(boolean max) {
		mUtils.setPreference(Constants.MAX, max);
	}

	public static boolean isMax() {
		return mUtils.getPreference(Constants.MAX, false);
	}

	/**
	 * Defaults to 1, not 0, when nothing has been stored.
	 */
	public static int getAppCount() {
		return mUtils.getPreference(Constants.APP_COUNT, 1);
	}

	public static void setAppCount(int appCount) {
		mUtils.setPreference(Constants.APP_COUNT, appCount);
	}

	/**
	 * Returns an empty string when no name is stored, which Dialog treats as no name yet.
	 */
	public static String getName() {
		return mUtils.getPreference(Constants.NAME, "");
	}

	public static void setName(String name) {
		mUtils.setPreference(Constants.NAME, name);
	}

	public static String getId() {
		return mUtils.getPreference(Constants.ID, "");
	}

	public static void setId(String id) {
		mUtils.setPreference(Constants.ID, id);
	}

	/**
	 * Cycles the bet through 1, 2, 3, 1 and shows the new value. For example, a fresh install
	 * reads 0 as 1, stores 2 and displays 2, while a stored 3 resets to 1.
	 */
	public static void setBet(TextView txtBet) {
		int bet = Session.getBet();

		if (bet >= 3) {
			Session.setBet(1);
		} else {
			Session.setBet(++bet);
		}
		txtBet.setText("" + Session.getBet());
	}
}
