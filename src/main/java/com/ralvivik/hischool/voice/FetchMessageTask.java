/*
 * Fetches the owner's voice message through the chat SDK off the main thread. Then, back on the
 * main thread, it redraws the owner's row and scrolls the list to the row above it.
 */
package com.ralvivik.hischool.voice;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;

class FetchMessageTask extends AsyncTask<Void, Void, Void> {
    final VoicePlayClickListener owner;

    FetchMessageTask(VoicePlayClickListener voicePlayClickListener) {
        this.owner = voicePlayClickListener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        EMChatManager.getInstance().asyncFetchMessage(owner.message);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        owner.adapter.notifyItemChanged(owner.position);
        owner.recyclerView.scrollToPosition(owner.position - 1);
    }
}
