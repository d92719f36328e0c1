/*
 * Applies a like or unlike result to one row of the seek list, on the thread of the Handler that
 * owns this callback.
 */
package com.ralvivik.hischool.fragment;

import android.os.Handler;
import android.os.Message;

import com.ralvivik.hischool.mode.Bean.SeekListBean;

class SeekListLikeHandler implements Handler.Callback {

    final SeekListFragment fragment;

    SeekListLikeHandler(SeekListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            // The message bundle carries the row position and the new like state, and that state
            // is also kept on the fragment.
            int position = msg.getData().getInt("position");
            fragment.likeStatus = msg.getData().getInt("like_state");
            SeekListBean bean = (SeekListBean) fragment.seekList.get(position);
            bean.setIs_like(String.valueOf(fragment.likeStatus));
            // State 1 adds one to the count and any other state subtracts one, so "5" becomes "6"
            // or "4". A non-numeric count throws NumberFormatException.
            bean.setLike_num(String.valueOf(fragment.likeStatus == 1 ?
                    Integer.parseInt(bean.getLike_num()) + 1 :
                    Integer.parseInt(bean.getLike_num()) - 1));
            // Only the changed row is redrawn, not the whole list.
            fragment.seekAdapter.notifyItemChanged(position);
        }
        return false;
    }

}
