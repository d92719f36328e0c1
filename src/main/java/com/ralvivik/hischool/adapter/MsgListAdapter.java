/*
 * Adapts a list of MessageListBean into message-list rows. onCreateViewHolder inflates the row
 * layout and wraps it in a holder that shares the adapter's context and ContactSelectListener.
 * onBindViewHolder copies the item's contact, unread count, nick, time, emoji-rendered content and
 * avatar into that holder. The list is kept by reference, so RecyclerView shows changes to it only
 * after the adapter is notified.
 */
package com.ralvivik.hischool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ralvivik.hischool.im.util.EmojiUtil;
import com.ralvivik.hischool.mode.Bean.MessageListBean;
import com.ralvivik.hischool.util.BadgeHelper;
import com.ralvivik.hischool.util.DateUtil;

import java.util.ArrayList;

public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter$ViewHolder> {

    private Context context;
    private ArrayList<MessageListBean> messages;
    private ContactSelectListener listener;

    public MsgListAdapter(Context context, ArrayList<MessageListBean> messages, ContactSelectListener listener) {
        this.context = context;
        this.messages = messages;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public MsgListAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params and leaves
        // attaching the view to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(2130968673, parent, false);
        return new MsgListAdapter$ViewHolder(context, itemView, listener);
    }

    @Override
    public void onBindViewHolder(MsgListAdapter$ViewHolder holder, int position) {
        // Every bind overwrites each shown field, because a recycled holder still shows its
        // previous item. The time is getTime() divided by 1000 with integer division before
        // formatting, e.g. 123456 becomes 123.
        MessageListBean item = messages.get(position);
        // Storing the contact on the holder lets its click handler report the contact this row now
        // shows.
        holder.contact = item.getContact();

        //更新消息气泡
        BadgeHelper.updateBadge(holder.badgeView, item.getUnReadMsgCount());

        //设置昵称
        holder.mTextNick.setText(holder.contact.getNick());

        //设置时间
        holder.mTextTime.setText(DateUtil.formatPastTime(item.getTime() / 1000L));

        //设置消息内容
        EmojiUtil.setEmojiText(context, holder.mTextContent, item.getContent());

        //设置头像
        if (holder.contact.getAvatar() == null || holder.contact.getAvatar().isEmpty()) {
            // A load still running for this row's earlier contact would replace the default.
            Glide.clear(holder.mImgAvatar);
            // With no avatar URL, one of two drawables is chosen by whether getSex() equals 1.
            holder.mImgAvatar.setImageResource(holder.contact.getSex() == 1 ? 2130837758 : 2130837761);
        } else {
            // The loaded URL is the avatar string with "-avatarStyleSmall" appended, e.g. "a.jpg"
            // loads "a.jpg-avatarStyleSmall". centerCrop fills the view and crossFade fades the
            // image in.
            Glide.with(context).load(holder.contact.getAvatar() + "-avatarStyleSmall").centerCrop().crossFade().into(holder.mImgAvatar);
        }
    }
}
