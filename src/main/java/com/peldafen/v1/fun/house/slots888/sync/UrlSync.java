/*
 * Posts name/value pairs as a UTF-8 URL-encoded form and returns the reply as text; readBody also
 * serves JSONParser.
 */
package com.peldafen.v1.fun.house.slots888.sync;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;

import org.apache.http.NameValuePair;

public class UrlSync {

	public String getUrlResponse(String url, List<NameValuePair> pairs) throws Exception {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : pairs) {
			// Separators go only between pairs, giving a=1&b=2.
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(pair.getValue()), "UTF-8"));
		}

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		out.write(form.toString().getBytes("UTF-8"));
		out.close();
		// Reading the reply is what sends the request; an error status throws here, and the
		// exception reaches the caller.
		return readBody(connection.getInputStream());
	}

	static String readBody(InputStream in) {
		// The \\A delimiter matches only at the start, so next() returns the whole stream as one
		// token; an empty stream has no token, hence the empty string.
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		String body = scanner.hasNext() ? scanner.next() : "";
		scanner.close();
		return body;
	}
}
