package com.ralvivik.hischool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.storage.PrefManager;
import com.ralvivik.hischool.widget.AnimationHelper;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class OpenActivity extends BaseActivity {

    boolean loggedIn;

    private void findGuideViews() {
        guideImage1 = (ImageView) findViewById(R.id.guideview1);
        guideImage2 = (ImageView) findViewById(R.id.guideview2);
        guideImage3 = (ImageView) findViewById(R.id.guideview3);
    }

    private ImageView guideImage1;
    private ImageView guideImage2;
    private ImageView guideImage3;
    private boolean needGuide;

    private void playGuideAnimations() {
        AnimationHelper.playAnimator(this, guideImage2, R.animator.animator_guide_2, null);
        AnimationHelper.playAnimator(this, guideImage3, R.animator.animator_guide_3, null);
        AnimationHelper.playAnimator(this, guideImage1, R.animator.animator_guide_1, new OpenAnimationListener(this));
    }

    private boolean isLoggedIn() {
        return PrefManager.getInstance(this.getApplicationContext()).getPrefs().getBoolean("is_login", false);
    }

    final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        OpenActivity.this.finish();
    }

    final void goToAppIntro() {
        startActivity(new Intent(this, AppIntroActivity.class));
        OpenActivity.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isLoggedIn()) {
            loggedIn = false;
            needGuide = true;
            setContentView(R.layout.activity_open);
            findGuideViews();
        } else {
            loggedIn = true;
            if (app.isEnabled()) {
                goToMain();
            } else {
                needGuide = true;
                setContentView(R.layout.activity_open);
                findGuideViews();
            }
        }

        registerWeChat();

    }

    private void registerWeChat() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (needGuide) {
            needGuide = false;
            playGuideAnimations();
        }
    }
}
