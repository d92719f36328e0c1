/*
 * Adapts a list of SeekListBean into seek-list rows. Each bind fills in the author's avatar, nick,
 * sex icon and college, plus the item's title, deadline, address, type icon and label, like and
 * comment counts, and like state. It also shows a straight-line distance from the location given
 * to setLocation. Several fields arrive as strings and are parsed during binding, and the parsed
 * type indexes both iconResIds and a string array resource. setLocation does not refresh rows, so
 * a new location appears only on the next bind.
 */
package com.ralvivik.hischool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.ralvivik.hischool.mode.Bean.SeekListBean;
import com.ralvivik.hischool.util.DateUtil;

import java.util.ArrayList;

public class SeekListAdapter extends RecyclerView.Adapter<SeekListAdapter$ViewHolder> {


    /**
     * Drawables indexed by the parsed item type, with the same index as the type labels. There are
     * 11 entries, so only types 0 to 10 resolve.
     */
    private static final int[] iconResIds = {2130837811, 2130837830, 2130837817, 2130837832,
            2130837831, 2130837806, 2130837819, 2130837816, 2130837809,
            2130837810, 2130837818};

    /**
     * Reference point for distances. It stays null until setLocation is called, and rows then show
     * an empty distance.
     */
    private LatLng location;
    private ArrayList<SeekListBean> items = null;
    private Context context;
    private SeekActionListener listener;


    public SeekListAdapter(Context context, ArrayList<SeekListBean> items, SeekActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SeekListAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(2130968676, parent, false);
        return new SeekListAdapter$ViewHolder(context, itemView, listener);
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    @Override
    public void onBindViewHolder(SeekListAdapter$ViewHolder holder, int position) {
        // Stored on the holder first so its click handlers use the item this row now shows.
        SeekListBean item = this.items.get(position);
        holder.item = item;

        if (item != null) {
            SeekListBean.AddressEntity address = item.getAddress();
            SeekListBean.UserEntity user = item.getUser();
            holder.user = user;

            // Type labels, read on each bind and indexed by the parsed type like iconResIds.
            String[] sorts = context.getResources().getStringArray(2131492867);

            String time;
            // A start time after the current second is formatted, and an equal or earlier one
            // gives the fixed text "已逾期". For example, start 200 with now 100 gives 100 > 0, so
            // the time is formatted.
            if (Long.parseLong(item.getStart_time()) - DateUtil.currentTimeSeconds() > 0) {
                time = DateUtil.formatMessageTime(Long.parseLong(item.getStart_time()));
            } else {
                time = "已逾期";
            }
            // Records the position that a later like tap will report.
            holder.setPosition(position);

            // A non-empty avatar string loads that URL with "-avatarStyleSmall" appended. An empty
            // one falls back to a drawable chosen by the parsed sex.
            if(!user.getAvatar().isEmpty()){
                Glide.with(context).load(user.getAvatar() + "-avatarStyleSmall").centerCrop().crossFade().into(holder.mImgAvatar);
            } else {
                holder.mImgAvatar.setImageResource(Integer.parseInt(user.getSex()) == 1? 2130837758: 2130837761);
            }
            holder.mTextName.setText(user.getNick());
            // Uses the same test as the fallback avatar: a parsed sex of 1 selects the first
            // drawable and anything else the second.
            holder.mImgSex.setImageResource(Integer.parseInt(user.getSex()) == 1? 2130837814: 2130837833);
            holder.mTextCollege.setText(user.getAcademic().getAcademic_name());

            holder.mContent.setText(item.getTitle());
            holder.mTextTime.setText(time);
            holder.mTextAddress.setText(address.getName());
            // Type "3" selects iconResIds[3] here and sorts[3] below. A type outside 0 to 10
            // throws ArrayIndexOutOfBoundsException.
            holder.mImgSort.setImageResource(iconResIds[Integer.parseInt(item.getType())]);
            holder.mTextSort.setText(sorts[Integer.parseInt(item.getType())]);
            holder.mTextLike.setText(item.getLike_num());
            holder.mTextComment.setText(item.getComment_num());

            // Must be set on every bind because a recycled row keeps its previous icon. A parsed
            // is_like of 1 picks the first drawable and any other value the second.
            holder.mImgLike.setImageResource(Integer.parseInt(item.getIs_like()) == 1? 2130837784 : 2130837783);

            // 计算距离: 纬度在前, 经度在后
            if(location != null && !address.getLatitude().isEmpty() && !address.getLongitude().isEmpty()) {
                // Both coordinates are strings, checked for emptiness above before parsing. LatLng
                // takes latitude first.
                Double latitude = Double.parseDouble(address.getLatitude());
                Double longitude = Double.parseDouble(address.getLongitude());
                LatLng ownerLocation = new LatLng(latitude, longitude);
                // calculateLineDistance returns metres as a float, and the cast truncates it, e.g.
                // 1234.9 becomes 1234.
                int distance = (int) AMapUtils.calculateLineDistance(this.location, ownerLocation);
                String distanceString;
                // Below 1000 the distance prints in metres, e.g. 850 gives "850m". Next comes
                // whole kilometres by integer division, e.g. 1500 gives "1Km" and 999999 gives
                // "999Km". From 1000000 on it prints ">1000Km".
                if (distance < 1000) {
                    distanceString = distance + "m";
                } else if (distance / 1000 < 1000) {
                    distanceString = distance / 1000 + "Km";
                } else {
                    distanceString = ">1000Km";
                }
                holder.mTextDistance.setText(distanceString);
            } else {
                // A recycled row must not keep the distance of the item it showed before.
                holder.mTextDistance.setText("");
            }
        }
    }
}
