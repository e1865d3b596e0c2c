/*
 * Fetches the full player list from the players endpoint with a GET through JSONParser.
 */
package com.peldafen.v1.fun.house.slots888.sync;

import org.json.JSONArray;

public class LeaderBoard {

	private JSONParser parser;

	public LeaderBoard() {
		parser = new JSONParser();
	}

	public JSONArray getAllPlayers() {
		// The cast throws ClassCastException if the parser yields anything but a JSONArray;
		// AllPlayersAsync catches it.
		return (JSONArray) parser.getJSONfromUrl(Urls.getAllPlayersUrl(), JSONParser.Type.GET);
	}
}
