/*
 * Shared keys, messages and the symbol table for the reels. The preference keys are the names
 * Session stores values under, and items is a mutable static array that shuffelItems reorders in
 * place.
 */
package com.peldafen.v1.fun.house.slots888.utils;

import com.peldafen.v1.fun.house.slots888.R;

import java.util.LinkedHashSet;
import java.util.Set;

public class Constants {

	// ############### preferences #################
	public static final String CREDITS = "credits";
	public static final String MAX = "max";
	public static final String WINNINGS = "winnings";
	public static final String BET = "bet";
	public static final String APP_COUNT = "count";
	public static final String HIGHSCORE = "highScore";
	public static final String NAME = "name";
	public static final String ID = "id";
	// ##############################################

	// ############### dialog constants #################
	public static final CharSequence PLEASE_WAIT = "Please Wait...";
	public static final String INTERNET = "No Internet Connection Found";
	public static final String RATE_APP = "Would you like to rate our app?";
	// #################################################

	// ############ format ########################
	public static final String NUMBER_FORMAT = "#,##,###";
	// ############################################
	
	// ################ items #############################
	public static int[] items = new int[] { R.drawable.char_1, R.drawable.char_2, R.drawable.char_3, R.drawable.char_5, R.drawable.char_6, R.drawable.char_4 };

	/**
	 * Reorders items in place: each pass swaps a randomly chosen slot with the slot at position
	 * dummy.size(). The loop ends only once every index has been chosen at least once, so the
	 * number of passes varies. A pass that picks an index already chosen still swaps but does not
	 * grow the set, so the same target slot is swapped again on the next pass.
	 */
	public static void shuffelItems() {

		int index;
		java.util.Random random = new java.util.Random();
		Set<Integer> dummy = new LinkedHashSet<Integer>();
		while (dummy.size() < items.length) {
			index = random.nextInt(items.length);
			int a = items[index];
			items[index] = items [dummy.size()];
			items[dummy.size()] = a;

			dummy.add(index);
		}

	}
	// ##########################################
}
