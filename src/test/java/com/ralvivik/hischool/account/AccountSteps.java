package com.ralvivik.hischool.account;

import android.content.Context;

import com.ralvivik.hischool.activity.ChooseSchoolActivity;
import com.ralvivik.hischool.activity.LoginActivity;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.SignUpActivity;
import com.ralvivik.hischool.testing.AppHost;
import com.ralvivik.hischool.util.HashUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The steps a user takes through the account screens. */
public final class AccountSteps {

	static final String CODE = "1234";
	private static final AtomicLong NEXT = new AtomicLong(System.nanoTime() % 90000000L);

	private AccountSteps() {
	}

	/** A phone number no other test has used in this run. */
	public static String newPhone() {
		return "137" + String.format("%08d", NEXT.incrementAndGet() % 100000000L);
	}

	/** From the app's start (splash, intro) to the login screen. */
	static void toLogin(AppHost host) {
		host.launch();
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

	/** From the start: a new phone signs up and lands on the main screen. */
	public static MainActivity signUp(AppHost host, String phone, String nick) {
		toLogin(host);
		logIn(host, phone, CODE);
		assertTrue(host.screen(), awaitTop(host, SignUpActivity.class));
		pickSchool(host, "浙江大学", "计算机科学与技术学院");
		host.type(0, nick);
		host.tap("注册");
		assertTrue(host.screen(), awaitTop(host, MainActivity.class));
		host.runFor(500);
		return (MainActivity) host.top();
	}

	/** The login state the app keeps in its preferences. */
	static boolean isLogin(Context context) {
		return context.getSharedPreferences("com.zj.hischool.prefs", Context.MODE_PRIVATE).getBoolean("is_login", false);
	}

	/** Registers a phone on the server as another device would (not through this app). */
	static void registerElsewhere(String phone, String nick) throws IOException {
		String form = "token=" + HashUtil.md5(phone, CODE) + "&tel=" + phone + "&code=" + CODE
				+ "&academic=14:42&sex=1&nick=" + URLEncoder.encode(nick, "UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("hischool.server") + "v1/user/regist").openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try(OutputStream out = connection.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		try(InputStream in = connection.getInputStream()) {
			String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(reply, reply.contains("\"rc\":1"));
		}
		assertEquals(200, connection.getResponseCode());
	}
}
