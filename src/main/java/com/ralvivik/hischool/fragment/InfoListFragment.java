/*
 * Loads activity lists a page at a time into infos, which backs the adapter, choosing the request
 * in loadPage from the fragment's index field. onResume fetches page 0 when nothing is shown yet.
 * Pulls refresh from the top or load nextPage from the bottom, and both list callbacks update the
 * list through addInfos. Tapping an item opens its detail by aid. The like button sends the
 * toggled state, and the reply reaches the handler as message 1 carrying position and state.
 */
package com.ralvivik.hischool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.pnikosis.materialishprogress.ProgressWheel;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.InfoDetailActivity;
import com.ralvivik.hischool.adapter.InfoListAdapter;
import com.ralvivik.hischool.adapter.OnItemEventListener;
import com.ralvivik.hischool.api.ActivityApi;
import com.ralvivik.hischool.api.ActivityListListener;
import com.ralvivik.hischool.api.CategoryListListener;
import com.ralvivik.hischool.api.LikeListener;
import com.ralvivik.hischool.mode.Bean.InfoListBean;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.util.JsonUtil;
import com.ralvivik.hischool.util.LogUtil;
import com.twotoasters.jazzylistview.recyclerview.JazzyRecyclerViewScrollListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One list page reused for the latest, popular and single-category activity lists, chosen by type.
 * It pages by pulling, opens details on click and toggles a like from its like button.
 */
public class InfoListFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener, OnItemEventListener, LikeListener, ActivityListListener, CategoryListListener {


    @Bind(R.id.rv_info_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.srl_info_list)
    SwipyRefreshLayout mSwipeRefreshWidget;
    @Bind(R.id.progress_bar)
    ProgressWheel mProgressWheel;

    InfoListAdapter adapter;
    private UserBean user;
    /**
     * Latest like state: onLikeClick sets it to the requested value, and onLikeChanged overwrites
     * it with the reply's result.
     */
    int likeState;

    ArrayList<InfoListBean> infos = new ArrayList<>();
    /**
     * Page index for the next bottom pull, from the list callbacks; -1 means no further pages.
     */
    private int nextPage;
    /**
     * The callback object is given this fragment; onLikeChanged sends it messages with what=1.
     */
    private Handler handler = new Handler(new InfoListLikeHandler(this));

    /**
     * When fresh is true, current items are dropped first. A JSONException stops parsing at the
     * bad element but keeps earlier items, and the adapter is notified either way.
     */
    private void addInfos(JSONArray temp, boolean fresh) {
        if (nextPage == -1) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
        if (fresh) {
            infos.clear();
        }
        try {
            for (int i = 0; i < temp.length(); i++) {
                JSONObject object = (JSONObject) temp.get(i);
                InfoListBean jiuCuoBean = JsonUtil.fromJsonObject(object, InfoListBean.class);
                infos.add(jiuCuoBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
        mSwipeRefreshWidget.setRefreshing(false);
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
        adapter = new InfoListAdapter(getActivity(), infos, this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        JazzyRecyclerViewScrollListener listener = new JazzyRecyclerViewScrollListener();
        mRecyclerView.setOnScrollListener(listener);
        listener.setTransitionEffect(14);

    }

    private void refreshFirstPage() {
        // Shows the spinner before the request so the first load is visible; onResume calls this
        // when the list is empty.
        mSwipeRefreshWidget.setRefreshing(true);
        loadPage(0);
    }

    private void loadPage(int index) {
        // type 由 MainPagerAdapter 设置，决定本页加载的列表种类
        switch (this.index) {
            case 0:
                LogUtil.logError(tag, new Exception(), "请选择复用类型\n");
                break;
            case 1:

                ActivityApi.getActivityList(getHolderActivity(), 2, index, user, this);
                break;
            case 2:
                ActivityApi.getActivityList(getHolderActivity(), 1, index, user, this);
                break;
            case 3:
                // The extra info_sort, default 0, is both the category id sent to the API and the
                // index into R.array.info_sort for the title. It must be below that array's length
                // or this throws ArrayIndexOutOfBoundsException.
                int id = getActivity().getIntent().getIntExtra("info_sort", 0);
                String[] sort = getActivity().getResources().getStringArray(R.array.info_sort);
                String title = sort[id];
                getActivity().setTitle(title);
                ActivityApi.getCategoryList(getHolderActivity(), id, index, user, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError3() {
        showToast("网络状态不好，请稍后重试");
        mSwipeRefreshWidget.setRefreshing(false);
        hideWheel(mProgressWheel);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), InfoDetailActivity.class);
        // position must be a valid index into infos; the aid goes under info_aid, the same extra
        // key InfoCommentFragment reads.
        intent.putExtra("info_aid", infos.get(position).getAid());
        startActivity(intent);
    }

    /**
     * 点赞或者取消赞回调
     */
    @Override
    public void onLikeChanged(int result, int mPosition) {
        Bundle bundle = new Bundle();
        likeState = result;
        bundle.putInt("position", mPosition);
        // The result also travels with its own message, so two quick replies each keep theirs.
        bundle.putInt("like_state", result);
        Message message = new Message();
        message.setData(bundle);
        // what=1 marks a like reply for the handler callback.
        message.what = 1;
        handler.sendMessage(message);
    }

    @Override
    public void onListLoaded2(JSONArray result, int position, boolean last) {
        // Category replies are handled the same way as general list replies.
        addInfos(result, last);
        hideWheel(mProgressWheel);
        nextPage = position;
    }

    @Override
    public void onLikeClick(int position) {
        String aid = infos.get(position).getAid();
        likeState = infos.get(position).getIs_like();
        // Toggle: is_like 1 becomes 0 and any other value becomes 1, so an unliked item (0)
        // requests 1. position is passed along with the request.
        likeState = likeState == 1 ? 0 : 1;
        ActivityApi.likeActivity(getHolderActivity(), user, aid, likeState, position, this);
    }

    /**
     * 下载完毕的回调
     */
    @Override
    public void onListLoaded(JSONArray result, int position, boolean last) {
        // last doubles as addInfos' fresh flag, so a reply marked last replaces the list instead
        // of extending it.
        addInfos(result, last);
        hideWheel(mProgressWheel);
        // Set after the items are added; -1 makes later bottom pulls only show a toast.
        nextPage = position;
    }

    @Override
    public void onError() {
        showToast("网络状态不好，请稍后重试");
        mSwipeRefreshWidget.setRefreshing(false);
        hideWheel(mProgressWheel);
    }

    @Override
    public void onLikeFailed() {
        showToast("网络状态不好，请稍后重试");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_list, container,
                false);
        ButterKnife.bind(this, view);

        // Taken before any request because every request sends it; the first load starts in
        // onResume, not here.
        user = app.getUserBean();

        initViews();
        return view;
    }

    /**
     * "Swipe to refresh"
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {// refresh
            mSwipeRefreshWidget.setRefreshing(true);
            loadPage(0);
        } else {// load more
            // Example: after a reply with position 2, a bottom pull requests page 2; after a reply
            // with -1 it stops the spinner and shows a toast.
            if (nextPage != -1) {
                mSwipeRefreshWidget.setRefreshing(true);
                loadPage(nextPage);
            } else {
                mSwipeRefreshWidget.setRefreshing(false);
                showToast("没有更多数据了");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the list is empty, so coming back to this page keeps the items already
        // loaded.
        if (infos.size() < 1) {
            refreshFirstPage();
        }
    }
}
