// Stand-in for the Getui push SDK (not rebuilt): initialize delivers a client id to the app's
// PushReceiver as the push service's broadcast (extra "action" 10002, "clientid"); the bound alias
// is kept for getAlias. Pushed messages (action 10001 with a "payload") are broadcasts a run sends.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {

	private static final PushManager instance = new PushManager();
	private static final int ACTION_GET_CLIENTID = 10002;

	private final String clientId = UUID.randomUUID().toString().replace("-", "");
	private String alias;

	private PushManager() {
	}

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context) {
		Intent intent = new Intent().setClassName(context, "com.ralvivik.hischool.receiver.PushReceiver");
		intent.putExtra("action", ACTION_GET_CLIENTID);
		intent.putExtra("clientid", clientId);
		context.sendBroadcast(intent);
	}

	public synchronized boolean bindAlias(Context context, String alias) {
		this.alias = alias;
		return true;
	}

	/**
	 * thisClientOnly and context are ignored, and only the alias kept here is cleared; Getui sends
	 * the unbind request to its server.
	 */
	public synchronized boolean unBindAlias(Context context, String alias, boolean thisClientOnly) {
		if (alias != null && alias.equals(this.alias)) {
			this.alias = null;
		}
		return true;
	}

	/** The alias bound now, or null. */
	public synchronized String getAlias() {
		return alias;
	}
}
