/*
 * Narrow checks of the account rules. First the hash values for fixed inputs, then each input
 * check on the login and sign-up screens, read from the last toast, then the server's rc 2 and rc
 * 3 replies.
 */
package com.ralvivik.hischool.account;

import com.ralvivik.hischool.activity.LoginActivity;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.SignUpActivity;
import com.ralvivik.hischool.testing.AppTest;
import com.ralvivik.hischool.util.HashUtil;
import com.ralvivik.hischool.HApp;

import org.junit.Test;

import static com.ralvivik.hischool.account.AccountSteps.awaitTop;
import static com.ralvivik.hischool.account.AccountSteps.newPhone;
import static com.ralvivik.hischool.account.AccountSteps.pickSchool;
import static com.ralvivik.hischool.account.AccountSteps.toLogin;
import static com.ralvivik.hischool.account.AccountSteps.toSignUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the account jobs rest on: input checks, the sign and the session token, the rc branches. */
public class AccountRulesTest extends AppTest {

	/** Login sign md5(tel + code) and session token md5(sign + uid) + "#" + uid. */
	@Test public void signAndToken() {
		// Fixed inputs are phone 13800000000, code 1234 and uid 7; the token ends with "#7", the
		// uid after the separator.
		assertEquals("e89c58e7faf58cfc107f4e3dfcc4a0c4", HashUtil.md5("13800000000", "1234"));
		assertEquals("0a70310cb9ad446720bb6b2043ba6123#7", HashUtil.md5WithKey("13800000000", "1234", "7"));
	}

	/** Each check of the login screen, in the order a user meets them; rc 2 (wrong code) last. */
	@Test public void loginChecks() {
		toLogin(host);
		host.tap("登录");
		assertEquals("请输入手机号", host.lastToast());
		// A seven-digit number passes the empty check but fails the number check.
		host.type(0, "1380000");
		host.tap("登录");
		assertEquals("请检查手机号是否无误", host.lastToast());
		host.type(0, newPhone());
		host.tap("登录");
		assertEquals("请输入验证码", host.lastToast());
		// Two digits fail the code check at once, with no wait needed.
		host.type(1, "12");
		host.tap("登录");
		assertEquals("请检查验证码是否无误", host.lastToast());
		// "0000" passes the local checks, so the server answers. Its rc 2 reply arrives later,
		// hence the wait.
		host.type(1, "0000");
		host.tap("登录");
		assertTrue(host.await(() -> "验证码错误,请检查验证码".equals(host.lastToast()), 5000));
		assertTrue(host.top() instanceof LoginActivity);
	}

	/** Sign-up checks: no school, then empty nick; the form stays open. */
	@Test public void signUpChecks() {
		toSignUp(host, newPhone());
		host.tap("注册");
		assertEquals("请输入学校", host.lastToast());
		pickSchool(host, "浙江大学", "经济学院");
		host.tap("注册");
		assertEquals("请输入昵称", host.lastToast());
		assertTrue(host.top() instanceof SignUpActivity);
	}

	/** Register rc 3 (the phone was registered meanwhile): the app logs in as that account. */
	@Test public void registerAlreadyRegistered_logsIn() {
		String phone = newPhone();
		toSignUp(host, phone);
		// The phone is registered after the form is already open, so the app's own register
		// request meets an existing phone and gets rc 3.
		AccountSteps.registerElsewhere(phone, "先到者");
		pickSchool(host, "浙江大学", "经济学院");
		host.type(0, "后到者");
		host.tap("注册");
		assertTrue(host.screen(), awaitTop(host, MainActivity.class));
		assertEquals("先到者", ((HApp) host.app()).getUserStore().getUser().getNick());
	}
}
