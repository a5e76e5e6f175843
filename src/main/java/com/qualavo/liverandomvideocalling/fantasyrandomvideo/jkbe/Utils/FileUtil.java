/*
 * Locates a file named HomeAdData in the app's private files directory and writes strings to files
 * as UTF-8 bytes.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.Utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.internal.Util;

public class FileUtil {
    private static String getFilesDir(Context context) {
        return context.getFilesDir().getPath();
    }

    public static File getHomeAdFile(Context context) {
        return new File(getFilesDir(context), "HomeAdData");
    }

    public static void saveFile(File file, String content) {
        // Opening the stream truncates any existing file; try-with-resources closes it even if
        // write throws, and any IOException is only printed.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(content.getBytes(Util.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
