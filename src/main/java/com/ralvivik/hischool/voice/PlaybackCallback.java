package com.ralvivik.hischool.voice;

/**
 * Switches the main screen to a tab, counted from 1; 0 keeps the current tab.
 */
public interface PlaybackCallback {

    void switchToTab(int tab);
}
