/*
 * Base for tests that talk to the players server: each test gets an empty server and a new
 * activity. The helpers post players through the app's own code, pump the main looper while
 * background work ends, and read views of the first dialog shown.
 */
package com.peldafen.v1.fun.house.slots888;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.peldafen.v1.fun.house.slots888.sync.Player;
import com.peldafen.v1.fun.house.slots888.sync.UrlSync;
import com.peldafen.v1.fun.house.slots888.sync.Urls;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import players.PlayersServer;

/** Starts the players server stand-in empty and gives the device the IMEI "111". */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
	protected Activity mActivity;

	@Before
	public void startServer() throws Exception {
		// Empties the stored players every time while the server keeps running, so tests never see
		// each other's players.
		PlayersServer.start();
		mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf((TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("111");
	}

	/** Posts a player as the game does and gives back the server's answer. */
	protected static String addPlayer(String imei, String name, int score) throws Exception {
		return new UrlSync().getUrlResponse(Urls.getAllPlayersUrl(), new Player().mapPlayer(name, "" + score, imei));
	}

	protected static String addPlayerId(String imei, String name, int score) throws Exception {
		// Works only for an IMEI not yet stored: only a new player's answer carries _id, while a
		// known IMEI gets a message object.
		return new JSONObject(addPlayer(imei, name, score)).getString("_id");
	}

	/** Lets background tasks finish and runs what they post, until done or 5 seconds. */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		// 500 rounds of 10 ms make the 5 seconds. A condition that is true at once returns without
		// sleeping, and one that never becomes true returns silently, leaving the assertions to
		// fail.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Waits out the leaderboard's delay and gives back the list once filled. */
	protected static ListAdapter leaderboardList() throws InterruptedException {
		// Moves the looper's fake clock without real waiting; the real wait for the fetch happens
		// in waitFor.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		final ListView list = (ListView) dialogView(R.id.list_player);
		waitFor(() -> list.getAdapter() != null);
		return list.getAdapter();
	}

	protected static <T extends View> T dialogView(int id) {
		return ShadowDialog.getShownDialogs().get(0).findViewById(id);
	}

	protected static String rowText(ListAdapter adapter, int row, int id) {
		return ((TextView) adapter.getView(row, null, null).findViewById(id)).getText().toString();
	}
}
