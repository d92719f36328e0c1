/*
 * Adapts a list of SeekCommentBean into comment rows. Each bind formats the creation time,
 * prefixes a reply with the replied-to user's nick and renders the text with emoji support. It
 * also loads the author's avatar or a fallback drawable. Clicks go through the holder to the
 * ActionCallback shared by all rows.
 */
package com.ralvivik.hischool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ralvivik.hischool.im.util.EmojiUtil;
import com.ralvivik.hischool.mode.Bean.SeekCommentBean;
import com.ralvivik.hischool.util.DateUtil;

import java.util.ArrayList;

public class SeekCommentAdapter extends RecyclerView.Adapter<SeekCommentAdapter$ViewHolder> {

    private ArrayList<SeekCommentBean> comments = null;
    private Context context;
    private ActionCallback listener;

    public SeekCommentAdapter(Context context, ArrayList<SeekCommentBean> comments, ActionCallback listener) {
        this.context = context;
        this.listener = listener;
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public SeekCommentAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(2130968675, parent, false);
        return new SeekCommentAdapter$ViewHolder(context, itemView, listener);
    }

    @Override
    public void onBindViewHolder(SeekCommentAdapter$ViewHolder holder, int position) {
        SeekCommentBean comment = comments.get(position);
        holder.comment = comment;
        // getCreate_time() is passed to formatPastTime without scaling.
        String time = DateUtil.formatPastTime(comment.getCreate_time());
        String content;

        // A non-null getRuser() marks a reply. For example, ruser nick "X" and content "ok" give
        // "回复 X:ok". Otherwise the content is shown unchanged.
        if (comment.getRuser() != null) {
            content = "回复 " + comment.getRuser().getNick() + ":" + comment.getContent();
        } else {
            content = comment.getContent();
        }

        holder.mTextTime.setText(time);
        EmojiUtil.setEmojiText(context, holder.mTextContent, content);
        holder.mNikeName.setText(comment.getUser().getNick());

        // A non-empty avatar string loads that URL with "-avatarStyleSmall" appended. An empty one
        // falls back to a drawable.
        if(!comment.getUser().getAvatar().isEmpty()){
            Glide.with(context).load(comment.getUser().getAvatar() + "-avatarStyleSmall").centerCrop().crossFade().into(holder.mImgAvatar);
        } else {
            // getSex() is a string here, so it is parsed first, and parseInt throws
            // NumberFormatException on a non-integer value. A result of 1 selects the first
            // drawable and anything else the second.
            holder.mImgAvatar.setImageResource(Integer.parseInt(comment.getUser().getSex()) == 1?
                    2130837758: 2130837761);
        }
    }
}
