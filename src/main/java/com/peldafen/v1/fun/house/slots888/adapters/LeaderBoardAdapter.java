/*
 * Feeds the leaderboard list. The constructor numbers players 1, 2, 3 in the order given, so the
 * list must already be sorted best first, and it writes the current player's rank into the
 * dialog's rank field. getView then fills each row from those ranks.
 */
package com.peldafen.v1.fun.house.slots888.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.peldafen.v1.fun.house.slots888.R;
import com.peldafen.v1.fun.house.slots888.sync.Player;
import com.peldafen.v1.fun.house.slots888.utils.Constants;
import com.peldafen.v1.fun.house.slots888.utils.Dialog;
import com.peldafen.v1.fun.house.slots888.utils.Session;

import java.text.DecimalFormat;
import java.util.List;

public class LeaderBoardAdapter extends ArrayAdapter<Player> {
	private Activity mActivity;

	public LeaderBoardAdapter(Activity activity, List<Player> players) {
		super(activity, R.layout.row_leaderboard, players);
		mActivity = activity;

		TextView txtRank = Dialog.mTxtRank != null ? Dialog.mTxtRank.get() : null;
		for (int i = 0; i < players.size(); i++) {
			Player player = players.get(i);
			// Rank comes from position alone, so equal scores still get different ranks: with Bob,
			// Ann, Cid, Ann at index 1 gets 2. The rank is stored on the Player so getView can
			// show it later.
			player.rank = i + 1;
			if (player.id.equals(Session.getId()) && txtRank != null) {
				txtRank.setText("" + player.rank);
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = mActivity.getLayoutInflater().inflate(R.layout.row_leaderboard, parent, false);
		}
		Player player = getItem(position);

		((TextView) view.findViewById(R.id.txt_rank)).setText("" + player.rank);
		((TextView) view.findViewById(R.id.txt_name)).setText(player.name);
		((TextView) view.findViewById(R.id.txt_score)).setText(new DecimalFormat(Constants.NUMBER_FORMAT).format(player.score));
		return view;
	}
}
