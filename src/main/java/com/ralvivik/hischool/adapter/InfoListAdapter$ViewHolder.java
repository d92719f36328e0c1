/*
 * Row holder for the interest list: it binds the row's views, keeps the position it was last bound
 * to, and turns taps on the image and like button into OnItemEventListener calls with that
 * position.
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
import com.ralvivik.hischool.widget.AnimationHelper;

public class InfoListAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    /**
     * Set by the adapter through setPosition on each bind; it holds the position at bind time and
     * is not updated when items move without a rebind.
     */
    private int position;

    @Bind(R.id.list_item_image)
    ImageView mImage;
    @Bind(R.id.list_item_title)
    TextView mTitleView;
    @Bind(R.id.list_item_time)
    TextView mTimeView;
    @Bind(R.id.list_item_address)
    TextView mAddressView;
    @Bind(R.id.list_item_like)
    TextView mLikeView;
    @Bind(R.id.list_item_like_icon)
    ImageView mImgLike;
    @Bind(R.id.list_item_like_btn)
    LinearLayout mLikeBtn;
    @Bind(R.id.list_item_status)
    ImageView mStatusView;

    private Context context;
    private OnItemEventListener callback;

    public InfoListAdapter$ViewHolder(Context context,View view, OnItemEventListener callback) {
        super(view);
        this.context = context;
        // Binding happens before the listeners are attached, since mLikeBtn and mImage are null
        // until then.
        ButterKnife.bind(this,view);
        this.callback = callback;
        mLikeBtn.setOnClickListener(this);
        mImage.setOnClickListener(this);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * An image tap goes to onItemClick. A like tap plays the heart animation and reports through
     * onLikeClick. Other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.list_item_image:
                callback.onItemClick(position);
                break;
            case R.id.list_item_like_btn:
                // The animation gets a null listener, so onLikeClick is called at once and does
                // not wait for the heart animation.
                AnimationHelper.playAnimation(context,mImgLike,null);
                callback.onLikeClick(position);
                break;
        }
    }
}
