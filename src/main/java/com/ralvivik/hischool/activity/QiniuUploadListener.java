package com.ralvivik.hischool.activity;

import org.json.JSONObject;

import com.ralvivik.hischool.util.LogUtil;

class QiniuUploadListener implements com.qiniu.android.b.p{
    final UserSettingActivity activity;
    QiniuUploadListener(UserSettingActivity activity){
        this.activity = activity;
    }

    /**
     * Hides the progress wheel whatever the response contains, then logs that response.
     */
    @Override
    public void a(String s, com.qiniu.android.a.q uploadResponse, JSONObject jsonObject) {
        activity.hideProgress(activity.mProgressWheel);
        LogUtil.logInfo("七牛上传成功", uploadResponse);
    }
}
