/*
 * Start screen: when the device is online it starts restoring the player in the background, then
 * shows one Leaderboard button that opens the leaderboard through the Dialog kept in mDialog.
 */
package com.peldafen.v1.fun.house.slots888;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.peldafen.v1.fun.house.slots888.sync.NetworkManager;
import com.peldafen.v1.fun.house.slots888.sync.RestoreAsync;
import com.peldafen.v1.fun.house.slots888.utils.Dialog;

public class MainActivity extends Activity {
	private Dialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDialog = new Dialog(this);

		// Offline, the restore is skipped, but the button still appears.
		if (NetworkManager.isConnected(this)) {
			new RestoreAsync(this).execute();
		}

		Button button = new Button(this);
		button.setText("Leaderboard");
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.showLeaderboard();
			}
		});
		setContentView(button);
	}
}
