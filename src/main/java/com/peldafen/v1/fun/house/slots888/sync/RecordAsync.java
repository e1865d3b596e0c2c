/*
 * Sends the player's name, current credits and device IMEI to the players endpoint and updates
 * Session from the reply. When built with the name views, it then shows the outcome in the
 * leaderboard dialog's name field.
 */
package com.peldafen.v1.fun.house.slots888.sync;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.peldafen.v1.fun.house.slots888.utils.Session;
import com.peldafen.v1.fun.house.slots888.utils.Utils;

import org.json.JSONObject;

public class RecordAsync extends AsyncTask<String, Void, Boolean> {
	private Activity mActivity;
	private TextView mTextView;
	private EditText mEditText;

	public RecordAsync(Activity activity) {
		mActivity = activity;
	}

	public RecordAsync(Activity activity, TextView textView, EditText editText) {
		mActivity = activity;
		mTextView = textView;
		mEditText = editText;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		boolean recorded = false;
		String name = null;

		try {
			// An empty argument list lands here and leaves name null, so the stored session name
			// is sent instead.
			name = params[0];
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject response = null;
			// Credits are sent as text built from Session, so each record carries the player's
			// current balance.
			String result = new UrlSync().getUrlResponse(Urls.getAllPlayersUrl(), new Player().mapPlayer(name == null ? Session.getName() : name, "" + Session.getCredits(), new Utils(mActivity).getIMEINo()));
			// A JSON reply with an _id means the record was accepted; its id is stored for later
			// requests.
			try {
				response = new JSONObject(result);

				String id = response.getString("_id");
				Session.setId(id);
				Session.setName(name);
				recorded = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// If the reply was not JSON, response is still null and the call below throws. That
			// falls to the catch, which instead compares the raw text with "1".
			try {
				if (response.getString("message").contains("1")) {
					if (name != null) {
						Session.setName(name);
						recorded = true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (result.equals("1")) {
					if (name != null) {
						Session.setName(name);
						recorded = true;
					}
				}
			}
			System.out.println("add player: " + result);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return recorded;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Only the three-argument constructor sets the views, so a task built with just an
		// Activity updates Session without any UI.
		if (mTextView != null) {
			if (result == null) {
				Toast.makeText(mActivity, "Player name not updated!", Toast.LENGTH_LONG).show();
			} else if (!result) {
				mEditText.setError("Name already taken!");
				mEditText.requestFocus();
			} else {
				Toast.makeText(mActivity, "Player name updated!", Toast.LENGTH_LONG).show();
				mEditText.setVisibility(View.GONE);
				mTextView.setVisibility(View.VISIBLE);
				mTextView.setText(Session.getName());
			}
		}
	}
}
