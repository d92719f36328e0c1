/*
 * RecyclerView adapter for a list of comments: each row gets its time formatted as MM/dd HH:mm,
 * its content drawn with emoji, and either the avatar image or a placeholder picked by sex.
 * Holders are created with the shared ItemActionCallback, so taps go back to the caller.
 */
package com.ralvivik.hischool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.im.util.EmojiUtil;
import com.ralvivik.hischool.mode.Bean.InfoCommentBean;
import com.ralvivik.hischool.util.DateUtil;

import java.util.ArrayList;

public class InfoCommentAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference; after the caller changes it, the adapter must be
     * notified.
     */
    private ArrayList<InfoCommentBean> items = null;
    private Context context;
    private ItemActionCallback callback;

    public InfoCommentAdapter(Context context, ArrayList<InfoCommentBean> items, ItemActionCallback callback){
        this.context = context;
        this.callback = callback;
        this.items = items;
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((InfoCommentAdapter$ViewHolder) viewHolder, position);
    }

    public void bindItem(InfoCommentAdapter$ViewHolder holder, int position) {
        InfoCommentBean commentBean = items.get(position);
        // Storing the bean on the holder lets its click handler read this row's data, including
        // after a recycled row is rebound.
        holder.bean = commentBean;
        String time = DateUtil.formatTimestamp(commentBean.getCreate_time(),"MM/dd HH:mm");
        holder.mTextTime.setText(time);
        EmojiUtil.setEmojiText(context,holder.mTextContent, commentBean.getContent());
        // A non-empty avatar URL is loaded with Glide after appending -avatarStyleSmall; for
        // example, a URL u becomes u-avatarStyleSmall, center-cropped with a cross-fade.
        if(!commentBean.getAvatar().isEmpty()) {
            Glide.with(context).load(commentBean.getAvatar() + "-avatarStyleSmall").centerCrop().crossFade().into(holder.mImgAvatar);
        }else{
            // With no avatar, sex 1 picks the selected enroll drawable and any other number the
            // unselected one; a non-numeric sex throws NumberFormatException.
            holder.mImgAvatar.setImageResource(Integer.parseInt(commentBean.getSex()) == 1? R.drawable.enroll_selected_btn_bg:R.drawable.enroll_unselect_btn_bg);
        }
    }

    public InfoCommentAdapter$ViewHolder createHolder(ViewGroup viewGroup, int position) {
        // The row is inflated without attaching it to the parent, since RecyclerView attaches rows
        // itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_comment_item, viewGroup, false);
        InfoCommentAdapter$ViewHolder holder = new InfoCommentAdapter$ViewHolder(context, itemView, callback);
        return holder;
    }

}
