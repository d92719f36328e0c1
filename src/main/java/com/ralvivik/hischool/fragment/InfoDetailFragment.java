/*
 * Shows one activity's details: a horizontal row of likers, a web view for the detail page and a
 * button that shares to WeChat. onCreateView binds views, takes the user and builds the liker
 * adapter; the detail itself arrives later through onInfoDetailLoaded. That callback fills likers,
 * keeps the bean in detail and posts message 1 to the handler. shareToWeChat and loadDetailWeb
 * both read detail, so they rely on that callback having run first.
 */
package com.ralvivik.hischool.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.InfoDetailCallback;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.UserInfoActivity;
import com.ralvivik.hischool.adapter.InfoInterestAdapter;
import com.ralvivik.hischool.adapter.PositionCallback;
import com.ralvivik.hischool.mode.Bean.InfoDetailBean;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.util.BitmapUtil;
import com.ralvivik.hischool.widget.AnimationHelper;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class InfoDetailFragment extends BaseFragment implements InfoDetailCallback, PositionCallback {

    @Bind(R.id.rv_info_detail)
    RecyclerView mRecyclerView;
    @Bind(R.id.wv_info_detail)
    WebView mWebView;
    @Bind(R.id.fab_info_share)
    FloatingActionButton mFab;
    private InfoInterestAdapter adapter;
    private UserBean user;

    /**
     * Shared with the adapter; onInfoDetailLoaded appends to it without clearing, so each call
     * adds that bean's likers again.
     */
    private List<InfoDetailBean.LikersEntity> likers = new ArrayList<>();

    /**
     * Null until onInfoDetailLoaded runs; shareToWeChat returns early while it is null.
     */
    private InfoDetailBean detail;
    /**
     * The callback object is given this fragment; onInfoDetailLoaded sends it an empty message
     * with what=1.
     */
    private Handler handler = new Handler(new InfoDetailHandler(this));

    /**
     * Appends the current millisecond clock to s, or returns the clock alone when s is null; "web"
     * gives "web" followed by the milliseconds. Two calls within the same millisecond return the
     * same id.
     */
    private String createUniqueId(String s) {
        s = (s == null) ? String.valueOf(System.currentTimeMillis()) :
                (s + System.currentTimeMillis());
        return s;
    }

    private void initViews() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // Horizontal, so the likers form one scrollable row.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(true);
        adapter = new InfoInterestAdapter(getActivity(), likers, this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mFab.setOnClickListener(new InfoDetailClickListener(this));
    }

    void shareToWeChat(boolean toTimeline) {
        // Nothing to share until the detail has come.
        if (detail == null) return;
        IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        String url = "http://campus-app.example/index.php?r=/activity/share-activity&id=" + detail.getAid();
        // Needs at least one picture; an empty list throws IndexOutOfBoundsException here.
        String picurl = detail.getPictures().get(0).getUrl();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = detail.getTitle();
        msg.description = detail.getDescribe();
        try {
            URL url2 = new URL(picurl);
            // The thumbnail is read from the network inside this call, so the method does not
            // return until the picture is fetched.
            InputStream in = url2.openStream();
            Bitmap bmp = BitmapFactory.decodeStream(in);
            in.close();
            // Scaled to exactly 80 by 80 with filtering and without keeping aspect ratio, so a
            // 640x480 picture becomes 80x80. createScaledBitmap may return the source itself, so
            // the source is recycled only when it is a different object.
            Bitmap thumb = Bitmap.createScaledBitmap(bmp, 80, 80, true);
            if (thumb != bmp) bmp.recycle();
            msg.thumbData = BitmapUtil.toByteArray(thumb, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createUniqueId("web");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            // This assignment decides the scene: true posts to the timeline, false sends to a chat
            // session.
            req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            wxapi.sendReq(req);
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException while fetching the picture finishes the host activity, and nothing is
            // sent.
            getActivity().finish();
        }
    }

    final void showShareDialog() {
        // Friend first, timeline second; index 0 is preselected.
        final String[] items = {"分享给朋友", "分享到朋友圈"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setSingleChoiceItems(items, 0 , new InfoDetailDialogListener(this));
        AlertDialog dialog = builder.create();
        AnimationHelper.showDialogWithAnimation(dialog);
    }

    final void loadDetailWeb() {
        // Refreshes the liker row and then loads the URL held in the bean, so detail must be
        // non-null here.
        adapter.notifyDataSetChanged();
        String url = detail.getDetail();
        mWebView.loadUrl(url);
    }

    @Override
    public void onPosition(int position) {
        // position carries a user id here: a match with the current uid opens MainActivity with
        // main_fragment 4, and any other id opens UserInfoActivity for that uid.
        if (user.getUid() == position) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("main_fragment", 4);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            intent.putExtra("uid", position);
            startActivity(intent);
        }
    }

    @Override
    public void onInfoDetailLoaded(InfoDetailBean infoDetailBean) {
        for (int i = 0; i < infoDetailBean.getLikers().size(); i++) {
            likers.add(infoDetailBean.getLikers().get(i));
        }
        detail = infoDetailBean;
        adapter.notifyDataSetChanged();
        handler.sendEmptyMessage(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_detail, container,
                false);
        ButterKnife.bind(this, view);

        // Taken before initViews; onPosition reads it on every tap.
        user = app.getUserBean();
        initViews();
        return view;
    }
}
