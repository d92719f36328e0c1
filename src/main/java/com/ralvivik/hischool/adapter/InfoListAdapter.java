/*
 * RecyclerView adapter for the interest list: each row shows the item's picture, title, date
 * range, address name, like count, a status icon and a heart icon that follows is_like. The holder
 * is told its position on every bind, so its taps report the right index to the
 * OnItemEventListener.
 */
package com.ralvivik.hischool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.mode.Bean.InfoListBean;
import com.ralvivik.hischool.util.DateUtil;

import java.util.ArrayList;

public class InfoListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference; after changing it the caller must notify the
     * adapter.
     */
    private ArrayList<InfoListBean> items = null;
    private OnItemEventListener callback;
    private Context context;

    public InfoListAdapter(Context context, ArrayList<InfoListBean> items,OnItemEventListener callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((InfoListAdapter$ViewHolder) viewHolder, position);
    }

    public void bindItem(InfoListAdapter$ViewHolder holder, int position) {
        InfoListBean bean = items.get(position);
        String time = DateUtil.formatDateRange(bean.getStart_time(), bean.getEnd_time());
        // Position must be set on each bind, or a recycled holder would report the index of the
        // row it showed before.
        holder.setPosition(position);
        Glide.with(context)
                .load(bean.getPicture())
                .centerCrop()
                .crossFade()
                .into(holder.mImage);
        holder.mTitleView.setText(bean.getTitle());
        holder.mTimeView.setText(time);
        holder.mAddressView.setText(bean.getAddress().getName());
        // Appending "" makes the value a String, so setText shows it as text rather than reading a
        // number as a resource id.
        holder.mLikeView.setText(bean.getLike() + "");
        // Status 0 shows ic_people_simple and any other value ic_ic_accept_user; below, is_like 1
        // shows ic_heart_strong and any other value ic_ic_heart.
        holder.mStatusView.setImageResource(bean.getStatus() == 0 ? R.drawable.ic_people_simple : R.drawable.ic_ic_accept_user);
        holder.mImgLike.setImageResource(bean.getIs_like() == 1 ? R.drawable.ic_heart_strong : R.drawable.ic_ic_heart);
    }

    public InfoListAdapter$ViewHolder createHolder(ViewGroup viewGroup, int position) {
        // The row is inflated without attaching it to the parent, since RecyclerView attaches rows
        // itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_interest, viewGroup, false);
        InfoListAdapter$ViewHolder holder = new InfoListAdapter$ViewHolder(context, itemView, callback);
        return holder;
    }
}
