/*
 * Wraps an Easemob notifier event in a plain object so it can be passed on as a single value.
 */
package com.ralvivik.hischool.mode.holder;

import com.easemob.EMNotifierEvent;

public class EventHolder {
    private EMNotifierEvent event;

    public EventHolder(EMNotifierEvent event) {
        this.event = event;
    }

    public EMNotifierEvent getEvent() {
        return event;
    }
}
