package com.ralvivik.hischool.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.igexin.sdk.PushManager;
import com.ralvivik.hischool.AppConfig;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.fragment.InfoFragment;
import com.ralvivik.hischool.fragment.MsgFragment;
import com.ralvivik.hischool.fragment.SeekFragment;
import com.ralvivik.hischool.fragment.UserMeFragment;
import com.ralvivik.hischool.im.ImHelper;
import com.ralvivik.hischool.im.sdk.ChatManager;
import com.ralvivik.hischool.mode.Bean.StatusBean;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.mode.holder.EventHolder;
import com.ralvivik.hischool.mode.holder.PushMessageEvent;
import com.ralvivik.hischool.storage.state.StatusManager;
import com.ralvivik.hischool.voice.PlaybackCallback;
import com.ralvivik.hischool.widget.BadgeView;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements View.OnClickListener, EMEventListener, PlaybackCallback {

    @Bind(R.id.fab)
    FloatingActionButton mFab;
    /*Tabs*/
    @Bind(R.id.main_tab_seek_layout)
    LinearLayout mTabSeekLayout;
    @Bind(R.id.main_tab_info_layout)
    LinearLayout mTabInfoLayout;
    @Bind(R.id.main_tab_chat_layout)
    LinearLayout mTabChatLayout;
    @Bind(R.id.main_tab_me_layout)
    LinearLayout mTabMeLayout;
    @Bind(R.id.main_tab_seek_btn)
    ImageButton mTabSeekBtn;
    @Bind(R.id.main_tab_info_btn)
    ImageButton mTabInfoBtn;
    @Bind(R.id.main_tab_chat_btn)
    ImageButton mTabChatBtn;
    @Bind(R.id.main_tab_me_btn)
    ImageButton mTabMeBtn;
    @Bind(R.id.main_tab_seek_text)
    TextView mTabSeekText;
    @Bind(R.id.main_tab_info_text)
    TextView mTabInfoText;
    @Bind(R.id.main_tab_chat_text)
    TextView mTabChatText;
    @Bind(R.id.main_tab_me_text)
    TextView mTabMeText;

    private FragmentManager fragmentManager;
    private UserMeFragment userMeFragment;
    private MsgFragment msgFragment;
    private SeekFragment seekFragment;
    private InfoFragment infoFragment;
    private int currentTab;
    private long lastBackPressTime;
    BadgeView badgeView;
    private UserBean currentUser;

    private ArrayList<StatusBean> statusList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        currentUser = app.getUserBean();
        initViews();
        initAnalytics();
    }

    /*Menu Dialog*/

    void playAnimation(View v, int animation) {
        AnimatorSet mAnimatorSet = (AnimatorSet)AnimatorInflater.loadAnimator(this, animation);
        mAnimatorSet.setTarget(v);
        mAnimatorSet.start();
    }
    private void playMenuAnimation(ImageButton v, final int which) {
        AnimatorSet mAnimatorSet = (AnimatorSet)AnimatorInflater.loadAnimator(this, R.animator.animator_dismiss);
        mAnimatorSet.setTarget(v);
        mAnimatorSet.addListener(new DismissAndRunAnimListener(this, which));
        mAnimatorSet.start();
    }

    final void openSeekAdd(int type) {
        Intent it = new Intent(this, SeekAddActivity.class);
        it.putExtra("seek_add_type", type);
        startActivity(it);
    }

    final void playAllMenuAnimations(final int animation){
        playAnimation(menuItem8, animation);
        playAnimation(menuItem5, animation);
        playAnimation(menuItem0, animation);
        playAnimation(menuItem7, animation);
        playAnimation(menuItem2, animation);
        playAnimation(menuItem6, animation);
        playAnimation(menuItem1, animation);
        playAnimation(menuItem4, animation);
        playAnimation(menuItem3, animation);
        playAnimation(menuItem9, animation);
        playAnimation(menuItem10, animation);
    }


    private void selectTab(int i) {
        currentTab = i ;
        updateTabStyle();
        showFragment();
    }

    private void initViews() {
        fragmentManager = getSupportFragmentManager();

        selectTab(0);

        initBadgeView();

        PushManager.getInstance().initialize(getApplicationContext());
        mTabSeekLayout.setOnClickListener(this);
        mTabInfoLayout.setOnClickListener(this);
        mTabChatLayout.setOnClickListener(this);
        mTabMeLayout.setOnClickListener(this);
        mFab.setOnClickListener(this);
        createMenuDialog();
    }

    private void playFabAnimation() {
        AnimatorSet mAnimatorSet = (AnimatorSet)AnimatorInflater.loadAnimator(this, R.animator.animator_fab_show);
        mAnimatorSet.setTarget(mFab);
        mAnimatorSet.start();
    }

    private void initAnalytics() {
        com.umeng.analytics.MobclickAgent.updateOnlineConfig(this);
        com.umeng.analytics.AnalyticsConfig.enableEncrypt(true);
        if (!AppConfig.debug) {
            com.umeng.update.UmengUpdateAgent.update(this);
            com.umeng.update.UmengUpdateAgent.setUpdateOnlyWifi(false);
        }
    }

    private void initBadgeView() {
        badgeView = new BadgeView(this);
        badgeView.setTargetView(mTabChatLayout);
        badgeView.setBadgeMargin(0, 0, 16, 0);
        badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab: {
                showMenuDialog();
            }
            break;
            case R.id.main_tab_seek_layout: {
                selectTab(0);
            }
            break;
            case R.id.main_tab_info_layout: {
                selectTab(1);
            }
            break;
            case R.id.main_tab_chat_layout: {
                selectTab(2);
            }
            break;
            case R.id.main_tab_me_layout: {
                selectTab(3);
            }
            break;
            case R.id.menu_item_0: {
                playMenuAnimation(menuItem0, 0);
            }
            break;
            case R.id.menu_item_1: {
                playMenuAnimation(menuItem1, 1);
            }
            break;
            case R.id.menu_item_2: {
                playMenuAnimation(menuItem2, 2);
            }
            break;
            case R.id.menu_item_3: {
                playMenuAnimation(menuItem3, 3);
            }
            break;
            case R.id.menu_item_4: {
                playMenuAnimation(menuItem4, 4);
            }
            break;
            case R.id.menu_item_5: {
                playMenuAnimation(menuItem5, 5);
            }
            break;
            case R.id.menu_item_6: {
                playMenuAnimation(menuItem6, 6);
            }
            break;
            case R.id.menu_item_7: {
                playMenuAnimation(menuItem7, 7);
            }
            break;
            case R.id.menu_item_8: {
                playMenuAnimation(menuItem8, 8);
            }
            break;
            case R.id.menu_item_9: {
                playMenuAnimation(menuItem9, 9);
            }
            break;
            case R.id.menu_item_10: {
                playMenuAnimation(menuItem10, 10);
            }
            break;

        }
    }

    AlertDialog menuDialog;

    private View menuView;

    ImageButton menuItem0;
    ImageButton menuItem1;
    ImageButton menuItem2;
    ImageButton menuItem3;
    ImageButton menuItem4;
    ImageButton menuItem5;
    ImageButton menuItem6;
    ImageButton menuItem7;
    ImageButton menuItem8;
    ImageButton menuItem9;
    ImageButton menuItem10;

    private void showMenuDialog() {
        if (menuDialog == null) {
            createMenuDialog();
        }
        menuDialog.show();
    }

    private void createMenuDialog() {
        menuView = View.inflate(this, R.layout.fab_menu, null);
        menuItem8 = (ImageButton)menuView.findViewById(R.id.menu_item_8);
        menuItem5 = (ImageButton)menuView.findViewById(R.id.menu_item_5);
        menuItem0 = (ImageButton)menuView.findViewById(R.id.menu_item_0);
        menuItem7 = (ImageButton)menuView.findViewById(R.id.menu_item_7);
        menuItem2 = (ImageButton)menuView.findViewById(R.id.menu_item_2);
        menuItem6 = (ImageButton)menuView.findViewById(R.id.menu_item_6);
        menuItem1 = (ImageButton)menuView.findViewById(R.id.menu_item_1);
        menuItem4 = (ImageButton)menuView.findViewById(R.id.menu_item_4);
        menuItem3 = (ImageButton)menuView.findViewById(R.id.menu_item_3);
        menuItem9 = (ImageButton)menuView.findViewById(R.id.menu_item_9);
        menuItem10 = (ImageButton)menuView.findViewById(R.id.menu_item_10);

        menuItem8.setOnClickListener(this);
        menuItem5.setOnClickListener(this);
        menuItem0.setOnClickListener(this);
        menuItem7.setOnClickListener(this);
        menuItem2.setOnClickListener(this);
        menuItem6.setOnClickListener(this);
        menuItem1.setOnClickListener(this);
        menuItem4.setOnClickListener(this);
        menuItem3.setOnClickListener(this);
        menuItem9.setOnClickListener(this);
        menuItem10.setOnClickListener(this);


        AlertDialog.Builder pbuilder = new AlertDialog.Builder(this, R.style.FabDialog);
        pbuilder.setView(menuView, 0, 0, 0, 0);
        menuDialog = pbuilder.create();

        menuDialog.setOnShowListener(new MainShowListener(this));
        menuDialog.setOnDismissListener(new MainDismissListener(this));
    }

    private void showFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (currentTab) {
            case 0: {
                if (seekFragment != null) {
                    fragmentTransaction.show(seekFragment);
                } else {
                    seekFragment = new SeekFragment();
                    seekFragment.setIndex(0);
                    fragmentTransaction.add(R.id.main_content, seekFragment);
                }
            }
            break;

            case 1: {
                if (infoFragment != null) {
                    fragmentTransaction.show(infoFragment);
                } else {
                    infoFragment = new InfoFragment();
                    infoFragment.setIndex(0);
                    fragmentTransaction.add(R.id.main_content, infoFragment);
                }
            }
            break;

            case 2: {
                if (msgFragment != null) {
                    fragmentTransaction.show(msgFragment);
                } else {
                    msgFragment = new MsgFragment();
                    msgFragment.setIndex(0);
                    fragmentTransaction.add(R.id.main_content, msgFragment);
                }
            }
            break;

            case 3: {
                if (userMeFragment != null) {
                    fragmentTransaction.show(userMeFragment);
                } else {
                    userMeFragment = new UserMeFragment();
                    userMeFragment.setIndex(0);
                    fragmentTransaction.add(R.id.main_content, userMeFragment);
                }
            }
            break;
        }

        fragmentTransaction.commit();
    }

    private void updateTabStyle() {
        resetTabStyle();
        switch (currentTab) {
            case 0: {
                mTabSeekBtn.setBackgroundResource(R.drawable.ic_tab_seek_s);
                mTabSeekText.setTextColor(getResources().getColor(R.color.theme_color));
            }
            break;

            case 1: {
                mTabInfoBtn.setBackgroundResource(R.drawable.ic_tab_info_s);
                mTabInfoText.setTextColor(getResources().getColor(R.color.theme_color));
            }
            break;

            case 2: {
                mTabChatBtn.setBackgroundResource(R.drawable.ic_tab_chat_s);
                mTabChatText.setTextColor(getResources().getColor(R.color.theme_color));
            }
            break;

            case 3: {
                mTabMeBtn.setBackgroundResource(R.drawable.ic_tab_me_s);
                mTabMeText.setTextColor(getResources().getColor(R.color.theme_color));
            }
            break;
        }
    }

    private void resetTabStyle() {
        mTabSeekBtn.setBackgroundResource(R.drawable.ic_tab_seek_n);
        mTabSeekText.setTextColor(getResources().getColor(R.color.tab_color_selector_n));

        mTabInfoBtn.setBackgroundResource(R.drawable.ic_tab_info_n);
        mTabInfoText.setTextColor(getResources().getColor(R.color.tab_color_selector_n));

        mTabChatBtn.setBackgroundResource(R.drawable.ic_tab_chat_n);
        mTabChatText.setTextColor(getResources().getColor(R.color.tab_color_selector_n));

        mTabMeBtn.setBackgroundResource(R.drawable.ic_tab_me_n);
        mTabMeText.setTextColor(getResources().getColor(R.color.tab_color_selector_n));
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (seekFragment != null) {
            fragmentTransaction.hide(seekFragment);
        }
        if (infoFragment != null) {
            fragmentTransaction.hide(infoFragment);
        }
        if (msgFragment != null) {
            fragmentTransaction.hide(msgFragment);
        }
        if (userMeFragment != null) {
            fragmentTransaction.hide(userMeFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if ((seekFragment == null) && (fragment instanceof SeekFragment)) {
            seekFragment = (SeekFragment)fragment;
        } else if ((infoFragment == null) && (fragment instanceof InfoFragment)) {
            infoFragment = (InfoFragment)fragment;
        } else if ((msgFragment == null) && (fragment instanceof MsgFragment)) {
            msgFragment = (MsgFragment)fragment;
        } else if ((userMeFragment == null) && (fragment instanceof UserMeFragment)) {
            userMeFragment = (UserMeFragment)fragment;
        }
    }

    @Override
    public void switchToTab(int tab) {

        if (tab != 0) {
            selectTab(tab - 1);
        }

    }

    public void updateUnreadBadge() {
        runOnUiThread(new UnreadCountRunnable(this));
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage: {
                EMMessage message = (EMMessage)event.getData();
                ChatManager.getInstance().getNotifier().onNewMessage(message);
                app.setContactsDirty(true);
                updateUnreadBadge();
            }
            break;
            case EventOfflineMessage: {
                updateUnreadBadge();
            }
            break;
            default:
                break;
        }
        EventBus.getDefault().post(new EventHolder(event));
    }

    public void onEventMainThread(PushMessageEvent pushEvent) {
        if (statusList == null) {
            statusList = app.getStatusManager().getStatuses();
        }
        updateUnreadBadge();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis()-lastBackPressTime>2000) {
                showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        EMChatManager.getInstance().unregisterEventListener(this);
        ((ImHelper) ImHelper.getInstance()).removeActivity(this);
        StatusManager.getInstance(this).saveUnreadCount();
        super.onStop();
    }

    @Override
    protected void onPostResume() {
        int tabIndex = getIntent().getIntExtra("main_fragment", 0);
        if (tabIndex != 0) {
            selectTab(tabIndex - 1);
            // Applied once, so a later resume keeps the tab the user picked since.
            getIntent().removeExtra("main_fragment");
        }
        updateUnreadBadge();
        EMChatManager.getInstance().activityResumed();
        ((ImHelper) ImHelper.getInstance()).addActivity(this);
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage,
                EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventConversationListChanged});

        super.onPostResume();
        playFabAnimation();
    }

}
