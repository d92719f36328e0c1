/*
 * Gives subclasses the application object as app. The cast fails unless the application class is
 * HApp.
 */
package com.ralvivik.hischool.storage.state;

import android.content.Context;

import com.ralvivik.hischool.HApp;

/**
 * 仅用于获取HApp对象
 */
public class BaseManager {
    protected HApp app;

    protected BaseManager(Context context) {
        this.app = (HApp) context.getApplicationContext();
    }
}
