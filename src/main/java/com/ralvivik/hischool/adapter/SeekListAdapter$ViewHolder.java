/*
 * Holds the views of one seek-list row and routes taps on the like area, comment area, content
 * area and avatar. A like tap reports the position stored at the last bind, and comment and
 * content taps report the item's sid and type. An avatar tap starts an animation with a
 * SeekAnimationListener built from this holder. SeekListAdapter.onBindViewHolder sets item, user
 * and position before the row is shown.
 */
package com.ralvivik.hischool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralvivik.hischool.mode.Bean.SeekListBean;
import com.ralvivik.hischool.widget.AnimationHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class SeekListAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(2131624470)
    CircleImageView mImgAvatar;
    @Bind(2131624472)
    TextView mTextName;
    @Bind(2131624473)
    ImageView mImgSex;
    @Bind(2131624474)
    TextView mTextCollege;
    @Bind(2131624478)
    TextView mTextDistance;
    @Bind(2131624475)
    TextView mContent;
    @Bind(2131624476)
    TextView mTextTime;
    @Bind(2131624477)
    TextView mTextAddress;
    @Bind(2131624479)
    ImageView mImgSort;
    @Bind(2131624480)
    TextView mTextSort;
    @Bind(2131624484)
    ImageView mImgLike;
    @Bind(2131624485)
    TextView mTextLike;
    @Bind(2131624482)
    TextView mTextComment;
    @Bind(2131624483)
    LinearLayout mLyLike;
    @Bind(2131624481)
    LinearLayout mLyComment;
    @Bind(2131624471)
    LinearLayout mLyContent;

    /**
     * Written by setPosition on each bind. onLike receives this stored value, which is the
     * position at the last bind.
     */
    private int position;


    SeekListBean item;
    /**
     * Set together with item during binding and not read by onClick.
     */
    SeekListBean.UserEntity user;
    private Context context;
    /**
     * Package-visible, unlike context, so other classes in this package can reach it through the
     * holder.
     */
    SeekActionListener listener;


    public SeekListAdapter$ViewHolder(Context context, View itemView, SeekActionListener listener) {
        super(itemView);
        // Fills the @Bind fields before the four click listeners below are attached.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.listener = listener;
        mLyLike.setOnClickListener(this);
        mLyComment.setOnClickListener(this);
        mLyContent.setOnClickListener(this);
        mImgAvatar.setOnClickListener(this);
    }

    /**
     * Called from onBindViewHolder so a later like tap reports this row.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A like click animates the icon and reports the position. The comment container and the
        // content area both pass sid and type, to onCommentClick and onContentClick respectively.
        switch (v.getId()) {
            case 2131624483:
                AnimationHelper.playAnimation(context, mImgLike, null);
                listener.onLike(position);
                break;
            case 2131624481:
                listener.onCommentClick(item.getSid(), item.getType());
                break;
            case 2131624471:
                listener.onContentClick(item.getSid(), item.getType());
                break;
            case 2131624470:
                // Unlike the other cases, no listener method is called directly here. A
                // SeekAnimationListener holding this holder is handed to the animation instead.
                AnimationHelper.playAnimation(context, mImgAvatar, new SeekAnimationListener(this));
                break;
        }
    }
}
