/*
 * Looks up this device's player record by appending the IMEI to the players URL, then copies its
 * id and name into Session. Nothing is returned, and every failure, including an empty array, is
 * printed and ignored.
 */
package com.peldafen.v1.fun.house.slots888.sync;

import android.content.Context;
import android.os.AsyncTask;

import com.peldafen.v1.fun.house.slots888.utils.Session;
import com.peldafen.v1.fun.house.slots888.utils.Utils;

import org.json.JSONArray;

public class RestoreAsync extends AsyncTask<Void, Void, Void> {

	private Utils mUtils;

	public RestoreAsync(Context context) {
		mUtils = new Utils(context);
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			JSONArray json = (JSONArray) new JSONParser().getJSONfromUrl(Urls.getAllPlayersUrl() + "/" + mUtils.getIMEINo(), JSONParser.Type.GET);
			if (json != null) {
				// Only the first record in the array is used.
				String id = json.getJSONObject(0).getString(AllPlayers.ID);
				String name = json.getJSONObject(0).getString(AllPlayers.NAME);

				Session.setName(name);
				Session.setId(id);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
