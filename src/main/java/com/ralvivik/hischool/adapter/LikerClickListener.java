/*
 * Forwards a tap on a liker's avatar to the holder's position callback, passing the liker's uid
 * read from the holder at tap time.
 */
package com.ralvivik.hischool.adapter;

import android.view.View;

class LikerClickListener implements View.OnClickListener {

    final LikerViewHolder holder;

    LikerClickListener(LikerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.listener.onPosition(holder.liker.getUid());
    }
}
