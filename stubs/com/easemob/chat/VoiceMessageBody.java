// Stand-in for the EaseMob IM SDK: the body of a voice message, its recorded file and length in
// seconds. Sender and receiver share the process, so both play the same local file.
package com.easemob.chat;

import java.io.File;

public class VoiceMessageBody extends FileMessageBody {

	private final int length;

	public VoiceMessageBody(File voiceFile, int length) {
		super(voiceFile.getAbsolutePath());
		this.length = length;
	}

	public int getLength() {
		return length;
	}
}
