/*
 * Answers notification preferences from NotifyPrefs, caching the four sound and vibration flags
 * per key in a map on first read, while the disabled-group, disabled-id and detail flags are read
 * afresh on every call.
 */
package com.ralvivik.hischool.im.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PrefNotifySettings extends NotifySettings {

	protected Context context = null;
	/**
	 * Nothing in this class clears entries, so a cached flag keeps its first value for the life of
	 * this object.
	 */
	protected Map<SettingKey, Object> settingsCache = new HashMap<SettingKey, Object>();

	public PrefNotifySettings(Context context) {
		this.context = context;
		// Must run before any getter, since each getter calls NotifyPrefs.getInstance().
		NotifyPrefs.init(this.context);
	}

	@Override
	public boolean isVibrateAndPlayToneOn() {
		Object value = settingsCache
				.get(SettingKey.VibrateAndPlayToneOn);
		if (value == null) {
			value = NotifyPrefs.getInstance().getVibrateAndPlayToneOn();
			settingsCache.put(SettingKey.VibrateAndPlayToneOn,
					value);
		}
		// A null read is stored but still misses the cache next time, so it is fetched again and
		// treated as true; a cached false returns false without another read.
		return (value == null ? true : (Boolean) value);
	}

	@Override
	public boolean isPlayToneOn() {
		Object value = settingsCache.get(SettingKey.PlayToneOn);
		if (value == null) {
			value = NotifyPrefs.getInstance().getPlayToneOn();
			settingsCache.put(SettingKey.PlayToneOn, value);
		}
		return (value == null ? true : (Boolean) value);
	}

	@Override
	public boolean isVibrateOn() {
		Object value = settingsCache.get(SettingKey.VibrateOn);
		if (value == null) {
			value = NotifyPrefs.getInstance().getVibrateOn();
			settingsCache.put(SettingKey.VibrateOn, value);
		}
		return (value == null ? true : (Boolean) value);
	}

	@Override
	public boolean isSpeakerOn() {
		Object value = settingsCache.get(SettingKey.SpeakerOn);
		if (value == null) {
			value = NotifyPrefs.getInstance().getSpeakerOn();
			settingsCache.put(SettingKey.SpeakerOn, value);
		}
		return (value == null ? true : (Boolean) value);
	}

	@Override
	public boolean isSilent() {
		return false;
	}

	@Override
	public boolean isDisabledGroups() {
		return NotifyPrefs.getInstance().getDisabledGroups();
	}

	@Override
	public boolean isDisabledIds() {
		return NotifyPrefs.getInstance().getDisabledIds();
	}

	@Override
	public boolean isShowMessageDetail() {
		return NotifyPrefs.getInstance().getShowMessageDetail();
	}
}
