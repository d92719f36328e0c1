/*
 * RecyclerView adapter that shows the likers of an item as avatars: a row loads the liker's URL
 * with the small-avatar suffix, or a placeholder picked by sex when the URL is empty. Holders are
 * LikerViewHolder instances given the PositionCallback.
 */
package com.ralvivik.hischool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.mode.Bean.InfoDetailBean;

import java.util.List;

public class InfoInterestAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference, so changes to it need a notify call to appear.
     */
    private List<InfoDetailBean.LikersEntity> items = null;
    private PositionCallback callback;
    private Context context;

    public InfoInterestAdapter(Context context, List<InfoDetailBean.LikersEntity> items, PositionCallback callback){
        this.callback = callback;
        this.items = items;
        this.context = context;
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
        bindHolder((LikerViewHolder) viewHolder, position);
    }

    public void bindHolder(LikerViewHolder holder, int position) {
        // The entity is stored on the holder before the image is chosen, and the sex fallback
        // reads it from there.
        holder.liker = items.get(position);
        String url = items.get(position).getUrl();
        // An empty url shows a placeholder: sex 1 gives the selected enroll drawable and other
        // numbers the unselected one; a null url or a non-numeric sex throws.
        if(!url.isEmpty()) {
            Glide.with(context).load(url + "-avatarStyleSmall").centerCrop().crossFade().into(holder.avatar);
        }else{
            holder.avatar.setImageResource(Integer.parseInt(holder.liker.getSex()) == 1? R.drawable.enroll_selected_btn_bg:R.drawable.enroll_unselect_btn_bg);
        }
    }

    public LikerViewHolder createHolder(ViewGroup viewGroup, int position){
        // The row is inflated without attaching it to the parent, since RecyclerView attaches rows
        // itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_liker_item,viewGroup,false);
        LikerViewHolder holder = new LikerViewHolder(itemView,callback);
        return holder;
    }
}
