/*
 * Confirm button for clearing message statuses. It dismisses the dialog, then empties both the
 * fragment's in-memory list and the statuses held by the status manager.
 */
package com.ralvivik.hischool.fragment;

import android.content.DialogInterface;

class MsgStatusClearListener implements DialogInterface.OnClickListener {
    final MsgStatusListFragment fragment;

    MsgStatusClearListener(MsgStatusListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.statusList.clear();
        fragment.app.getStatusManager().clearStatuses();
        // The adapter is notified after both clears, so it redraws from the now empty list.
        fragment.statusAdapter.notifyDataSetChanged();
        fragment.showToast("数据已清空");
    }
}
