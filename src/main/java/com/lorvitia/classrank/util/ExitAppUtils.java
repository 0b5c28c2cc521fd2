package com.lorvitia.classrank.util;

import android.app.Application;
import android.content.Intent;
import android.os.Process;

import com.lorvitia.classrank.base.ActivityStack;
import com.lorvitia.classrank.service.MyService;

/**
 * 退出应用
 */
public class ExitAppUtils {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * Stops the service and finishes every open activity, then ends the app's process.
     */
    public static void exitApp() {
        sApplication.stopService(new Intent(sApplication, MyService.class));
        ActivityStack.getInstance().activityAllFinish();
        Process.killProcess(Process.myPid());
    }
}
