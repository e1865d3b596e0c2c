/*
 * Holds the single players endpoint, used for listing players, per-device lookup and recording a
 * player.
 */
package com.peldafen.v1.fun.house.slots888.sync;

public class Urls {
	
	private static final String ALL_PLAYERS = "https://players-api.example:3006/api/players";
	
	public static String getAllPlayersUrl() {
		return ALL_PLAYERS;
	}
}
