/*
 * Holds one leaderboard entry as parsed by AllPlayers, and also builds the form fields sent when
 * recording a player.
 */
package com.peldafen.v1.fun.house.slots888.sync;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Player {
	/**
	 * No constructor sets rank, so it stays 0 until assigned.
	 */
	public int rank;
	public String id;
	public String name;
	public double score;

	public Player() {
	}

	public Player(String id, String name, double score) {
		this.id = id;
		this.name = name;
		this.score = score;
	}

	/**
	 * Uses only its arguments, not this object's fields. The pairs go out in the order IMEI, name,
	 * score, and RecordAsync passes the credits as the score.
	 */
	public List<NameValuePair> mapPlayer(String name, String score, String imei) {
		List<NameValuePair> nameValuesPairs = new ArrayList<NameValuePair>();
		nameValuesPairs.add(new BasicNameValuePair("IMEI", imei));
		nameValuesPairs.add(new BasicNameValuePair("name", name));
		nameValuesPairs.add(new BasicNameValuePair("score", score));
		return nameValuesPairs;
	}

}
