/*
 * Receives an info detail once it has been loaded.
 */
package com.ralvivik.hischool.activity;

import com.ralvivik.hischool.mode.Bean.InfoDetailBean;

public interface InfoDetailCallback {
    void onInfoDetailLoaded(InfoDetailBean detail);
}
