package com.lorvitia.classrank;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.smdt.SmdtDevice;

import com.lorvitia.classrank.base.BaseConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {

    @Test
    public void startWritesTheDeviceDefaultsAndReadsTheSerialNumber() throws Exception {
        SmdtDevice device = Host.boot("CR2024001");
        Application app = RuntimeEnvironment.getApplication();

        assertEquals(false, device.setting("StatusBar"));
        assertEquals(false, device.setting("NavigationBar"));
        assertEquals(false, device.setting("GestureBar"));
        assertArrayEquals(new Object[]{"com.lorvitia.classrank", 5000L, true}, (Object[]) device.setting("DaemonsActivity"));
        assertEquals("com.lorvitia.classrank", device.setting("SystemBootApp"));
        assertEquals(true, device.setting("NetWorkwlan0"));
        assertEquals("CR2024001", BaseConstants.deviceNo);
    }
}
