/*
 * Robolectric tests of app start-up against the SmdtDevice that Host.boot returns. Booting with a
 * device number writes default settings (bars off, daemon entry for the package every 5000 ms,
 * boot app) and stores the number. Saved preferences can switch off restart and the boot app. With
 * no device, the number stays empty. Every view binding inflates its layout. With LazyApplication
 * ON, the application is created only at the first RuntimeEnvironment.getApplication() call, after
 * Host has set up the device.
 */
package com.lorvitia.classrank;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.app.smdt.SmdtDevice;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.lorvitia.classrank.activity.MainActivity;
import com.lorvitia.classrank.base.ActivityStack;
import com.lorvitia.classrank.base.BaseConstants;
import com.lorvitia.classrank.databinding.ActivityDoorBinding;
import com.lorvitia.classrank.databinding.ActivityMainBinding;
import com.lorvitia.classrank.databinding.ActivityTeacherCheckBinding;
import com.lorvitia.classrank.databinding.DialogEnvSwitchBinding;
import com.lorvitia.classrank.databinding.ItemEnvironmentBinding;
import com.lorvitia.classrank.util.SPUtils;
import com.lorvitia.classrank.util.SystemAPIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * App start: MyApplication, as Robolectric creates it from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {

    private static final String PACKAGE = "com.lorvitia.classrank";

    @Test
    public void startWritesTheDeviceDefaultsAndTracksActivities() throws Exception {
        SmdtDevice device = Host.boot("CR2024001");
        // Called for its side effect: with lazy loading, this is where the application starts and
        // writes the settings checked below.
        RuntimeEnvironment.getApplication();

        assertEquals(false, device.setting("StatusBar"));
        assertEquals(false, device.setting("NavigationBar"));
        assertEquals(false, device.setting("GestureBar"));
        // The entry is package, interval in milliseconds and a flag; 5000 is the default of 5
        // seconds times 1000.
        assertArrayEquals(new Object[]{PACKAGE, 5000L, true}, (Object[]) device.setting("DaemonsActivity"));
        assertEquals(PACKAGE, device.setting("SystemBootApp"));
        assertEquals(true, device.setting("NetWorkwlan0"));
        assertEquals("CR2024001", BaseConstants.deviceNo);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Creating and destroying MainActivity shows that ActivityStack adds an activity when it
        // is created and drops it when it is destroyed.
        assertSame(main.get(), ActivityStack.getInstance().getTopActivity());
        main.destroy();
        assertFalse(ActivityStack.getInstance().getActivityList().contains(main.get()));
    }

    @Test
    public void savedSettingsWithoutRestartOrBootApp() throws Exception {
        SmdtDevice device = Host.boot("CR2024001");
        Application app = RuntimeEnvironment.getApplication();
        // With restart time 0 and boot off, defaultSettings writes an empty package and 0 ms for
        // the daemon entry and an empty boot app.
        SPUtils.getInstance().saveData("self_restart_time", 0);
        SPUtils.getInstance().saveData("self_boot", false);

        SystemAPIUtils.defaultSettings(app, false);
        assertArrayEquals(new Object[]{"", 0L, true}, (Object[]) device.setting("DaemonsActivity"));
        assertEquals("", device.setting("SystemBootApp"));
    }

    @Test
    public void startsWithoutADevice() throws Exception {
        Host.withoutDevice();
        RuntimeEnvironment.getApplication();
        // With no device present, start-up leaves the device number empty.
        assertEquals("", BaseConstants.deviceNo);
    }

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        Host.boot("CR2024001");
        // A themed context lets theme attributes in the layouts resolve; each generated inflate
        // throws if its layout lacks a view with an ID that the binding requires.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ApplicationSample));
        ActivityMainBinding.inflate(inflater);
        ActivityDoorBinding.inflate(inflater);
        ActivityTeacherCheckBinding.inflate(inflater);
        DialogEnvSwitchBinding.inflate(inflater);
        ItemEnvironmentBinding.inflate(inflater);
    }
}
