/*
 * Drives the environment-switch kit through the first kit in DoKit's list. Before each test the
 * host is booted, the lazy application is started and the kit is taken from that list. The main
 * test opens the kit's dialog on a MainActivity, picks the first row and confirms. It then checks
 * that the saved environment, both URLs and a ProcessPhoenix restart follow, and that a fresh
 * activity shows the new choice. The second test clicks the kit on a plain Activity and expects a
 * toast instead of a dialog.
 */
package com.lorvitia.classrank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.didichuxing.doraemonkit.DoKit;
import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.lorvitia.classrank.activity.MainActivity;
import com.lorvitia.classrank.switchenv.EnvConfig;
import com.lorvitia.classrank.switchenv.EnvSwitchDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Environment switch: the kit that the app installs in DoKit, used as DoKit's panel uses it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EnvSwitchTest {

    /**
     * Read only after getApplication() has run, so that the application's start-up comes before
     * DoKit's list is queried.
     */
    private AbstractKit kit;
    /**
     * Holds every launched main screen, the restarted one included, so that close() destroys each
     * of them.
     */
    private final List<ActivityController<MainActivity>> screens = new ArrayList<>();

    @Before
    public void start() throws Exception {
        Host.boot("CR2024001");
        // With @LazyApplication the application is created on first request, so this call starts
        // it after Host.boot has registered the device service.
        RuntimeEnvironment.getApplication();
        // Index 0 assumes that the environment switch is the first kit in DoKit's list.
        kit = DoKit.getKits().get(0);
    }

    @After
    public void close() {
        screens.forEach(ActivityController::destroy);
    }

    private MainActivity launch() {
        // setup() takes the activity through create, start and resume; the controller is kept so
        // it can be destroyed later.
        screens.add(Robolectric.buildActivity(MainActivity.class).setup());
        return screens.get(screens.size() - 1).get();
    }

    private RecyclerView openDialog(MainActivity activity) {
        // The kit must report true. The dialog is committed asynchronously, so the main looper is
        // idled before the fragment is looked up by its tag.
        assertTrue(kit.onClickWithReturn(activity));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(EnvSwitchDialog.TAG);
        // The list lives in the dialog's own window, not in the activity's, which is why the
        // lookup goes through requireDialog().
        return dialog.requireDialog().findViewById(R.id.rv_environments);
    }

    private static boolean checked(RecyclerView list, int row) {
        // Reads the radio button of the row at this child index, so it only works for rows that
        // are currently laid out as children.
        return ((RadioButton) list.getChildAt(row).findViewById(R.id.radio_env)).isChecked();
    }

    @Test
    public void switchingToTestSavesItMovesTheUrlsAndRestarts() {
        // Before any switch the URLs are the prod ones and row 1 is checked, so row 0 is the row
        // that selects the test environment.
        assertEquals("https://www.service.example/api/prod/", EnvConfig.INSTANCE.getBaseUrl());
        assertEquals("https://www.service.example/prod/class/#/card", EnvConfig.INSTANCE.getWebUrl());
        MainActivity activity = launch();
        RecyclerView list = openDialog(activity);
        assertEquals(2, list.getChildCount());
        assertFalse(checked(list, 0));
        assertTrue(checked(list, 1));

        // Clicking a row only moves the check mark; nothing is saved until the confirm button is
        // pressed.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(checked(list, 0));
        assertFalse(checked(list, 1));
        // The confirm button sits in the dialog window beside the list, so it is found through the
        // list's root view.
        list.getRootView().findViewById(R.id.btn_confirm).performClick();

        assertEquals(EnvConfig.ENV_TEST, EnvConfig.INSTANCE.getCurrentEnvironment(activity));
        assertEquals("https://www.service.example/api/test/", EnvConfig.INSTANCE.getBaseUrl());
        assertEquals("https://www.service.example/test/class/#/card", EnvConfig.INSTANCE.getWebUrl());
        // The restart shows up as an activity started on the application whose component is
        // ProcessPhoenix.
        assertEquals(ProcessPhoenix.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // A new MainActivity stands for the app after the restart, and its dialog must show row 0
        // checked, read back from the saved choice.
        MainActivity restarted = launch();
        assertTrue(checked(openDialog(restarted), 0));
    }

    @Test
    public void aPlainActivityGetsAToast() {
        // A bare Activity has no support fragment manager. The kit still returns true, and the
        // toast text must match exactly.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(kit.onClickWithReturn(activity));
        assertEquals("当前Activity不支持显示对话框", ShadowToast.getTextOfLatestToast());
    }
}
