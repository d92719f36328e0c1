/*
 * Messages come in through three public methods, which combine sendNotification and
 * vibrateAndPlayTone in different ways. Both of those read their flags through
 * ChatManager.getInstance().getSettings() on every call, so a changed setting applies to the next
 * message. Every notification uses one id and one channel, so a new notification replaces the one
 * shown before.
 */
package com.ralvivik.hischool.im.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnNotificationClickListener;

/**
 * Turns incoming chat messages into Android notifications, with tone and vibration as the notify
 * settings say. ChatManager sets the context, the text provider and the click listener before the
 * first message.
 */
public class NotifierBase {

	/**
	 * The same value is the notify id and the PendingIntent request code, so each message replaces
	 * the visible notification, and FLAG_UPDATE_CURRENT refreshes the extras of the tap intent.
	 */
	static final int NOTIFICATION_ID = 341;
	static final String CHANNEL_ID = "chat_message";

	protected Context appContext;
	protected NotificationProvider provider;
	protected OnNotificationClickListener clickListener;
	/**
	 * Cached across messages and loaded on the first tone played.
	 */
	Ringtone ringtone;

	public NotifierBase() {
	}

	void init(Context context, NotificationProvider provider, OnNotificationClickListener clickListener) {
		this.appContext = context;
		this.provider = provider;
		this.clickListener = clickListener;
	}

	/** A message that no open chat shows: a notification, then tone and vibration. */
	public synchronized void onNewMessage(EMMessage message) {
		sendNotification(message, false);
		vibrateAndPlayTone(message);
	}

	/** A message the open chat already shows: tone and vibration only. */
	public void notifyInChat(EMMessage message) {
		vibrateAndPlayTone(message);
	}

	/** A message from another contact while a chat is open. */
	public void notifyNewMessage(EMMessage message) {
		sendNotification(message, true);
		vibrateAndPlayTone(message);
	}

	/** The notification is the same whether or not the app is in the foreground. */
	protected void sendNotification(EMMessage message, boolean foreground) {
		NotifySettings settings = ChatManager.getInstance().getSettings();
		// Without a provider there is no text, icon or intent, so nothing is posted; silent mode
		// also suppresses the notification.
		if (provider == null || settings.isSilent()) {
			return;
		}
		NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Android O and later post notifications only through a channel, and creating a
			// channel id that already exists keeps the existing channel.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "chat", NotificationManager.IMPORTANCE_DEFAULT));
		}
		String ticker = provider.getTicker(message);
		// When details are hidden, the body repeats the ticker text instead of the provider's
		// content text.
		String text = settings.isShowMessageDetail() ? provider.getContentText(message) : ticker;
		// A tap opens what the provider names, else what the click listener gives.
		Intent intent = provider.createIntent(message);
		if (intent == null) {
			intent = clickListener.onNotificationClick(message);
		}
		// The activity is started from the application context rather than from an activity, which
		// requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pendingIntent = PendingIntent.getActivity(appContext, NOTIFICATION_ID, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
				.setSmallIcon(provider.getIconResId(message))
				.setContentTitle(appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()))
				.setContentText(text)
				.setContentIntent(pendingIntent)
				.setTicker(ticker)
				.setAutoCancel(true)
				.setWhen(System.currentTimeMillis());
		Notification notification = builder.build();
		manager.notify(NOTIFICATION_ID, notification);
	}

	protected void vibrateAndPlayTone(EMMessage message) {
		NotifySettings settings = ChatManager.getInstance().getSettings();
		// Silent mode or the combined switch stops both vibration and tone.
		if (settings.isSilent() || !settings.isVibrateAndPlayToneOn()) {
			return;
		}
		AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
		// The phone's silent ringer overrides the app's settings. In vibrate mode the vibration
		// below still runs, but the tone check fails.
		if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
			return;
		}
		if (settings.isVibrateOn()) {
			Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
			// The pattern starts at once, vibrates 180 ms, pauses 80 ms, then vibrates 120 ms; -1
			// means it does not repeat.
			vibrator.vibrate(new long[] {0, 180, 80, 120}, -1);
		}
		if (settings.isPlayToneOn() && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			if (ringtone == null) {
				ringtone = RingtoneManager.getRingtone(appContext,
						RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
			}
			// getRingtone can return null when no default tone is available, and a tone that is
			// still playing is not restarted, so a burst of messages does not stack sounds.
			if (ringtone != null && !ringtone.isPlaying()) {
				ringtone.play();
				new RingtoneStopper(this).start();
			}
		}
	}
}
