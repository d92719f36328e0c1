/*
 * Background thread that waits three seconds, then stops the notifier's ringtone if it is still
 * playing, swallowing any exception including interruption.
 */
package com.ralvivik.hischool.im.sdk;

class RingtoneStopper extends Thread {
	final NotifierBase notifier;

	RingtoneStopper(NotifierBase notifier) {
		this.notifier = notifier;
	}

	@Override
	public void run() {
		try {
			// wait for 3s before stop ringtone
			Thread.sleep(3000);
			if (notifier.ringtone.isPlaying()) {
				notifier.ringtone.stop();
			}
		} catch (Exception e) {
		}
	}
}
