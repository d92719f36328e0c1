package com.ralvivik.hischool.activity;

import org.json.JSONObject;

import com.ralvivik.hischool.util.LogUtil;

class QiniuUploadListener implements com.qiniu.android.storage.UpCompletionHandler{
    final UserSettingActivity activity;
    QiniuUploadListener(UserSettingActivity activity){
        this.activity = activity;
    }

    /**
     * Hides the progress wheel whatever the response contains, then logs a success or shows a
     * failed upload.
     */
    @Override
    public void complete(String s, com.qiniu.android.http.ResponseInfo uploadResponse, JSONObject jsonObject) {
        activity.hideProgress(activity.mProgressWheel);
        if (!uploadResponse.isOK()) activity.showToast("头像上传失败");
        else LogUtil.logInfo("七牛上传成功", uploadResponse);
    }
}
