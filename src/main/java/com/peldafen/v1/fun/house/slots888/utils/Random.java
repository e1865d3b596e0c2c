/*
 * Provides one shared java.util.Random seeded with the current time in milliseconds.
 */
package com.peldafen.v1.fun.house.slots888.utils;

import java.util.Date;

public class Random {
	public static java.util.Random random = new java.util.Random(new Date().getTime());
}
