/*
 * Fetches a URL with the given method and parses the body as one JSON value, object or array, for
 * the caller to cast; any failure is printed and gives null.
 */
package com.peldafen.v1.fun.house.slots888.sync;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONTokener;

public class JSONParser {

	public enum Type {
		GET
	}

	public Object getJSONfromUrl(String url, Type type) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(type.name());
			return new JSONTokener(UrlSync.readBody(connection.getInputStream())).nextValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
