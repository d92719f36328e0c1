/*
 * Holds one liker's avatar view, the liker entry it shows and the callback for taps. The
 * constructor finds the avatar and attaches a LikerClickListener that reads liker when tapped, so
 * liker must be set before a tap.
 */
package com.ralvivik.hischool.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.mode.Bean.InfoDetailBean;

import de.hdodenhof.circleimageview.CircleImageView;

class LikerViewHolder extends RecyclerView.ViewHolder {

    CircleImageView avatar;

    InfoDetailBean.LikersEntity liker;

    PositionCallback listener;

    public LikerViewHolder(View v, PositionCallback callback) {
        super(v);
        this.listener = callback;
        avatar = (CircleImageView) v.findViewById(R.id.imgLikerAvatar);
        avatar.setOnClickListener(new LikerClickListener(this));
    }

}
