package com.ralvivik.hischool.voice;

/**
 * One-method callback that carries a position as an int.
 */
public interface PlaybackCallback {

    void onPlayPosition(int position);
}
