/*
 * Starts MainActivity and waits until the background restore has set the session name from the
 * device's record. Then it clicks the one button and checks that the leaderboard shows that name
 * and both players, best score first.
 */
package com.peldafen.v1.fun.house.slots888;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.peldafen.v1.fun.house.slots888.utils.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ServerTestCase {

	@Test
	public void startRestoresPlayerAndOpensLeaderboard() throws Exception {
		addPlayer("111", "Ann", 500);
		addPlayer("222", "Bob", 900);

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> Session.getName().equals("Ann"));
		// setContentView made the button the content frame's only child.
		Button button = (Button) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Leaderboard", button.getText().toString());
		button.performClick();

		ListAdapter list = leaderboardList();
		assertEquals("Ann", ((TextView) dialogView(R.id.txt_name)).getText().toString());
		assertEquals(2, list.getCount());
		assertEquals("Bob", rowText(list, 0, R.id.txt_name));
		assertEquals("Ann", rowText(list, 1, R.id.txt_name));
	}
}
