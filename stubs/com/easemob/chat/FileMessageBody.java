// Stand-in for the EaseMob IM SDK: a body backed by a local file; the download callback hears
// when EMChatManager.asyncFetchMessage has the file.
package com.easemob.chat;

import com.easemob.EMCallBack;

public abstract class FileMessageBody extends MessageBody {

	final String localUrl;
	EMCallBack downloadCallback;

	FileMessageBody(String localUrl) {
		this.localUrl = localUrl;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public void setDownloadCallback(EMCallBack callback) {
		downloadCallback = callback;
	}
}
