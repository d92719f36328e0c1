/*
 * Logs the main seek user in, signing that user up on first use, and returns the main screen.
 */
package com.ralvivik.hischool.seek;

import com.ralvivik.hischool.account.AccountSteps;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.testing.AppHost;

/** The way into the app: from its start to the main screen, logged in. */
final class SeekSteps {

	/** The seek tests' users; the server replacement keeps them for the whole run. */
	static final String PHONE = "13700000011", OTHER_PHONE = "13700000012";

	private SeekSteps() {
	}

	/** Starts the app, skips the intro and logs in (signing up the first time): the seek tab shows. */
	static MainActivity loggedIn(AppHost host) {
		// "征友" is the nick that rows and detail pages show as the author of this user's posts.
		return AccountSteps.logInOrSignUp(host, PHONE, "征友");
	}
}
