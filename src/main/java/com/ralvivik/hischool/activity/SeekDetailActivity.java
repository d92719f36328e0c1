/*
 * Shows one posted seek in detail: its author, its fields and a paged list of comments. From here
 * the user can comment, reply, open the author's profile or start a chat. onCreate binds the
 * views, builds the comment list and adapter, then reads the sid and type from the intent and
 * requests the detail. onResult parses the reply into one of two bean types, chosen by seekType,
 * and fills the screen. Further comment pages arrive through onPageLoaded into the shared comments
 * list, with commentStart holding the next page offset or -1 when none remain.
 */
package com.ralvivik.hischool.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout.OnRefreshListener;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.adapter.ActionCallback;
import com.ralvivik.hischool.adapter.SeekCommentAdapter;
import com.ralvivik.hischool.api.JsonObjectCallback;
import com.ralvivik.hischool.api.PageLoadListener;
import com.ralvivik.hischool.api.RecruitApi;
import com.ralvivik.hischool.api.SimpleCallback;
import com.ralvivik.hischool.mode.Bean.ContactBean;
import com.ralvivik.hischool.mode.Bean.SeekCommentBean;
import com.ralvivik.hischool.mode.Bean.SeekDetailBean;
import com.ralvivik.hischool.mode.Bean.SeekDetailCarBean;
import com.ralvivik.hischool.mode.Bean.SeekDetailCarBean.AuthorIdEntity;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.util.DateUtil;
import com.ralvivik.hischool.util.JsonUtil;
import com.ralvivik.hischool.util.KeyboardUtil;
import com.ralvivik.hischool.widget.AnimationHelper;
import com.ralvivik.hischool.widget.AutoHeightLinearLayoutManager;
import com.ralvivik.hischool.widget.EmojiPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeekDetailActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, ActionCallback,
        JsonObjectCallback, PageLoadListener, SimpleCallback
{
	/**
	 * Indexed by the seek's traffic value parsed as an int, so "0" shows the first entry and "2"
	 * the last. Any value outside 0 to 2 throws ArrayIndexOutOfBoundsException in bindSeekInfo.
	 */
	private static final String[]	transportNames	= { "Uber/滴滴/快车", "绿色公交", "健康自行车"};

	@Bind(R.id.toolbar) Toolbar mToolbar;
	@Bind(R.id.user_bg) ImageView mImgUserBg;
	@Bind(R.id.user_avatar) CircleImageView mImgAvatar;
	@Bind(R.id.user_name) TextView mTextName;
	@Bind(R.id.user_academic) TextView mTextAcademic;
	@Bind(R.id.img_sex) ImageView mImgSex;
	@Bind(R.id.fab_chat) FloatingActionButton mFab;

	@Bind(R.id.lay_address) RelativeLayout mLyAddress;
	@Bind(R.id.lay_start) RelativeLayout mLyStart;
	@Bind(R.id.lay_destination) RelativeLayout mLyDestination;
	@Bind(R.id.lay_transport) RelativeLayout mLyTransport;

	@Bind(R.id.divider_destination) View mDividerDestination;
	@Bind(R.id.divider_transport) View mDividerTransport;

	@Bind(R.id.text_subject) TextView mTextSubject;
	@Bind(R.id.text_time) TextView mTextTime;
	@Bind(R.id.text_address) TextView mTextAddress;
	@Bind(R.id.text_car_start) TextView mTextCarStart;
	@Bind(R.id.text_destination) TextView mTextDestination;
	@Bind(R.id.text_transport) TextView mTextTransport;
	@Bind(R.id.text_describe) TextView mTextDescribe;
	@Bind(R.id.layout_comment_hint) FrameLayout mLyCommentHint;

	@Bind(R.id.edit_comment) EditText mEditComment;
	@Bind(R.id.button_send_comment) ImageButton mBtnComment;
	@Bind(R.id.button_emoji) ImageButton mEmojiButton;
	@Bind(R.id.layout_emoji_panel) EmojiPanelLayout mEmojiPanelLayout;
	@Bind(R.id.rv_comment) RecyclerView mRecyclerComment;
	@Bind(R.id.swiperefresh_widget) SwipyRefreshLayout mSwipeRefreshWidget;
	@Bind(R.id.progress_wheel) ProgressWheel mProgressWheel;

	/**
	 * The adapter is built on this list, and it is shown after notifyDataSetChanged. In this class
	 * only loadDetail and appendComments change it.
	 */
	private ArrayList<SeekCommentBean> comments = new ArrayList<SeekCommentBean>();
	/**
	 * Only one of seekDetail and carSeekDetail is filled, chosen by seekType in loadDetail. Both
	 * stay null until the detail response arrives, and onClick checks that before opening the
	 * profile or a chat.
	 */
	private SeekDetailBean seekDetail;
	private SeekDetailCarBean carSeekDetail;
	private SeekCommentAdapter commentAdapter;
	private String authorUid;
	private UserBean currentUser;
	private String seekSid;
	/**
	 * Null means a new comment goes to the author. Otherwise it holds the uid chosen through
	 * onReplyClick.
	 */
	private String replyToId;
	/**
	 * commentStart is the offset of the next comment page; -1 means no pages remain. replyPosition
	 * is only sent while replyToId is non-null.
	 */
	private int seekType, commentStart, replyPosition;
	private InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seek_detail);
		// Resizing lets the layout shrink when the keyboard opens so the comment input stays in
		// view. The hidden state keeps the keyboard closed when the screen first appears.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// Must run after setContentView and before initViews, since every bound field is null
		// until this call.
		ButterKnife.bind(this);
		this.currentUser = app.getUserBean();
		// initViews creates commentAdapter before readIntentExtras starts the request whose
		// handling calls notifyDataSetChanged on it.
		initViews();
		readIntentExtras();
		mEmojiButton.setOnClickListener(this);
	}

	@Override
	protected void onPostResume()
	{
		super.onPostResume();
	}

	/* 加载评论页面数据 */
	private void appendComments(int start, JSONArray commentArray)
	{
		// Checks the field, not the start argument. It is 0 only after onCommentPosted resets it, so a
		// reload after posting replaces the list instead of appending.
		if (this.commentStart == 0) this.comments.clear();
		// A JSONException stops the loop at the failing item. Comments already added stay in the
		// list, and the code after the try still runs.
		try
		{
			for (int i = 0; i < commentArray.length(); i++)
			{
				JSONObject object = (JSONObject) commentArray.get(i);
				comments.add(JsonUtil.fromJsonObject(object, SeekCommentBean.class));
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		if (comments.size() == 0)
			mLyCommentHint.setVisibility(View.GONE);
		else
			mLyCommentHint.setVisibility(View.VISIBLE);
		// The field is only updated here, so the clear check above saw the previous offset. The
		// server's value, possibly -1, becomes the offset used by the next onRefresh.
		this.commentStart = start;
		commentAdapter.notifyDataSetChanged();
		mSwipeRefreshWidget.setRefreshing(false);
	}

	/* 加载订单信息与评论 */
	private void loadDetail(JSONObject json)
	{
		try
		{
			// Both keys are read before any parsing, and getJSONObject throws when one is absent.
			// A response missing either one skips to the visibility checks, leaving the beans and
			// authorUid unchanged.
			JSONObject order = json.getJSONObject("seek");
			JSONObject comment = json.getJSONObject("comment");
			// seekType 4 selects SeekDetailCarBean and every other type parses as SeekDetailBean.
			// authorUid later becomes the default comment target in sendComment.
			if (this.seekType == 4)
			{
				this.carSeekDetail = JsonUtil.fromJsonObject(order, SeekDetailCarBean.class);
				this.authorUid = this.carSeekDetail.getAuthor_id().getUid();
			} else
			{
				this.seekDetail = JsonUtil.fromJsonObject(order, SeekDetailBean.class);
				this.authorUid = this.seekDetail.getAuthor_id().getUid();
			}
			// Unlike appendComments, this adds without clearing the list. A start of -1 here means
			// the first page was also the last.
			this.commentStart = comment.getInt("start");
			JSONArray commentsArray = comment.getJSONArray("list");
			for (int i = 0; i < commentsArray.length(); i++)
			{
				JSONObject commentJson = (JSONObject) commentsArray.get(i);
				comments.add(JsonUtil.fromJsonObject(commentJson, SeekCommentBean.class));
			}
			commentAdapter.notifyDataSetChanged();
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		if (comments.size() == 0)
			mLyCommentHint.setVisibility(View.GONE);
		else
			mLyCommentHint.setVisibility(View.VISIBLE);
		// Disabling refresh at -1 stops the user from pulling for pages that don't exist.
		if (this.commentStart == -1) mSwipeRefreshWidget.setEnabled(false);
	}

	/* 打开某同学的个人资料页面 */
	private void openAuthorProfile(String uid)
	{
		// 如果是当前用户本人则直接跳个人中心
		if (Integer.toString(this.currentUser.getUid()).equals(uid))
		{
			// The uid is compared as a string, so the current user's int id 42 matches "42". In
			// that case MainActivity opens with main_fragment set to 4.
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("main_fragment", 4);
			startActivity(intent);
		} else
		{
			// 否则打开作者信息
			Intent intent = new Intent(this, UserInfoActivity.class);
			// Integer.valueOf throws NumberFormatException for a non-numeric uid.
			intent.putExtra("uid", Integer.valueOf(uid));
			startActivity(intent);
		}
	}

	/* 尝试开启一个chatActivity, 传递对方的用户资料 */
	private void openChat()
	{
		// The author fields come from whichever bean seekType selects. uid and sex are strings in
		// the beans and are parsed to ints here, so a non-numeric value throws before any screen
		// opens.
		ContactBean peer;
		if (this.seekType != 4)
			peer = new ContactBean(Integer.parseInt(this.seekDetail.getAuthor_id().getUid()), this.seekDetail
					.getAuthor_id().getNick(), this.seekDetail.getAuthor_id().getAvatar(), Integer.parseInt(this.seekDetail
					.getAuthor_id().getSex()));
		else
			peer = new ContactBean(Integer.parseInt(this.carSeekDetail.getAuthor_id().getUid()), this.carSeekDetail
					.getAuthor_id().getNick(), this.carSeekDetail.getAuthor_id().getAvatar(), Integer.parseInt(this.carSeekDetail
					.getAuthor_id().getSex()));
		// This is an int comparison against the signed-in user. When they match, a toast is shown
		// instead of opening MsgChatActivity.
		if (peer.getUid() == this.currentUser.getUid()) showToast("不能跟自己聊天哦~");
		else
		{
			Intent intent = new Intent(this, MsgChatActivity.class);
			intent.putExtra("chat_user", peer);
			startActivity(intent);
		}
	}

	private void readIntentExtras()
	{
		Intent intent = getIntent();
		this.seekSid = intent.getStringExtra("seek_detail_sid");
		String type = intent.getStringExtra("seek_detail_type");
		// parseInt throws when the type extra is missing or not a number, so no request is sent in
		// that case.
		this.seekType = Integer.parseInt(type);
		// 请求订单详情以及评论
		RecruitApi.getRecruitDetail(this, currentUser, this.seekSid, type, this);
		// 判断是否从评论点击进入本页面的，如果是则让评论输入框获取焦点
		String comment = intent.getStringExtra("seek_detail_comment");
		// The nested check keeps equals from running on a null extra. Only the exact value
		// "on_comment" focuses the input.
		if (comment != null)
			if (comment.equals("on_comment")) mEditComment.requestFocus();
	}

	private void initViews()
	{
		setSupportActionBar(mToolbar);
		mSwipeRefreshWidget.setColorSchemeResources(R.color.primary_dark, R.color.primary_500, R.color.accent,
				R.color.primary_500_dark);
		mSwipeRefreshWidget.setOnRefreshListener(this);
		AutoHeightLinearLayoutManager linearLayoutManager = new AutoHeightLinearLayoutManager(this);
		mRecyclerComment.setLayoutManager(linearLayoutManager);
		mRecyclerComment.setHasFixedSize(true);
		// 初始化评论列表的适配器
		commentAdapter = new SeekCommentAdapter(this, comments, this);
		mRecyclerComment.setAdapter(commentAdapter);
		mRecyclerComment.setItemAnimator(new DefaultItemAnimator());
		// Send, avatar and chat clicks all go to onClick, which switches on the view id.
		mBtnComment.setOnClickListener(this);
		mImgAvatar.setOnClickListener(this);
		mFab.setOnClickListener(this);
		// 初始化评论输入框
		initCommentInput();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	private void initCommentInput()
	{
		// The emoji panel is given the comment input. Clicks on the input also reach onClick,
		// where they close the panel and show the keyboard.
		mEmojiPanelLayout.setUpView(mEditComment);
		mEditComment.setOnClickListener(this);
		mEditComment.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
	}

	/* 绑定头像姓名，学校专业和性别 */
	private void bindAuthorInfo()
	{
		// seekType 4 reads the author from carSeekDetail when it is present. Otherwise the else
		// branch dereferences seekDetail, so it must be non-null.
		if (this.seekType == 4 && this.carSeekDetail != null)
		{
			AuthorIdEntity authorInfo = this.carSeekDetail.getAuthor_id();
			// A non-empty avatar path is loaded by Glide with "-avatarStyleBig" appended. An empty
			// path falls back to a drawable chosen by sex: "1" picks male and any other number
			// picks female.
			if (!authorInfo.getAvatar().isEmpty())
				Glide.with(this).load(authorInfo.getAvatar() + "-avatarStyleBig").centerCrop().crossFade().into(mImgAvatar);
			else
				mImgAvatar.setImageResource(Integer.parseInt(authorInfo.getSex()) == 1 ? R.drawable.male : R.drawable.female);
			mTextName.setText(authorInfo.getNick());
			// The school and academic names are joined by a middle dot.
			mTextAcademic.setText(authorInfo.getAcademic().getSchool_name() + "·" + authorInfo.getAcademic().getAcademic_name());
			mImgSex.setImageResource(Integer.parseInt(authorInfo.getSex()) == 1 ? R.drawable.v2_male : R.drawable.v2_female);
		} else
		{
			com.ralvivik.hischool.mode.Bean.SeekDetailBean.AuthorIdEntity authorInfo = this.seekDetail.getAuthor_id();
			if (!authorInfo.getAvatar().isEmpty())
				Glide.with(this).load(authorInfo.getAvatar() + "-avatarStyleBig").centerCrop().crossFade().into(mImgAvatar);
			else
				mImgAvatar.setImageResource(Integer.parseInt(authorInfo.getSex()) == 1 ? R.drawable.male : R.drawable.female);
			mTextName.setText(authorInfo.getNick());
			mTextAcademic.setText(authorInfo.getAcademic().getSchool_name() + "·" + authorInfo.getAcademic().getAcademic_name());
			mImgSex.setImageResource(Integer.parseInt(authorInfo.getSex()) == 1 ? R.drawable.v2_male : R.drawable.v2_female);
		}
		// bindSeekInfo runs last, so the author header and the seek fields are both filled in one
		// call from onResult.
		bindSeekInfo();
	}

	/* 绑定标题、时间、地点、描述等订单信息 */
	private void bindSeekInfo()
	{
		// The car layout is used when seekType is 4 or when no seekDetail was parsed. It returns
		// early if carSeekDetail is also null, leaving every field unchanged.
		if (this.seekType == 4 || this.seekDetail == null)
		{
			if (this.carSeekDetail == null) return;
			// Hides the address row and shows the start, destination and transport rows with their
			// dividers; the else branch leaves these rows as they are.
			mLyAddress.setVisibility(View.GONE);
			mLyStart.setVisibility(View.VISIBLE);
			mLyDestination.setVisibility(View.VISIBLE);
			mLyTransport.setVisibility(View.VISIBLE);
			mDividerDestination.setVisibility(View.VISIBLE);
			mDividerTransport.setVisibility(View.VISIBLE);

			mTextSubject.setText(this.carSeekDetail.getTitle());
			// Formatted as month-day hour:minute, for example 03-07 14:30.
			mTextTime.setText(DateUtil.formatTimestamp(this.carSeekDetail.getStart_time(), "MM-dd HH:mm"));
			mTextCarStart.setText(this.carSeekDetail.getSource().getName());
			mTextDestination.setText(this.carSeekDetail.getDestination().getName());
			mTextTransport.setText(transportNames[Integer.parseInt(this.carSeekDetail.getTraffic())]);
			// A null description shows a fixed placeholder, while an empty string is shown as is.
			if (this.carSeekDetail.getDescribe() != null)
				mTextDescribe.setText(this.carSeekDetail.getDescribe());
			else
				mTextDescribe.setText("无简介");
		} else
		{
			mTextSubject.setText(this.seekDetail.getTitle());
			mTextTime.setText(DateUtil.formatTimestamp(this.seekDetail.getStart_time(), "MM-dd HH:mm"));
			mTextAddress.setText(this.seekDetail.getAddress().getName());
			if (this.seekDetail.getDescribe() != null)
				mTextDescribe.setText(this.seekDetail.getDescribe());
			else
				mTextDescribe.setText("无简介");
		}
	}

	/**
	 * Posts the comment box text either as a reply or, when no reply target is set, as a comment
	 * to the author. The send button stays unfocusable until onCommentPosted reports the post
	 * finished.
	 */
	private void sendComment()
	{

		String content = mEditComment.getText().toString();
		// Empty text sends nothing and only shows a toast. Whitespace-only text is not empty here,
		// so it is sent.
		if (!content.isEmpty())
		{
			showProgress(mProgressWheel);
			mBtnComment.setFocusable(false);
			// A reply goes to the chosen uid along with its list position. Otherwise the target is
			// the author uid prefixed with a minus, for example "-42" for author 42, with position
			// -1.
			if (replyToId != null)
				RecruitApi.postRecruitComment(this, this.currentUser, this.seekSid, replyToId, this.seekType, content,
						replyPosition, this);
			else
				RecruitApi.postRecruitComment(this, this.currentUser, this.seekSid, "-" + this.authorUid, this.seekType,
						content, -1, this);
			// The input, hint and reply target are reset as soon as the request starts, without
			// waiting for onCommentPosted. The next comment therefore goes to the author again.
			mEditComment.setText("");
			mEditComment.setHint("发表评论");
			replyToId = null;
			KeyboardUtil.hideKeyboard(this, inputMethodManager);
		} else
			showToast("请填写评论内容");
	}

	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction)
	{
		// The swipe direction is ignored. Each pull requests the page at commentStart, and the
		// result comes back through onPageLoaded.
		if (this.commentStart != -1)
		{
			mSwipeRefreshWidget.setRefreshing(true);
			RecruitApi.getRecruitComments(this, this.currentUser, seekSid, seekType, commentStart, this);
		} else
		{
			mSwipeRefreshWidget.setRefreshing(false);
			mSwipeRefreshWidget.setEnabled(false);
			showToast("无更多评论");
		}
	}

	@Override
	public void onPageLoaded(int start, JSONArray comments)
	{
		// 评论分页加载后的回调
		appendComments(start, comments);
	}

	@Override
	public void onReplyClick(String uid, String name, int listPosition)
	{
		// The target stays set until sendComment clears it, so tapping another reply simply
		// replaces it.
		mEditComment.setHint("回复 " + name);
		replyToId = uid;
		replyPosition = listPosition;
	}

	@Override
	public void onResult(JSONObject json)
	{
		// loadDetail must run before bindAuthorInfo, which reads the beans that loadDetail fills.
		hideProgress(mProgressWheel);
		// 订单详情加载后的回调
		loadDetail(json);
		bindAuthorInfo();
		// 显示聊天button
		mFab.setVisibility(View.VISIBLE);
		AnimationHelper.playAnimator(this, mFab, R.animator.zoom_enter, null);
	}

	@Override
	public void onCommentPosted()
	{
		// 评论发送后的回调
		mBtnComment.setFocusable(true);
		hideProgress(mProgressWheel);
		// Resetting to 0 makes appendComments clear the list when the first page returns, so the
		// reloaded comments replace the old ones instead of being appended again.
		this.commentStart = 0;
		// 重新请求评论数据
		RecruitApi.getRecruitComments(this, this.currentUser, this.seekSid, this.seekType, this.commentStart, this);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.user_avatar:
				// 头像点击事件，打开用户资料
				if (((this.seekType != 4) ? this.seekDetail : this.carSeekDetail) == null) break;
				openAuthorProfile((this.seekType != 4) ? this.seekDetail.getAuthor_id().getUid()
						: this.carSeekDetail.getAuthor_id().getUid());
				break;
			case R.id.fab_chat:
				// 聊天点击事件
				if (((this.seekType != 4) ? this.seekDetail : this.carSeekDetail) == null) break;
				openChat();
				break;
			case R.id.btn_comment:
				// 发送评论的点击事件
				sendComment();
				break;
			case R.id.edit_comment:
			{
				// Tapping the input closes the emoji panel and restores the smiley background
				// before the keyboard opens.
				mEmojiPanelLayout.setVisibility(View.GONE);
				mEmojiButton.setBackgroundResource(R.drawable.smiliy_btn_bg);
				KeyboardUtil.showKeyboard(mEmojiPanelLayout, this);
				break;
			}
			case R.id.btn_emoji:
			{
				// Toggles between the emoji panel and the keyboard: showing the panel hides the
				// keyboard, and hiding the panel shows it again.
				if (mEmojiPanelLayout.getVisibility() != View.VISIBLE)
				{
					mEmojiPanelLayout.setVisibility(View.VISIBLE);
					mEmojiButton.setBackgroundResource(R.drawable.keyboard_btn_bg);
					KeyboardUtil.hideKeyboard(this, inputMethodManager);
				} else
				{
					mEmojiPanelLayout.setVisibility(View.GONE);
					mEmojiButton.setBackgroundResource(R.drawable.smiliy_btn_bg);
					KeyboardUtil.showKeyboard(mEmojiPanelLayout, this);
				}
				break;
			}
		}
	}

	@Override
	public void onAvatarClick(String uid)
	{
		// commentRecyclerAdapter 里的一些非layout事件响应
		openAuthorProfile(uid);
	}
}
