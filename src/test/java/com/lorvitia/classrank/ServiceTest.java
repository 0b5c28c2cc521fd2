/*
 * Checks MyService as MainActivity starts it. startService boots the host with a given serial
 * number, builds the main screen, takes the service intent that was started and creates the
 * service from it, optionally delivering a start command. Each serial number used here leads the
 * class server to a different answer. Results are read back from the booted device's settings, the
 * MyService log tag, toasts and the public downloads folder. The after-hook destroys the service
 * before the screen.
 */
package com.lorvitia.classrank;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.smdt.SmdtDevice;
import android.content.Intent;
import android.os.Environment;

import com.lorvitia.classrank.activity.MainActivity;
import com.lorvitia.classrank.service.MyService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Update and power schedule: MyService as the main screen starts it, asking the class
 * server stand-in for the device's version and power schedule.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ServiceTest {

    private ActivityController<MainActivity> main;
    private ServiceController<MyService> service;

    /** The service that the main screen starts, created by the system; started when asked. */
    private SmdtDevice startService(String serialNumber, boolean startCommand) throws Exception {
        SmdtDevice device = Host.boot(serialNumber);
        RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The intent MainActivity sent is only captured, not run, and the service is built from it
        // so that it sees the same intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyService.class.getName(), intent.getComponent().getClassName());
        // create() runs onCreate alone; startCommand then delivers onStartCommand with flags 0 and
        // startId 1.
        service = Robolectric.buildService(MyService.class, intent).create();
        if (startCommand) {
            service.startCommand(0, 1);
        }
        return device;
    }

    @After
    public void stop() {
        service.destroy();
        main.destroy();
    }

    private static boolean logged(String text) {
        // Matches the text as a substring of any message logged under the MyService tag.
        return ShadowLog.getLogsForTag("MyService").stream().anyMatch(log -> log.msg.contains(text));
    }

    private static File[] downloads() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        // listFiles returns null when the folder is missing, which is counted as no downloads.
        return files == null ? new File[0] : files;
    }

    @Test
    public void newerVersionIsInstalledAndThePowerScheduleSet() throws Exception {
        SmdtDevice device = startService("CR2024001", true);
        Host.waitFor(() -> device.setting("AutoPowerOnOff") != null && logged("onInstallFinished"));
        // The stored schedule is compared element by element, nested int array included, against
        // true, a seven-entry array of five ones and two zeros, and the values 7, 30, 18 and 15.
        assertArrayEquals(new Object[]{true, new int[]{1, 1, 1, 1, 1, 0, 0}, 7, 30, 18, 15}, (Object[]) device.setting("AutoPowerOnOff"));
        // Installing the newer version records this app's package name on the device.
        assertEquals("com.lorvitia.classrank", device.setting("InstalledPackage"));
        assertTrue(logged("onInstallFinished com.lorvitia.classrank 1 success"));
        assertTrue(downloads().length > 0);
    }

    @Test
    public void currentVersionDownloadsNothingAndADisabledScheduleTurnsOff() throws Exception {
        SmdtDevice device = startService("CR2024002", true);
        Host.waitFor(() -> device.setting("AutoPowerOnOff") != null && logged("不用升级"));
        // A disabled schedule is still written in full: false, seven zeros, and its own four
        // values.
        assertArrayEquals(new Object[]{false, new int[7], 8, 0, 18, 0}, (Object[]) device.setting("AutoPowerOnOff"));
        assertEquals(0, downloads().length);
    }

    @Test
    public void anUpdateTheServerDoesNotHaveIsAFailedDownload() throws Exception {
        startService("CR2024003", true);
        // A 404 for the update file must surface as a toast and leave the downloads folder empty.
        Host.waitFor(() -> ShadowToast.showedToast("下载失败 HTTP 404"));
        assertEquals(0, downloads().length);
    }

    @Test
    public void unknownDeviceIsToldWhy() throws Exception {
        startService("CR2099999", true);
        // For an unregistered serial number, both the power request and the update request are
        // refused with the same reason.
        Host.waitFor(() -> ShadowToast.showedToast("请求开机失败: 设备未登记") && ShadowToast.showedToast("更新失败: 设备未登记"));
    }

    @Test
    public void theHourlyCheckUpdatesOnceADayHasPassed() throws Exception {
        // No start command is sent here, so the install must come from the service's own periodic
        // check.
        SmdtDevice device = startService("CR2024001", false);
        Host.waitFor(() -> "com.lorvitia.classrank".equals(device.setting("InstalledPackage")));
    }
}
