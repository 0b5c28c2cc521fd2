/*
 * Applies the device defaults through the vendor SmdtManagerNew interface: hides the status,
 * navigation and gesture bars, sets the restart daemon and the boot app to this package, and
 * enables wlan0. With isReset false it reapplies the values stored in SPUtils. With true it
 * restores 5 seconds, boot on and debug off, and stores them. restartApp closes all activities and
 * relaunches the process.
 */
package com.lorvitia.classrank.util;

import android.app.smdt.SmdtManagerNew;
import android.content.Context;

import com.lorvitia.classrank.base.ActivityStack;
import com.lorvitia.classrank.base.MyApplication;
import com.lorvitia.classrank.data.SPConstants;
import com.jakewharton.processphoenix.ProcessPhoenix;

public class SystemAPIUtils {

    public static void defaultSettings(Context context, boolean isReset) {
        SmdtManagerNew cdspManager = SmdtManagerNew.getInstance(context);

        cdspManager.disp_setStatusBar(false);
        cdspManager.disp_setStatusBarDrag(false);
        cdspManager.disp_setNavigationBar(false);
        cdspManager.disp_setGestureBar(false);

        // Stored in seconds. For example, 5 becomes 5000 ms in the call below.
        int self_restart_time = 5;
        if (!isReset) {
            self_restart_time = SPUtils.getInstance().getIntData(SPConstants.SELF_RESTART_TIME, 5);
        }
        // A value of 0 sends an empty package name with 0 ms instead of this app's package.
        String packageName = self_restart_time == 0 ? "" : context.getPackageName();
        cdspManager.sys_setDaemonsActivity(packageName, self_restart_time * 1000L, true);
        // Saved back so that reset values persist and later non-reset calls read them.
        SPUtils.getInstance().saveData(SPConstants.SELF_RESTART_TIME, self_restart_time);

        boolean selfBoot = true;
        if (!isReset) {
            selfBoot = SPUtils.getInstance().getBooleanData(SPConstants.SELF_BOOT, true);
        }
        SPUtils.getInstance().saveData(SPConstants.SELF_BOOT, selfBoot);
        // When self-boot is off, an empty package name is passed instead of this app's.
        cdspManager.sys_setSystemBootApp(selfBoot ? context.getPackageName() : "");

        // wlan0 is enabled in both modes.
        cdspManager.net_setNetWork("wlan0", true);

        // Debug mode is cleared only on reset. A normal call leaves it as stored.
        if (isReset) {
            SPUtils.getInstance().saveData(SPConstants.OPEN_DEBUG_MODE, false);
        }
    }

    public static void restartApp() {
        // Finishes every tracked activity first, then ProcessPhoenix starts a fresh process for
        // the app.
        ActivityStack.getInstance().activityAllFinish();
        ProcessPhoenix.triggerRebirth(MyApplication.getInstance());
    }

}
