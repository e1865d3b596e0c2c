/*
 * Drives the name editor in the leaderboard dialog: confirming a name or leaving the field posts
 * it. A name held by another IMEI gets a field error, and a blank name brings back the old one
 * without posting.
 */
package com.peldafen.v1.fun.house.slots888;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.peldafen.v1.fun.house.slots888.sync.JSONParser;
import com.peldafen.v1.fun.house.slots888.sync.Urls;
import com.peldafen.v1.fun.house.slots888.utils.Dialog;
import com.peldafen.v1.fun.house.slots888.utils.Session;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PlayerNameTest extends ServerTestCase {
	private TextView mTxtName;
	private EditText mEditName;

	/**
	 * Clicking the label swaps in the edit field; the text is typed but not confirmed, so each
	 * test chooses how editing ends.
	 */
	private void typeName(String name) {
		new Dialog(mActivity).showLeaderboard();
		mTxtName = dialogView(R.id.txt_name);
		mEditName = dialogView(R.id.edit_name);
		mTxtName.performClick();
		mEditName.setText(name);
	}

	@Test
	public void newNameIsSavedWithServerId() throws Exception {
		typeName("Ann");
		mEditName.onEditorAction(EditorInfo.IME_ACTION_DONE);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals("Player name updated!", ShadowToast.getTextOfLatestToast());
		assertEquals("Ann", mTxtName.getText().toString());
		assertEquals(View.VISIBLE, mTxtName.getVisibility());
		assertEquals("Ann", Session.getName());
		// The server's record for IMEI 111 must carry the id now held in Session.
		JSONArray own = (JSONArray) new JSONParser().getJSONfromUrl(Urls.getAllPlayersUrl() + "/111", JSONParser.Type.GET);
		assertEquals(own.getJSONObject(0).getString("_id"), Session.getId());
	}

	@Test
	public void nameOfAnotherPlayerIsRefusedOnLeavingTheField() throws Exception {
		addPlayer("222", "Bob", 900);
		typeName("Bob");
		// Losing focus submits just as Done does.
		mEditName.getOnFocusChangeListener().onFocusChange(mEditName, false);
		waitFor(() -> mEditName.getError() != null);

		assertEquals("Name already taken!", mEditName.getError().toString());
		// A refused name is not kept in Session, and no success toast is shown.
		assertEquals("", Session.getName());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyNameGoesBackAndPostsNothing() throws Exception {
		new Dialog(mActivity);
		Session.setName("Ann");
		typeName("  ");
		mEditName.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// No event marks that nothing was posted, so the test just waits half a second before
		// asking the server.
		Thread.sleep(500);

		assertEquals("Ann", mTxtName.getText().toString());
		assertEquals(View.GONE, mEditName.getVisibility());
		JSONArray own = (JSONArray) new JSONParser().getJSONfromUrl(Urls.getAllPlayersUrl() + "/111", JSONParser.Type.GET);
		assertEquals(0, own.length());
	}
}
