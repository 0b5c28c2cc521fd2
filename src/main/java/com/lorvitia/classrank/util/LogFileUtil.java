/*
 * Sends each message to Logcat, then appends it with a millisecond timestamp to a file, creating
 * the folder first if needed. Because the method is static and synchronized, calls from different
 * threads each write a whole line in turn.
 */
package com.lorvitia.classrank.util;

import android.util.Log;

import com.lorvitia.classrank.base.MyApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志文件: each line, with its time, appended to log/app.log in the app's own files directory.
 */
public class LogFileUtil {

    private static final String TAG = "LogFileUtil";

    public static synchronized void saveLog(String log) {
        Log.d(TAG, log);
        File dir = new File(MyApplication.getInstance().getFilesDir(), "log");
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
        // Opened in append mode and closed after each line, so every call adds exactly one line
        // and nothing is trimmed; write errors are only logged.
        try (FileWriter writer = new FileWriter(new File(dir, "app.log"), true)) {
            writer.write(time + " " + log + "\n");
        } catch (IOException e) {
            Log.e(TAG, "saveLog", e);
        }
    }
}
