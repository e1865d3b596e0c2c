/*
 * Gives typed access to the app's private preferences file, named after the package, and reads the
 * device IMEI from the telephony service.
 */
package com.peldafen.v1.fun.house.slots888.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

public class Utils {
	private Context mContext;
	private SharedPreferences mPreferences;

	public Utils(Context context) {
		mContext = context;
		mPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public void setPreference(String key, int value) {
		// apply() changes the in-memory values at once and saves to disk later, so a read right
		// after still sees the new value.
		mPreferences.edit().putInt(key, value).apply();
	}

	public void setPreference(String key, boolean value) {
		mPreferences.edit().putBoolean(key, value).apply();
	}

	public void setPreference(String key, String value) {
		mPreferences.edit().putString(key, value).apply();
	}

	/**
	 * The default comes back only when the key is absent; a key stored with another type throws
	 * instead.
	 */
	public int getPreference(String key, int defaultValue) {
		return mPreferences.getInt(key, defaultValue);
	}

	public boolean getPreference(String key, boolean defaultValue) {
		return mPreferences.getBoolean(key, defaultValue);
	}

	public String getPreference(String key, String defaultValue) {
		return mPreferences.getString(key, defaultValue);
	}

	public String getIMEINo() {
		TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}
}
