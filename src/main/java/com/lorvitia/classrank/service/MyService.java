/*
 * Runs in the background on the device to keep this app updated and to set the device's automatic
 * power on/off schedule, both through the vendor SmdtManagerNew system interface. Each start
 * command asks the server for an update and for the power schedule, both keyed by the device
 * serial number. onCreate also starts an hourly timer that repeats the update check once more than
 * 24 hours have passed since lastCheckTime. A newer version code leads to a download into the
 * public Downloads folder and then a silent install, which runs only if the archive's package name
 * matches this app and its version code is higher. showToast posts to the main looper, so the
 * response callbacks can call it.
 */
package com.lorvitia.classrank.service;

import android.app.Service;
import android.app.smdt.SmdtManagerNew;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lorvitia.classrank.BuildConfig;
import com.lorvitia.classrank.base.MyApplication;
import com.lorvitia.classrank.data.DeviceOnOffTimeBean;
import com.lorvitia.classrank.network.DownloadUtil;
import com.lorvitia.classrank.network.NetworkUtils;
import com.lorvitia.classrank.util.ApkInfoUtils;
import com.ejlchina.data.Mapper;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MyService extends Service {

    private static final String TAG = "MyService";
    /**
     * Bound to the main looper so showToast works when called from a network callback or the
     * scheduler thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Time in milliseconds of the last update check. It starts at 0, so the timer's first tick
     * always finds more than 24 hours elapsed.
     */
    private long lastCheckTime = 0;
    /**
     * Only the periodic check from startCheckOver24 is scheduled here, and onDestroy shuts the
     * pool down.
     */
    ScheduledExecutorService scheduledThreadPool = Executors.newScheduledThreadPool(3);

    /**
     * Uses the application context, so callers need no Context. Every call reaches onStartCommand
     * and reruns both requests, while onCreate, and with it the timer, runs once per service
     * instance.
     */
    public static void startService() {
        Intent intent = new Intent(MyApplication.getInstance(), MyService.class);
        MyApplication.getInstance().startService(intent);
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate");
        super.onCreate();
        // The timer's first run has zero delay and lastCheckTime is 0, so a fresh service runs
        // this check and then the one from onStartCommand.
        startCheckOver24();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand" + this);
        startUpdateCheck();
        requestBootTime();
        // Returns the base Service's restart policy unchanged.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }

    /**
     * Code 1 with data either programs the weekly on/off times or switches auto power off. Any
     * other code, or a body that parses to null, only shows a toast and leaves the current
     * schedule as it is.
     */
    private void requestBootTime() {
        SmdtManagerNew instance = SmdtManagerNew.getInstance(MyApplication.getInstance());

        NetworkUtils.getInstance()
                .getHttp()
                .async("/classReport/getSwitch")
                .addUrlPara("deviceNo", instance.info_getSerialNumber())
                .setOnResponse(result -> {
                    DeviceOnOffTimeBean bean = result.getBody().toBean(DeviceOnOffTimeBean.class);
                    if (bean == null) {
                        showToast("requestBootTime bean erro");
                        return;
                    }
                    if (bean.code == 1 && bean.data != null) {
                        if (bean.data.enable) {
                            Log.d("MyService", "requestBootTime 开关机时间: " + bean.data);
                            // The week array and the hours and minutes are passed to the system
                            // call exactly as the server sent them, with no range check here.
                            instance.sys_setAutoPowerOnOff(true,
                                    bean.data.week,
                                    bean.data.onHour,
                                    bean.data.onMinute,
                                    bean.data.offHour,
                                    bean.data.offMinute);
                        } else {
                            // Sends false with an all-zero seven-day week and fixed 8:00 on and
                            // 18:00 off times.
                            instance.sys_setAutoPowerOnOff(false, new int[]{0, 0, 0, 0, 0, 0, 0}, 8, 0, 18, 0);
                        }
                    } else {
                        showToast("请求开机失败: " + bean.msg);
                    }
                }).get();
    }

    /**
     * lastCheckTime is set here only when the response code is 1. The hourly timer also sets it
     * right after firing this request, so a failed check is not retried until the next 24-hour
     * window.
     */
    private void startUpdateCheck() {
        NetworkUtils.getInstance()
                .getHttp()
                .async("device/checkVersion")
                .addUrlPara("type", 4)
                .addUrlPara("deviceNo", SmdtManagerNew.getInstance(MyService.this).info_getSerialNumber())
                .setOnResponse(result -> {
                    Mapper map = result.getBody().toMapper();
                    if (map.getInt("code") == 1) {
                        lastCheckTime = System.currentTimeMillis();
                        Mapper data = map.getMapper("data");
                        if (data != null) {
                            try {
                                // The server sends the version as a string. For example, "105"
                                // against VERSION_CODE 104 starts a download. A non-numeric value
                                // throws NumberFormatException, which the catch below turns into a
                                // toast.
                                int version = Integer.parseInt(data.getString("version"));
                                if (version > BuildConfig.VERSION_CODE) {
                                    downloadUpdateFile(data.getString("url"));
                                } else {
                                    Log.d(TAG, "startUpdateCheck ====不用升级===");
                                }
                            } catch (Exception e) {
                                showToast("更新失败: " + e.getMessage());
                            }
                        }
                    } else {
                        showToast("更新失败: " + map.getString("msg"));
                    }
                }).get();
    }


    /**
     * Posting to the main-looper handler lets this run from worker or callback threads.
     */
    public void showToast(final String info) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.getInstance(), info, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void downloadUpdateFile(String url) {
        // Creates the public Downloads directory if it is missing before the download writes into
        // it.
        String saveFileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        if (!new File(saveFileDir).exists()) {
            new File(saveFileDir).mkdirs();
        }
        // Naming the file after the current milliseconds gives each download its own file, such as
        // <millis>.apk.
        String fileName = System.currentTimeMillis() + ".apk";
        DownloadUtil.get().download(url, saveFileDir, fileName, new DownloadUtil.OnDownloadListener() {

            @Override
            public void onDownloadSuccess(File file) {
                Log.d(TAG, "onDownloadSuccess");
                Toast.makeText(MyApplication.getInstance(), "下载成功 ", Toast.LENGTH_LONG).show();
                installAPP(file.getAbsolutePath());
            }

            // Progress is ignored.
            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed(Exception e) {
                Log.d(TAG, "onDownloadFailed " + e);
                Toast.makeText(MyApplication.getInstance(), "下载失败 " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * A null PackageInfo means the file could not be read as a package archive, and the method
     * returns without a message.
     */
    private void installAPP(String path) {
        Log.d(TAG, "installAPP Path: " + path);
        PackageInfo packageInfo = ApkInfoUtils.getApkInfo(path);
        Log.d(TAG, "installAPP packageInfo: " + packageInfo);
        if (packageInfo == null) {
            return;
        }
        Log.d(TAG, "installAPP packageInfo  versionCode " + packageInfo.versionCode);
        // Checks the downloaded archive itself, not the server's version field, so an APK for
        // another package or one that is not newer is refused.
        if (TextUtils.equals(packageInfo.packageName, MyService.this.getPackageName()) && packageInfo.versionCode > BuildConfig.VERSION_CODE) {
            // 通过系统接口静默安装
            SmdtManagerNew.getInstance(MyService.this).sys_doSilentInstallApp(path, new SmdtManagerNew.InstallCallback() {
                @Override
                public void onInstallFinished(String packageName, int code, String msg) throws RemoteException {
                    // The install result is only logged. Nothing is retried or reported to the
                    // user.
                    Log.d(TAG, "onInstallFinished " + packageName + " " + code + " " + msg);
                }
            });
        } else {
            Toast.makeText(MyApplication.getInstance(), "安装包不是本应用的包或者版本号不大于当前版本", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs every hour but checks only when more than 24 hours (86,400,000 ms) have passed.
     * Math.abs also triggers a check if the clock moves back by more than a day. Example: last
     * check at T, ticks at T+1h through T+24h skip, and the tick at T+25h checks.
     */
    public void startCheckOver24() {
        scheduledThreadPool.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                long thisTime = System.currentTimeMillis();
                // 超过24小时
                if (Math.abs(thisTime - lastCheckTime) > 24 * 60 * 60 * 1000) {
                    startUpdateCheck();
                    // Set whether or not the request succeeds. A successful response later
                    // overwrites it with its own time.
                    lastCheckTime = thisTime;
                }
            }
        }, 0, 1, TimeUnit.HOURS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further runs of the hourly timer.
        scheduledThreadPool.shutdown();
    }
}
