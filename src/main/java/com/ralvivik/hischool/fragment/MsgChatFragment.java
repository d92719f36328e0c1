/*
 * Runs a one-to-one chat screen with a single contact over the EMChatManager SDK. onCreateView
 * binds the views, then initState, loadConversation and initView must run in that order, because
 * each step reads what the previous one set (user and activity, then contact and conversation).
 * The messages list is shared with MsgChatAdapter, so every add to it is followed by a matching
 * notify call. Incoming events arrive through onEvent, are passed to a Handler by message id, and
 * sending goes through EMChatManager with MsgSendCallback. The listener is registered in onResume
 * and removed in onStop.
 */
package com.ralvivik.hischool.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.VoiceRecorder;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.adapter.MsgChatAdapter;
import com.ralvivik.hischool.api.UserInfoListener;
import com.ralvivik.hischool.api.UserRequest;
import com.ralvivik.hischool.im.ImHelper;
import com.ralvivik.hischool.im.sdk.ChatManager;
import com.ralvivik.hischool.mode.Bean.ContactBean;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.voice.VoicePlayClickListener;
import com.ralvivik.hischool.widget.EmojiPanelLayout;

import java.io.File;
import java.util.ArrayList;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

public class MsgChatFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener, EMEventListener, WaveSwipeRefreshLayout.OnRefreshListener, UserInfoListener {

	/**
	 * Negative "what" code for new-message notices, posted to the same handler that VoiceRecorder
	 * is given in initState.
	 */
	private static final int MSG_NEW_MESSAGE_ARRIVED = -1;

	/**
	 * Values of inputMode; onClick flips between them and updateInputMode shows the matching input
	 * row.
	 */
	private static final int INPUT_MODE_TEXT = 0;
	private static final int INPUT_MODE_VOICE = 1;

	@Bind(R.id.msg_chat_recycler)
	RecyclerView mRecyclerView;
	@Bind(R.id.msg_chat_swipe_refresh)
	WaveSwipeRefreshLayout mSwipeRefreshWidget;

	@Bind(R.id.msg_chat_mode)
	ImageView mBtnMode;
	@Bind(R.id.msg_chat_voice)
	View mLyVoice;
	@Bind(R.id.msg_chat_press_to_speak_btn)
	TextView mBtnVoiceChatHint;
	@Bind(R.id.msg_chat_input_box)
	RelativeLayout mLyText;
	@Bind(R.id.msg_chat_input)
	EditText mEditInput;
	@Bind(R.id.msg_chat_emoji)
	ImageView mBtnEmoji;
	@Bind(R.id.msg_chat_add)
	ImageView mBtnAdd;
	@Bind(R.id.msg_chat_send)
	ImageButton mBtnSend;
	@Bind(R.id.msg_chat_more_container)
	LinearLayout mLyMore;
	@Bind(R.id.msg_chat_more)
	LinearLayout mLyMorePanel;
	@Bind(R.id.msg_chat_emoji_panel)
	EmojiPanelLayout mLyEmojiPanel;
	@Bind(R.id.msg_chat_camera)
	ImageView mImgCamera;
	@Bind(R.id.msg_chat_pic)
	ImageView mImgPicture;
	@Bind(R.id.msg_chat_rcd_container)
	View mLyRecordContainer;
	@Bind(R.id.msg_chat_rcd_voice_lv)
	ImageView mImgRecordStrength;
	@Bind(R.id.msg_chat_rcd_text)
	TextView mTextRecordHint;
	@Bind(R.id.msg_chat_rcd_img_hint)
	ImageView mImgRecordHint;

	PowerManager.WakeLock wakeLock;
	VoiceRecorder voiceRecorder;
	Drawable[] voiceStrengthDrawables;
	/**
	 * Created in initView over the same messages list, so list changes elsewhere only show once
	 * the adapter is notified.
	 */
	MsgChatAdapter adapter;
	Activity activity;
	// contact是会话者,user是当前用户
	private UserBean user;
	ContactBean contact;

	private int inputMode;
	/**
	 * Flipped in onClick before toggleEmojiPanel or toggleMorePanel reads them; each toggle clears
	 * the other flag, and updateInputMode clears both.
	 */
	private boolean emojiPanelRequested, morePanelRequested;
	private InputMethodManager inputMethodManager;

	private EMConversation conversation;
	/**
	 * Shared by reference with the adapter; index 0 is the oldest message loaded and the last
	 * index the newest.
	 */
	private ArrayList<EMMessage> messages = new ArrayList<EMMessage>();

	/**
	 * Created at field initialisation, so it is bound to the looper of the thread that constructs
	 * the fragment.
	 */
	private Handler handler = new Handler(new MsgChatHandler(this));

	/** 发送一个消息 */
	private void sendMessage(EMMessage message) {

		// Any exception is only printed; the message has already been added to the conversation
		// and list by the callers, so it stays on screen either way.
		try {
			EMChatManager.getInstance().sendMessage(message, new MsgSendCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Carries only the message id in the bundle under "msg_id", so the list update runs on the
	 * handler's looper instead of on the thread that delivered the event.
	 */
	private void sendMessageId(String msg_id) {
		Message message = new Message();
		Bundle data = new Bundle();
		data.putString("msg_id", msg_id);

		message.what = MSG_NEW_MESSAGE_ARRIVED;
		message.setData(data);
		handler.sendMessage(message);
	}

	/**
	 * 语音录制结束时调用
	 */
	final void sendVoiceMessage(String voiceFilePath, String voiceFileName, String voiceTimeLength,
			boolean isSendImmediately) {
		// A missing file sends nothing. voiceTimeLength must be a decimal integer, or parseInt
		// throws NumberFormatException before anything is added.
		if (new File(voiceFilePath).exists()) {
			// 创建音频消息
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
			message.setReceipt(contact.getUid() + "");
			int length = Integer.parseInt(voiceTimeLength);
			VoiceMessageBody body = new VoiceMessageBody(new File(voiceFilePath), length);
			message.addBody(body);
			conversation.addMessage(message);
			messages.add(message);
			adapter.notifyItemInserted(messages.size() - 1);
			sendMessage(message);
		}
	}

	/**
	 * true shows the keyboard for mEditInput. false hides it only when the window's soft input
	 * mode is not SOFT_INPUT_STATE_HIDDEN and some view has focus, since hiding needs that view's
	 * window token.
	 */
	private void toggleSoftInput(boolean visibility) {
		if (visibility) {
			inputMethodManager.showSoftInput(mEditInput, InputMethodManager.SHOW_IMPLICIT);
		} else {
			if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
				if (activity.getCurrentFocus() != null) {
					inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}
	}

	/**
	 * Must run before loadConversation, which reads user, and before initInput, which reads
	 * activity.
	 */
	private void initState() {
		user = app.getUserBean();
		activity = getHolderActivity();

		PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
		voiceRecorder = new VoiceRecorder(handler);
	}

	/**
	 * Fills an empty list from the whole in-memory conversation, then appends the message with id
	 * key if one is given. Example: empty list and three cached messages gives indices 0 to 2 and
	 * a scroll to 2; a non-null key then adds index 3 and scrolls there.
	 */
	void loadMessages(String key) {
		if (messages.isEmpty()) {
			for (int i = 0; i < conversation.getAllMessages().size(); i++) {
				EMMessage message = conversation.getMessage(i, true);
				messages.add(message);
			}

			if (messages.size() > 0) {
				adapter.notifyDataSetChanged();
				mRecyclerView.scrollToPosition(messages.size() - 1);
			}
		}

		if (key != null) {
			messages.add(conversation.getMessage(key));
			adapter.notifyItemInserted(messages.size() - 1);
			mRecyclerView.scrollToPosition(messages.size() - 1);
		}
	}

	/**
	 * The "chat_user" intent extra must hold a ContactBean, or the cast fails. A nick of exactly
	 * one space triggers a user-info fetch whose result returns in onUserInfoLoaded.
	 */
	private void loadConversation() {

		contact = (ContactBean) getActivity().getIntent().getSerializableExtra("chat_user");

		if (contact.getNick().equals(" ")) {
			UserRequest.fetchUserInfo(getHolderActivity(), user.getToken(), contact.getUid(), this);
		}

		conversation = EMChatManager.getInstance().getConversation(String.valueOf(contact.getUid()));

		// Loads at least ten older messages, or all unread ones if more. Example: 25 unread gives
		// a page of 25, while 3 unread gives 10.
		int pageSize = conversation.getUnreadMsgCount();
		if (pageSize < 10) {
			pageSize = 10;
		}

		// Only reads from the database when fewer messages are in memory than stored, using the
		// oldest cached message as the anchor.
		if (conversation.getMsgCount() < conversation.getAllMsgCount()) {
			String msgId = conversation.getMessage(0).getMsgId();
			conversation.loadMoreMsgFromDB(msgId, pageSize);
		}

		conversation.markAllMessagesAsRead();
	}

	private void sendTextMessage(String content) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.setReceipt(contact.getUid() + "");
		TextMessageBody body = new TextMessageBody(content);
		message.addBody(body);
		conversation.addMessage(message);
		messages.add(message);
		// The input box is cleared before the adapter is notified, so a fresh message cannot be
		// sent twice by a second tap.
		mEditInput.setText("");
		adapter.notifyItemInserted(messages.size() - 1);
		sendMessage(message);
	}

	/**
	 * initInput runs before the adapter is built. loadInitialMessages must follow setAdapter,
	 * because its runnable fills the list the adapter already holds.
	 */
	private void initView() {
		getActivity().setTitle(contact.getNick());

		mBtnSend.setOnClickListener(this);
		mBtnMode.setOnClickListener(this);
		mBtnAdd.setOnClickListener(this);
		mBtnEmoji.setOnClickListener(this);
		mEditInput.setOnClickListener(this);
		mImgCamera.setOnClickListener(this);
		mImgPicture.setOnClickListener(this);
		mEditInput.setOnFocusChangeListener(this);
		mLyVoice.setOnTouchListener(new VoiceRecordTouchListener(this));

		initInput();
		mSwipeRefreshWidget.setWaveColor(getActivity().getResources().getColor(R.color.theme_primary_dark));
		mSwipeRefreshWidget.setOnRefreshListener(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		mRecyclerView.setLayoutManager(layoutManager);
		adapter = new MsgChatAdapter(getActivity(), contact, messages, mRecyclerView, user);
		mRecyclerView.setAdapter(adapter);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		loadInitialMessages();
		// Seven recording-level images, micro_1 to micro_7 in order, for use while a voice message
		// is being recorded.
		voiceStrengthDrawables = new Drawable[] {getResources().getDrawable(R.drawable.micro_1),
				getResources().getDrawable(R.drawable.micro_2), getResources().getDrawable(R.drawable.micro_3),
				getResources().getDrawable(R.drawable.micro_4), getResources().getDrawable(R.drawable.micro_5),
				getResources().getDrawable(R.drawable.micro_6), getResources().getDrawable(R.drawable.micro_7)};
	}

	private void initInput() {
		inputMode = INPUT_MODE_TEXT;
		updateInputMode();
		setupEmojiPanel();
		// Assigned after updateInputMode, which is safe because updateInputMode never calls
		// toggleSoftInput.
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// 监听文字框
		mEditInput.addTextChangedListener(new MsgChatInputWatcher(this));
	}

	/**
	 * Empties the shared list, then fills it on the UI thread through MsgChatRefreshRunnable.
	 */
	private void loadInitialMessages() {
		this.messages.clear();
		runOnUi(new MsgChatRefreshRunnable(this));
	}

	/**
	 * 加载更多消息
	 */
	final void loadMoreMessages() {
		// Does nothing on an empty list, since the oldest shown message is the anchor for the
		// database page.
		if (messages.size() > 0) {
			EMMessage firstEMmessage = messages.get(0);
			ArrayList<EMMessage> newMessage = new ArrayList<>();
			if (conversation.getMsgCount() < conversation.getAllMsgCount()) {
				String msgId = firstEMmessage.getMsgId();
				// The SDK's returned list is cast to ArrayList. Up to ten older messages are
				// loaded before the anchor.
				newMessage = (ArrayList<EMMessage>) conversation.loadMoreMsgFromDB(msgId, 10);
			}

			if (newMessage.size() > 0) {
				// New messages go in at index 0, so older history sits above what is shown.
				// Example: 20 shown plus 10 loaded gives 30, with the old first message now at
				// index 10.
				messages.addAll(0, newMessage);
				runOnUi(new MsgChatUpdateTask(this, newMessage));
			}
		}
	}

	private void onSendClick() {

		String content = mEditInput.getText().toString();

		// Only an empty string is ignored; whitespace-only text is still sent.
		if (!content.isEmpty()) {
			sendTextMessage(content);
			mRecyclerView.scrollToPosition(messages.size() - 1);
		}
	}

	private void setupEmojiPanel() {
		mLyEmojiPanel.setUpView(mEditInput);
	}

	private void toggleEmojiPanel() {
		// The emoji panel replaces both the keyboard and the more panel, and the emoji button
		// switches to a keyboard icon. Closing it brings the keyboard back and hides the
		// container.
		if (emojiPanelRequested) {
			morePanelRequested = false;
			toggleSoftInput(false);
			mLyMorePanel.setVisibility(View.GONE);
			mLyEmojiPanel.setVisibility(View.VISIBLE);
			mBtnEmoji.setImageResource(R.drawable.chatting_setmode_keyboard_btn);
			mLyMore.setVisibility(View.VISIBLE);
		} else {
			toggleSoftInput(true);
			mEditInput.requestFocus();
			mLyMorePanel.setVisibility(View.GONE);
			mLyMore.setVisibility(View.GONE);
		}
	}

	private void toggleMorePanel() {
		// Opening the more panel cancels any emoji request, hides the emoji panel and restores the
		// emoji icon before showing the container.
		if (morePanelRequested) {
			emojiPanelRequested = false;
			toggleSoftInput(false);
			mLyEmojiPanel.setVisibility(View.GONE);
			mBtnEmoji.setImageResource(R.drawable.chatting_setmode_msg_emotion_btn);
			mLyMorePanel.setVisibility(View.VISIBLE);
			mLyMore.setVisibility(View.VISIBLE);
		} else {
			toggleSoftInput(true);
			mEditInput.requestFocus();
			mLyMorePanel.setVisibility(View.GONE);
			mLyMore.setVisibility(View.GONE);
		}
	}

	/**
	 * Switching mode always closes both panels and their container before swapping the text row
	 * and the voice row.
	 */
	private void updateInputMode() {
		emojiPanelRequested = false;
		morePanelRequested = false;

		mLyMore.setVisibility(View.GONE);

		if (inputMode == INPUT_MODE_TEXT) {
			mBtnMode.setImageResource(R.drawable.voice_select_bg);
			mLyText.setVisibility(View.VISIBLE);
			mLyVoice.setVisibility(View.GONE);
		} else {
			mBtnMode.setImageResource(R.drawable.chatting_setmode_msg_keyboard_btn);
			mLyText.setVisibility(View.GONE);
			mLyVoice.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views must be bound before the init steps, because initView and initInput use the bound
		// fields.
		final View rootView = inflater.inflate(R.layout.fragment_msg_chat, container, false);
		ButterKnife.bind(this, rootView);
		initState();
		loadConversation();
		initView();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onEvent(EMNotifierEvent emNotifierEvent) {
		// Offline and conversation-list events are registered in onResume but fall to default and
		// are ignored.
		switch (emNotifierEvent.getEvent()) {
			case EventNewMessage:
				EMMessage message = (EMMessage) emNotifierEvent.getData();
				// Only messages whose sender id equals the contact's uid as a string go into this
				// chat; any other sender raises a normal new-message notification instead.
				if (message.getFrom().equals("" + contact.getUid())) {
					sendMessageId(message.getMsgId());
					ChatManager.getInstance().getNotifier().notifyInChat(message);
				} else {
					ChatManager.getInstance().getNotifier().notifyNewMessage(message);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
			case R.id.msg_chat_input:
				// Swaps the input box background between solid when focused and outlined
				// otherwise.
				if (hasFocus) {
					mLyText.setBackgroundResource(R.drawable.msg_chat_text_input_bg_solid);
				} else {
					mLyText.setBackgroundResource(R.drawable.msg_chat_text_input_bg);
				}
				break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Releases the wake lock if held, stops any voice clip that is playing, and throws away an
		// unfinished recording so none of them outlive the visible screen.
		app.setContactsDirty(true);

		if (wakeLock.isHeld()) {
			wakeLock.release();
		}

		if (VoicePlayClickListener.playing && VoicePlayClickListener.current != null) {
			VoicePlayClickListener.current.stopPlaying();
		}

		if (voiceRecorder.isRecording()) {
			voiceRecorder.discardRecording();
			mLyRecordContainer.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh work runs in MsgChatRefreshAsyncTask.
		new MsgChatRefreshAsyncTask(this).execute();
	}

	@Override
	public void onResume() {
		super.onResume();

		EMChatManager.getInstance().activityResumed();

		// 把此activity 添加到long list
		((ImHelper) ImHelper.getInstance()).addActivity(getActivity());

		// Registration here pairs with unregisterEventListener in onStop, so events only arrive
		// while the fragment is between those callbacks.
		EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[] {
				EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage,
				EMNotifierEvent.Event.EventConversationListChanged});

	}

	@Override
	public void onStop() {
		// 取消注册message event监听
		EMChatManager.getInstance().unregisterEventListener(this);
		((ImHelper) ImHelper.getInstance()).removeActivity(getActivity());

		// The contact is added to the app's list only when this chat has at least one message.
		if (!messages.isEmpty()) {
			app.addContact(contact);
		}
		super.onStop();
	}

	@Override
	public void onUserInfoLoaded(UserBean user) {
		contact.setNick(user.getNick());
		contact.setAvatar(user.getAvatar());
		// The user's sex must be a decimal integer string, or parseInt throws here. isAdded guards
		// the title, because the fetch can finish after the fragment is detached.
		contact.setSex(Integer.parseInt(user.getSex()));
		if (isAdded()) {
			getActivity().setTitle(contact.getNick());
		}
		// Adapter is null if the callback arrives before initView runs.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.msg_chat_mode:
				// Toggles between the two input modes and resets the panels through
				// updateInputMode.
				inputMode = (inputMode == INPUT_MODE_TEXT) ? INPUT_MODE_VOICE : INPUT_MODE_TEXT;
				updateInputMode();
				break;
			case R.id.msg_chat_emoji:
				emojiPanelRequested = !emojiPanelRequested;
				toggleEmojiPanel();
				break;
			case R.id.msg_chat_add:
				morePanelRequested = !morePanelRequested;
				toggleMorePanel();
				break;
			case R.id.msg_chat_send:
				onSendClick();
				break;
			case R.id.msg_chat_camera:
				showToast("施工中...");
				break;
			case R.id.msg_chat_pic:
				showToast("施工中...");
				break;
			// Tapping the text box closes both panels and their container and restores the emoji
			// icon, but leaves the panel flags unchanged.
			case R.id.msg_chat_input:
				mLyText.setBackgroundResource(R.drawable.msg_chat_text_input_bg_solid);
				mLyMore.setVisibility(View.GONE);
				mLyEmojiPanel.setVisibility(View.GONE);
				mBtnEmoji.setImageResource(R.drawable.chatting_setmode_msg_emotion_btn);
				mLyMorePanel.setVisibility(View.GONE);
				break;
		}
	}
}
