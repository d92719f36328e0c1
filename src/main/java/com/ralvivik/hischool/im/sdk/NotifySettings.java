/*
 * The abstract flag set that NotifierBase consults on each message; ChatManager uses
 * PrefNotifySettings by default.
 */
package com.ralvivik.hischool.im.sdk;

/**
 * The flags the notifier and the voice player read: tone, vibration, speaker and what a
 * notification may show.
 */
public abstract class NotifySettings {

	public abstract boolean isVibrateAndPlayToneOn();

	public abstract boolean isPlayToneOn();

	public abstract boolean isVibrateOn();

	public abstract boolean isSpeakerOn();

	/**
	 * In the notifier, a true value stops the notification, tone and vibration, whatever the other
	 * flags say.
	 */
	public abstract boolean isSilent();

	public abstract boolean isDisabledGroups();

	public abstract boolean isDisabledIds();

	public abstract boolean isShowMessageDetail();
}
