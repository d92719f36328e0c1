/*
 * Holds the views of one comment row and forwards taps on the avatar or the reply button to an
 * ActionCallback. Both use the SeekCommentBean that SeekCommentAdapter stores in comment on each
 * bind.
 */
package com.ralvivik.hischool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralvivik.hischool.mode.Bean.SeekCommentBean;
import com.ralvivik.hischool.widget.AnimationHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class SeekCommentAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    @Bind(2131624465)
    CircleImageView mImgAvatar;
    @Bind(2131624467)
    TextView mNikeName;
    @Bind(2131624469)
    TextView mTextContent;
    @Bind(2131624468)
    TextView mTextTime;
    @Bind(2131624466)
    LinearLayout mBtnComment;

    /**
     * Set by SeekCommentAdapter.onBindViewHolder. onClick reads its user and id, so it must be
     * assigned before a click arrives.
     */
    SeekCommentBean comment;
    private ActionCallback listener;
    /**
     * Kept only so the avatar tap can hand a context to AnimationHelper.playAnimation.
     */
    private Context context;

    public SeekCommentAdapter$ViewHolder(Context context, View itemView, ActionCallback listener) {
        super(itemView);
        // Fills the @Bind fields before the click listeners are attached to mImgAvatar and
        // mBtnComment.
        ButterKnife.bind(this, itemView);
        this.context = context;
        mImgAvatar.setOnClickListener(this);
        mBtnComment.setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // An avatar click plays the animation, then calls onAvatarClick with the author's uid. The
        // reply button passes uid, nick and comment id.
        switch (v.getId()) {
            case 2131624465:
                // Null is passed as the animation listener, so the callback on the next line runs
                // as soon as playAnimation returns.
                AnimationHelper.playAnimation(context, mImgAvatar, null);
                listener.onAvatarClick(comment.getUser().getUid());
                break;
            case 2131624466:
                listener.onReplyClick(comment.getUser().getUid(), comment.getUser().getNick(), comment.getId());
                break;
        }
    }
}
