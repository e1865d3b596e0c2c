/*
 * Runs both background syncs against the players server and blocks on each with get(). The restore
 * fills the Session name and id from the device's record, and the record sync posts the saved name
 * with the credits as score.
 */
package com.peldafen.v1.fun.house.slots888;

import static org.junit.Assert.assertEquals;

import com.peldafen.v1.fun.house.slots888.sync.AllPlayers;
import com.peldafen.v1.fun.house.slots888.sync.LeaderBoard;
import com.peldafen.v1.fun.house.slots888.sync.Player;
import com.peldafen.v1.fun.house.slots888.sync.RecordAsync;
import com.peldafen.v1.fun.house.slots888.sync.RestoreAsync;
import com.peldafen.v1.fun.house.slots888.utils.Dialog;
import com.peldafen.v1.fun.house.slots888.utils.Session;

import java.util.List;

import org.junit.Test;

public class SyncTest extends ServerTestCase {

	@Test
	public void restoreBringsBackNameAndIdByImei() throws Exception {
		// Bob has another IMEI, so only Ann's record may be restored.
		addPlayer("222", "Bob", 900);
		String id = addPlayerId("111", "Ann", 500);
		new Dialog(mActivity);

		new RestoreAsync(mActivity).execute().get();

		assertEquals("Ann", Session.getName());
		assertEquals(id, Session.getId());
	}

	@Test
	public void recordScorePostsSavedNameCreditsAndImei() throws Exception {
		addPlayer("111", "Ann", 500);
		new Dialog(mActivity);
		Session.setName("Ann");
		Session.setCredits(7000);

		new RecordAsync(mActivity).execute().get();

		List<Player> players = new AllPlayers(new LeaderBoard().getAllPlayers()).getPlayers();
		// Still one player: posting under a known IMEI updates that record, so 7000 replaces 500.
		assertEquals(1, players.size());
		assertEquals("Ann", players.get(0).name);
		assertEquals(7000, players.get(0).score, 0);
		assertEquals("Ann", Session.getName());
	}
}
