/*
 * An empty marker object that PushReceiver posts as a sticky event after it saves a status
 * message.
 */
package com.ralvivik.hischool.mode.holder;

public class PushMessageEvent {
}
