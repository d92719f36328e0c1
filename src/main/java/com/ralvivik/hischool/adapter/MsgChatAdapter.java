/*
 * Shows one chat conversation's EMMessage list in a RecyclerView as received or sent text and
 * voice bubbles. getItemViewType turns each message's type and direction into a code, and
 * onCreateViewHolder inflates the matching row layout and holder. onBindViewHolder then fills the
 * content, the contact's or user's avatar and an optional time label. The message list is held by
 * reference and read on every call, and lastMsgTime carries state from one bind to the next, so
 * time labels depend on the order in which rows are bound. Binding a sent voice message whose
 * status is not success, failure or in progress sends it.
 */
package com.ralvivik.hischool.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.im.util.EmojiUtil;
import com.ralvivik.hischool.mode.Bean.ContactBean;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.util.DateUtil;
import com.ralvivik.hischool.util.TimeGapUtil;
import com.ralvivik.hischool.voice.VoicePlayClickListener;

import butterknife.Bind;
import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MsgChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide avatar loads, emoji text and the voice click listeners.
     */
    private Context context;

    /**
     * Supplies the avatar URL and int sex for received rows.
     */
    private ContactBean contact;

    /**
     * Supplies the avatar URL and sex for sent rows; its sex is a string that is parsed to an int
     * on every bind.
     */
    private UserBean user;

    /**
     * The list the caller passed in, stored as given, so the caller's later changes are seen here;
     * entries may be null.
     */
    private ArrayList<EMMessage> messages;

    /**
     * Pixel widths for voice bubbles, fixed once in the constructor from the screen width.
     */
    private int bubbleMaxWidth = 0;

    private int bubbleMinWidth = 0;

    /**
     * Time in seconds of the last message that shouldShowTime recorded; 0 means nothing has been
     * recorded yet, and the value persists across binds.
     */
    private long lastMsgTime;

    /**
     * Handed to each VoicePlayClickListener together with this adapter.
     */
    private RecyclerView recyclerView;

    public MsgChatAdapter(Context context, ContactBean contact, ArrayList<EMMessage> emMessages, RecyclerView recyclerView, UserBean user) {
        this.user = user;
        this.context = context;
        this.contact = contact;
        this.messages = emMessages;
        this.recyclerView = recyclerView;
        // Example: on a display 1080 pixels wide, bubbleMaxWidth is 864 and bubbleMinWidth is 162.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        bubbleMaxWidth = (int) (outMetrics.widthPixels * 0.8f);
        bubbleMinWidth = (int) (outMetrics.widthPixels * 0.15f);
    }


    /**
     * Holder for a received text row; ButterKnife.bind in the constructor fills the annotated
     * fields from itemView.
     */
    public static class RecTextViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_rec_text_time)
        TextView mTextRecTextTime;
        @Bind(R.id.rec_text_avatar)
        CircleImageView mRecTextAvatar;
        @Bind(R.id.text_rec_text_content)
        TextView mTextRecTextContent;
        final MsgChatAdapter adapter;

        public RecTextViewHolder(MsgChatAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a sent text row, bound the same way as RecTextViewHolder.
     */
    public static class SendTextViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_send_text_time)
        TextView mTextSendTextTime;
        @Bind(R.id.send_text_avatar)
        CircleImageView mSendTextAvatar;
        @Bind(R.id.text_send_text_content)
        TextView mTextSendTextContent;

        final MsgChatAdapter adapter;

        public SendTextViewHolder(MsgChatAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a received voice row; mImgRecVoiceIsRead is the unread indicator, which sent
     * voice rows do not have.
     */
    public static class RecVoiceViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_rec_voice_time)
        TextView mTextRecVoiceTime;
        @Bind(R.id.rec_voice_avatar)
        CircleImageView mRecVoiceAvatar;
        @Bind(R.id.img_rec_voice)
        ImageView mImgRecVoice;
        @Bind(R.id.text_rec_voice_length)
        TextView mTextRecVoiceLength;
        @Bind(R.id.ly_rec_voice_content)
        View mLyRecVoiceContent;
        @Bind(R.id.img_rec_voice_is_read)
        ImageView mImgRecVoiceIsRead;
        final MsgChatAdapter adapter;

        public RecVoiceViewHolder(MsgChatAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a sent voice row; bindVoiceMessage sets the width of mLySendVoiceContent.
     */
    public static class SendVoiceViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_send_voice_time)
        TextView mTextSendVoiceTime;
        @Bind(R.id.send_voice_avatar)
        CircleImageView mSendVoiceAvatar;
        @Bind(R.id.img_send_voice)
        ImageView mImgSendVoice;
        @Bind(R.id.text_send_voice_length)
        TextView mTextSendVoiceLength;
        @Bind(R.id.ly_send_voice_content)
        View mLySendVoiceContent;
        final MsgChatAdapter adapter;

        public SendVoiceViewHolder(MsgChatAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry, null entries included.
        return messages.size();
    }

    /**
     * View type codes: 0/1 received/sent text, 2/3 image, 4/5 voice, -1 for a null entry. These
     * numbers must match the cases in onCreateViewHolder and onBindViewHolder; other types give -1.
     */
    @Override
    public int getItemViewType(int position) {
        EMMessage msg = messages.get(position);
        if (null != msg) {
            if (msg.getType() == EMMessage.Type.TXT) {
                return msg.direct == EMMessage.Direct.RECEIVE ? 0 : 1;
            }
            if (msg.getType() == EMMessage.Type.IMAGE) {
                return msg.direct == EMMessage.Direct.RECEIVE ? 2 : 3;
            }
            if (msg.getType() == EMMessage.Type.VOICE) {
                return msg.direct == EMMessage.Direct.RECEIVE ? 4 : 5;
            }
        } else {
            return -1;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View contentView;
        switch (viewType) {
            case 0:
                contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rec_text, parent, false);
                viewHolder = new RecTextViewHolder(this, contentView);
                break;
            case 1:
                contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_text, parent, false);
                viewHolder = new SendTextViewHolder(this, contentView);
                break;
            case 4:
                contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rec_voice, parent, false);
                viewHolder = new RecVoiceViewHolder(this, contentView);
                break;
            case 5:
                contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_voice, parent, false);
                viewHolder = new SendVoiceViewHolder(this, contentView);
                break;
            default:
                // Types with no bubble of their own (image, null, other) get an empty row.
                viewHolder = new RecyclerView.ViewHolder(new View(parent.getContext())) {};
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EMMessage msg = messages.get(position);
        // Null entries got the empty default holder in onCreateViewHolder, so there is nothing to
        // fill.
        if (msg == null) return;
        // Computed for every non-null message, image rows included, so lastMsgTime also moves when
        // those rows are bound.
        boolean showTime = shouldShowTime(position);
        // The type is recomputed from the current message. Each cast below holds only if the
        // holder was created for that same type, so the list must not change at a position without
        // notifying the adapter.
        switch (getItemViewType(position)) {
            case 0:
                bindTextMessage(msg, ((RecTextViewHolder) holder).mTextRecTextContent);
                // Received rows take their avatar and sex from the contact.
                loadAvatar(((RecTextViewHolder) holder).mRecTextAvatar, contact.getAvatar(), contact.getSex());
                bindTime(showTime, position, msg.getMsgTime(), ((RecTextViewHolder) holder).mTextRecTextTime);
                break;
            case 1:
                bindTextMessage(msg, ((SendTextViewHolder) holder).mTextSendTextContent);
                // Sent rows use the user; Integer.parseInt throws NumberFormatException if the sex
                // string is not a number.
                loadAvatar(((SendTextViewHolder) holder).mSendTextAvatar, user.getAvatar(), Integer.parseInt(user.getSex()));
                bindTime(showTime, position, msg.getMsgTime(), ((SendTextViewHolder) holder).mTextSendTextTime);
                break;
            case 4:
                RecVoiceViewHolder recVoiceViewHolder = ((RecVoiceViewHolder) holder);
                bindVoiceMessage(msg, recVoiceViewHolder.mImgRecVoice, recVoiceViewHolder.mTextRecVoiceLength, recVoiceViewHolder.mImgRecVoiceIsRead, recVoiceViewHolder.mLyRecVoiceContent);
                loadAvatar(((RecVoiceViewHolder) holder).mRecVoiceAvatar, contact.getAvatar(), contact.getSex());
                bindTime(showTime, position, msg.getMsgTime(), ((RecVoiceViewHolder) holder).mTextRecVoiceTime);
                break;
            case 5:
                SendVoiceViewHolder sendVoiceViewHolder = ((SendVoiceViewHolder) holder);
                // null is passed for the unread indicator, because sent rows have none.
                bindVoiceMessage(msg, sendVoiceViewHolder.mImgSendVoice, sendVoiceViewHolder.mTextSendVoiceLength, null, sendVoiceViewHolder.mLySendVoiceContent);
                loadAvatar(((SendVoiceViewHolder) holder).mSendVoiceAvatar, user.getAvatar(), Integer.parseInt(user.getSex()));
                bindTime(showTime, position, msg.getMsgTime(), ((SendVoiceViewHolder) holder).mTextSendVoiceTime);
                break;
        }
    }

    private void bindVoiceMessage(EMMessage emMessage, ImageView imgVoice, TextView txtVoicLength
            , ImageView imgRecVoiceIsRead, View lyContent) {
        VoiceMessageBody voiceMessageBody = (VoiceMessageBody) emMessage.getBody();
        // The bubble width is written straight into the layout params. With a 1080-pixel screen,
        // 864 / 60 is 14 by integer division, so a length of 10 gives 162 + 14 * 10 = 302 pixels,
        // and a length of 0 gives the 162-pixel minimum.
        int len = voiceMessageBody.getLength();
        //决定气泡的长度
        lyContent.getLayoutParams().width = bubbleMinWidth + (bubbleMaxWidth / 60) * len;
        // A zero length hides the label instead of showing 0 with its quote mark.
        if (len > 0) {
            //设置时长
            txtVoicLength.setText(len + "\"");
            txtVoicLength.setVisibility(View.VISIBLE);
        } else {
            txtVoicLength.setVisibility(View.GONE);
        }
        //设置各类状态
        lyContent.setOnClickListener(new VoicePlayClickListener(emMessage, imgVoice, imgRecVoiceIsRead,recyclerView,this,context,messages.indexOf(emMessage)));
        // VoicePlayClickListener's static playingMessageId and playing flag mark the message being
        // played. Checking them on every bind lets a recycled or rebound row show the running
        // animation for that message and the still icon for every other one. The listener set
        // above gets its position from indexOf, which returns the first equal entry.
        if (VoicePlayClickListener.playingMessageId != null
                && VoicePlayClickListener.playingMessageId.equals(emMessage.getMsgId()) && VoicePlayClickListener.playing) {
            if (emMessage.direct == EMMessage.Direct.RECEIVE) {
                imgVoice.setImageResource(R.drawable.voice_from_icon);
            } else {
                imgVoice.setImageResource(R.drawable.voice_to_icon);
            }
            // The cast requires the voice_from_icon and voice_to_icon drawables to be
            // AnimationDrawables; start runs the frames of the drawable that was just set.
            AnimationDrawable voiceAnimation = (AnimationDrawable) imgVoice.getDrawable();
            voiceAnimation.start();
        } else {
            if (emMessage.direct == EMMessage.Direct.RECEIVE) {
                imgVoice.setImageResource(R.drawable.chatfrom_voice_playing);
            } else {
                imgVoice.setImageResource(R.drawable.chatto_voice_playing);
            }
        }
        // For received rows, the unread indicator follows isListened, and an in-progress download
        // gets a DownloadCallback tied to this adapter.
        if (emMessage.direct == EMMessage.Direct.RECEIVE) {
            if (emMessage.isListened()) {
                if (imgRecVoiceIsRead != null)
                    imgRecVoiceIsRead.setVisibility(View.GONE);
            } else {
                imgRecVoiceIsRead.setVisibility(View.VISIBLE);
            }
            // The cast relies on the voice body being a FileMessageBody; a new callback is
            // attached on each bind while the status stays INPROGRESS.
            if (emMessage.status == EMMessage.Status.INPROGRESS) {
                ((FileMessageBody) emMessage.getBody()).setDownloadCallback(new DownloadCallback(this));
            }
        }else {
            // For sent rows, SUCCESS, FAIL and INPROGRESS leave the message alone. Any other
            // status sends it from here, and each bind that still sees such a status calls
            // sendMessage2 again.
            switch (emMessage.status) {
                case SUCCESS:
                    break;
                case FAIL:
                    break;
                case INPROGRESS:
                    break;
                default:
                    sendMessage2(emMessage);
                    break;
            }
        }
    }

    /**
     * 加载文本message
     */
    private void bindTextMessage(EMMessage emMessage, TextView txtContent) {
        final TextMessageBody txtBody = (TextMessageBody) emMessage.getBody();
        // The text from EmojiUtil.getSmiledText is set with BufferType.SPANNABLE, so any spans it
        // carries are kept in the TextView.
        txtContent.setText(EmojiUtil.getSmiledText(context, txtBody.getMessage()), TextView.BufferType.SPANNABLE);
    }

    private void loadAvatar(CircleImageView avatar, String voiceUrl, int sex) {
        // voiceUrl holds the avatar URL here. Glide loads a non-empty URL with -avatarStyleSmall
        // appended, center-cropped and cross-faded. A null or empty URL shows avatar_man when sex
        // is 1 and avatar_woman for any other value.
        if (voiceUrl != null && !voiceUrl.isEmpty()) {
            Glide.with(context)
                    .load(voiceUrl + "-avatarStyleSmall")
                    .centerCrop()
                    .crossFade()
                    .into(avatar);
        } else {
            avatar.setImageResource(sex == 1 ? R.drawable.avatar_man : R.drawable.avatar_woman);
        }
    }

    private void bindTime(boolean showTime, int position, long msgTime, TextView txtTime) {
        // A recycled holder may still show a time from an earlier row, so the label is hidden
        // explicitly when it is not wanted. Position 0 is skipped here, and shouldShowTime always
        // returns true for it anyway.
        if (position != 0 && !showTime) {
            txtTime.setVisibility(View.GONE);
        }
        if (showTime) {
            txtTime.setVisibility(View.VISIBLE);
            // msgTime is in milliseconds and is divided by 1000 into seconds for
            // DateUtil.formatPastTime.
            txtTime.setText(DateUtil.formatPastTime(msgTime / 1000));
        }
    }

    private boolean shouldShowTime(int position) {
        EMMessage emMessage = messages.get(position);
        // currTime stays 0 for position 0. The lastMsgTime check below therefore never fires for
        // that row; it only records 0 when nothing has been recorded yet.
        long currTime = 0L;
        boolean showTime = false;
        if (position != 0) {
            currTime = emMessage.getMsgTime() / 1000;
            EMMessage preMessage = messages.get(position - 1);
            // A null previous entry counts as time 0 when passed to TimeGapUtil.isTimeGapLarge.
            long preTime = preMessage == null ? 0 : preMessage.getMsgTime() / 1000;
            if (TimeGapUtil.isTimeGapLarge(currTime, preTime)) {
                showTime = true;
            }
        } else {
            showTime = true;
        }
        // This check is independent of the previous message: if more than 600 seconds have passed
        // since lastMsgTime, the time shows and currTime becomes the new mark. For example,
        // lastMsgTime 1000 with currTime 1700 gives 700 > 600, so the time shows; currTime 1500
        // gives 500 and leaves both values unchanged.
        if (lastMsgTime != 0) {
            if (currTime - lastMsgTime > 60 * 10) {
                lastMsgTime = currTime;
                showTime = true;
            }
        } else {
            lastMsgTime = currTime;
        }
        return showTime;
    }


    /**
     * Hands the message to the EMChatManager singleton with a SendCallback tied to this adapter;
     * bindVoiceMessage calls it, and it is public for other callers.
     */
    public void sendMessage2(EMMessage message) {
        EMChatManager.getInstance().sendMessage(message, new SendCallback(this));
    }

}
