// Stand-in for the EaseMob IM SDK: gives the Intent a click on a message notification opens.
package com.easemob.chat;

import android.content.Intent;

public interface OnNotificationClickListener {
	Intent onNotificationClick(EMMessage message);
}
