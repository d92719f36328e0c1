/*
 * Two bitmap helpers: one saves a JPEG at quality 90 to a file path, the other encodes a PNG into
 * memory.
 */
package com.ralvivik.hischool.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

	/**
	 * Writes the bitmap to path as a JPEG; a failure is only logged.
	 */
	public static void saveBitmap(Bitmap bitmap, String path) {
		try {
			FileOutputStream out = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch(IOException e) {
			LogUtil.logError("BitmapUtil", e, "saveBitmap ", path);
		}
	}

	/**
	 * The bitmap as PNG bytes (a WeChat thumbnail); recycle frees the bitmap afterwards.
	 */
	public static byte[] toByteArray(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		if(recycle) {
			// Recycling here is fine because the bytes are already in out, but the caller must not
			// use the bitmap afterwards.
			bitmap.recycle();
		}
		return out.toByteArray();
	}
}
