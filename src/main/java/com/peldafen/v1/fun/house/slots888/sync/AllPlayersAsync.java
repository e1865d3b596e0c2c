/*
 * Loads the leaderboard off the UI thread, then back on the UI thread fills the given ListView
 * through LeaderBoardAdapter or shows a failure toast. The caller shows the progress dialog before
 * executing, and this task dismisses it.
 */
package com.peldafen.v1.fun.house.slots888.sync;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.Toast;

import com.peldafen.v1.fun.house.slots888.adapters.LeaderBoardAdapter;

import java.util.List;

import org.json.JSONArray;

public class AllPlayersAsync extends AsyncTask<Void, Void, List<Player>> {
	private Activity mActivity;
	private ListView mListView;
	private ProgressDialog mProgressDialog;

	public AllPlayersAsync(Activity activity, ListView listView, ProgressDialog progressDialog) {
		mActivity = activity;
		mListView = listView;
		mProgressDialog = progressDialog;
	}

	@Override
	protected List<Player> doInBackground(Void... params) {
		try {
			JSONArray result = new LeaderBoard().getAllPlayers();
			return new AllPlayers(result).getPlayers();
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	protected void onPostExecute(List<Player> result) {
		super.onPostExecute(result);
		if (result != null) {
			mListView.setAdapter(new LeaderBoardAdapter(mActivity, result));
		} else {
			Toast.makeText(mActivity, "Leaderboard could not be loaded!", Toast.LENGTH_LONG).show();
		}
		// Runs on both branches, so the progress dialog never stays up after the task ends.
		mProgressDialog.dismiss();
	}

}
