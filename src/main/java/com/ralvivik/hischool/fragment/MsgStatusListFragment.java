/*
 * Shows the status entries as a list inside a swipe layout used for refreshing and paging.
 * initRecyclerView connects the status list to the adapter and registers this fragment as the
 * swipe listener. onClearClick, called from the host tab fragment, shows a confirm dialog whose
 * buttons go to MsgStatusClearListener and MsgStatusCancelListener. Pulling from the top only
 * redraws the current list, while pulling from the bottom appends the next page from StatusManager
 * and reports just the inserted range. Tapping a link in a status opens the seek detail screen.
 */
package com.ralvivik.hischool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.SeekDetailActivity;
import com.ralvivik.hischool.adapter.StatusClickListener;
import com.ralvivik.hischool.adapter.StatusListAdapter;
import com.ralvivik.hischool.mode.Bean.StatusBean;
import com.ralvivik.hischool.storage.state.StatusManager;
import com.ralvivik.hischool.widget.AnimationHelper;
import com.ralvivik.hischool.widget.DividerDecoration;

import java.util.ArrayList;

public class MsgStatusListFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener, StatusClickListener {

    @Bind(R.id.recycler_msg)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_refresh_msg)
    SwipyRefreshLayout mSwipeRefreshWidget;
    ArrayList<StatusBean> statusList;
    StatusListAdapter statusAdapter;
    public MsgStatusListFragment() {
        super();
    }


    private void initRecyclerView() {
        // The list comes from the StatusManager, and new pages are appended to this same object.
        statusList = app.getStatusManager().getStatuses();

        mSwipeRefreshWidget.setColorSchemeResources(R.color.color_material_blue_500, R.color.color_material_green_500, R.color.color_material_amber_500, R.color.color_material_red_500);
        // This fragment handles both swipe directions; onRefresh branches on which edge was
        // pulled.
        mSwipeRefreshWidget.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        statusAdapter = new StatusListAdapter(getActivity(), statusList, this);
        mRecyclerView.setAdapter(statusAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void showClearDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setMessage("\u6e05\u7a7a\u6240\u6709\u6d88\u606f\uff1f");
        // Both button listeners are given this fragment, so they can act on it when the dialog is
        // answered.
        builder.setPositiveButton("\u786e\u5b9a", new MsgStatusClearListener(this)).setNegativeButton("\u53d6\u6d88", new MsgStatusCancelListener(this));
        AnimationHelper.showDialogWithAnimation(builder.create());
    }

    /**
     * Entry point used by MsgFragment's clear button, which is shown only on the status tab.
     */
    public void onClearClick(){
        showClearDialog();
    }

    @Override
    public void onLinkClick(String linkId, int linkType) {
        Intent seekIntent = new Intent(getActivity(), SeekDetailActivity.class);
        seekIntent.putExtra("seek_detail_sid", linkId);
        // The link type is put as a String extra rather than an int, so the receiving screen must
        // read it as a string.
        seekIntent.putExtra("seek_detail_type", "" + linkType);
        startActivity(seekIntent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_msg_list, container, false);
        ButterKnife.bind(this, v);
        initRecyclerView();
        return v;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // Refreshing is switched on and off within the same call, so the spinner lasts only as
            // long as this redraw request.
            mSwipeRefreshWidget.setRefreshing(true);
            statusAdapter.notifyDataSetChanged();
            mSwipeRefreshWidget.setRefreshing(false);
        } else {
            mSwipeRefreshWidget.setRefreshing(true);
            // The new page is appended to the same list object the adapter was built with, so only
            // an insert notice is needed.
            ArrayList<StatusBean> newOld = StatusManager.getInstance(getActivity()).loadNextPage();
            statusList.addAll(newOld);
            // The insert range starts at the old end: with 20 rows and a page of 10 the list grows
            // to 30 and items 20 to 29 are reported, while an empty page reports zero items.
            statusAdapter.notifyItemRangeInserted(statusList.size() - newOld.size(), newOld.size());
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }
}
