/*
 * Keeps the user's is_show_wechat flag in step with a switch: checked maps to 1 and unchecked to
 * 0.
 */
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
            // The flag is written and modified set only on a real change; for example, a flag
            // already 1 with the switch checked leaves modified untouched.
            if(activity.user.getIs_show_wechat() != 1) {
                activity.user.setIs_show_wechat(1);
                activity.modified = true;
            }
        }else{
            if(activity.user.getIs_show_wechat() != 0) {
                activity.user.setIs_show_wechat(0);
                activity.modified = true;
            }
        }
    }
}
