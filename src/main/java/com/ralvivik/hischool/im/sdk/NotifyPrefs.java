/*
 * A singleton over a private preferences file. init must run before getInstance returns anything,
 * and each getter reads the stored boolean fresh, falling back to its default.
 */
package com.ralvivik.hischool.im.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The notify flags kept in their own preferences file. A flag never written reads as its
 * default: tone, vibration, speaker and message detail on, the disabled lists off.
 */
public class NotifyPrefs {

	private static NotifyPrefs instance;
	private final SharedPreferences prefs;

	private NotifyPrefs(Context context) {
		// The file name is fixed, so every instance reads and writes the same file.
		prefs = context.getSharedPreferences("notify_prefs", Context.MODE_PRIVATE);
	}

	/** Each settings object opens the preferences of its own context. */
	public static synchronized void init(Context context) {
		// Each call replaces the instance, and using the application context keeps any activity
		// from being held.
		instance = new NotifyPrefs(context.getApplicationContext());
	}

	public static NotifyPrefs getInstance() {
		return instance;
	}

	public boolean getVibrateAndPlayToneOn() {
		// This class only reads, so a key stays at the default given here until something writes
		// it.
		return prefs.getBoolean("vibrate_and_play_tone_on", true);
	}

	public boolean getPlayToneOn() {
		return prefs.getBoolean("play_tone_on", true);
	}

	public boolean getVibrateOn() {
		return prefs.getBoolean("vibrate_on", true);
	}

	public boolean getSpeakerOn() {
		return prefs.getBoolean("speaker_on", true);
	}

	public boolean getDisabledGroups() {
		return prefs.getBoolean("disabled_groups", false);
	}

	public boolean getDisabledIds() {
		return prefs.getBoolean("disabled_ids", false);
	}

	public boolean getShowMessageDetail() {
		return prefs.getBoolean("show_message_detail", true);
	}
}
