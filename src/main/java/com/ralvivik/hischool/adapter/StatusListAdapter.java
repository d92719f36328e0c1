/*
 * Shows a list of status entries in a RecyclerView, one item_status row each, and reports a row
 * tap with its seek id and type. createHolder inflates a row and binds its views. bindItem fills
 * them from the bean at that position and stores the bean on the holder, where the tap handler
 * reads it. The list is kept by reference, so the caller's changes show after a notify.
 */
package com.ralvivik.hischool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.im.util.EmojiUtil;
import com.ralvivik.hischool.mode.Bean.StatusBean;
import com.ralvivik.hischool.util.DateUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class StatusListAdapter extends RecyclerView.Adapter {

    private Context context;

    private ArrayList<StatusBean> beans;

    private StatusClickListener listener;

    public StatusListAdapter(Context c, ArrayList<StatusBean> list,
                             StatusClickListener listener) {
        this.context = c;
        this.beans = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        StatusBean bean = beans.get(position);
        // Kept for onClick, which reports this bean's seek id and type.
        holder.bean = bean;
        // Type 1 shows the content, type 2 the content after a reply prefix, and type 3 a like
        // icon instead of text; any other type keeps whatever visibility the recycled holder had.
        switch (bean.getType()) {
            case 1:
                holder.mContent.setVisibility(View.VISIBLE);
                holder.mImgLike.setVisibility(View.GONE);
                EmojiUtil.setEmojiText(context, holder.mContent, bean.getContent());
                break;
            case 2:
                holder.mContent.setVisibility(View.VISIBLE);
                holder.mImgLike.setVisibility(View.GONE);
                String content = "回复了你：" + bean.getContent();
                EmojiUtil.setEmojiText(context, holder.mContent, content);
                break;
            case 3:
                holder.mContent.setVisibility(View.GONE);
                holder.mImgLike.setVisibility(View.VISIBLE);
                break;
        }

        holder.mNike.setText(bean.getUser().getNick());
        holder.mTextSubject.setText("#" + bean.getTitle() + "#");
        // create_time must parse as a long, or parseLong throws.
        holder.mTextTime.setText(DateUtil.formatPastTime(Long.parseLong(bean
                .getCreate_time())));

        // A non-empty avatar URL is loaded with -avatarStyleSmall appended. An empty one falls
        // back to a default icon by sex, where "1" picks the boy icon and any other number the
        // girl icon; a non-numeric sex throws.
        if (!bean.getUser().getAvatar().isEmpty())
            Glide.with(context)
                    .load(bean.getUser().getAvatar() + "-avatarStyleSmall")
                    .centerCrop()
                    .crossFade().into(holder.mImgAvatar);
        else
            holder.mImgAvatar.setImageResource(Integer.parseInt(bean.getUser()
                    .getSex()) == 1 ? R.drawable.icon_boy_default
                    : R.drawable.icon_girl_default);

    }


    /**
     * viewType is ignored, so every row uses the same layout.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_status, parent, false);
        ViewHolder holder = new ViewHolder(v, listener);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        StatusBean bean;

        @Bind(R.id.lyRoot)
        LinearLayout mLyRoot;

        @Bind(R.id.imgAvatar)
        CircleImageView mImgAvatar;

        @Bind(R.id.textNick)
        TextView mNike;

        @Bind(R.id.textContent)
        TextView mContent;

        @Bind(R.id.textTime)
        TextView mTextTime;

        @Bind(R.id.imgSubject)
        TextView mTextSubject;

        @Bind(R.id.imgLike)
        ImageView mImgLike;

        private StatusClickListener listener;

        public ViewHolder(View itemView, StatusClickListener listener) {
            super(itemView);
            // Binding must come first, since mLyRoot stays null until ButterKnife fills the
            // fields.
            ButterKnife.bind(this, itemView);
            this.listener = listener;

            mLyRoot.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Only the root layout has this listener, so a tap on the row reports the bean last
            // bound to it.
            switch (v.getId()) {
                case R.id.lyRoot:
                    listener.onLinkClick(bean.getSeek_id(),
                            bean.getSeek_type());
                    break;
            }

        }
    }

}
