// Stand-in for the EaseMob IM SDK: the common type of a message's body (text, voice).
package com.easemob.chat;

public abstract class MessageBody {
	MessageBody() {
	}
}
