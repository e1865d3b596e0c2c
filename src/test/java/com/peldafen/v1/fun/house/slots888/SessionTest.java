/*
 * Checks that Session values survive a new init with another activity, that the bet steps up and
 * wraps, and that shuffling the slot symbols neither loses nor doubles any.
 */
package com.peldafen.v1.fun.house.slots888;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.peldafen.v1.fun.house.slots888.utils.Constants;
import com.peldafen.v1.fun.house.slots888.utils.Session;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

	@Test
	public void valuesLastAcrossNewInit() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Session.init(activity);
		assertEquals(1, Session.getBet());
		assertEquals(1, Session.getAppCount());
		TextView txtBet = new TextView(activity);
		int[] steps = new int[4];
		for (int i = 0; i < 4; i++) {
			// Each call moves the bet up by one and shows it, going back to 1 after 3: from 1,
			// four calls give 2, 3, 1, 2.
			Session.setBet(txtBet);
			steps[i] = Integer.parseInt(txtBet.getText().toString());
		}
		assertArrayEquals(new int[] { 2, 3, 1, 2 }, steps);
		Session.setCredits(10);
		Session.setWinnings(20);
		Session.setHighScore(30);
		Session.setMax(true);
		Session.setAppCount(4);
		Session.setName("Ann");
		Session.setId("p1");

		// A new activity reads the same preferences, so every value set above, and the last bet 2,
		// must come back.
		Session.init(Robolectric.buildActivity(Activity.class).setup().get());

		assertEquals(2, Session.getBet());
		assertEquals(10, Session.getCredits());
		assertEquals(20, Session.getWinnings());
		assertEquals(30, Session.getHighScore());
		assertTrue(Session.isMax());
		assertEquals(4, Session.getAppCount());
		assertEquals("Ann", Session.getName());
		assertEquals("p1", Session.getId());
	}

	@Test
	public void shuffleKeepsEverySymbolOnce() {
		int[] before = Constants.items.clone();
		Constants.shuffelItems();
		int[] after = Constants.items.clone();
		// Sorting both copies compares their contents without regard to order, so a lost or
		// doubled symbol makes them differ.
		Arrays.sort(before);
		Arrays.sort(after);
		assertArrayEquals(before, after);
	}
}
