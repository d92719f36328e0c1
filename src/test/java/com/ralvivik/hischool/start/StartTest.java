/*
 * Launches the app through the test host and checks the activities it starts. A fresh install goes
 * from the splash to the intro. After a sign-up the splash goes to the main screen. SKIP on the
 * intro opens login.
 */
package com.ralvivik.hischool.start;

import com.ralvivik.hischool.account.AccountSteps;
import com.ralvivik.hischool.activity.AppIntroActivity;
import com.ralvivik.hischool.activity.LoginActivity;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.OpenActivity;
import com.ralvivik.hischool.testing.AppHost;
import com.ralvivik.hischool.testing.AppTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Splash and routing, and the intro, on a fresh install. */
public class StartTest extends AppTest {

	@Test public void freshInstallPlaysTheGuideThenShowsTheIntro() {

		host.launch();
		// Three seconds of simulated main-looper time let the splash move on, and runFor follows
		// each activity started meanwhile.
		host.runFor(3000);
		assertEquals(Arrays.asList(OpenActivity.class, AppIntroActivity.class), host.history);
	}

	@Test public void storedLoginGoesFromTheSplashToTheMainScreen() {

		AccountSteps.signUp(host, AccountSteps.newPhone(), "回头客");
		// A new host starts with an empty history, so the assertion sees only this launch; what
		// the sign-up left in this test's application decides the route.
		AppHost restarted = new AppHost(false);
		restarted.launch();
		restarted.runFor(3000);
		assertEquals(Arrays.asList(OpenActivity.class, MainActivity.class), restarted.history);
	}

	@Test public void skippingTheIntroOpensTheLoginScreen() {

		host.launch();
		host.runFor(3000);
		host.tap("SKIP");
		assertTrue(host.top() instanceof LoginActivity);
	}
}
