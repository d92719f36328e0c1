/*
 * Profile screen for another user. onCreate binds the views, takes the logged-in user from app and
 * calls loadUserInfo, which sets up the toolbar and FAB. When the intent carries a non-zero "uid",
 * loadUserInfo asks UserRequest.fetchUserInfo for that user with the login token. The answer
 * arrives in onUserInfoLoaded, which stores it in userInfo and sends message 1 to a Handler built
 * on UserInfoHandler. showUserInfo fills the profile views from userInfo, and the FAB click opens
 * MsgChatActivity with a ContactBean made from the same bean.
 */
package com.ralvivik.hischool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.api.UserInfoListener;
import com.ralvivik.hischool.api.UserRequest;
import com.ralvivik.hischool.mode.Bean.ContactBean;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.util.DateUtil;
import com.ralvivik.hischool.util.LogUtil;
import com.ralvivik.hischool.widget.AnimationHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener,
                                                                UserInfoListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    // 背景
    @Bind(R.id.img_background)
    ImageView mImgBackground;
    // 头像
    @Bind(R.id.img_avatar)
    CircleImageView mImgAvatar;
    // 昵称
    @Bind(R.id.text_nick)
    TextView mTextNick;
    // 性别
    @Bind(R.id.img_gender)
    ImageView mImgGender;
    // 个人介绍
    @Bind(R.id.text_describe)
    TextView mTextDescribe;

    // 学校
    @Bind(R.id.text_school)
    TextView mTextSchool;
    // 学院
    @Bind(R.id.text_college)
    TextView mTextCollege;
    // 年级
    @Bind(R.id.text_grade)
    TextView mTextGrade;
    // 籍贯
    @Bind(R.id.text_hometown)
    TextView mTextHometown;
    // 生日
    @Bind(R.id.text_birth)
    TextView mTextBirth;
    // 微信
    @Bind(R.id.text_wechat)
    TextView mTextWeChat;
    // 手机
    @Bind(R.id.text_tell)
    TextView mTextTell;
    // 联系方式 Card
    @Bind(R.id.card_secret)
    CardView mCardSecret;
    // 微信 Layout
    @Bind(R.id.ly_wechat)
    RelativeLayout mLyWeChat;
    // 手机 Layout
    @Bind(R.id.ly_tell)
    RelativeLayout mLyTell;
    // 微信与手机之间的 Divider
    @Bind(R.id.view_divider)
    View mViewDivider;
    // 发起聊天 FAB
    @Bind(R.id.fab)
    FloatingActionButton mFab;
    // 加载动画
    @Bind(R.id.pro_wheel)
    ProgressWheel mProgressWheel;

    /**
     * loginUser is read once in onCreate. userInfo stays null until onUserInfoLoaded, and both
     * showUserInfo and openChat read it without a null check.
     */
    private UserBean loginUser;
    UserBean userInfo;

    /**
     * Created while the activity is constructed on the main thread, so its messages are handled on
     * the main looper.
     */
    private android.os.Handler handler = new android.os.Handler(new UserInfoHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(2130968618);
        ButterKnife.bind(this);

        // loginUser must be set before loadUserInfo, which reads its token.
        loginUser = app.getUserBean();

        loadUserInfo();
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    final void playFabAnimation(){

        AnimationHelper.playAnimator(this, mFab, 2131099649, null);
    }

    private void loadUserInfo() {

        setSupportActionBar(mToolbar);

        mFab.setOnClickListener(this);

        // A missing uid extra also reads as 0; in that case no request is made and the views keep
        // their layout state.
        int user_id = getIntent().getIntExtra("uid", 0);
        if (user_id != 0) {
            UserRequest.fetchUserInfo(this, loginUser.getToken(), user_id, this);
        }
    }

    /**
     * 显示用户信息
     */
    final void showUserInfo() {

        LogUtil.logDebug(tag, userInfo.toString());
        // The card is shown when at least one flag is non-zero; when both are zero its visibility
        // is left untouched. Both texts are set even when their row is hidden.
        if (userInfo.getIs_show_tel() != 0 || userInfo.getIs_show_wechat() != 0) {
            mCardSecret.setVisibility(View.VISIBLE);
            mLyTell.setVisibility(userInfo.getIs_show_tel() == 0 ? View.GONE : View.VISIBLE);
            mLyWeChat.setVisibility(userInfo.getIs_show_wechat() == 0 ? View.GONE : View.VISIBLE);
            mTextWeChat.setText(userInfo.getWechat());
            mTextTell.setText(userInfo.getTel());

            // Inside the outer check at least one row is shown, so this hides the divider exactly
            // when one row is hidden. For example, tel 1 and wechat 0 shows the card and the tel
            // row, and hides the wechat row and the divider.
            if (userInfo.getIs_show_tel() == 0 || userInfo.getIs_show_wechat() == 0) {
                mViewDivider.setVisibility(View.GONE);
            }
        }
        // 更新个人描述
        if (userInfo.getIntroduction() == null || userInfo.getIntroduction().isEmpty()) {
            mTextDescribe.setVisibility(View.GONE);
        } else {
            mTextDescribe.setVisibility(View.VISIBLE);
            mTextDescribe.setText(userInfo.getIntroduction());
        }
        // 更新生日
        if (userInfo.getBirthday() != null) {
            // DateUtil formats the birthday timestamp with the yyyy-MM-dd pattern; a null birthday
            // clears the text instead.
            String date_str = DateUtil.formatTimestamp(userInfo.getBirthday(), "yyyy-MM-dd");
            mTextBirth.setText(date_str);
        } else {
            mTextBirth.setText("");
        }
        // 更新昵称
        mTextNick.setText(userInfo.getNick());
        // 更新性别
        mImgGender.setImageResource(
                Integer.parseInt(userInfo.getSex()) == 1 ? 2130837864 : 2130837863);
        // 更新学校
        mTextSchool.setText(userInfo.getAcademic().getSchool_name());
        // 更新学院
        mTextCollege.setText(userInfo.getAcademic().getAcademic_name());
        // 更新年级
        if (!userInfo.getGrade().isEmpty()) {
            // An empty grade leaves the text as it was; otherwise the grade gets the 级 suffix,
            // e.g. "15" becomes "15级".
            mTextGrade.setText(userInfo.getGrade() + "级");
        }
        // 更新籍贯
        mTextHometown.setText(userInfo.getHometown());
        // 更新头像
        if (userInfo.getAvatar().isEmpty()) {
            // Sex goes through Integer.parseInt here and for the gender icon above: 1 picks the
            // first drawable, any other integer picks the second, and a non-numeric value throws
            // NumberFormatException.
            mImgAvatar.setImageResource(
                    Integer.parseInt(userInfo.getSex()) == 1 ? 2130837759
                            : 2130837762);
        } else {
            // The avatar address gets "-avatarStyleBig" appended before loading, and
            // Glide.with(this) ties the request to this activity's lifecycle.
            Glide.with(this)
                    .load(userInfo.getAvatar() + "-avatarStyleBig")
                    .centerCrop().dontAnimate().into(mImgAvatar);
        }
    }


    /**
     * Needs userInfo to be loaded. The ContactBean carries the uid, nick, avatar and the sex
     * parsed to an int, and travels in the chat_user extra.
     */
    private void openChat() {
        ContactBean contactBean = new ContactBean(userInfo.getUid(), userInfo.getNick(),
                userInfo.getAvatar(),
                Integer.parseInt(userInfo.getSex()));
        Intent intent = new Intent(this, MsgChatActivity.class);
        intent.putExtra("chat_user", contactBean);
        startActivity(intent);
    }

    @Override
    public void onUserInfoLoaded(UserBean userBean) {

        // The bean is stored before the message is sent, so whatever handles message 1 sees the
        // new value.
        userInfo = userBean;
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onClick(View v) {

        // Only the user_fab id leads anywhere; clicks from any other view fall through the switch
        // and do nothing.
        switch (v.getId()) {
            case R.id.user_fab: // 点击 FAB
                openChat();
                break;
        }

    }
}
