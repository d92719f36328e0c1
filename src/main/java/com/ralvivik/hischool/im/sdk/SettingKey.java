/*
 * Keys for the per-setting cache in PrefNotifySettings.
 */
package com.ralvivik.hischool.im.sdk;

enum SettingKey {
	VibrateAndPlayToneOn,
	VibrateOn,
	PlayToneOn,
	SpeakerOn,
	DisabledGroups,
	DisabledIds,
}
