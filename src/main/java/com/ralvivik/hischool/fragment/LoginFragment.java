/*
 * Runs phone-number login by SMS code. The code button validates the number and asks SMSSDK for a
 * code; an EventBus event reports the send result and starts a per-second countdown. The login
 * button validates both inputs and calls UserApi.login with an MD5 signature. onLoginResult then
 * either opens sign-up or builds a token and fetches the profile, and sign-up returns a uid
 * through onActivityResult to rejoin that path. onUserInfoLoaded stores the user, saves the
 * logged-in flag and opens MainActivity. phone, code, uid and token are shared fields, set in
 * exactly that order.
 */
package com.ralvivik.hischool.fragment;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.smssdk.SMSSDK;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.SignUpActivity;
import com.ralvivik.hischool.api.LoginListener;
import com.ralvivik.hischool.api.UserApi;
import com.ralvivik.hischool.api.UserInfoListener;
import com.ralvivik.hischool.api.UserRequest;
import com.ralvivik.hischool.im.util.ChatHelper;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.mode.holder.TaggedValue;
import com.ralvivik.hischool.storage.PrefManager;
import com.ralvivik.hischool.storage.state.SessionCache;
import com.ralvivik.hischool.util.HashUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class LoginFragment extends BaseFragment implements View.OnClickListener, UserInfoListener, LoginListener {
    private static final String SMS_APP_ID = "YOUR_SMSSDK_APP_KEY";
    private static final String SMS_APP_SECRET = "YOUR_SMSSDK_APP_SECRET";
    /**
     * Preference key that saveLoginState sets to true once the profile has loaded.
     */
    private static final String PREF_LOGIN = "is_login";
    /**
     * Intent extra from which onActivityResult reads the uid returned by sign-up.
     */
    private static final String REGISTER_UID = "register_uid";
    private static final int REQUEST_SIGN_UP = 10;
    /**
     * Exact lengths required by validateCode and validatePhone. Only length is compared, so a
     * 4-character code or an 11-character phone passes, and anything shorter or longer gets a
     * toast.
     */
    private static final int CODE_LENGTH = 4;
    private static final int PHONE_NUMBER_LENGTH = 11;
    /**
     * Starting value of countdown; with the timer period of 1000 ms this is about one tick per
     * second.
     */
    private static final int COUNTDOWN_SECONDS = 60;
    /**
     * Message code that onUserInfoLoaded sends to handler.
     */
    private static final int UI_HANDLE_LOGIN_SUCCESS = 3;

    /**
     * Button labels and toast texts used below. In updateCountdown, BTN_TEXT_COUNTING is followed
     * by the remaining seconds and a closing parenthesis.
     */
    private static final String BTN_TEXT_GET_CODE = "\u83b7\u53d6\u9a8c\u8bc1\u7801";
    private static final String BTN_TEXT_COUNTING = "\u91cd\u65b0\u83b7\u53d6(";
    private static final String BTN_TEXT_SENDING_CODE = "\u6b63\u5728\u83b7\u53d6";
    private static final String BTN_TEXT_CODE_SENT = "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001";
    private static final String ERROR_CODE_LOGIN = "\u9a8c\u8bc1\u7801\u9519\u8bef,\u8bf7\u68c0\u67e5\u9a8c\u8bc1\u7801";
    private static final String ERROR_CODE = "\u8bf7\u68c0\u67e5\u9a8c\u8bc1\u7801\u662f\u5426\u65e0\u8bef";
    private static final String EMPTY_CODE = "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801";
    private static final String ERROR_PHONE = "\u8bf7\u68c0\u67e5\u624b\u673a\u53f7\u662f\u5426\u65e0\u8bef";
    private static final String EMPTY_PHONE = "\u8bf7\u8f93\u5165\u624b\u673a\u53f7";
    private static final String ERROR_CODE_FAILED = "\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6\u9a8c\u8bc1\u7801";
    private static final String ERROR_SMS_SERVER = "\u9a8c\u8bc1\u7801\u670d\u52a1\u5668\u51fa\u9519\u5566\uff0c\u7a0b\u5e8f\u733f\u5b66\u957f\u6b63\u5728\u62a2\u4fee\u4e2d\uff01\u8bf7\u5148\u8f93\u5165\u4efb\u610f\u56db\u4f4d\u6570\u5b57\u767b\u9646";

    @Bind(R.id.img_hi)
    ImageView mImgHi;
    @Bind(R.id.img_school)
    ImageView mImgSchool;
    @Bind(R.id.ly_phone)
    LinearLayout mLyPhone;
    @Bind(R.id.ly_code)
    LinearLayout mLyCode;
    @Bind(R.id.phone_input_layout)
    TextInputLayout mPhoneInputLayout;
    @Bind(R.id.code_input_layout)
    TextInputLayout mCodeInputLayout;
    @Bind(R.id.code_button)
    Button mCodeButton;
    @Bind(R.id.login_button)
    Button mLoginButton;
    @Bind(R.id.progress_wheel)
    ProgressWheel mProgressWheel;

    /**
     * phone and code hold only values that passed validation. The signature, the token and the
     * sign-up cache read them from here, not from the input fields.
     */
    private String phone;
    private String code;
    private String token;
    private int uid;
    /**
     * Set in onUserInfoLoaded; loginIm reads its uid, so loginIm must not run before that.
     */
    private UserBean user;

    /**
     * Created in startCountdown and cancelled either when countdown reaches zero or in onDestroy.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Cleared by playCodeButtonAnimation, so the code-button animation plays only on the first
     * onResume of this fragment instance.
     */
    private boolean shouldAnimate = true;

    /**
     * Handler whose callback is a LoginHandler wrapping this fragment; onUserInfoLoaded posts
     * UI_HANDLE_LOGIN_SUCCESS to it.
     */
    Handler handler = new Handler(new LoginHandler(this));

    /**
     * Set to COUNTDOWN_SECONDS in startCountdown; updateCountdown shows it and resets the button
     * when it reads 0.
     */
    int countdown;//短信验证码倒计时

    /**
     * Set from onLoginResult: 0 opens sign-up, 1 builds a token and loads the profile, and any
     * other value shows ERROR_CODE_LOGIN.
     */
    private int loginType; //登陆 or 注册

    private void playCodeButtonAnimation() {
        shouldAnimate = false;
        // The loaded animator is cast to AnimatorSet, so the resource's root must be a set. It is
        // retargeted to the code button before it starts.
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.btn_verify_anim);
        set.setTarget(mCodeButton);
        set.start();
    }

    private void initViews() {
        mCodeButton.setOnClickListener(this);
        mLoginButton.setOnClickListener(this);

        // The wheel starts hidden and is shown only while an SMS request, login or profile fetch
        // is pending.
        hideWheel(mProgressWheel);
    }

    /**
     * Must run before the code button is tapped. onDestroy removes the registered event handler
     * again through unregisterAllEventHandler.
     */
    private void initSmsSdk() {
        //register smssdk.
        SMSSDK.initSDK(getActivity(), SMS_APP_ID, SMS_APP_SECRET);
        //register smssdk event handler.
        SMSSDK.registerEventHandler(new LoginSmsEventHandler(this));
    }
    /**
     * Needs token and uid already set; the profile comes back through onUserInfoLoaded because
     * this fragment is the listener.
     */
    private void requestLogin(){
        showWheel(mProgressWheel);
        UserRequest.fetchUserInfo(getHolderActivity(), token, uid, this);
    }

    /**
     * Proceeds only when both phone and code validate, which also refreshes those fields. The
     * signature is taken over phone and code, and UserApi replies through onLoginResult.
     */
    private void submitCode() {
        if (validateCode()) {
            showWheel(mProgressWheel);
            String sign = HashUtil.md5(phone,code);
            UserApi.login(getHolderActivity(), sign, phone, code, this);
        }
    }
    private void handleVerifyResult(){
        if (loginType == 0) {
            openSignUp();
        } else if(loginType == 1){
            // The token is derived from phone, code and the uid from the server. onActivityResult
            // derives it the same way after sign-up, so both places must stay identical.
            token = HashUtil.md5WithKey(phone, code, Integer.toString(uid));

            requestLogin();
        }else{
            showToast(ERROR_CODE_LOGIN);
        }
    }

    private void saveLoginState(){
        // apply writes asynchronously, so the flag may not yet be on disk when MainActivity
        // starts.
        SharedPreferences.Editor editor = PrefManager.getInstance(getActivity().getApplicationContext()).getPrefs().edit();
        editor.putBoolean(PREF_LOGIN, true);
        editor.apply();
    }

    private void openMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        // Finishing the host activity removes the login screen from the back stack.
        getActivity().finish();
    }

    private void openSignUp(){
        Intent intent = new Intent(getActivity(), SignUpActivity.class);
        // SignUpActivity gets the code and phone through the app's SessionCache rather than intent
        // extras: the code goes in as the nonce and the phone as the token.
        SessionCache sessionCache = app.getCacheStore();
        sessionCache.setNonce(code);
        sessionCache.setToken(phone);
        startActivityForResult(intent,REQUEST_SIGN_UP);
    }

    /**
     * validatePhone runs first, so a bad phone shows only the phone toast and the code is never
     * read. For example, a valid phone with code "12" shows ERROR_CODE and leaves code unchanged.
     */
    private boolean validateCode() {
        boolean validate = false;
        if (validatePhone()) {
            String codeStr = mCodeInputLayout.getEditText().getText().toString();
            if (!codeStr.isEmpty()) {
                if (codeStr.length() == CODE_LENGTH) {
                    validate = true;
                    code = codeStr;
                } else {
                    showToast(ERROR_CODE);
                }
            } else {
                showToast(EMPTY_CODE);
            }
        }
        return validate;
    }

    private boolean validatePhone() {
        boolean validate = false;
        // An empty field and a wrong length get different toasts; the characters themselves are
        // not checked.
        String phoneStr = mPhoneInputLayout.getEditText().getText().toString();
        if (!phoneStr.isEmpty()) {
            if (phoneStr.length() == PHONE_NUMBER_LENGTH) {
                validate = true;
                phone = phoneStr;
            } else {
                showToast(ERROR_PHONE);
            }
        } else {
            showToast(EMPTY_PHONE);
        }
        return validate;
    }
    /**
     * Each call builds a new Timer. The first tick runs immediately (delay 0) and then every 1000
     * ms on the timer's own background thread.
     */
    private void startCountdown(){
        timer = new Timer();
        countdown = COUNTDOWN_SECONDS;
        timerTask = new LoginCountdownTask(this);
        timer.schedule(timerTask, 0, 1000);
    }
    final void loginIm() {
        // The loaded user's uid is used as the chat account name, and ChatHelper.encodeId of the
        // same uid is the second argument; LoginCallback receives the outcome.
        ChatHelper.login(String.valueOf(user.getUid()), ChatHelper.encodeId(user.getUid()), new LoginCallback(this));
    }
    final void updateCountdown(){
        // At zero it re-enables the button, restores its label and colour, and cancels both task
        // and timer so no more ticks arrive. Otherwise it shows the counting label with the
        // seconds, e.g. countdown 42 appends "42)".
        if (countdown == 0) {
            mCodeButton.setClickable(true);
            mCodeButton.setText(BTN_TEXT_GET_CODE);
            mCodeButton.setTextColor(getActivity().getResources().getColor(
                    R.color.ralvivik_red));
            timerTask.cancel();
            timer.cancel();
        } else {
            mCodeButton.setText(BTN_TEXT_COUNTING + countdown + ")");
        }
    }


    @Override
    public void onUserInfoLoaded(UserBean user) {
        this.user = user;
        // The token computed before requestLogin is attached to the loaded profile, which then
        // becomes the app-wide user.
        this.user.setToken(token);
        app.setUser(this.user);

        // After the success message is posted, the wheel hides, the flag is saved and MainActivity
        // opens, finishing this activity.
        handler.sendEmptyMessage(UI_HANDLE_LOGIN_SUCCESS);
        hideWheel(mProgressWheel);
        saveLoginState();
        openMainActivity();
    }

    @Override
    public void onLoginResult(String userId,int loginType) {
        hideWheel(mProgressWheel);
        // userId must parse as an int; a non-numeric string throws NumberFormatException here,
        // before loginType is stored.
        uid = Integer.parseInt(userId);
        this.loginType = loginType;
        handleVerifyResult();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the sign-up request continues; a cancel or null data
        // leaves the user on the login screen.
        if(resultCode == Activity.RESULT_OK&& requestCode == REQUEST_SIGN_UP){
            if (null != data) {
                // A missing extra gives uid 0, and that 0 still goes into the token.
                uid = data.getIntExtra(REGISTER_UID, 0);
            } else {
                return;
            }
            token = HashUtil.md5WithKey(phone, code, Integer.toString(uid));
            requestLogin();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_button:
                // Needs a valid phone. The button stays disabled and grey until onEventMainThread
                // restores it on result 0 or updateCountdown does so at zero.
                if (validatePhone()) {
                    showWheel(mProgressWheel);
                    SMSSDK.getVerificationCode("86", phone);
                    mCodeButton.setClickable(false);
                    mCodeButton.setText(BTN_TEXT_SENDING_CODE);
                    mCodeButton.setTextColor(getActivity().getResources().getColor(R.color
                            .gray_bg));
                }
                break;

            case R.id.login_button:
                submitCode();
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_login, viewGroup, false);
        ButterKnife.bind(this, view);

        initViews();
        initSmsSdk();

        return view;
    }

    @Override
    public void onDestroy() {
        // Removes every SMSSDK event handler and stops the timer if a countdown was ever started.
        SMSSDK.unregisterAllEventHandler();
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    /**
     * 使用EventBus进行回调
     */
    public void onEventMainThread(TaggedValue data) {
        // arg1 is the outcome and what is the event kind. Result -1 with event 2 starts the
        // countdown, -1 with any other event prints obj as a Throwable, and 0 restores the button.
        int result = data.getArg1();
        int event = data.getWhat();
        Object returnData = data.getObj();

        if (result == -1) {
            //回调完成
            if (event == 2){
                //发送验证码成功
                mCodeButton.setText(BTN_TEXT_CODE_SENT);
                startCountdown();
            } else {
                //发送验证码失败
                showToast(ERROR_CODE_FAILED);
                ((Throwable) returnData).printStackTrace();
            }
        } else if (result == 0) { //error handle
            // onClick disabled and greyed the button, so it is returned here to its initial
            // clickable state.
            mCodeButton.setClickable(true);
            mCodeButton.setText(BTN_TEXT_GET_CODE);
            mCodeButton.setTextColor(getActivity().getResources().getColor(
                    R.color.ralvivik_red));
            showToast(ERROR_SMS_SERVER);
        }
        // Every event, whatever its result, hides the wheel that onClick showed.
        hideWheel(mProgressWheel);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldAnimate) {
            playCodeButtonAnimation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events posted while the fragment is
        // stopped do not reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
