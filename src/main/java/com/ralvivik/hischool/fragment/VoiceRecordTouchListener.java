/*
 * Drives hold-to-talk voice recording on a button. A press checks external storage, takes the wake
 * lock, stops any playing voice clip, shows the recording overlay and starts recording. Dragging
 * above the button's top edge switches the overlay to cancel mode. Releasing hides the overlay,
 * frees the lock, and either discards the recording or sends it when it has a positive length. Any
 * other action tears everything down the same way and discards.
 */
package com.ralvivik.hischool.fragment;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.util.StorageUtil;
import com.ralvivik.hischool.voice.VoicePlayClickListener;

class VoiceRecordTouchListener implements View.OnTouchListener {
    final MsgChatFragment fragment;

    VoiceRecordTouchListener(MsgChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without mounted external storage the press is refused with a toast and the event
                // is left unconsumed.
                if (!StorageUtil.isExternalStorageMounted()) {
                    fragment.showToast("发送语音需要SD卡支持");
                    return false;
                }
                try {
                    v.setPressed(true);
                    // The wake lock keeps the device awake during recording; it is released on the
                    // release, failure and fallback paths.
                    fragment.wakeLock.acquire();
                    // Stops a voice clip that is still playing so playback and recording do not
                    // overlap.
                    if (VoicePlayClickListener.playing)
                        VoicePlayClickListener.current.stopPlaying();
                    fragment.mBtnVoiceChatHint.setText(fragment.getResources().getString(R.string.str_chat_release_your_voice));
                    fragment.mLyRecordContainer.setVisibility(View.VISIBLE);
                    fragment.mImgRecordStrength.setVisibility(View.VISIBLE);
                    fragment.mImgRecordHint.setImageResource(R.drawable.ic_chat_voice_condition_0);
                    fragment.mTextRecordHint.setText("手指上滑，取消发送");
                    fragment.mTextRecordHint.setBackgroundColor(Color.TRANSPARENT);
                    // Recording is tagged with the contact's uid as text and uses the application
                    // context rather than the activity.
                    fragment.voiceRecorder.startRecording(null, String.valueOf(fragment.contact.getUid()), fragment.activity.getApplicationContext());
                } catch (Exception e) {
                    // Any failure during setup is rolled back: the button is unpressed, a held
                    // lock is freed, the partial recording is discarded and the overlay is hidden.
                    e.printStackTrace();
                    v.setPressed(false);
                    if (fragment.wakeLock.isHeld())
                        fragment.wakeLock.release();
                    if (fragment.voiceRecorder != null)
                        fragment.voiceRecorder.discardRecording();
                    fragment.mLyRecordContainer.setVisibility(View.GONE);
                    fragment.showToast("录音失败，请重试");
                    return false;
                }
                // Consuming the press keeps the following move and up events coming to this
                // listener.
                return true;
            case MotionEvent.ACTION_MOVE:
                // getY is relative to the view, so a negative value such as -10 means the finger
                // is above its top edge and shows the cancel hint; otherwise the recording hint is
                // restored.
                if (event.getY() < 0) {
                    fragment.mTextRecordHint.setText("松开手指，取消发送");
                    fragment.mBtnVoiceChatHint.setText(fragment.getResources().getString(R.string.str_chat_release_to_cancel));
                    fragment.mImgRecordHint.setImageResource(R.drawable.ic_chat_voice_cancel);
                    fragment.mImgRecordStrength.setVisibility(View.GONE);
                    fragment.mTextRecordHint.setBackgroundResource(R.drawable.chat_recording_xydb);
                } else {
                    fragment.mBtnVoiceChatHint.setText(fragment.getResources().getString(R.string.str_chat_release_your_voice));
                    fragment.mImgRecordHint.setImageResource(R.drawable.ic_chat_voice_condition_0);
                    fragment.mImgRecordStrength.setVisibility(View.VISIBLE);
                    fragment.mTextRecordHint.setText("手指上滑，取消发送");
                    fragment.mTextRecordHint.setBackgroundColor(Color.TRANSPARENT);
                }
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                fragment.mBtnVoiceChatHint.setText(fragment.getResources().getString(R.string.str_chat_press_to_speak));
                fragment.mLyRecordContainer.setVisibility(View.GONE);
                // The lock is freed before the cancel-or-send decision, so it is released on both
                // paths.
                if (fragment.wakeLock.isHeld())
                    fragment.wakeLock.release();
                // Release uses the same above-the-top test as the move handling to decide whether
                // to cancel.
                if (event.getY() < 0) {// 放弃录音
                    fragment.voiceRecorder.discardRecording();
                } else {
                    try {
                        // The returned length decides the outcome: a positive length sends the
                        // file with the length as text, -1011 reports missing recording
                        // permission, and 0 or any other negative is treated as too short.
                        int length = fragment.voiceRecorder.stopRecoding();
                        if (length > 0)
                            fragment.sendVoiceMessage(fragment.voiceRecorder.getVoiceFilePath(), fragment.voiceRecorder.getVoiceFileName(fragment.contact.getUid() + ""), Integer.toString(length), false);
                        else if (length == -1011)
                            fragment.showToast("无录音权限");
                        else
                            fragment.showToast("录音时间太短");
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while stopping or sending only shows a toast.
                        fragment.showToast("发送失败，请检测服务器是否连接");
                    }
                }
                return true;

            // Other actions, such as a cancel, hide the overlay, free a held lock, discard the
            // recording and leave the event unconsumed.
            default:
                fragment.mLyRecordContainer.setVisibility(View.GONE);
                if (fragment.wakeLock.isHeld())
                    fragment.wakeLock.release();
                if (fragment.voiceRecorder != null)
                    fragment.voiceRecorder.discardRecording();
                return false;
        }
    }
}
