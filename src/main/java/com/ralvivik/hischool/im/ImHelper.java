/*
 * Specializes the chat manager for this app: it builds the app's own notifier and notification
 * text provider, registers a chat event listener once base initialization has run, and keeps a
 * most-recent-first list of activities.
 */
package com.ralvivik.hischool.im;

import android.app.Activity;

import com.easemob.EMEventListener;
import com.easemob.chat.EMChatManager;
import com.ralvivik.hischool.im.sdk.ChatManager;
import com.ralvivik.hischool.im.sdk.NotificationProvider;
import com.ralvivik.hischool.im.sdk.NotifierBase;
import com.ralvivik.hischool.im.sdk.NotifySettings;

import java.util.ArrayList;
import java.util.List;

public class ImHelper extends ChatManager {
	List<Activity> activities = new ArrayList<Activity>();

	/**
	 * Inserts at the front and ignores duplicates, so index 0 is always the most recently added
	 * activity that was not already listed.
	 */
	public void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(0, activity);
		}
	}

	@Override
	protected void initialize() {
		super.initialize();
		registerListener();
	}

	@Override
	protected NotifySettings createSettings() {
		return null;
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	protected void registerListener() {
		eventListener = new ChatEventListener(this);
		EMChatManager.getInstance().registerEventListener(eventListener);
	}

	protected EMEventListener eventListener = null;

	@Override
	public NotifierBase createNotifier() {
		return new MessageNotifier(this);
	}

	@Override
	protected NotificationProvider createProvider() {
		return new NotificationInfoProvider(this);
	}
}
