/*
 * Hosts a two-tab message screen in which a conversation list and a status list share one
 * container, and the tab buttons pick which one is shown. A click restyles the buttons and sets
 * currentTab, then switchTab replaces the container's content with the matching child fragment,
 * which is created once and reused afterwards. Showing the status tab clears the status unread
 * count and refreshes both the badge on the status button and the main activity's badge. The clear
 * button is visible only on that tab and forwards to the status list.
 */
package com.ralvivik.hischool.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.storage.state.StatusManager;
import com.ralvivik.hischool.util.BadgeHelper;
import com.ralvivik.hischool.widget.BadgeView;

public class MsgFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.btn_nav_msg)
    Button mBtnNavMessage;
    @Bind(R.id.btn_nav_status)
    Button mBtnNavStatus;
    @Bind(R.id.btn_clear)
    ImageButton mBtnClear;
    private MsgStatusListFragment statusListFragment;
    private MsgConversationFragment conversationFragment;
    /**
     * The value 1 selects the conversation tab and any other value the status tab; onClick only
     * ever sets 1 or 2.
     */
    private int currentTab;
    private BadgeView badgeView;

    /**
     * create/fetch related sub fragments, and set default tab
     */
    private void initViews() {
        mBtnClear.setOnClickListener(this);
        mBtnNavMessage.setOnClickListener(this);
        mBtnNavStatus.setOnClickListener(this);
        //set currentTab to detault
        currentTab = 1;
        // With currentTab at 1, switchTab never touches badgeView, so it can run before setupBadge
        // creates the badge.
        switchTab();
        setupBadge();
    }

    private void setupBadge() {
        badgeView = new BadgeView(getActivity());
        // The badge shows the unread status count and is attached to the status button, not the
        // message button.
        badgeView.setTargetView(mBtnNavStatus);
        badgeView.setBadgeMargin(0, 0, 0, 0);
        badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        updateBadgeCount();
    }

    /**
     * switch the tabs
     */
    private void switchTab() {
        //switch tab ui
        android.support.v4.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (currentTab == 1) {
            //if msg tab
            if (conversationFragment == null) {
                // Child fragments are kept in fields after their first creation, so switching tabs
                // reuses the same instances.
                conversationFragment = new MsgConversationFragment();
                conversationFragment.setIndex(0);
            }
            transaction.replace(R.id.frame_msg, conversationFragment);
            mBtnClear.setVisibility(View.GONE);
        } else {
            //if status tab
            if (statusListFragment == null) {
                statusListFragment = new MsgStatusListFragment();
                statusListFragment.setIndex(0);
            }
            transaction.replace(R.id.frame_msg, statusListFragment);
            mBtnClear.setVisibility(View.VISIBLE);
            // Opening the status tab counts as reading it: the count is cleared first, so the
            // badge updates that follow read the cleared value.
            StatusManager.getInstance(getActivity()).clearUnreadCount();
            updateBadgeCount();
            ((MainActivity) getActivity()).updateUnreadBadge();
        }

        transaction.commit();
    }

    private void updateBadgeCount() {
        int msgUnread = StatusManager.getInstance(getActivity()).getUnreadCount();
        BadgeHelper.updateBadge(badgeView, msgUnread);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_nav_msg:
                mBtnNavMessage.setBackgroundResource(R.drawable.nav_left_selected);
                mBtnNavStatus.setBackgroundResource(R.drawable.nav_right_default);
                mBtnNavMessage.setTextColor(getResources().getColor(R.color.color_main_penin_primary));
                mBtnNavStatus.setTextColor(getResources().getColor(R.color.gray_808080));
                currentTab = 1;
                break;
            case R.id.btn_nav_status:
                mBtnNavMessage.setBackgroundResource(R.drawable.nav_left_default);
                mBtnNavStatus.setBackgroundResource(R.drawable.nav_right_selected);
                mBtnNavMessage.setTextColor(getResources().getColor(R.color.gray_808080));
                mBtnNavStatus.setTextColor(getResources().getColor(R.color.color_main_penin_primary));
                currentTab = 2;
                break;
            case R.id.btn_clear:
                // The null check covers a clear click that arrives before the status fragment has
                // been created.
                if (statusListFragment != null) {
                    statusListFragment.onClearClick();
                }
                break;
        }
        // Every click ends here, including clear, so a clear click also re-runs the current tab's
        // transaction and, on the status tab, clears the unread count again.
        switchTab();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_msg, container, false);
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The badge is re-read each time this fragment is hidden or shown, so counts that changed
        // while it was off screen are picked up.
        updateBadgeCount();
    }
}
