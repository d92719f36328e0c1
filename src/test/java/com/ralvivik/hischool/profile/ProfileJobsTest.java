/*
 * Profile tests driven from login. Two users like the same activity and set whether their WeChat
 * id is shown, then a third user opens their profiles from that activity's likers list. The other
 * tests edit and save the user's own profile, leave with and without saving, upload a cropped
 * avatar, pick a hometown, and use settings and about. logInOrSignUp lets each test work whether
 * its account already exists or not. The ProfileSteps helpers do the editing and navigation, and
 * results are read back from the me tab and the app's user bean.
 */
package com.ralvivik.hischool.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.ralvivik.hischool.HApp;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.AboutActivity;
import com.ralvivik.hischool.activity.ChooseHometownActivity;
import com.ralvivik.hischool.activity.InfoDetailActivity;
import com.ralvivik.hischool.activity.LoginActivity;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.MsgChatActivity;
import com.ralvivik.hischool.activity.UserInfoActivity;
import com.ralvivik.hischool.activity.UserSettingActivity;
import com.ralvivik.hischool.mode.Bean.ContactBean;
import com.ralvivik.hischool.testing.AppTest;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.ralvivik.hischool.account.AccountSteps.logInOrSignUp;
import static com.ralvivik.hischool.account.AccountSteps.logOut;
import static com.ralvivik.hischool.account.AccountSteps.openSettings;
import static com.ralvivik.hischool.profile.ProfileSteps.back;
import static com.ralvivik.hischool.profile.ProfileSteps.edit;
import static com.ralvivik.hischool.profile.ProfileSteps.likeActivity;
import static com.ralvivik.hischool.profile.ProfileSteps.openActivity;
import static com.ralvivik.hischool.profile.ProfileSteps.openEditor;
import static com.ralvivik.hischool.profile.ProfileSteps.scrollTo;
import static com.ralvivik.hischool.profile.ProfileSteps.setWeChat;
import static com.ralvivik.hischool.profile.ProfileSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile jobs (another user's profile, my page and editing, avatar, hometown, settings,
 * about) and the rules they rest on (what others see, saving or leaving after a
 * change, hometown = first two characters of province and city) run from the app's start as a
 * user runs them, against the API server replacement.
 */
public class ProfileJobsTest extends AppTest {

	// ---- another user's profile; WeChat only where that user shows it; chat from the FAB ----

	@Test public void otherUsersProfile() {
		MainActivity main = logInOrSignUp(host, "13609000201", "阿北");
		// Liking activity 7 puts the user in its likers list, and the last argument of setWeChat
		// decides whether others may see the WeChat id.
		likeActivity(host, main, 7);
		setWeChat(host, main, "wx_bei", true);
		logOut(host, main);
		main = logInOrSignUp(host, "13609000202", "阿西");
		likeActivity(host, main, 7);
		setWeChat(host, main, "wx_xi", false);
		logOut(host, main);

		main = logInOrSignUp(host, "13609000203", "阿安");
		InfoDetailActivity detail = openActivity(host, main, 7);
		RecyclerView likers = (RecyclerView) detail.findViewById(R.id.rv_info_detail);
		int count = likers.getAdapter().getItemCount();
		// The check is at least 2 rather than exactly 2, since the list may hold other likers too.
		assertTrue(count >= 2);

		// the two newest likers, in either order
		int xiAt = "阿西".equals(text(openLiker(likers, count - 1), R.id.user_name)) ? count - 1 : count - 2;
		back(host);
		UserInfoActivity xi = openLiker(likers, xiAt);
		assertEquals("阿西", text(xi, R.id.user_name));
		assertEquals(View.GONE, xi.findViewById(R.id.user_info_secret_ly).getVisibility());
		assertFalse(host.screen().contains("wx_xi"));
		back(host);

		// Picks the other of the two newest positions, since the pair sums to 2 * count - 3. For
		// example, count 5 and xiAt 4 give 3.
		UserInfoActivity bei = openLiker(likers, 2 * count - 3 - xiAt);
		assertEquals("阿北", text(bei, R.id.user_name));
		assertEquals("浙江大学", text(bei, R.id.user_school));
		assertEquals("计算机科学与技术学院", text(bei, R.id.user_college));
		assertEquals(View.VISIBLE, bei.findViewById(R.id.user_info_secret_ly).getVisibility());
		assertEquals(View.VISIBLE, bei.findViewById(R.id.user_wechat_ly).getVisibility());
		assertEquals("wx_bei", text(bei, R.id.user_wechat));
		// No phone number is shown to others, and its divider is hidden with it.
		assertEquals(View.GONE, bei.findViewById(R.id.user_tell_ly).getVisibility());
		assertEquals(View.GONE, bei.findViewById(R.id.user_divider).getVisibility());
		// The gender icon is checked by the resource id its drawable was created from.
		assertEquals(R.drawable.ic_gender_male, shadowOf(((ImageView) bei.findViewById(R.id.user_gender)).getDrawable()).getCreatedFromResId());

		host.tap(bei.findViewById(R.id.user_fab));
		assertTrue(host.top() instanceof MsgChatActivity);
		// The chat gets the peer as a serialized ContactBean extra.
		ContactBean peer = (ContactBean) host.top().getIntent().getSerializableExtra("chat_user");
		assertEquals("阿北", peer.getNick());
	}

	private UserInfoActivity openLiker(RecyclerView likers, int position) {
		likers.scrollToPosition(position);
		host.runFor(200);
		// The holder is looked up right after the scroll, so the row must be laid out by then or
		// this throws.
		host.tap(likers.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgLikerAvatar));
		assertTrue(host.top() instanceof UserInfoActivity);
		UserInfoActivity profile = (UserInfoActivity) host.top();
		// A visible FAB marks that the profile has finished loading.
		assertTrue(host.await(() -> profile.findViewById(R.id.user_fab).getVisibility() == View.VISIBLE, 5000));
		return profile;
	}

	// ---- edit every field, save, see it on the me tab ----

	@Test public void editAndSave_showsOnMeTab() {
		MainActivity main = logInOrSignUp(host, "13609000211", "小明");
		UserSettingActivity setting = openEditor(host, main);
		assertEquals("小明", text(setting, R.id.user_setting_nick));

		edit(host, "昵称", "阿明");
		edit(host, "个人简介", "爱跑步");
		edit(host, "微信", "wx_ming");
		host.tap("性别");
		host.tap("女");
		host.tap("生日");
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month is zero-based: 5 means June, which the me tab later shows as 1995-06-15.
		date.updateDate(1995, 5, 15);
		host.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
		host.tap("年级");
		host.tap("2013");
		// Turns on the WeChat visibility switch, which is why the me tab later shows the WeChat
		// row.
		host.tap(setting.findViewById(R.id.user_setting_wechat_switch));
		host.tap("学校");
		assertTrue(host.await(() -> host.screen().contains("浙江工业大学"), 5000));
		host.tap("浙江工业大学");
		assertTrue(host.await(() -> host.screen().contains("机械工程学院"), 5000));
		// Choosing a school leads straight to its college list, and choosing a college returns to
		// the editor.
		host.tap("机械工程学院");
		assertTrue(host.top() == setting);
		host.tap("学院");
		assertTrue(host.await(() -> host.screen().contains("化学工程学院"), 5000));
		// Tapping 学院 on its own changes only the college and keeps the school.
		host.tap("化学工程学院");
		assertTrue(host.top() == setting);
		assertEquals("浙江工业大学", text(setting, R.id.user_setting_school));
		assertEquals("化学工程学院", text(setting, R.id.user_setting_college));

		back(host);
		assertTrue(host.screen().contains("信息已修改，是否保存"));
		host.tap("确认");
		assertTrue(host.lastToast(), host.await(() -> "修改成功".equals(host.lastToast()), 5000));
		assertTrue(host.top() == main);
		View me = main.findViewById(R.id.me_name).getRootView();
		assertTrue(host.await(() -> "阿明".equals(text(me, R.id.me_name)), 5000));
		assertEquals("爱跑步", text(me, R.id.me_describe_text));
		assertEquals("1995-06-15", text(me, R.id.me_birth));
		// The grade is shown with 级 appended.
		assertEquals("2013级", text(me, R.id.me_grad));
		assertEquals("浙江工业大学", text(me, R.id.me_school));
		assertEquals("化学工程学院", text(me, R.id.me_college));
		assertEquals("wx_ming", text(me, R.id.me_wechat));
		assertEquals(View.VISIBLE, me.findViewById(R.id.me_wechat_ly).getVisibility());
		assertEquals(View.GONE, me.findViewById(R.id.me_tell_ly).getVisibility());
		assertEquals(R.drawable.ic_gender_female, shadowOf(((ImageView) me.findViewById(R.id.me_gender)).getDrawable()).getCreatedFromResId());
	}

	// ---- rule: leaving asks only after a change; "取消" leaves without saving ----

	@Test public void leaveBranches() {
		MainActivity main = logInOrSignUp(host, "13609000212", "小红");
		UserSettingActivity setting = openEditor(host, main);
		back(host);
		// With nothing changed, back leaves at once with no prompt.
		assertTrue("no change: leaves at once", host.top() == main);

		setting = openEditor(host, main);
		edit(host, "昵称", "红红");
		back(host);
		assertTrue(host.screen().contains("信息已修改，是否保存"));
		host.tap("取消");
		assertTrue(host.top() == main);
		assertFalse("修改成功".equals(host.lastToast()));
		// After 取消, the me tab still shows the old nick.
		assertEquals("小红", text(main, R.id.me_name));

		// the editor shows the stored profile again, and a later save does not carry the dropped edit
		setting = openEditor(host, main);
		assertEquals("小红", text(setting, R.id.user_setting_nick));
		host.tap("性别");
		host.tap("女");
		back(host);
		host.tap("确认");
		assertTrue(host.await(() -> "修改成功".equals(host.lastToast()), 5000));
		// Saving only the gender keeps the stored nick and stores sex "0" for the 女 choice.
		assertTrue(host.await(() -> "小红".equals(text(main, R.id.me_name)) && ((HApp) main.getApplication()).getUserBean().getSex().equals("0"), 5000));
	}

	// ---- a new avatar from the gallery, cropped, uploaded ----

	@Test public void avatar_uploadAndShow() {
		MainActivity main = logInOrSignUp(host, "13609000221", "头像君");
		UserSettingActivity setting = openEditor(host, main);
		host.tap("头像");
		host.tap("相册");
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// Feeds back a gallery result as if the picker returned this content URI.
		shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(picked, "image/*");
		Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		cropped.eraseColor(0xFF3366CC);
		// The crop result returns the bitmap in the "data" extra; here it is 200 by 200 and filled
		// with one colour.
		shadowOf(setting).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		ProgressWheel wheel = (ProgressWheel) setting.findViewById(R.id.progress_wheel);
		// The progress wheel is hidden when the upload ends, waited for up to 10 seconds.
		assertTrue(host.await(() -> wheel.getVisibility() == View.GONE, 10000));

		back(host);
		host.tap("确认");
		assertTrue(host.await(() -> "修改成功".equals(host.lastToast()), 5000));
		HApp app = (HApp) main.getApplication();
		// After a save, the stored avatar path contains files/avatar/.
		assertTrue(host.await(() -> app.getUserBean().getAvatar().contains("files/avatar/"), 5000));
		ImageView avatar = (ImageView) main.findViewById(R.id.img_avatar);
		// The me tab avatar holds a Glide drawable once the image has loaded.
		assertTrue(host.await(() -> avatar.getDrawable() instanceof GlideDrawable, 5000));
	}

	// ---- hometown = the first two characters of province and city ----

	@Test public void hometown() {
		MainActivity main = logInOrSignUp(host, "13609000231", "家乡人");
		UserSettingActivity setting = openEditor(host, main);
		host.tap("家乡");
		assertTrue(host.top() instanceof ChooseHometownActivity);
		// scrollTo brings the row into the list so that tapping it by its text can find it.
		scrollTo(host, (ListView) host.top().findViewById(R.id.user_hometown_list), "浙江省");
		host.tap("浙江省");
		assertTrue(host.await(() -> host.screen().contains("选择市"), 5000));
		scrollTo(host, (ListView) host.top().findViewById(R.id.choose_city_list), "温州市");
		host.tap("温州市");
		assertTrue(host.top() == setting);
		// The hometown is the first two characters of province and city, joined by a space: 浙江省
		// and 温州市 give 浙江 温州.
		assertEquals("浙江 温州", text(setting, R.id.user_setting_hometown));
		back(host);
		host.tap("确认");
		assertTrue(host.await(() -> "修改成功".equals(host.lastToast()), 5000));
		assertTrue(host.await(() -> "浙江 温州".equals(text(main, R.id.me_hometown)), 5000));
	}

	// ---- share, feedback, update, log out ----

	@Test public void settings() {
		MainActivity main = logInOrSignUp(host, "13609000241", "设置");
		openSettings(host, main);
		host.tap("分享给好友");
		host.tap("分享到朋友圈");
		// getLastRequest returns the most recent share request, read here to check scene, title,
		// thumbnail and link.
		SendMessageToWX.Req req = WXAPIFactory.getLastRequest();
		assertNotNull(req);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals("嗨校园", req.message.title);
		assertTrue(req.message.thumbData.length > 0);
		assertEquals("http://www.pgyer.com/HiSchool", req.message.mediaObject.webpageUrl);
		host.tap("分享给好友");
		host.tap("分享给朋友");
		// The second option shares to a single chat (session) instead of the timeline.
		assertEquals(SendMessageToWX.Req.WXSceneSession, WXAPIFactory.getLastRequest().scene);

		host.tap("意见反馈");
		assertEquals("施工中...", host.lastToast());
		host.tap("检查更新");
		assertEquals("已是最新版本", host.lastToast());

		host.tap("退出登录");
		assertTrue(host.await(() -> host.top() instanceof LoginActivity, 5000));
		host.back(); // leaving the login screen: the main screen below takes the settings' result and closes
		assertTrue(main.isDestroyed());
	}

	// ---- about loads its page ----

	@Test public void about() {
		MainActivity main = logInOrSignUp(host, "13609000261", "阿关");
		openSettings(host, main);
		host.tap("关于");
		assertTrue(host.top() instanceof AboutActivity);
		WebView web = (WebView) host.top().findViewById(R.id.about_url);
		// The about screen loads exactly the URL passed in its "about_url" extra.
		assertEquals(host.top().getIntent().getStringExtra("about_url"), shadowOf(web).getLastLoadedUrl());
	}
}
