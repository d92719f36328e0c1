/*
 * Forwards connection events to the owning manager, sorting disconnects by error code.
 */
package com.ralvivik.hischool.im.sdk;

import com.easemob.EMConnectionListener;

class ConnectionListener implements EMConnectionListener {
	final ChatManager owner;

	ConnectionListener(ChatManager owner) {
		this.owner = owner;
	}

	@Override
	public void onConnected() {
		owner.onConnectionConnected();
	}

	@Override
	public void onDisconnected(int error) {
		// The codes -1023 and -1014 get dedicated handlers; any other code reaches the generic
		// disconnect handler along with its value.
		if (error == -1023) {
			owner.onCurrentAccountRemoved();
		} else if (error == -1014) {
			owner.onConnectionConflict();
		} else {
			owner.onConnectionDisconnected(error);
		}
	}
}
