/*
 * When playback ends, releases the owner's player and resets its playing state and icon.
 */
package com.ralvivik.hischool.voice;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener{

    private final VoicePlayClickListener owner;

    PlaybackCompletionListener(VoicePlayClickListener voicePlayClickListener) {
        this.owner = voicePlayClickListener;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        owner.player.release();
        // Nulling player first makes stopPlaying skip stop and release on the already released
        // player.
        owner.player = null;
        owner.stopPlaying();
    }

}
