/*
 * Handles messages posted to the info detail screen: what 1 binds the loaded detail, and what 2
 * updates the like icon and count from likeStatus. Other codes are ignored.
 */
package com.ralvivik.hischool.activity;

import android.os.Handler;
import android.os.Message;

import com.ralvivik.hischool.R;

class InfoDetailMessageCallback implements Handler.Callback {
    final InfoDetailActivity activity;

    InfoDetailMessageCallback(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.bindDetail();
                break;
            case 2:
                // likeStatus 1 checks the icon and adds one like, so 5 becomes 6; any other value
                // unchecks it and takes one away.
                if (activity.likeStatus == 1) {
                    activity.mImgLike.setImageResource(R.drawable.ic_like_checked);
                    activity.detail.setLike(activity.detail.getLike() + 1);
                    activity.mTextLikeNumber.setText("" + activity.detail.getLike());
                } else {
                    activity.mImgLike.setImageResource(R.drawable.ic_like_default);
                    activity.detail.setLike(activity.detail.getLike() - 1);
                    activity.mTextLikeNumber.setText("" + activity.detail.getLike());
                }
                break;
        }
        return false;
    }
}
