/*
 * Shows the signed-in user's profile from the app's UserBean. onCreateView inflates and binds the
 * layout, reads the user, and calls initView, which wires the avatar and setting buttons and fills
 * the views through refreshUserInfo. A tap on the avatar opens UserSettingActivity with request
 * 16; when it returns OK and flags a change, the profile is fetched again, and onUserInfoLoaded
 * stores it and posts message 1, which UserMeHandler turns back into refreshUserInfo. The setting
 * button opens SettingActivity with request 17, and an OK result there finishes the host activity.
 */
package com.ralvivik.hischool.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.SettingActivity;
import com.ralvivik.hischool.activity.UserSettingActivity;
import com.ralvivik.hischool.api.UserInfoListener;
import com.ralvivik.hischool.api.UserRequest;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.util.DateUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserMeFragment extends BaseFragment implements View.OnClickListener, UserInfoListener {

    /**
     * Must be set before initView runs, because refreshUserInfo reads it straight away.
     */
    private UserBean user;
    /**
     * Built while the fragment is constructed, so it posts to that thread's Looper. Refreshes
     * after a fetch go through it.
     */
    private Handler handler = new Handler(new UserMeHandler(this));

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.img_background) ImageView mImgBackground;
    @Bind(R.id.img_avatar) CircleImageView mImgAvatar;
    @Bind(R.id.text_nick) TextView mTextNick;
    @Bind(R.id.img_gender) ImageView mImgGender;
    @Bind(R.id.text_describe) TextView mTextDescribe;
    @Bind(R.id.text_school) TextView mTextSchool;
    @Bind(R.id.text_college) TextView mTextCollege;
    @Bind(R.id.text_grade) TextView mTextGrade;
    @Bind(R.id.text_hometown) TextView mTextHometown;
    @Bind(R.id.text_birth) TextView mTextBirth;
    @Bind(R.id.text_wechat) TextView mTextWeChat;
    @Bind(R.id.text_tell) TextView mTextTell;
    @Bind(R.id.ly_wechat) RelativeLayout mLyWeChat;
    @Bind(R.id.ly_tell) RelativeLayout mLyTell;
    @Bind(R.id.view_divider) View mViewDivider;
    @Bind(R.id.ly_account) CardView mLyAccount;
    @Bind(R.id.btn_setting) ImageView mBtnSetting;

    private void initView() {
        getHolderActivity().setSupportActionBar(mToolbar);
        mImgAvatar.setOnClickListener(this);
        mBtnSetting.setOnClickListener(this);
        refreshUserInfo();
    }

    final void refreshUserInfo() {
        // The account card is hidden only when both tel and wechat are hidden. With tel 1 and
        // wechat 0, the card and the tel row show but the wechat row does not.
        mLyAccount.setVisibility(user.getIs_show_tel() == 0 && user.getIs_show_wechat() == 0 ? View.GONE : View.VISIBLE);
        mLyTell.setVisibility(user.getIs_show_tel() == 0 ? View.GONE : View.VISIBLE);
        mLyWeChat.setVisibility(user.getIs_show_wechat() == 0 ? View.GONE : View.VISIBLE);
        // A null or empty introduction hides the description view instead of showing blank text.
        if (user.getIntroduction() != null && !user.getIntroduction().isEmpty()) {
            mTextDescribe.setVisibility(View.VISIBLE);
            mTextDescribe.setText(user.getIntroduction());
        } else {
            mTextDescribe.setVisibility(View.GONE);
        }
        // The divider shows only when both rows are visible, so in the tel 1, wechat 0 case above
        // it is gone.
        mViewDivider.setVisibility(user.getIs_show_tel() == 0 || user.getIs_show_wechat() == 0 ? View.GONE : View.VISIBLE);
        // A null birthday clears the field, so a value left from an earlier refresh does not stay
        // on screen.
        if (user.getBirthday() != null) {
            String date = DateUtil.formatTimestamp(user.getBirthday(), "yyyy-MM-dd");
            mTextBirth.setText(date);
        } else {
            mTextBirth.setText("");
        }
        mTextNick.setText(user.getNick());
        // The sex is parsed as an int. Value 1 picks one icon and every other number the other,
        // while a non-numeric value throws NumberFormatException.
        mImgGender.setImageResource(Integer.parseInt(user.getSex()) == 1 ? 2130837864 : 2130837863);
        mTextSchool.setText(user.getAcademic().getSchool_name());
        mTextCollege.setText(user.getAcademic().getAcademic_name());
        // An empty grade leaves the view's current text. Otherwise the "级" suffix is appended.
        if (!user.getGrade().isEmpty()) mTextGrade.setText(user.getGrade() + "级");
        mTextHometown.setText(user.getHometown());
        mTextWeChat.setText(user.getWechat());
        mTextTell.setText(user.getTel());
        // An empty avatar URL falls back to a local image chosen by sex. Otherwise Glide loads the
        // URL with "-avatarStyleBig" appended, center-cropped and without the fade animation.
        if (user.getAvatar().isEmpty()) {
            mImgAvatar.setImageResource(Integer.parseInt(user.getSex()) == 1 ? 2130837759 : 2130837762);
        } else {
            Glide.with(getActivity())
                    .load(user.getAvatar() + "-avatarStyleBig")
                    .centerCrop()
                    .dontAnimate()
                    .into(mImgAvatar);
        }
    }

    @Override
    public void onUserInfoLoaded(UserBean newUser) {
        // Keeps the current token on the new object before storing it. user is then read back from
        // the app, so the fragment holds what the app holds.
        newUser.setToken(user.getToken());
        app.setUser(newUser);
        user = app.getUserBean();
        // The views are not touched here: message 1 makes UserMeHandler run refreshUserInfo on the
        // handler's thread, whatever thread delivered this callback.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK ignores both requests, and super is still called below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 16:
                    if (data != null) {
                        // is_modify defaults to 0, so a result without that extra, or with any
                        // value other than 100, skips the fetch.
                        if (data.getIntExtra("is_modify", 0) == 100) {
                            UserRequest.fetchUserInfo(getHolderActivity(), user.getToken(), user.getUid(), this);
                        }
                    }
                    break;
                case 17:
                    // Closing settings with OK finishes the whole host activity, not just this
                    // fragment.
                    getActivity().finish();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.img_avatar:
                intent = new Intent(getActivity(), UserSettingActivity.class);
                startActivityForResult(intent, 16);
                break;
            case R.id.btn_setting:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivityForResult(intent, 17);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView, which uses the bound views and needs user already
        // read from the app.
        View view = inflater.inflate(2130968650, container, false);
        ButterKnife.bind(this, view);
        user = app.getUserBean();
        initView();
        return view;
    }
}
