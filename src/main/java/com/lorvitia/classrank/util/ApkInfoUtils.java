/*
 * Reads package metadata from an APK file on disk through PackageManager.getPackageArchiveInfo.
 * The helpers pull out the version name, version code or package name, and return null, or 0 for
 * the version code, when the archive can't be parsed.
 */
package com.lorvitia.classrank.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorvitia.classrank.base.MyApplication;

public class ApkInfoUtils {

    public static String getVersionName(String apkPath) {
        PackageInfo pi = getApkInfo(apkPath);
        if (pi != null) {
            return pi.versionName;
        }
        return null;
    }

    /**
     * 0 stands for "unreadable", so callers comparing versions treat a bad archive as older than
     * any real build.
     */
    public static int getVersionCode(String apkPath) {
        PackageInfo pi = getApkInfo(apkPath);
        if (pi != null) {
            return pi.versionCode;
        }
        return 0;
    }

    public static String getPackageName(String apkPath) {
        PackageInfo pi = getApkInfo(apkPath);
        if (pi != null) {
            return pi.packageName;
        }
        return null;
    }

    /**
     * GET_ACTIVITIES also loads the activity list. The method returns null for a path that is not
     * a readable package archive.
     */
    public static PackageInfo getApkInfo(String apkPath) {
        PackageManager pm = MyApplication.getInstance().getPackageManager();
        PackageInfo pi = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (pi != null) {
            return pi;
        }
        return null;
    }

}
