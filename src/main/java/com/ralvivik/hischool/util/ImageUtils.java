/*
 * Two static helpers for choosing a picture. One names a new JPEG file from the clock. The other
 * hands an image Uri to the system crop activity and returns at once; the cropped result arrives
 * later through the caller's onActivityResult.
 */
package com.ralvivik.hischool.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ImageUtils {

	/**
	 * A new picture file name from the current time, for example "IMG_1700000000000.jpg".
	 */
	public static String generateFileName() {
		return "IMG_" + System.currentTimeMillis() + ".jpg";
	}

	/**
	 * Asks the system crop app for a square cut of the image; the result comes back to
	 * activity.onActivityResult under requestCode, with the cropped Bitmap in the "data" extra.
	 */
	public static void cropImage(Uri uri, int requestCode, Activity activity) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// The square cut is scaled to 200 by 200 pixels.
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, requestCode);
	}
}
