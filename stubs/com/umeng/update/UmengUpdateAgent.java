// Stand-in for Umeng's update check (not rebuilt): every call is a no-op.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	/**
	 * Umeng's agent checks for a newer app version; nothing happens here.
	 */
	public static void update(Context context) {
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}
}
