/*
 * Holds the process-wide IM singleton. The constructor publishes the instance. init stores the
 * application context once, then builds the settings, the notifier and a connection listener.
 * NotifierBase reads its settings through getInstance, so an instance must exist before any
 * message is notified. A conflict or a removed account logs the session out.
 */
package com.ralvivik.hischool.im.sdk;

import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.easemob.util.EMLog;

/**
 * The app's IM layer over the chat SDK: one instance per process, made and started by HApp;
 * subclasses supply the notifier, its text provider and the notify settings.
 */
public abstract class ChatManager {

	private static final String TAG = "ChatManager";
	private static ChatManager instance;

	public Context appContext;
	private NotifierBase notifier;
	private NotifySettings settings;
	private boolean initialized = false;

	public ChatManager() {
		// The most recently constructed instance wins, and getInstance returns null until one is
		// made.
		instance = this;
	}

	public static ChatManager getInstance() {
		return instance;
	}

	/**
	 * Called once from the Application; a second call does nothing.
	 */
	public synchronized boolean init(Context context) {
		if (initialized) {
			return true;
		}
		// Keeping the application context means no activity is held for the life of the process.
		appContext = context.getApplicationContext();
		initialize();
		initialized = true;
		return true;
	}

	protected void initialize() {
		settings = createSettings();
		notifier = createNotifier();
		notifier.init(appContext, createProvider(), new NotificationClickListener(this));
		EMChatManager.getInstance().addConnectionListener(new ConnectionListener(this));
	}

	protected NotifySettings createSettings() {
		return new PrefNotifySettings(appContext);
	}

	protected NotifierBase createNotifier() {
		return new NotifierBase();
	}

	protected NotificationProvider createProvider() {
		// With this default the notifier's sendNotification returns early, so messages get only
		// tone and vibration until a subclass supplies a provider.
		return null;
	}

	public NotifierBase getNotifier() {
		return notifier;
	}

	/** Settings the subclass does not supply come from the preferences. */
	public synchronized NotifySettings getSettings() {
		// settings is null here when createSettings returned null or init has not run yet; this
		// fallback reads appContext, which init sets.
		if (settings == null) {
			settings = new PrefNotifySettings(appContext);
		}
		return settings;
	}

	protected void onConnectionConnected() {
		EMLog.d(TAG, "connected");
	}

	protected void onConnectionDisconnected(int error) {
		EMLog.d(TAG, "disconnected: " + error);
	}

	/** The account logged in on another device: this session ends. */
	protected void onConnectionConflict() {
		EMLog.e(TAG, "account logged in elsewhere");
		EMChatManager.getInstance().logout();
	}

	/** The account was removed on the server: this session ends. */
	protected void onCurrentAccountRemoved() {
		EMLog.e(TAG, "account removed");
		EMChatManager.getInstance().logout();
	}
}
