/*
 * Plays a chat voice message when its row is tapped. Static fields shared by every instance track
 * the playing message, so a tap stops it before anything else starts. Sent messages play from
 * their local file; received ones play only once downloaded, and a failed download starts a
 * re-fetch. play picks speaker or earpiece output, starts the player and icon animation, and marks
 * received messages read and listened. stopPlaying, run on a repeat tap or at completion, undoes
 * this and refreshes the row.
 */
package com.ralvivik.hischool.voice;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.EMLog;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.im.sdk.ChatManager;
import com.ralvivik.hischool.util.LogUtil;

import java.io.File;

public class VoicePlayClickListener implements View.OnClickListener {

    EMMessage message;
    VoiceMessageBody voiceBody;

    /**
     * May be null; play only hides it when present and visible.
     */
    ImageView unreadDot;

    RecyclerView recyclerView;

    RecyclerView.Adapter adapter;

    Context context;
    /**
     * Adapter position of the row; stopPlaying and the fetch task refresh it and scroll to
     * position - 1.
     */
    int position;


    public static boolean playing = false;

    public static String playingMessageId;

    /**
     * Instance that last started playback; onClick calls its stopPlaying to end playback started
     * from another row.
     */
    public static VoicePlayClickListener current = null;

    /**
     * Null until play creates it; PlaybackCompletionListener releases and nulls it.
     */
    MediaPlayer player = null;

    private AnimationDrawable animation = null;
    ImageView animIcon;

    private EMMessage.ChatType chatType;

    public VoicePlayClickListener(EMMessage message, ImageView animIcon, ImageView unreadDot, RecyclerView recyclerView, RecyclerView.Adapter adapter, Context c, int position) {
        this.message = message;
        voiceBody = (VoiceMessageBody) message.getBody();
        this.unreadDot = unreadDot;
        this.adapter = adapter;
        this.animIcon = animIcon;
        context = c;
        this.position = position;
        chatType = message.getChatType();
        this.recyclerView = recyclerView;
    }

    private void startAnimation() {
        // 开始播放动画
        if (message.direct == EMMessage.Direct.RECEIVE) {
            animIcon.setImageResource(R.drawable.anim_voice_from);
        } else {
            animIcon.setImageResource(R.drawable.anim_voice_to);
        }
        animation = (AnimationDrawable) animIcon.getDrawable();
        animation.start();
    }

    /**
     * 停止播放
     */
    public void stopPlaying() {
        // Relies on startAnimation having run, since animation is only set there.
        animation.stop();
        if (message.direct == EMMessage.Direct.RECEIVE) {
            animIcon.setImageResource(R.drawable.voice_from_icon);
        } else {
            animIcon.setImageResource(R.drawable.voice_to_icon);
        }
        if (player != null) {
            player.stop();
            player.release();
        }
        // Sound goes back to normal mode, which play left in-call for the earpiece.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        playing = false;
        playingMessageId = null;
        adapter.notifyItemChanged(position);
        recyclerView.scrollToPosition(position - 1);
    }


    public void play(String filePath) {

        //判断播放的文件路径是否存在
        File file = new File(filePath);
        // A missing file returns before any shared state changes, so nothing is marked as playing.
        if (!file.exists()) {
            return;
        }

        playingMessageId = message.getMsgId();

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        player = new MediaPlayer();
        // Speaker on plays the ring stream in normal mode; speaker off routes the voice call
        // stream to the earpiece in in-call mode, which stopPlaying resets.
        if (ChatManager.getInstance().getSettings().isSpeakerOn()) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            player.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            audioManager.setSpeakerphoneOn(false);// 关闭扬声器
            // 把声音设定成Earpiece（听筒）出来，设定为正在通话中
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
        try {
            player.setDataSource(filePath);
            player.prepare();
            player.setOnCompletionListener(new PlaybackCompletionListener(this));
            // playing turns true only after prepare succeeds, so the catch releases a player that
            // failed in setDataSource or prepare.
            playing = true;
            current = VoicePlayClickListener.this;
            player.start();
            startAnimation();

            if (message.direct == EMMessage.Direct.RECEIVE) {
                try {
                    if (!message.isAcked) {
                        // Marked before the send; if the send throws, the catch resets it so the
                        // next play retries.
                        message.isAcked = true;
                        // Read receipts go only to one-to-one chats, not group chats or chat
                        // rooms.
                        if (chatType != EMMessage.ChatType.GroupChat && chatType != EMMessage.ChatType.ChatRoom) {
                            EMChatManager.getInstance()
                                    .ackMessageRead(message.getFrom(), message.getMsgId());
                        }
                    }
                } catch (Exception e) {
                    message.isAcked = false;
                }
                // Marked listened once, and only when this row's unread dot is showing.
                if (!message.isListened() && unreadDot != null && unreadDot.getVisibility() == View.VISIBLE) {
                    unreadDot.setVisibility(View.INVISIBLE);
                    EMChatManager.getInstance().setMessageListened(message);
                }
            }
        } catch (Exception e) {
            LogUtil.logError("VoicePlayClickListener", new Exception("播放语音错误"));
            // A player that never started is released.
            if (!playing) {
                player.release();
                player = null;
            }
        }

    }

    @Override
    public void onClick(View view) {

        // A tap on the playing message stops it and returns, so the row toggles; a tap elsewhere
        // stops the other message, then plays this one.
        if (playing) {
            if (playingMessageId != null && playingMessageId.equals(message.getMsgId())) {
                current.stopPlaying();
                return;
            } else {
                current.stopPlaying();
            }

        }
        if (message.direct == EMMessage.Direct.SEND) {
            play(voiceBody.getLocalUrl());
        } else {
            // Received messages play only after a successful download whose local file exists;
            // otherwise an error is logged.
            if (message.status == EMMessage.Status.SUCCESS) {
                File file = new File(voiceBody.getLocalUrl());
                if (file.exists() && file.isFile()) {
                    play(voiceBody.getLocalUrl());
                } else {
                    EMLog.e("VoicePlayClickListener", "file not exist");
                }

            } else if (message.status == EMMessage.Status.INPROGRESS) {
                Toast.makeText(context, "正在下载语音，稍后点击", Toast.LENGTH_SHORT).show();
            } else if (message.status == EMMessage.Status.FAIL) {
                Toast.makeText(context, "正在下载语音，稍后点击", Toast.LENGTH_SHORT).show();
                new FetchMessageTask(this).execute();
            }

        }
    }
}
