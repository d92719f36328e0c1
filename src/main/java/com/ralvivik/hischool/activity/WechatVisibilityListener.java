package com.ralvivik.hischool.activity;

import android.widget.CompoundButton;

class WechatVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final UserSettingActivity activity;
    WechatVisibilityListener(UserSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(b){
            if(activity.userInfo.getIs_show_wechat() != 1) {
                activity.userInfo.setIs_show_wechat(1);
                activity.modified = true;
            }
        }else{
            if(activity.userInfo.getIs_show_wechat() != 0) {
                activity.userInfo.setIs_show_wechat(0);
                activity.modified = true;
            }
        }
    }
}
