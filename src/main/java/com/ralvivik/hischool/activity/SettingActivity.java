/*
 * Settings screen: onCreate sets the layout and binds the toolbar, four option rows and a logout
 * button through ButterKnife, and initViews makes this activity the click listener of all five, so
 * onClick tells them apart by view id. Share opens a two-item single-choice dialog whose selection
 * goes to SettingConfirmListener. shareToWeChat builds a webpage message with an 80x80 thumbnail
 * and a time-based transaction id, then sends it to WeChat. Logout clears the user store, opens
 * LoginActivity and finishes with RESULT_OK.
 */
package com.ralvivik.hischool.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.util.BitmapUtil;
import com.ralvivik.hischool.widget.AnimationHelper;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by SettingActivity$$ViewBinder when ButterKnife.bind runs in onCreate; null before
     * that.
     */
    @Bind(R.id.myToolbar)
    Toolbar mToolbar;
    // Feedback
    @Bind(R.id.ly_feedback)
    FrameLayout mLyFeedback;
    // About
    @Bind(R.id.ly_about)
    FrameLayout mLyAbout;
    // Check Update
    @Bind(R.id.ly_update)
    FrameLayout mLyUpdate;
    // Share
    @Bind(R.id.ly_share)
    FrameLayout mLyShare;
    // Logout
    @Bind(R.id.btn_logout)
    Button mBtnLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which finds the views in it, and
        // bind must come before initViews, which dereferences the bound fields.
        setContentView(2130968616);
        ButterKnife.bind(this);

        initViews();
    }


    @Override
    public void onClick(View v) {

        Intent intent;
        // The intent variable is used only by the about case, which passes a title and a page
        // address to AboutActivity; feedback and update just show a fixed toast.
        switch (v.getId()) {
            case R.id.ly_share:
                showShareDialog();
                break;
            case R.id.ly_feedback:
                showToast("施工中...");
                break;
            case R.id.ly_update:
                showToast("已是最新版本");
                break;
            case R.id.ly_about:
                intent = new Intent(this, AboutActivity.class);
                intent.putExtra("about_title", "关于嗨校园");
                intent.putExtra("about_url", "http://www.app-site.example/index.php?r=site%2Fabout");
                startActivity(intent);
                break;
            case R.id.btn_logout:

                logout();
                break;
        }

    }

    private void initViews() {

        setSupportActionBar(mToolbar);
        // getSupportActionBar can return null, so the title and up arrow are set only when a bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("设置");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mLyFeedback.setOnClickListener(this);
        mLyAbout.setOnClickListener(this);
        mLyUpdate.setOnClickListener(this);
        mLyShare.setOnClickListener(this);
        mBtnLogout.setOnClickListener(this);
    }

    private void logout() {

        // The session is cleared before LoginActivity starts, and setResult comes before finish so
        // that a caller that started this screen for a result receives RESULT_OK.
        app.getUserStore().logout();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();

    }

    /**
     * 显示分享对话框
     */
    private void showShareDialog() {

        // SettingConfirmListener receives the chosen index in this item order; index 0 starts
        // checked.
        final String[] items = new String[]{"分享给朋友", "分享到朋友圈"};
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setSingleChoiceItems(items, 0, new SettingConfirmListener(this));
        AnimationHelper.showDialogWithAnimation(builder.create());

    }


    /**
     * @param timeline 是否分享到朋友圈
     */
    void shareToWeChat(boolean timeline) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXWebpageObject mediaObject = new WXWebpageObject();
        mediaObject.webpageUrl = "http://www.pgyer.com/HiSchool";

        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        msg.title = "嗨校园";
        msg.description = "嗨校园是一款面向校园，基于相同兴趣和需求的场景社交与活动资讯平台APP。嗨校园，让校园时光更美好";
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 2130903040);
        // Only the 80x80 scaled copy is kept, so the full-size decode is recycled right after
        // scaling, before the thumbnail bytes are made.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 80, 80, true);
        bitmap.recycle();
        msg.thumbData = BitmapUtil.toByteArray(scaledBitmap,true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("web");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        // This assignment decides the scene that is actually sent: true posts to the timeline,
        // false to a chat session.
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        wxapi.sendReq(req);
    }

    /**
     * Appends the current millisecond count to type, e.g. "web" at 123456789 ms gives
     * "web123456789", and a null type yields the bare count. Two calls with the same type in the
     * same millisecond produce equal ids.
     */
    private String createTransactionId(String type){
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
