/*
 * Shows one info item, loaded by the info_aid extra, as a picture slider, title and like count,
 * with a pager holding a detail page and a comment page. onCreate binds the views, sets up the
 * pager, tabs, emoji panel and click listeners, and then requests the detail. The network
 * callbacks store their data and post messages 1 and 2 to a Handler, whose
 * InfoDetailMessageCallback applies them to the views. A like tap flips likeStatus and sends it to
 * the server, and the comment bar hands text to the comment fragment. onStop pauses the slider's
 * auto cycle and the page listener, and onRestart restores them.
 */
package com.ralvivik.hischool.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.adapter.MainPagerAdapter;
import com.ralvivik.hischool.api.ActivityApi;
import com.ralvivik.hischool.api.ActivityDetailListener;
import com.ralvivik.hischool.api.LikeListener;
import com.ralvivik.hischool.fragment.InfoCommentFragment;
import com.ralvivik.hischool.fragment.InfoDetailFragment;
import com.ralvivik.hischool.mode.Bean.InfoDetailBean;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.util.JsonUtil;
import com.ralvivik.hischool.util.KeyboardUtil;
import com.ralvivik.hischool.widget.AnimationHelper;
import com.ralvivik.hischool.widget.EmojiPanelLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public class InfoDetailActivity extends BaseActivity implements View.OnClickListener, LikeListener, ActivityDetailListener {


    /**
     * Null until onDetailLoaded parses the response; onClick checks it before a like can be sent.
     */
    InfoDetailBean detail;

    /**
     * Seeded from the detail's is_like and overwritten by the status that onLikeChanged reports;
     * each like tap flips it between 0 and 1.
     */
    int likeStatus;

    /**
     * Read from the application in onCreate and sent with every detail and like request.
     */
    private UserBean user;
    @Bind(2131624085)
    Toolbar mToolbar;
    @Bind(R.id.collapse_layout)
    CollapsingToolbarLayout mCollapseLayout;
    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.img_like)
    ImageView mImgLike;
    @Bind(R.id.text_like_number)
    TextView mTextLikeNumber;

    /**
     * Points at the same fragment as pager page 0; bindDetail hands it the parsed detail.
     */
    private InfoDetailCallback detailFragment;
    private InfoCommentFragment commentFragment;

    @Bind(R.id.slider_show)
    SliderLayout sliderShow;

    /**
     * Filled by loadPictures; its size picks the slider mode and decides whether onRestart resumes
     * auto cycling.
     */
    private ArrayList<String> pictureUrls = new ArrayList<>();
    /**
     * Set from the info_aid extra when the detail is loaded, and reused as the target of like
     * requests.
     */
    private String infoAid;

    @Bind(R.id.btn_like)
    LinearLayout mBtnLike;

    @Bind(R.id.ly_comment)
    RelativeLayout mLyComment;
    @Bind(R.id.edit_comment)
    EditText mEditComment;
    @Bind(R.id.btn_comment)
    ImageButton mBtnComment;

    @Bind(R.id.btn_emoji)
    ImageButton mEmojiButton;
    @Bind(R.id.emoji_panel)
    EmojiPanelLayout mEmojiPanelLayout;

    //软键盘管理
    private InputMethodManager inputMethodManager;
    /**
     * Kept in a field so that onStop can remove, and onRestart re-add, this same instance.
     */
    private InfoDetailActivity$InfoPageChangeListener pageChangeListener;

    /**
     * Passes this activity as the listener, so the answer arrives in onDetailLoaded or
     * onDetailFailed.
     */
    private void loadInfoDetail() {
        infoAid = getIntent().getStringExtra("info_aid");
        ActivityApi.getActivityDetail(this, user, infoAid, this);
    }


    private void initViews() {

        setSupportActionBar(mToolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The pager, tabs and emoji panel are set up only when the layout has a pager; the click
        // listeners below are attached either way.
        if(mViewPager != null) {
            initViewPager();

            // Runs after the adapter is set, so the tabs take the page titles.
            mTab.setupWithViewPager(mViewPager);
            // Hidden to match page 0, because the page listener changes the bar only on later
            // selections.
            mLyComment.setVisibility(View.GONE);

            initEmojiPanel();
        }

        mBtnLike.setOnClickListener(this);
        mBtnComment.setOnClickListener(this);
        mEmojiButton.setOnClickListener(this);
        mEditComment.setOnClickListener(this);

        // Used by the emoji toggle to hide the soft keyboard.
        inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

    }

    /**
     * Page order matters: details at index 0 and comments at index 1, which the page listener
     * relies on.
     */
    private void initViewPager() {

        InfoDetailFragment den = new InfoDetailFragment();
        den.setIndex(0);

        commentFragment = new InfoCommentFragment();
        commentFragment.setIndex(0);

        MainPagerAdapter pageAdapter = new MainPagerAdapter(getSupportFragmentManager());
        pageAdapter.addFragment(den, 0, "详情");
        pageAdapter.addFragment(commentFragment, 0, "评论");
        mViewPager.setAdapter(pageAdapter);

        detailFragment = den;

        pageChangeListener = new InfoDetailActivity$InfoPageChangeListener(this);
        mViewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void initEmojiPanel() {
        mEmojiPanelLayout.setUpView(mEditComment);
        mEditComment.addTextChangedListener(new CommentTextWatcher(this));
    }

    /**
     * Requires detail to be set. The like count is joined to an empty string so that setText gets
     * text rather than an int it would treat as a resource id; a count of 5 shows as "5".
     */
    final void bindDetail () {

        likeStatus = detail.getIs_like();

        mTextLikeNumber.setText("" + detail.getLike());
        // is_like 0 picks the first drawable, and any other value picks the second.
        mImgLike.setImageResource(detail.getIs_like() == 0 ? 2130837767 : 2130837768);
        mCollapseLayout.setTitle(detail.getTitle());

        loadPictures();
        detailFragment.onInfoDetailLoaded(detail);

    }

    /**
     * Empty text only shows a toast and keeps the field. Any other text goes to the comment
     * fragment, and the field is cleared. Whitespace is not trimmed, so a single space is sent.
     */
    private void sendComment () {
        String content = mEditComment.getText().toString();
        if(content.isEmpty()) {
            showToast("请填写评论内容");
        } else {

            if(commentFragment != null) {
                commentFragment.postComment(content);
            }
            mEditComment.setText("");
        }
    }

    /**
     * Appends each picture's URL in the detail's order, then builds the slider from the whole
     * list.
     */
    private void loadPictures () {
        for (int i = 0; i < detail.getPictures().size(); i++) {
            pictureUrls.add(detail.getPictures().get(i).getUrl());
        }
        initSlider();
    }

    /**
     * Fewer than two URLs give one fixed slide with no indicator and no cycling; with no URLs,
     * that slide has no image. Two or more URLs give one slide per URL, cycling every 4000 ms with
     * a bottom-centre indicator.
     */
    private void initSlider () {

        if(pictureUrls.size() < 2) {
            DefaultSliderView view = new DefaultSliderView(this);
            for (String url : (pictureUrls.size() < 1 ? pictureUrls : pictureUrls)) {
                view.image(url).setScaleType(BaseSliderView.ScaleType.Fit);
            }
            sliderShow.addSlider(view);

            sliderShow.setPresetTransformer(SliderLayout.Transformer.ZoomOut);
            sliderShow.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
            sliderShow.stopAutoCycle();
        } else {
            for (String url : pictureUrls) {
                DefaultSliderView view = new DefaultSliderView(this);
                view.image(url).setScaleType(BaseSliderView.ScaleType.Fit);
                sliderShow.addSlider(view);
            }

            sliderShow.setPresetTransformer(SliderLayout.Transformer.ZoomOut);
            sliderShow.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            sliderShow.setCustomAnimation(new DescriptionAnimation());
            sliderShow.setDuration(4000);
        }
    }

    /**
     * Only the new status is stored here; the view update runs from message 2 on the handler's
     * thread.
     */
    @Override
    public void onLikeChanged(int status, int likeCount) {
        likeStatus = status;
        handler.sendEmptyMessage(2);
    }

    /**
     * Views and the detail fragment are updated through handler message 1, so the fragment
     * gets the detail only after the pager has created its view.
     */
    @Override
    public void onDetailLoaded(JSONObject json) {
        detail = JsonUtil.fromJsonObject(json, InfoDetailBean.class);
        handler.sendEmptyMessage(1);

    }

    /**
     * Built while the activity is constructed, so it runs messages on the thread that creates the
     * activity; InfoDetailMessageCallback receives messages 1 and 2.
     */
    private Handler handler = new Handler(new InfoDetailMessageCallback(this));

    @Override
    public void onLikeFailed() {
        showToast("网络不好，请稍后重试");
    }

    @Override
    public void onDetailFailed() {
        showToast("网络不好，请稍后重试");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_like:
                // The like state comes with the detail, so a tap before it has come does nothing.
                if (detail == null) break;
                AnimationHelper.playAnimation(this, mImgLike, null);
                // 1 becomes 0 and any other value becomes 1. The image animates before the request
                // goes out with the new status.
                likeStatus = (likeStatus == 1 ? 0 : 1);
                ActivityApi.likeActivity(this, user, infoAid, likeStatus, 0, this);
                break;

            case R.id.btn_comment:
                sendComment();
                break;

            // Tapping the text field swaps the emoji panel for the soft keyboard.
            case R.id.edit_comment:
                mEmojiPanelLayout.setVisibility(View.GONE);
                mEmojiButton.setBackgroundResource(2130837720);
                KeyboardUtil.showKeyboard(mEmojiPanelLayout, this);
                break;

            // Toggles between the emoji panel and the keyboard, and changes the button background
            // to match whichever one is showing.
            case R.id.btn_emoji:
                if(mEmojiPanelLayout.getVisibility() != View.VISIBLE) {
                    mEmojiPanelLayout.setVisibility(View.VISIBLE);
                    mEmojiButton.setBackgroundResource(2130837721);
                    KeyboardUtil.hideKeyboard(this, inputMethodManager);
                } else {
                    mEmojiPanelLayout.setVisibility(View.GONE);
                    mEmojiButton.setBackgroundResource(2130837720);
                    KeyboardUtil.showKeyboard(mEmojiPanelLayout, this);
                }
                break;
        }
    }

    /**
     * The user must be read before loadInfoDetail, which sends it. Views are bound and set up
     * first, so the detail callback finds them ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130968605);
        ButterKnife.bind(this);

        user = app.getUserBean();

        initViews();
        loadInfoDetail();
    }

    /**
     * The up arrow in the action bar closes this screen; other menu items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /** Gives back what onStop took: the page listener and, with several slides, their cycle. */
    @Override
    protected void onRestart() {
        super.onRestart();
        mViewPager.addOnPageChangeListener(pageChangeListener);
        if (pictureUrls.size() >= 2) sliderShow.startAutoCycle();
    }

    /**
     * With both stopped, the slider does not cycle and page changes are not tracked while the
     * activity is hidden.
     */
    @Override
    protected void onStop() {
        sliderShow.stopAutoCycle();
        mViewPager.removeOnPageChangeListener(pageChangeListener);
        super.onStop();
    }
}
