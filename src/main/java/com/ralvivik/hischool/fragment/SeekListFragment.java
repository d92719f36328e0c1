/*
 * Shows a paged, pull-to-refresh list of recruit posts in a RecyclerView and reacts to taps on its
 * rows. onCreateView binds the views, reads the current user and builds the adapter over seekList.
 * onResume asks for page 0 when the list is empty, and requestPage picks the RecruitApi call from
 * the inherited index value. Replies arrive through onDataLoaded or onMoreLoaded, which store the
 * page in pageIndex and pass the JSON to loadList; loadList replaces or appends to seekList and
 * notifies the adapter. Like taps go out through onLike and come back through onIntPair, which
 * posts them to messageHandler.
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

import com.amap.api.location.AMapLocation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.SeekDetailActivity;
import com.ralvivik.hischool.activity.UserInfoActivity;
import com.ralvivik.hischool.adapter.SeekActionListener;
import com.ralvivik.hischool.adapter.SeekListAdapter;
import com.ralvivik.hischool.api.IntPairListener;
import com.ralvivik.hischool.api.LoadListener;
import com.ralvivik.hischool.api.MoreListCallback;
import com.ralvivik.hischool.api.RecruitApi;
import com.ralvivik.hischool.mode.Bean.SeekListBean;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.util.JsonUtil;
import com.ralvivik.hischool.util.LogUtil;
import com.ralvivik.hischool.voice.PlaybackCallback;
import com.twotoasters.jazzylistview.recyclerview.JazzyRecyclerViewScrollListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeekListFragment extends BaseMapFragment implements SwipyRefreshLayout.OnRefreshListener, SeekActionListener, IntPairListener, LoadListener, MoreListCallback {

    /**
     * Rows shown by the list. It is handed to seekAdapter in initRecyclerView and afterwards only
     * cleared and appended to, never replaced, so the positions loadList reports to the adapter
     * are positions in this list.
     */
    ArrayList<SeekListBean> seekList = new ArrayList<>();


    @Bind(R.id.recycler_list_seek)
    RecyclerView mRecyclerView;

    @Bind(R.id.swipe_refresh_seek)
    SwipyRefreshLayout mSwipeRefreshWidget;

    @Bind(R.id.progress_wheel)
    ProgressWheel mProgressWheel;

    SeekListAdapter seekAdapter;

    /**
     * Set only in requestPage for types 1 and 2. Otherwise it stays null, and onAvatarClick then
     * starts MainActivity instead of switching tabs.
     */
    private PlaybackCallback mainTabSwitcher;

    private UserBean currentUser;

    // pageIndex为-1时表明没有更多信息可加载
    private int pageIndex;

    /**
     * Holds the like value sent in the last request, or the one reported back through onIntPair.
     * The message to the handler carries the position and that reported value.
     */
    int likeStatus;

    /**
     * The Handler uses the looper of the thread that constructs the fragment. SeekListLikeHandler
     * receives the messages with what=1 that onIntPair posts.
     */
    private Handler messageHandler = new Handler(new SeekListLikeHandler(this));


    /**
     * 获取SeekList数据
     * @param dataList 所需要加载的数据
     * @param isRefresh true代表刷新，否则为加载更多
     */
    private void loadList(JSONArray dataList, boolean isRefresh) {
        // Taken before any clear so that a load-more notifies only the rows appended after it. For
        // example, 20 rows plus a page of 10 notifies the range (20, 10).
        int lastLeng = seekList.size();

        // pageIndex为-1时表明没有更多信息可加载
        if (pageIndex == -1){
            mSwipeRefreshWidget.setRefreshing(false);
        }
        // A refresh drops every row before adding the new page, so the page replaces the list
        // instead of extending it.
        if (isRefresh) {
            seekList.clear();
        }
        try {
            // Each element becomes a SeekListBean. A JSONException ends the loop but keeps the
            // beans already added, and the adapter is still notified below.
            for (int i = 0; i < dataList.length(); i++) {
                SeekListBean seekListBean = JsonUtil.fromJsonObject(
                        (JSONObject) dataList.get(i), SeekListBean.class);
                seekList.add(seekListBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // After a refresh the old rows are gone, so everything is redrawn. Otherwise only the
        // appended range is reported.
        if(isRefresh) {
            seekAdapter.notifyDataSetChanged();
        }else{
            seekAdapter.notifyItemRangeInserted(lastLeng, seekList.size()-lastLeng);
        }
        // Stops the spinner after both refresh and load-more, including after a JSON error.
        mSwipeRefreshWidget.setRefreshing(false);
    }

    /**
     * 请求第一页的数据
     */
    private void requestFirstPage(){
        requestPage(0);
    }

    /**
     * 请求新数据
     * @param page 所需加载数据的页数
     */
    private void requestPage(int page) {
        // index comes from the base class and chooses which list this fragment shows. 0 only logs
        // an error, and values other than 0 to 3 make no request.
        switch (index){
            case 0:
                LogUtil.logError(tag, new Exception(), "请选择复用类型\n");
                break;
            case 1:
                // Types 1 and 2 request the recruit list with kinds 2 and 1. They must be hosted
                // in MainActivity, because the activity is cast to it so onAvatarClick can switch tabs.
                RecruitApi.getRecruitList(getHolderActivity(), currentUser, 2, page, this);
                mainTabSwitcher = (MainActivity)getActivity();
                break;
            case 2:
                RecruitApi.getRecruitList(getHolderActivity(), currentUser, 1, page, this);
                mainTabSwitcher = (MainActivity)getActivity();
                break;
            // Type 3 reads the category from the starting activity's seek_sort extra, defaulting
            // to 0. It uses that number to pick the title from a string array and as the category
            // in the request. SeekSortFragment.openSortList supplies values 0 to 10.
            case 3:
                Intent qqwe = getActivity().getIntent();
                int seekSort = qqwe.getIntExtra("seek_sort", 0);
                String sortName = getActivity().getResources()
                        .getStringArray(2131492867)[seekSort];
                getActivity().setTitle(sortName);
                RecruitApi.getRecruitCategories(getHolderActivity(), currentUser,
                        seekSort, page, this);
                break;
        }
    }

    /**
     * 初始化布局，设置LinearLayoutManager、适配器等
     */
    private void initRecyclerView(){
        // Four colours cycle in the refresh spinner. Registering this fragment routes both top and
        // bottom swipes to onRefresh.
        mSwipeRefreshWidget.setColorSchemeResources(
                2131558509, 2131558510, 2131558511, 2131558512);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that changes to the adapter's contents do not change its own size.
        mRecyclerView.setHasFixedSize(true);
        seekAdapter = new SeekListAdapter(getActivity(), seekList, this);
        mRecyclerView.setAdapter(seekAdapter);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The listener animates rows as they scroll into view. setTransitionEffect picks one of
        // the library's effects by number.
        JazzyRecyclerViewScrollListener jazzyScrollListener = new JazzyRecyclerViewScrollListener();
        mRecyclerView.setOnScrollListener(jazzyScrollListener);
        jazzyScrollListener.setTransitionEffect(14);
    }



    @Override
    public void onLike(final int position) {
        // A non-numeric is_like makes Integer.parseInt throw NumberFormatException before any
        // request is sent. The row itself is not changed here.
        final String sid = seekList.get(position).getSid();
        likeStatus = Integer.parseInt(seekList.get(position).getIs_like());
        final String type = seekList.get(position).getType();
        // 1 becomes 0 and any other value becomes 1. The position goes with the request so the
        // reply can name the row.
        likeStatus = likeStatus == 1 ? 0 : 1;
        RecruitApi.likeRecruit(getHolderActivity(), currentUser, sid, type, likeStatus, position, this);
    }

    // Passes the item position on to the handler, which updates that item
    @Override
    public void onIntPair(int likeState, int position) {
        Bundle bundle = new Bundle();
        likeStatus = likeState;
        bundle.putInt("position", position);
        // The state also travels with its own message, so two quick replies each keep theirs.
        bundle.putInt("like_state", likeState);
        Message message = new Message();
        message.setData(bundle);
        message.what=1;
        // sendMessage queues the update on the handler's looper, so the row is changed on that
        // thread and not on the thread that delivered the reply.
        messageHandler.sendMessage(message);
    }

    @Override
    public void onContentClick(String sid, String RecruitType){
        // Opens the detail screen for one post, keyed by sid and type.
        Intent intent = new Intent(getActivity(), SeekDetailActivity.class);
        intent.putExtra("seek_detail_sid", sid);
        intent.putExtra("seek_detail_type", RecruitType);
        startActivity(intent);
    }

    @Override
    public void onDataLoaded(JSONArray jsonArray, int page, boolean isFirstPage) {
        // Hides the wheel and keeps the page the API reports for the next bottom swipe.
        // isFirstPage decides whether loadList replaces or appends.
        hideWheel(mProgressWheel);
        pageIndex = page;
        loadList(jsonArray, isFirstPage);
    }

    @Override
    public void onAvatarClick(int seekUid) {
        // Tapping your own avatar goes to tab 4: in place when MainActivity is hosting, otherwise
        // by starting MainActivity with main_fragment=4. Any other uid opens that user's profile.
        if (currentUser.getUid() == seekUid) {
            if (mainTabSwitcher != null) {
                mainTabSwitcher.switchToTab(4);
            } else {
                Intent toMeTab = new Intent(getActivity(), MainActivity.class);
                toMeTab.putExtra("main_fragment", 4);
                startActivity(toMeTab);
            }
        } else {
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            // Passing an Integer object makes Java choose the Serializable overload of putExtra,
            // so the extra is stored as a boxed Integer.
            intent.putExtra("uid", Integer.valueOf(seekUid));
            startActivity(intent);
        }
    }

    @Override
    public void onCommentClick(String sid, String RecruitType) {
        Intent intent = new Intent(getActivity(), SeekDetailActivity.class);
        intent.putExtra("seek_detail_sid", sid);
        intent.putExtra("seek_detail_type", RecruitType);
        // Same extras as onContentClick, plus seek_detail_comment set to on_comment.
        intent.putExtra("seek_detail_comment", "on_comment");
        startActivity(intent);
    }

    @Override
    public void onMoreLoaded(JSONArray jsonArray, int page, boolean isFirstPage) {
        // Handled like onDataLoaded; isFirstPage still chooses between replace and append.
        hideWheel(mProgressWheel);
        pageIndex = page;
        loadList(jsonArray, isFirstPage);
    }

    @Override
    public void onRefreshDone() {
        // Only stops the spinner; the list is left as it is.
        mSwipeRefreshWidget.setRefreshing(false);
    }

    @Override
    public void onLoadDone() {
        // Only stops the spinner, like onRefreshDone.
        mSwipeRefreshWidget.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup group, Bundle bundle){
        // The view that super returns is not used. ButterKnife.bind has to run before
        // initRecyclerView, which uses the bound fields.
        super.onCreateView(layoutInflater, group, bundle);

        View view = layoutInflater.inflate(2130968646, group, false);
        ButterKnife.bind(this, view);
        // Read once here and reused by every request and by onAvatarClick.
        currentUser = app.getUserBean();
        initRecyclerView();
        return view;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        super.onLocationChanged(aMapLocation);
        // super runs before lastLatLng is handed to the adapter. A null location leaves the
        // adapter unchanged.
        if(aMapLocation != null) {
            seekAdapter.setLocation(lastLatLng);
            seekAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 下拉刷新时移除所有数据，重新请求并添加数据
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

        // A top swipe always reloads page 0. A bottom swipe asks for the page stored in pageIndex,
        // or shows a toast when that is -1.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mSwipeRefreshWidget.setRefreshing(true);
            requestPage(0);
        } else if (pageIndex != -1) {
            mSwipeRefreshWidget.setRefreshing(true);
            requestPage(pageIndex);
        } else {
            mSwipeRefreshWidget.setRefreshing(false);
            showToast("没有更多数据了");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests only when the list is empty, so returning to the fragment keeps the loaded rows
        // instead of fetching again.
        if (seekList.size() < 1) {
            requestFirstPage();
        }
    }
}
