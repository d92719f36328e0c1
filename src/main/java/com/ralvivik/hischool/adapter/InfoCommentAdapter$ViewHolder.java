/*
 * Row holder for one comment: it binds its views with ButterKnife, listens for taps on the avatar
 * and the comment button, and reports them through ItemActionCallback. The adapter sets bean on
 * each bind, so a tap acts on the comment the row shows at that moment.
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

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.mode.Bean.InfoCommentBean;
import com.ralvivik.hischool.widget.AnimationHelper;

public class InfoCommentAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    @Bind(R.id.avatar)
    ImageView mImgAvatar;
    @Bind(R.id.comment_content)
    TextView mTextContent;
    @Bind(R.id.comment_time)
    TextView mTextTime;
    @Bind(R.id.comment_btn)
    LinearLayout mBtnComment;
    /**
     * Set by the adapter's bindItem; an avatar tap passes its getUid to the callback.
     */
    InfoCommentBean bean;
    private Context context;

    private ItemActionCallback callback;

    public InfoCommentAdapter$ViewHolder(Context context, View view, ItemActionCallback callback) {
        super(view);
        this.context = context;
        // Binding must come before the listeners are set, since the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this,view);
        mImgAvatar.setOnClickListener(this);
        mBtnComment.setOnClickListener(this);
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.avatar:
                // The animation gets a null listener, so onSelect fires at once and does not wait
                // for it to finish.
                AnimationHelper.playAnimation(context,mImgAvatar,null);
                callback.onSelect(bean.getUid());
                break;
            // The comment button passes no row data; onClear is told nothing about which comment
            // was tapped.
            case R.id.comment_btn:
                callback.onClear();
                break;
        }
    }
}
