package com.ralvivik.hischool.seek;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.LoginActivity;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.SignUpActivity;
import com.ralvivik.hischool.testing.AppHost;

import static org.junit.Assert.assertTrue;

/** The way into the app: from its start to the main screen, logged in. */
final class SeekSteps {

	/** The seek tests' users; the server replacement keeps them for the whole run. */
	static final String PHONE = "13700000011", OTHER_PHONE = "13700000012";

	private SeekSteps() {
	}

	/** Starts the app, skips the intro and logs in (signing up the first time): the seek tab shows. */
	static MainActivity loggedIn(AppHost host) {
		host.launch();
		host.runFor(3000);
		host.tap("SKIP");
		return logIn(host, PHONE, "征友");
	}

	/** On the login screen: logs in with this phone, signing up with this nick the first time. */
	static MainActivity logIn(AppHost host, String phone, String nick) {
		host.type(0, phone);
		host.tap("获取验证码");
		host.type(1, "1234");
		host.tap("登录");
		assertTrue(host.screen(), host.await(() -> host.top() instanceof SignUpActivity || host.top() instanceof MainActivity, 5000));
		if (host.top() instanceof SignUpActivity) {
			host.tap("选择学校");
			assertTrue(host.screen(), host.await(() -> host.screen().contains("浙江大学"), 5000));
			host.tap("浙江大学");
			assertTrue(host.screen(), host.await(() -> host.screen().contains("计算机科学与技术学院"), 5000));
			host.tap("计算机科学与技术学院");
			host.type(0, nick);
			host.tap("注册");
		}
		assertTrue(host.screen(), host.await(() -> host.top() instanceof MainActivity, 5000));
		host.runFor(1000);
		return (MainActivity) host.top();
	}

	/** Me tab, settings, "退出登录": back on the login screen. */
	static void logOut(AppHost host, MainActivity main) {
		host.tap(main.findViewById(R.id.main_tab_me_layout));
		host.runFor(500);
		host.tap(main.findViewById(R.id.btn_setting));
		host.tap("退出登录");
		assertTrue(host.screen(), host.await(() -> host.top() instanceof LoginActivity, 5000));
	}
}
