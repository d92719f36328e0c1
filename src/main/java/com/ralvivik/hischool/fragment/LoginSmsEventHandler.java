/*
 * Bridges SMS SDK callbacks to the event bus: each event, result and data triple is wrapped in a
 * TaggedValue and posted to the default bus before the base handler runs.
 */
package com.ralvivik.hischool.fragment;

import cn.smssdk.EventHandler;

import com.ralvivik.hischool.mode.holder.TaggedValue;

class LoginSmsEventHandler extends EventHandler {
    final LoginFragment fragment;

    LoginSmsEventHandler(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        TaggedValue taggedValue = new TaggedValue(event, result, data);
        de.greenrobot.event.EventBus.getDefault().post(taggedValue);
        super.afterEvent(event, result, data);
    }
}
