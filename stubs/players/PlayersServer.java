/*
 * Stand-in for the game's players server (not the real one, which can't be had here): in memory,
 * on this machine at port 3006 over HTTPS, path /api/players. stubs/hosts points players-api.example
 * here; its certificate is target/players.p12, made by the build and named as key and trust store
 * in the pom.
 */
package players;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayersServer {
	private static final String PATH = "/api/players";
	private static final Map<String, JSONObject> mPlayers = new HashMap<String, JSONObject>();
	private static HttpsServer mServer;
	private static int mNextId;

	/** Starts the server once, and empties it on every call. */
	public static synchronized void start() throws Exception {
		mPlayers.clear();
		if (mServer == null) {
			mServer = HttpsServer.create(new InetSocketAddress(3006), 0);
			mServer.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
			mServer.createContext(PATH, PlayersServer::handle);
			mServer.start();
		}
	}

	private static synchronized void handle(HttpExchange exchange) {
		try {
			String body;
			if (exchange.getRequestMethod().equals("POST")) {
				body = post(form(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next())).toString();
			} else {
				String imei = exchange.getRequestURI().getPath().substring(PATH.length()).replaceFirst("^/", "");
				body = (imei.isEmpty() ? all() : one(imei)).toString();
			}
			byte[] bytes = body.getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			exchange.close();
		}
	}

	private static Map<String, String> form(String body) throws Exception {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			String[] parts = pair.split("=", 2);
			form.put(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
		}
		return form;
	}

	private static JSONObject post(Map<String, String> form) throws Exception {
		String imei = form.get("IMEI");
		String name = form.get("name");
		for (Map.Entry<String, JSONObject> entry : mPlayers.entrySet()) {
			if (!entry.getKey().equals(imei) && entry.getValue().getString("name").equals(name)) {
				return new JSONObject().put("message", "0");
			}
		}
		JSONObject player = mPlayers.get(imei);
		boolean known = player != null;
		if (!known) {
			player = new JSONObject().put("_id", "p" + (++mNextId));
			mPlayers.put(imei, player);
		}
		player.put("name", name).put("score", Double.parseDouble(form.get("score")));
		return known ? new JSONObject().put("message", "1") : player;
	}

	private static JSONArray all() throws Exception {
		List<JSONObject> players = new ArrayList<JSONObject>(mPlayers.values());
		players.sort((a, b) -> Double.compare(b.optDouble("score"), a.optDouble("score")));
		return new JSONArray(players);
	}

	private static JSONArray one(String imei) {
		JSONArray result = new JSONArray();
		if (mPlayers.containsKey(imei)) {
			result.put(mPlayers.get(imei));
		}
		return result;
	}
}
