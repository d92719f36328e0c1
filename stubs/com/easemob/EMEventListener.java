// Stand-in for the EaseMob IM SDK: receives the chat events of EMChatManager (on the main thread).
package com.easemob;

public interface EMEventListener {
	void onEvent(EMNotifierEvent event);
}
