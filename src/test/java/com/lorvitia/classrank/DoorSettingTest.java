/*
 * Robolectric tests of the door-settings path. Five clicks on the main screen's door view open a
 * password dialog, and only the right password starts DoorSettingActivity. The settings screen
 * shows stored preferences and device state. Save writes them to the device and preferences and
 * finishes. Restore defaults writes the defaults and restarts through ProcessPhoenix. Exit stops
 * MyService, finishes the activities and kills the process. Before each test the fake device is
 * booted and a fresh MainActivity is created; it is destroyed after the test.
 */
package com.lorvitia.classrank;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.smdt.SmdtDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.lorvitia.classrank.activity.DoorSettingActivity;
import com.lorvitia.classrank.activity.MainActivity;
import com.lorvitia.classrank.base.BaseConstants;
import com.lorvitia.classrank.service.MyService;
import com.lorvitia.classrank.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * Door settings: from the main screen's door, through the password, to the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DoorSettingTest {

    private static final String PACKAGE = "com.lorvitia.classrank";

    private SmdtDevice device;
    private ActivityController<MainActivity> main;

    @Before
    public void launch() throws Exception {
        device = Host.boot("CR2024001");
        RuntimeEnvironment.getApplication();
        // setup() runs create, start and resume, so the door view exists and MainActivity is
        // registered for events.
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void close() {
        main.destroy();
    }

    private Intent enterAtTheDoor(String password) {
        // The door is clicked five times in a row before the password dialog is expected.
        for (int i = 0; i < 5; i++) {
            main.get().findViewById(R.id.door).performClick();
        }
        // The most recent alert dialog, which is the one the door clicks opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work queued by the OK click, so any activity start has been
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was started, which is how a wrong password is detected.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    private DoorSettingActivity openSettings() {
        // Built from the intent the door actually started, so whatever that intent carries reaches
        // the settings screen.
        return Robolectric.buildActivity(DoorSettingActivity.class, enterAtTheDoor(BaseConstants.DOOR_PWD)).setup().get();
    }

    @Test
    public void onlyThePasswordOpensTheSettings() {
        assertNull(enterAtTheDoor("000000"));
        Intent started = enterAtTheDoor(BaseConstants.DOOR_PWD);
        assertEquals(DoorSettingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void settingsShowTheStoredValuesAndSaveWritesThem() {
        // self_boot is not saved, yet its box is checked below, so an unsaved boot setting shows
        // as on.
        SPUtils.getInstance().saveData("self_restart_time", 30);
        SPUtils.getInstance().saveData("open_debug_mode", true);
        // The gesture bar state shows up as the drag-nav-bar box.
        device.disp_setGestureBar(true);
        DoorSettingActivity door = openSettings();

        CheckBox selfBoot = door.findViewById(R.id.cbSelfBoot);
        SeekBar restart = door.findViewById(R.id.sbRestart);
        CheckBox dragNavBar = door.findViewById(R.id.cbDragNavBar);
        CheckBox debug = door.findViewById(R.id.cbOpenDebugMode);
        assertTrue(selfBoot.isChecked());
        assertEquals(30, restart.getProgress());
        assertTrue(dragNavBar.isChecked());
        assertTrue(debug.isChecked());
        // The device number is the one passed to Host.boot.
        assertEquals("设备号信息：CR2024001", ((TextView) door.findViewById(R.id.tvDeviceNo)).getText().toString());

        door.findViewById(R.id.btnSave).performClick();
        // Saving with boot on and 30 seconds gives the package as boot app and 30 × 1000 = 30000
        // ms for the daemon entry.
        assertEquals(PACKAGE, device.setting("SystemBootApp"));
        assertArrayEquals(new Object[]{PACKAGE, 30000L, true}, (Object[]) device.setting("DaemonsActivity"));
        assertTrue(door.isFinishing());

        // A second visit clears every control; saving then gives an empty boot app, an empty
        // package with 0 ms, and the gesture bar off.
        door = openSettings();
        ((CheckBox) door.findViewById(R.id.cbSelfBoot)).setChecked(false);
        ((SeekBar) door.findViewById(R.id.sbRestart)).setProgress(0);
        ((CheckBox) door.findViewById(R.id.cbDragNavBar)).setChecked(false);
        ((CheckBox) door.findViewById(R.id.cbOpenDebugMode)).setChecked(false);
        door.findViewById(R.id.btnSave).performClick();
        assertEquals("", device.setting("SystemBootApp"));
        assertArrayEquals(new Object[]{"", 0L, true}, (Object[]) device.setting("DaemonsActivity"));
        assertEquals(false, device.setting("GestureBar"));
        SPUtils prefs = SPUtils.getInstance();
        // Each read uses a default opposite to the expected value, so a setting that was never
        // written fails the check.
        assertFalse(prefs.getBooleanData("self_boot", true));
        assertEquals(0, prefs.getIntData("self_restart_time", -1));
        assertFalse(prefs.getBooleanData("can_drag_nav_bar", true));
        assertFalse(prefs.getBooleanData("open_debug_mode", true));
    }

    @Test
    public void restoreDefaultsWritesThemAndRestarts() {
        // Starts from non-default values, so the checks show that restore writes 5 seconds, boot
        // on and debug off.
        SPUtils.getInstance().saveData("self_restart_time", 30);
        SPUtils.getInstance().saveData("self_boot", false);
        SPUtils.getInstance().saveData("open_debug_mode", true);
        DoorSettingActivity door = openSettings();

        door.findViewById(R.id.btnSetDef).performClick();
        assertArrayEquals(new Object[]{PACKAGE, 5000L, true}, (Object[]) device.setting("DaemonsActivity"));
        assertEquals(PACKAGE, device.setting("SystemBootApp"));
        assertEquals(5, SPUtils.getInstance().getIntData("self_restart_time", -1));
        assertFalse(SPUtils.getInstance().getBooleanData("open_debug_mode", true));
        Intent restart = shadowOf(door).getNextStartedActivity();
        // A start of ProcessPhoenix's activity is how the restart shows up in the test.
        assertEquals(ProcessPhoenix.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void exitEndsTheApp() {
        DoorSettingActivity door = openSettings();
        door.findViewById(R.id.btnExitApp).performClick();
        assertTrue(door.isFinishing());
        // MainActivity also finishing shows that exit finishes every activity, not only the
        // settings screen.
        assertTrue(main.get().isFinishing());
        assertEquals(MyService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // ShadowProcess records the kill instead of ending the test's own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
