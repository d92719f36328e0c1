package com.ralvivik.hischool.activity;

import android.os.Handler;
import android.os.Message;

import com.ralvivik.hischool.api.CommonRequest;

/**
 * Message 1 loads cities for the selected province. Message 2 (the cities have loaded) shows
 * them through showCityFragment.
 */
class HometownMessageCallback implements Handler.Callback {
    final ChooseHometownActivity activity;

    HometownMessageCallback(ChooseHometownActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                CommonRequest.fetchCities(activity, activity.selectedProvince, activity);
                break;
            case 2:
                activity.showCityFragment();
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
