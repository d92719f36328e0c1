/*
 * Runs the app from system properties with a printing host in place of the base class's host.
 * Empty items from splitting start.taps, such as those from "" or ",,", are skipped. A text that
 * no shown view carries fails the run with an AssertionError.
 */
package com.ralvivik.hischool.testing;

import org.junit.Test;

/**
 * The start command (see README): the app starts as Android would start it, under Robolectric,
 * against the API server replacement, printing each screen's visible texts and toasts.
 * -Dstart.taps="A,B" taps the shown views with those texts in turn, as a user would;
 * -Dstart.seconds=N lets N seconds pass after the start and after each tap.
 */
public class StartApp extends AppTest {

	@Test public void start() {

		host = new AppHost(true);
		long millis = Long.getLong("start.seconds", 3) * 1000;
		host.launch();
		host.runFor(millis);
		String taps = System.getProperty("start.taps", "");
		for(String text : taps.split(",")) {
			if(text.isEmpty()) continue;
			System.out.println("[tap] " + text);
			host.tap(text);
			host.runFor(millis);
		}
	}
}
