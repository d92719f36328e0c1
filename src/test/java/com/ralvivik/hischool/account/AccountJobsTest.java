/*
 * End-to-end account tests on AppHost. Each test starts the app and drives screens by tapping and
 * typing by visible text or view id. It waits with await for the next activity, then checks the
 * user store, the stored login flag and the session token. The shared steps and the fixed code
 * come from AccountSteps, and registerElsewhere seeds accounts directly on the server.
 */
package com.ralvivik.hischool.account;

import android.widget.Button;
import android.widget.TextView;

import com.ralvivik.hischool.HApp;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.ChangeAcademyActivity;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.UserSettingActivity;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.testing.AppTest;
import com.ralvivik.hischool.util.HashUtil;
import com.igexin.sdk.PushManager;

import org.junit.Test;

import static com.ralvivik.hischool.account.AccountSteps.CODE;
import static com.ralvivik.hischool.account.AccountSteps.awaitTop;
import static com.ralvivik.hischool.account.AccountSteps.isLogin;
import static com.ralvivik.hischool.account.AccountSteps.logIn;
import static com.ralvivik.hischool.account.AccountSteps.logOut;
import static com.ralvivik.hischool.account.AccountSteps.meTab;
import static com.ralvivik.hischool.account.AccountSteps.newPhone;
import static com.ralvivik.hischool.account.AccountSteps.pickSchool;
import static com.ralvivik.hischool.account.AccountSteps.signUp;
import static com.ralvivik.hischool.account.AccountSteps.toLogin;
import static com.ralvivik.hischool.account.AccountSteps.toSignUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in, sign up, school and academy, log out, each from the app's start. */
public class AccountJobsTest extends AppTest {

	/**
	 * host.app() is cast to HApp to reach the user store.
	 */
	private HApp app() { return (HApp) host.app(); }

	/** A registered phone gets a code and logs in straight to the main screen. */
	@Test public void logIn_registeredPhone_opensMainAndStoresUser() {
		String phone = newPhone();
		// The account already exists on the server before the app asks, so login leads to the main
		// screen instead of sign-up.
		AccountSteps.registerElsewhere(phone, "老用户");
		toLogin(host);
		host.type(0, phone);
		host.tap("获取验证码");
		Button codeButton = (Button) host.top().findViewById(R.id.code_button);
		// Once the code is requested, the button is disabled and shows either the sent message or
		// a countdown such as 重新获取(59).
		assertFalse(codeButton.isClickable());
		assertTrue(codeButton.getText().toString(), codeButton.getText().toString().matches("验证码已发送|重新获取\\(\\d+\\)"));
		host.type(1, CODE);
		host.tap("登录");

		assertTrue(host.screen(), awaitTop(host, MainActivity.class));
		UserBean user = app().getUserStore().getUser();
		assertEquals("老用户", user.getNick());
		// The stored token follows md5WithKey(phone, code, uid), the same rule AccountRulesTest
		// checks with fixed values.
		assertEquals(HashUtil.md5WithKey(phone, CODE, String.valueOf(user.getUid())), user.getToken());
		assertTrue(isLogin(app()));
	}

	/** A new phone (rc 0) signs up with school, academy, nick and sex, then lands on the main screen. */
	@Test public void signUp_newPhone_registersAndOpensMain() {
		String phone = newPhone();
		toSignUp(host, phone);
		// Choosing female here is what makes the stored sex "0" that is checked below.
		host.tap(host.top().findViewById(R.id.btn_signup_female));
		pickSchool(host, "浙江大学", "计算机科学与技术学院");
		assertEquals("浙江大学-计算机科学与技术学院", ((Button) host.top().findViewById(R.id.btn_signup_school)).getText().toString());
		host.type(0, "新同学");
		host.tap("注册");

		assertTrue(host.screen(), awaitTop(host, MainActivity.class));
		UserBean user = app().getUserStore().getUser();
		assertEquals("新同学", user.getNick());
		assertEquals("0", user.getSex());
		assertEquals("浙江大学", user.getAcademic().getSchool_name());
		assertEquals("计算机科学与技术学院", user.getAcademic().getAcademic_name());
		assertEquals(HashUtil.md5WithKey(phone, CODE, String.valueOf(user.getUid())), user.getToken());
		assertTrue(isLogin(app()));
	}

	/** A school of another province for sign-up, then only the academy from the profile editor. */
	@Test public void chooseSchool_switchProvince_thenChangeAcademy() {
		toSignUp(host, newPhone());
		host.tap("选择学校");
		// The list opens on 浙江省, the province pickSchool relies on. Switching must show 北京市
		// schools and update the label.
		assertTrue(host.screen(), host.await(() -> host.screen().contains("浙江大学"), 5000));
		host.tap("切换省份(浙江省):");
		host.tap("北京市");
		assertTrue(host.screen(), host.await(() -> host.screen().contains("清华大学"), 5000));
		assertTrue(host.screen().contains("切换省份(北京市):"));
		host.tap("清华大学");
		assertTrue(host.screen(), host.await(() -> host.screen().contains("计算机科学与技术系"), 5000));
		host.tap("计算机科学与技术系");
		assertEquals("清华大学-计算机科学与技术系", ((Button) host.top().findViewById(R.id.btn_signup_school)).getText().toString());
		host.type(0, "清华人");
		host.tap("注册");
		assertTrue(host.screen(), awaitTop(host, MainActivity.class));
		// Half a second of app time lets the main screen finish setting up before its tabs are
		// tapped.
		host.runFor(500);

		MainActivity main = (MainActivity) host.top();
		meTab(host, main);
		host.tap(main.findViewById(R.id.img_avatar));
		assertTrue(host.top() instanceof UserSettingActivity);
		host.tap(host.top().findViewById(R.id.ly_college));
		assertTrue(host.top() instanceof ChangeAcademyActivity);
		assertTrue(host.screen(), host.await(() -> host.screen().contains("建筑学院"), 5000));
		host.tap("建筑学院");
		assertTrue(host.top() instanceof UserSettingActivity);
		assertEquals("建筑学院", ((TextView) host.top().findViewById(R.id.user_setting_college)).getText().toString());
	}

	/** Log out from the settings, back to the login screen; the same phone then logs straight in. */
	@Test public void logOut_returnsToLogin_thenSamePhoneLogsIn() {
		String phone = newPhone();
		MainActivity main = signUp(host, phone, "常客");
		logOut(host, main);

		assertFalse(isLogin(app()));
		assertNull(app().getUserStore().getUser());
		// Logging out also clears the push alias.
		assertNull(PushManager.getInstance().getAlias());
		// Back from the login screen must not return to the old main screen, which is destroyed by
		// then.
		host.back();
		assertTrue(main.isDestroyed());

		// logIn sees a non-null top activity, so it types straight into the login screen it is
		// already on.
		logIn(host, phone);
		assertEquals("常客", app().getUserStore().getUser().getNick());
	}
}
