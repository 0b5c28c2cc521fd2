package com.lorvitia.classrank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.smdt.SmdtDevice;
import android.app.smdt.SmdtManager;
import android.app.smdt.util.ErrorCode;
import android.os.Process;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowBinder;

import java.util.Arrays;

/**
 * Old device API: SmdtManager reaches the device's service, and its native LED and relay calls
 * the native stand-in library.
 */
@RunWith(OldDeviceApiTest.NativeRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OldDeviceApiTest {

    /** Leaves SmdtManager as it is, so that its native methods bind to the library it loads. */
    public static class NativeRunner extends RobolectricTestRunner {
        public NativeRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // not acquiring the runner itself changes nothing but makes the configuration, and so the
            // sandbox, this test's own: Robolectric shares sandboxes whatever their uninstrumented classes
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotInstrumentClass(SmdtManager.class.getName())
                    .doNotAcquireClass(NativeRunner.class.getName()).build();
        }
    }

    /** The board's app runs as a system app, to which the device also serves its partitions. */
    @Before
    public void asTheSystem() {
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
    }

    @Test
    public void reachesTheDeviceAndItsLeds() throws Exception {
        SmdtDevice device = Host.boot("CR2024001");
        SmdtManager manager = SmdtManager.create(RuntimeEnvironment.getApplication());

        manager.setGestureBar(true);
        assertTrue(manager.getGestureBar());
        assertEquals(ErrorCode.RET_API_OK, manager.smdtSetStatusBar(RuntimeEnvironment.getApplication(), true));
        assertEquals(true, device.setting("StatusBar"));
        assertEquals(1, manager.smdtGetStatusBar(RuntimeEnvironment.getApplication()));
        byte[] version = Arrays.copyOf("V2.1".getBytes(), 32);
        assertEquals(ErrorCode.RET_API_OK, manager.smdtPrivateWriteInfo(version, 32, 28672));
        assertEquals("V2.1", manager.GetWeVersion());
        SmdtManager.setLedState(1, 1);
        assertEquals(1, SmdtManager.getLedState(1));
        assertEquals(0, SmdtManager.getLedState(2));
    }

    @Test
    public void withoutADeviceAnswersErrors() throws Exception {
        Host.withoutDevice();
        SmdtManager manager = SmdtManager.create(RuntimeEnvironment.getApplication());

        manager.setGestureBar(true);
        assertFalse(manager.getGestureBar());
        assertEquals(ErrorCode.RET_API_ERR_EXCEPTION, manager.smdtGetStatusBar(RuntimeEnvironment.getApplication()));
        assertEquals("", manager.getAndroidVersion());
    }
}
