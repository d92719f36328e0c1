/*
 * Holds the views of one message-list row and turns taps on the avatar or the content area into
 * calls on a ContactSelectListener. MsgListAdapter assigns contact on every bind, and onClick
 * reads it, so contact must be set before a click is handled.
 */
package com.ralvivik.hischool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralvivik.hischool.mode.Bean.ContactBean;
import com.ralvivik.hischool.widget.BadgeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MsgListAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(2131624459)
    CircleImageView mImgAvatar;
    @Bind(2131624461)
    TextView mTextNick;
    @Bind(2131624462)
    TextView mTextTime;
    @Bind(2131624463)
    TextView mTextContent;
    @Bind(2131624460)
    LinearLayout mContentLy;

    /**
     * Assigned by MsgListAdapter.onBindViewHolder for the row now shown and replaced on each
     * rebind of a recycled holder.
     */
    ContactBean contact;
    private ContactSelectListener listener;
    BadgeView badgeView;

    public MsgListAdapter$ViewHolder(Context context, View itemView, ContactSelectListener listener) {
        super(itemView);
        // Fills the @Bind fields first, because the click listeners below are attached to two of
        // them.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        mImgAvatar.setOnClickListener(this);
        mContentLy.setOnClickListener(this);

        //气泡
        initBadge(context);
    }

    /**
     * Creates one BadgeView per holder, attached to the avatar at its top-end corner.
     * MsgListAdapter updates it through BadgeHelper with the row's unread count.
     */
    private void initBadge(Context context) {
        badgeView = new BadgeView(context);
        badgeView.setTargetView(mImgAvatar);
        badgeView.setHideOnNull(true);
        badgeView.setBadgeGravity(Gravity.TOP | Gravity.END);
    }


    @Override
    public void onClick(View v) {
        // The avatar passes only the contact's uid to onIndexSelected, and the content area passes
        // the whole ContactBean to onContactSelected. Any other id does nothing.
        switch (v.getId()) {
            case 2131624459:
                listener.onIndexSelected(contact.getUid());
                break;
            case 2131624460:
                listener.onContactSelected(contact);
                break;
        }
    }
}
