/*
 * Applies a like or unlike result to one row of the info list on the handler's thread. It reads
 * the position and new state from the message bundle, updates that bean's flag and count, and
 * redraws only that row.
 */
package com.ralvivik.hischool.fragment;

import android.os.Handler;
import android.os.Message;

import com.ralvivik.hischool.mode.Bean.InfoListBean;

class InfoListLikeHandler implements Handler.Callback {
    final InfoListFragment fragment;

    InfoListLikeHandler(InfoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            int index = msg.getData().getInt("position");
            fragment.likeState = msg.getData().getInt("like_state");
            InfoListBean bean = fragment.infos.get(index);
            bean.setIs_like(fragment.likeState);
            // State 1 means liked and adds one; any other value subtracts one, so a count of 5
            // becomes 6 or 4.
            if (fragment.likeState == 1)
                bean.setLike(bean.getLike() + 1);
            else
                bean.setLike(bean.getLike() - 1);
            fragment.adapter.notifyItemChanged(index);
        }
        return false;
    }
}
