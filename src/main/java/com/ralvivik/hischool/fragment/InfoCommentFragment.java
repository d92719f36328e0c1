/*
 * Shows the comments for one activity and lets the user post a new one. onCreateView binds the
 * views, takes the current user and builds the adapter over the comments list. It then reads the
 * activity id from the host intent and requests page 0. List callbacks fill comments and store the
 * next page index used by pull-up, and a successful post reloads from page 0.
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
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.UserInfoActivity;
import com.ralvivik.hischool.adapter.InfoCommentAdapter;
import com.ralvivik.hischool.adapter.ItemActionCallback;
import com.ralvivik.hischool.api.ActivityApi;
import com.ralvivik.hischool.api.CommentListListener;
import com.ralvivik.hischool.api.PostCommentListener;
import com.ralvivik.hischool.mode.Bean.InfoCommentBean;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoCommentFragment extends BaseFragment
        implements SwipyRefreshLayout.OnRefreshListener, ItemActionCallback, CommentListListener, PostCommentListener {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_refresh_widget)
    SwipyRefreshLayout mSwipeRefreshWidget;
    private InfoCommentAdapter adapter;
    /**
     * Handed to the adapter in initViews; addComments changes it and then calls
     * notifyDataSetChanged so the rows match.
     */
    private ArrayList<InfoCommentBean> comments = new ArrayList<>();


    /**
     * Page index to request on the next pull-up, taken from the list callback; -1 means no further
     * pages, and pull-up then only shows a toast.
     */
    private int nextPage;
    private UserBean user;
    /**
     * Activity id read from the host intent extra info_aid; loading and posting both send it, so
     * it must be set before either runs.
     */
    private String aid;

    private void loadComments(int position) {
        // position is the page index sent to the API; the reply comes back through this fragment's
        // CommentListListener methods.
        ActivityApi.getActivityComments(getHolderActivity(), user, aid, position, this);
    }


    /**
     * When fresh is true the old comments are dropped first, so the parsed items replace the list
     * rather than extend it. A JSONException stops parsing at the bad element but keeps the items
     * already added, and the adapter is still notified and the spinner stopped.
     */
    private void addComments(JSONArray temp, boolean fresh) {
        if (nextPage == -1) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
        if (fresh) {
            comments.clear();
        }
        try {
            for (int i = 0; i < temp.length(); i++) {
                JSONObject object = (JSONObject) temp.get(i);
                InfoCommentBean jiuCuoBean = JsonUtil.fromJsonObject(object, InfoCommentBean.class);
                comments.add(jiuCuoBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
        mSwipeRefreshWidget.setRefreshing(false);
    }

    private void readIntentArgs() {
        Intent intent = getActivity().getIntent();
        aid = intent.getStringExtra("info_aid");
        // Runs after initViews in onCreateView, because the reply reaches addComments, which uses
        // adapter and the refresh widget.
        loadComments(0);
    }

    private void initViews() {
        // "Swipe to refresh"
        mSwipeRefreshWidget.setColorSchemeResources(
                R.color.refresh_progress_1,
                R.color.refresh_progress_2,
                R.color.refresh_progress_3,
                R.color.refresh_progress_4);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(true);
        adapter = new InfoCommentAdapter(getActivity(), comments, this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    @Override
    public void onClear() {

    }

    @Override
    public void onSelect(String url) {
        // url must hold a decimal user id or Integer.valueOf throws NumberFormatException.
        // Example: with current uid 42, "42" opens MainActivity with main_fragment 4, while "7"
        // opens UserInfoActivity with uid 7.
        int i = Integer.valueOf(url);
        if (Integer.toString(user.getUid()).equals(url)) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("main_fragment", 4);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            intent.putExtra("uid", i);
            startActivity(intent);
        }
    }

    /**
     * 下载完毕的回调
     */
    @Override
    public void onListLoaded(JSONArray result, int position, boolean last) {
        // last is passed as addComments' fresh flag, so a reply marked last clears the list before
        // its items are added.
        addComments(result, last);
        mSwipeRefreshWidget.setRefreshing(false);
        // Stored after the list update; once a reply sets -1, later bottom pulls stop requesting.
        nextPage = position;
    }

    /**
     * 下载失败的回调
     */
    @Override
    public void onError2() {
        mSwipeRefreshWidget.setRefreshing(false);
    }

    public void postComment(String content) {
        // Sends the text with the same user and aid as the list; the outcome arrives at onSuccess
        // or onError.
        ActivityApi.postActivityComment(getHolderActivity(), user, aid, content, this);
    }

    /**
     * 发表评论成功后刷新列表
     */
    @Override
    public void onSuccess() {
        loadComments(0);
    }

    /**
     * 发表评论失败的回调
     */
    @Override
    public void onError() {
        showToastRes(R.string.comment_post_fail);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_comment, container,
                false);
        ButterKnife.bind(this, view);

        // Read before initViews and readIntentArgs, because the first request and onSelect both
        // use the user.
        user = app.getUserBean();

        initViews();
        readIntentArgs();
        return view;
    }

    /**
     * "Swipe to refresh"
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Example: after a reply with position 2, a bottom pull requests page 2; after a reply
        // with -1 it only stops the spinner and shows a toast. A top pull always restarts at page
        // 0.
        if (direction == SwipyRefreshLayoutDirection.TOP) {// refresh
            mSwipeRefreshWidget.setRefreshing(true);
            loadComments(0);
        } else {// load more
            if (nextPage != -1) {
                mSwipeRefreshWidget.setRefreshing(true);
                loadComments(nextPage);
            } else {
                mSwipeRefreshWidget.setRefreshing(false);
                showToast("没有更多数据了");
            }
        }
    }
}
