/*
 * Checks the leaderboard dialog against the players server. With players stored, it shows the
 * session's name, credits and rank above rows in score order; offline, it shows a toast and leaves
 * the list empty.
 */
package com.peldafen.v1.fun.house.slots888;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.peldafen.v1.fun.house.slots888.utils.Constants;
import com.peldafen.v1.fun.house.slots888.utils.Dialog;
import com.peldafen.v1.fun.house.slots888.utils.Session;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LeaderboardTest extends ServerTestCase {

	@Test
	public void listsPlayersInOrderWithOwnHeader() throws Exception {
		// Players are posted out of score order, so the row order proves sorting; only Ann uses
		// the device IMEI 111.
		addPlayer("222", "Bob", 1200000);
		String id = addPlayerId("111", "Ann", 500);
		addPlayer("333", "Cid", 100);
		Dialog dialog = new Dialog(mActivity);
		Session.setId(id);
		Session.setName("Ann");
		Session.setCredits(4500);

		dialog.showLeaderboard();
		ListAdapter list = leaderboardList();

		assertEquals("Ann", ((TextView) dialogView(R.id.txt_name)).getText().toString());
		// The header shows the session credits, 4500, not Ann's stored score of 500.
		assertEquals("4,500", ((TextView) dialogView(R.id.txt_score)).getText().toString());
		// Rank 2 means the adapter matched the session id at index 1 of Bob, Ann, Cid.
		assertEquals("2", ((TextView) dialogView(R.id.txt_rank)).getText().toString());
		assertEquals(3, list.getCount());
		String[] names = { "Bob", "Ann", "Cid" };
		for (int i = 0; i < 3; i++) {
			assertEquals("" + (i + 1), rowText(list, i, R.id.txt_rank));
			assertEquals(names[i], rowText(list, i, R.id.txt_name));
		}
		// Grouping comes from Constants.NUMBER_FORMAT: 1200000 shows as 1,200,000.
		assertEquals("1,200,000", rowText(list, 0, R.id.txt_score));
	}

	@Test
	public void withoutNetworkShowsToastAndFetchesNothing() throws Exception {
		shadowOf((ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		new Dialog(mActivity).showLeaderboard();
		// Three seconds of looper time pass any delayed loading, so a missing adapter means
		// nothing was fetched.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

		assertEquals(Constants.INTERNET, ShadowToast.getTextOfLatestToast());
		// With no name set, the label shows the tap_to_enter text.
		assertEquals(mActivity.getString(R.string.tap_to_enter), ((TextView) dialogView(R.id.txt_name)).getText().toString());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertNull(((ListView) dialogView(R.id.list_player)).getAdapter());
	}
}
