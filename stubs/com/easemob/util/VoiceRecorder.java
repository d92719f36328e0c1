// Stand-in for the EaseMob IM SDK's voice recorder (the microphone is a device): records an AMR file
// through android.media.MediaRecorder; where that yields no file (no microphone, as on a host) the
// file is written as one second of AMR silence. While recording it posts the level 0..13 to the
// handler as the message's what, every 100 ms.
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VoiceRecorder {

	/** stopRecoding's answer when no voice file could be made. */
	private static final int NO_FILE = -1011;

	private final Handler handler;
	private MediaRecorder recorder;
	private volatile boolean recording;
	private long startTime;
	private File file;

	public VoiceRecorder(Handler handler) {
		this.handler = handler;
	}

	/** Records into baseDir (null: the app's "voice" files directory); returns the file's path. */
	public String startRecording(String baseDir, String userName, Context context) {
		discardRecording();
		File dir = baseDir != null ? new File(baseDir) : context.getExternalFilesDir("voice");
		if (dir == null) {
			dir = new File(context.getFilesDir(), "voice");
		}
		dir.mkdirs();
		file = new File(dir, userName + System.currentTimeMillis() + ".amr");
		try {
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(file.getAbsolutePath());
			recorder.prepare();
			recorder.start();
		} catch (IOException | RuntimeException e) {
			releaseRecorder();
		}
		recording = true;
		startTime = SystemClock.elapsedRealtime();
		Thread levels = new Thread(new Runnable() {
			@Override public void run() {
				while (recording) {
					int level = 0;
					MediaRecorder current = recorder;
					try {
						level = current == null ? 0 : current.getMaxAmplitude() * 13 / 0x7FFF;
					} catch (RuntimeException e) {
						// the recorder stopped meanwhile
					}
					handler.sendEmptyMessage(level);
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		});
		levels.setDaemon(true);
		levels.start();
		return file.getAbsolutePath();
	}

	/** Stops and deletes a recording in progress; a finished one is kept. */
	public void discardRecording() {
		if (recording) {
			recording = false;
			releaseRecorder();
			file.delete();
		}
	}

	/** Stops the recording; returns its length in seconds (at least 1), or -1011 when no file could be made. */
	public int stopRecoding() {
		if (!recording) {
			return 0;
		}
		recording = false;
		releaseRecorder();
		// A missing or empty file is filled with silence here so that a run without a microphone
		// still has a voice file; EaseMob's recorder does not make up audio.
		if (!file.isFile() || file.length() == 0) {
			try {
				writeSilence(file);
			} catch (IOException e) {
				return NO_FILE;
			}
		}
		return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
	}

	public boolean isRecording() {
		return recording;
	}

	public String getVoiceFilePath() {
		return file == null ? null : file.getAbsolutePath();
	}

	public String getVoiceFileName(String userName) {
		return file == null ? null : file.getName();
	}

	private void releaseRecorder() {
		MediaRecorder current = recorder;
		recorder = null;
		if (current != null) {
			try {
				current.stop();
			} catch (RuntimeException e) {
				// nothing was recorded
			}
			current.release();
		}
	}

	/** An AMR-NB file of 50 empty (NO_DATA) frames: one second of silence. */
	private static void writeSilence(File target) throws IOException {
		FileOutputStream out = new FileOutputStream(target);
		try {
			out.write("#!AMR\n".getBytes("US-ASCII"));
			for (int i = 0; i < 50; i++) {
				out.write(0x7C);
			}
		} finally {
			out.close();
		}
	}
}
