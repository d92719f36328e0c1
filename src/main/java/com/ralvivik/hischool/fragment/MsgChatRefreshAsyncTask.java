/*
 * Loads more chat messages in the background, then stops the pull-to-refresh spinner on the main
 * thread in onPostExecute; the returned empty array carries no data.
 */
package com.ralvivik.hischool.fragment;

import android.os.AsyncTask;

class MsgChatRefreshAsyncTask extends AsyncTask<Void, Void, String[]> {
    final MsgChatFragment fragment;

    MsgChatRefreshAsyncTask(MsgChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected String[] doInBackground(Void... params) {
        fragment.loadMoreMessages();
        return new String[]{};
    }

    @Override
    protected void onPostExecute(String[] arg0) {
        fragment.mSwipeRefreshWidget.setRefreshing(false);
        super.onPostExecute(arg0);
    }
}
