package com.lorvitia.classrank;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.smdt.ISmdtManagerNew;
import android.app.smdt.SmdtDevice;
import android.app.smdt.util.MethodUtil;
import android.os.Looper;

import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import classserver.ClassServer;

/**
 * The host's side of the tests: the board's device service registered before
 * the application starts (the tests use @LazyApplication), and the class server stand-in running.
 */
public final class Host {

    private static SmdtDevice device;

    private Host() {
    }

    /** A freshly booted board with this serial number; the board before it is powered off. */
    public static SmdtDevice boot(String serialNumber) throws Exception {
        if (device != null) {
            device.sys_setPowerOff();
        }
        device = new SmdtDevice(serialNumber);
        ShadowServiceManager.addBinderService(MethodUtil.SERVICENAME, ISmdtManagerNew.class, device);
        ClassServer.start();
        return device;
    }

    /** A host without the board's device service: the board is powered off and not registered. */
    public static void withoutDevice() throws Exception {
        if (device != null) {
            device.sys_setPowerOff();
        }
        ShadowServiceManager.setServiceAvailability(MethodUtil.SERVICENAME, false);
        ClassServer.start();
    }

    /** Calls the page bridge's method as the page's script does. */
    public static void callBridge(ShadowWebView webView, String method, Object argument) throws Exception {
        Object bridge = webView.getJavascriptInterface("android");
        Method call = bridge.getClass().getMethod(method, argument instanceof Integer ? int.class : String.class);
        call.setAccessible(true);
        call.invoke(bridge, argument);
    }

    /** Runs the main looper until the condition holds, for up to 20 seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
