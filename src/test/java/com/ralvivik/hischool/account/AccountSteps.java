/*
 * Step helpers on AppHost that walk the account screens in order: launch and skip to login,
 * request a code and log in, pick a school and academy, fill sign-up, then wait for MainActivity.
 * Each step asserts the screen it expects and fails with host.screen() as the message, which shows
 * where the flow stopped. registerElsewhere posts straight to the server over HttpURLConnection,
 * for accounts the app itself did not create.
 */
package com.ralvivik.hischool.account;

import android.content.Context;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.ChooseSchoolActivity;
import com.ralvivik.hischool.activity.LoginActivity;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.SettingActivity;
import com.ralvivik.hischool.activity.SignUpActivity;
import com.ralvivik.hischool.testing.AppHost;
import com.ralvivik.hischool.util.HashUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The steps a user takes through the account screens, and the one place every area's tests get a
 * logged-in user from (and log out).
 */
public final class AccountSteps {

	/**
	 * The single verification code used by every login, sign-up and direct registration here. The
	 * expected tokens in the tests are hashed from it.
	 */
	static final String CODE = "1234";
	/**
	 * Seeded from the clock below 90,000,000, so separate runs start at different numbers.
	 * AtomicLong keeps concurrent callers from getting the same value.
	 */
	private static final AtomicLong NEXT = new AtomicLong(System.nanoTime() % 90000000L);

	private AccountSteps() {
	}

	/** A phone number no other test has used in this run. */
	public static String newPhone() {
		// Eight digits follow 137: a counter of 12345 gives 13700012345. The modulo keeps that
		// part at eight digits, and %08d pads it with zeros.
		return "137" + String.format("%08d", NEXT.incrementAndGet() % 100000000L);
	}

	/** From the app's start (splash, intro) to the login screen. */
	static void toLogin(AppHost host) {
		host.launch();
		// Three seconds of app time carry the app past the splash to the intro, whose SKIP button
		// leads to login.
		host.runFor(3000);
		host.tap("SKIP");
		assertTrue(host.screen(), host.top() instanceof LoginActivity);
	}

	/** Phone, "get code", code, "log in" on the login screen. */
	static void logIn(AppHost host, String phone, String code) {
		host.type(0, phone);
		host.tap("获取验证码");
		host.type(1, code);
		host.tap("登录");
	}

	static boolean awaitTop(AppHost host, Class<?> type) {
		return host.await(() -> type.isInstance(host.top()), 5000);
	}

	/** On the sign-up screen: the school button, then a school and an academy of province 330000. */
	static void pickSchool(AppHost host, String school, String academy) {
		host.tap("选择学校");
		assertTrue(host.top() instanceof ChooseSchoolActivity);
		assertTrue(host.screen(), host.await(() -> host.screen().contains(school), 5000));
		host.tap(school);
		assertTrue(host.screen(), host.await(() -> host.screen().contains(academy), 5000));
		host.tap(academy);
		assertTrue(host.screen(), host.top() instanceof SignUpActivity);
	}

	/** From the start: a new phone gets a code and logs in, which opens the sign-up screen. */
	static void toSignUp(AppHost host, String phone) {
		toLogin(host);
		logIn(host, phone, CODE);
		assertTrue(host.screen(), awaitTop(host, SignUpActivity.class));
	}

	/** From the start: a new phone signs up and lands on the main screen. */
	public static MainActivity signUp(AppHost host, String phone, String nick) {
		toSignUp(host, phone);
		fillSignUp(host, nick);
		return awaitMain(host);
	}

	/** From the app's start (or the login screen): logs in to the account this phone already has. */
	public static MainActivity logIn(AppHost host, String phone) {
		// A null top activity means the app is not running yet; otherwise the caller must already
		// be on the login screen.
		if(host.top() == null) toLogin(host);
		logIn(host, phone, CODE);
		return awaitMain(host);
	}

	/** From the app's start (or the login screen): logs in with this phone, signing up with this nick when it is new. */
	public static MainActivity logInOrSignUp(AppHost host, String phone, String nick) {
		if(host.top() == null) toLogin(host);
		logIn(host, phone, CODE);
		// A known phone goes to the main screen and a new one to sign-up, so the wait accepts
		// either.
		assertTrue(host.screen(), host.await(() -> host.top() instanceof SignUpActivity || host.top() instanceof MainActivity, 5000));
		if(host.top() instanceof SignUpActivity) fillSignUp(host, nick);
		return awaitMain(host);
	}

	/** On the sign-up screen: 浙江大学, its 计算机科学与技术学院, the nick, "注册". */
	private static void fillSignUp(AppHost host, String nick) {
		pickSchool(host, "浙江大学", "计算机科学与技术学院");
		host.type(0, nick);
		host.tap("注册");
	}

	private static MainActivity awaitMain(AppHost host) {
		assertTrue(host.screen(), awaitTop(host, MainActivity.class));
		// A second of app time lets the main screen load before the caller uses it.
		host.runFor(1000);
		return (MainActivity) host.top();
	}

	/** The "我" tab of the main screen. */
	public static void meTab(AppHost host, MainActivity main) {
		host.tap(main.findViewById(R.id.main_tab_me_layout));
		host.runFor(500);
	}

	/** Me tab, then the settings icon. */
	public static SettingActivity openSettings(AppHost host, MainActivity main) {
		meTab(host, main);
		host.tap(main.findViewById(R.id.btn_setting));
		assertTrue(host.top() instanceof SettingActivity);
		return (SettingActivity) host.top();
	}

	/** Settings, then "退出登录": back on the login screen. */
	public static void logOut(AppHost host, MainActivity main) {
		openSettings(host, main);
		host.tap("退出登录");
		assertTrue(host.screen(), awaitTop(host, LoginActivity.class));
	}

	/** The login state the app keeps in its preferences. */
	static boolean isLogin(Context context) {
		// Reads the app's own preferences file and key directly, and gives false when the key is
		// unset.
		return context.getSharedPreferences("com.zj.hischool.prefs", Context.MODE_PRIVATE).getBoolean("is_login", false);
	}

	/**
	 * Registers a phone on the server as another device would (not through this app), for a test
	 * that needs an account before the app's own sign-up. Gives the new account's uid.
	 */
	public static int registerElsewhere(String phone, String nick) {
		try {
			// The token field is the login sign md5(phone, code). Academic and sex are fixed
			// values, and only the nick needs URL encoding.
			String form = "token=" + HashUtil.md5(phone, CODE) + "&tel=" + phone + "&code=" + CODE
					+ "&academic=14:42&sex=1&nick=" + URLEncoder.encode(nick, "UTF-8");
			// The base URL comes from the hischool.server system property and must end with a
			// slash, since the path is appended directly.
			HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("hischool.server") + "v1/user/regist").openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try(OutputStream out = connection.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
			String reply;
			try(InputStream in = connection.getInputStream()) {
				reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				// A reply without rc 1 fails the test, with the reply text as the message.
				assertTrue(reply, reply.contains("\"rc\":1"));
			}
			assertEquals(200, connection.getResponseCode());
			return new JSONObject(reply).getJSONObject("data").getInt("uid");
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		} catch(JSONException e) {
			throw new AssertionError(e);
		}
	}
}
