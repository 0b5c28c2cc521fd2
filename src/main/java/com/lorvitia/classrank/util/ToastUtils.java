/*
 * Shows toasts from any thread by posting them to a main-looper handler. initialize must be called
 * with the Application first. Any exception from makeText or show, including one from an unset
 * context, is printed rather than thrown.
 */
package com.lorvitia.classrank.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    private static Handler sHandler = new Handler(Looper.getMainLooper());
    private static Application sApplication;

    public static void initialize(Application application) {
        sApplication = application;
    }

    public static void show(final String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(final String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    private static void showToast(final String msg, final int duration) {
        // 切到主线程弹出 Toast
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses the Application context, so the toast does not hold on to any activity.
                    Toast.makeText(sApplication, msg, duration).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
