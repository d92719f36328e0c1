/*
 * Handles broadcasts from the push SDK. A payload broadcast (action 10001) is parsed as JSON; for
 * types 1 to 3 it is saved as a status and announced with a sticky PushMessageEvent. A client-id
 * broadcast (action 10002) stores the id and binds a hash of the user id as the push alias.
 * onReceive sets the app field before either helper runs, because both helpers use it.
 */
package com.ralvivik.hischool.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.ralvivik.hischool.HApp;
import com.ralvivik.hischool.util.HashUtil;
import com.ralvivik.hischool.util.JsonUtil;
import com.ralvivik.hischool.util.LogUtil;
import com.ralvivik.hischool.mode.Bean.StatusBean;
import com.ralvivik.hischool.mode.holder.PushMessageEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
    /**
     * Assigned at the start of every onReceive call. Both helper methods read it.
     */
    private HApp app;

    /**
     * Builds a StatusBean from the payload's data object and passes it to the app's status
     * manager. For seekType 3 the content key is not read, so content stays null. A missing key or
     * a value of the wrong type throws JSONException; the exception is printed and the whole
     * message is dropped. seekType is the outer payload's type, while seekTypeInt is the data
     * object's own seek_type.
     */
    private void saveStatusMessage(int seekType, JSONObject data) {
        try {
            String subject = data.getString("title");
            String content = null;
            if (seekType != 3) {
                content = data.getString("content");
            }
            String time = data.getString("create_time");
            String userArray = data.getString("user");
            String seekId = data.getString("seek_id");
            int seekTypeInt = data.getInt("seek_type");
            // The user value is read as a raw JSON string and then decoded into the user entity by
            // JsonUtil.
            StatusBean.UserEntity userEntity = JsonUtil.fromJson(userArray, StatusBean.UserEntity.class);
            StatusBean statusBean = new StatusBean(subject, seekType, time, content, seekId, seekTypeInt, userEntity);
            app.getStatusManager().addStatus(statusBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early when the id equals the stored one, so a repeated client-id broadcast does not
     * rebind. Otherwise it stores the new id and binds the alias built by hashing the uid written
     * as decimal text.
     */
    private void bindClientId(String clientId) {
        if (clientId.equals(app.getUserStore().getClientId())) return;
        app.getUserStore().setClientId(clientId);
        String uid = app.getUserBean().getUid() + "";
        PushManager.getInstance().bindAlias(app, HashUtil.getHash(uid));
        LogUtil.logDebug("个推别名",HashUtil.getHash(uid));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The cast assumes that the application object is an HApp.
        app = (HApp) context.getApplicationContext();
        Bundle bundle = intent.getExtras();
        LogUtil.logDebug("透传", "onReceive() action=" + bundle.getInt("action"));
        // Action 10001 carries pass-through payload bytes and 10002 carries the client id. Other
        // actions are ignored.
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    // The bytes are decoded with the platform's default charset.
                    String data = new String(payload);
                    LogUtil.logDebug("----------透传", "推送数据:" + data);
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int seekType = jsonObject.getInt("type");
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // Only types 1, 2 and 3 are saved. For example, a payload of type 4 or 0
                        // is parsed but dropped, and no event is posted for it.
                        if (seekType < 4 && seekType > 0) {
                            saveStatusMessage(seekType, dataObject);
                            // Posted as sticky so that a subscriber registering later still
                            // receives the latest notice.
                            EventBus.getDefault().postSticky(new PushMessageEvent());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                LogUtil.logDebug("----------PushReceiver", "个推 ClientID:" + cid);
                bindClientId(cid);
                break;
            default:
                break;
        }
    }

}
