/*
 * Resolves an album directory under the app's external Pictures folder and reports whether
 * external storage is mounted.
 */
package com.ralvivik.hischool.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtil {

    public static File getPictureDir(Context context, String albumName) {
        File pictureDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs also returns false when the directory already exists, so the error is logged on
        // every later call too. The File is returned either way.
        if (!pictureDir.mkdirs()) {
            LogUtil.logErrorAlways("StorageUtil", "Directory not created");
        }

        return pictureDir;
    }

    public static boolean isExternalStorageMounted() {

        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

}
