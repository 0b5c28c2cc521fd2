/*
 * Sets up the app's shared helpers when the process starts and feeds activity lifecycle events
 * into ActivityStack. onCreate builds the debug tool kit with an environment-switch kit,
 * initializes the preference, exit, system-setting and toast helpers, then registers itself for
 * lifecycle callbacks. Last, it copies the device serial number into BaseConstants.deviceNo.
 */
package com.lorvitia.classrank.base;

import android.app.Activity;
import android.app.Application;
import android.app.smdt.SmdtManagerNew;
import android.os.Bundle;

import com.lorvitia.classrank.switchenv.EnvSwitchKit;
import com.lorvitia.classrank.util.ExitAppUtils;
import com.lorvitia.classrank.util.SPUtils;
import com.lorvitia.classrank.util.SystemAPIUtils;
import com.lorvitia.classrank.util.ToastUtils;
import com.didichuxing.doraemonkit.DoKit;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public final static String TAG = "MyApplication";
    /**
     * Set in onCreate; getInstance returns null before that has run.
     */
    private static MyApplication instance;

    /**
     * Initialized at construction, before onCreate, so the stack exists before any activity
     * callback can arrive.
     */
    private ActivityStack activityStack = ActivityStack.getInstance();//初始化堆栈管理类

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;


        // The custom kits list is handed to the DoKit builder, and build() then sets the tool up
        // with them.
        List customKits = new ArrayList<>();
        customKits.add(new EnvSwitchKit());

        DoKit.Builder builder = new DoKit.Builder(this)
                .customKits(customKits);

        builder.build();

        SPUtils.init(this);

        ExitAppUtils.init(this);

        SystemAPIUtils.defaultSettings(this, false);

        //监听所有Activity生命周期加这句代码
        registerActivityLifecycleCallbacks(this);

        ToastUtils.initialize(this);//吐司初始化

        // Reads the hardware serial number once at startup into the shared static field; code that
        // reads deviceNo before this line still sees the initial value.
        BaseConstants.deviceNo = SmdtManagerNew.getInstance(this).info_getSerialNumber();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each created activity is appended to the stack; this pairs with the removal in
        // onActivityDestroyed.
        activityStack.addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing on destroy keeps the stack's list limited to activities that are still alive.
        activityStack.removeActivity(activity);
    }
}
