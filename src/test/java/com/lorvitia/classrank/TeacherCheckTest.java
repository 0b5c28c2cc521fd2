/*
 * Drives the teacher check screen through card and face verification against the main page. Setup
 * boots the host with a serial, starts MainActivity and calls the page bridge method
 * jumpTeacherCheck. It then builds TeacherCheckActivity from the intent that call started, and
 * only after that subscribes this test on the default EventBus so success events land in events.
 * Tests post TeacherNoEvent as a card swipe, upload a face bitmap directly, and judge the screen's
 * state by which verification views are visible. Teardown unsubscribes and destroys both
 * activities.
 */
package com.lorvitia.classrank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorvitia.classrank.activity.MainActivity;
import com.lorvitia.classrank.activity.TeacherCheckActivity;
import com.lorvitia.classrank.data.CheckTeacherSuccessEvent;
import com.lorvitia.classrank.data.TeacherNoEvent;
import com.lorvitia.classrank.widget.CircleCameraPreview;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Teacher check, started by the main screen's bridge; the card and face look-ups go to the
 * class server stand-in. The host's camera gives empty frames, so a photo is handed to
 * uploadFacePhoto as the camera would.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeacherCheckTest {

    private static final String CARD_T1001 = "t20190600001001";

    private ActivityController<MainActivity> main;
    private ShadowWebView page;
    private ActivityController<TeacherCheckActivity> checkController;
    private TeacherCheckActivity check;
    /**
     * JUnit makes a new test instance for each method, so this list starts empty in every test and
     * holds only events posted while this instance is registered.
     */
    private final List<CheckTeacherSuccessEvent> events = new ArrayList<>();

    @Before
    public void openFromThePage() throws Exception {
        Host.boot("CR2024001");
        // With LazyApplication ON the application is created on first access, so this call builds
        // it here, after Host.boot and before any activity is set up.
        RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        page = shadowOf((WebView) main.get().findViewById(R.id.webView));
        Host.callBridge(page, "jumpTeacherCheck", "S1");
        // Building from the recorded intent passes along whatever extras the bridge call put in
        // it, rather than starting the screen from a bare intent.
        checkController = Robolectric.buildActivity(TeacherCheckActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        check = checkController.get();
        // Registered after setup, so anything posted while the activities were being created is
        // not counted in events.
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        // The default EventBus is a process-wide singleton; without unregistering, this finished
        // instance would keep receiving events in later tests.
        EventBus.getDefault().unregister(this);
        checkController.destroy();
        main.destroy();
    }

    @Subscribe
    public void onCheckTeacherSuccessEvent(CheckTeacherSuccessEvent event) {
        events.add(event);
    }

    private boolean shown(int id) {
        // Checks only this view's own visibility, not whether a parent is hidden.
        return check.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void swipeKnownCardAndStartFaceCheck() throws InterruptedException {
        EventBus.getDefault().post(new TeacherNoEvent(CARD_T1001));
        Host.waitFor(() -> shown(R.id.view_verif_card_success));
        // The camera permission is granted before the start button is clicked, so the face step
        // runs with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        check.findViewById(R.id.iv_start_face_check).performClick();
    }

    @Test
    public void cardThenSameFaceChecksTheTeacher() throws InterruptedException {
        swipeKnownCardAndStartFaceCheck();
        assertTrue(shown(R.id.view_verif_check_face));
        ViewGroup camera = check.findViewById(R.id.flCamera);
        assertTrue(camera.getChildAt(0) instanceof CircleCameraPreview);

        // The path is relative, so it resolves against the test's working directory; the bitmap
        // goes straight to uploadFacePhoto instead of through the preview.
        check.uploadFacePhoto(BitmapFactory.decodeFile("stubs/server/data/faces/T1001.png"));
        Host.waitFor(() -> shown(R.id.view_verif_face_success));
        // Right after face success the countdown shows 3 and no event has been posted yet; success
        // is reported only when the countdown ends.
        assertEquals("3", ((android.widget.TextView) check.findViewById(R.id.tv_face_count_down)).getText().toString());
        assertTrue(events.isEmpty());

        // 3200 ms covers the three-second countdown with 200 ms to spare. By then exactly one
        // event must have arrived, the screen must be finishing and the page must have been told
        // through JavaScript.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        assertEquals(1, events.size());
        assertEquals("T1001", events.get(0).teacherId);
        assertTrue(check.isFinishing());
        assertEquals("onCheckTeacherSuccess('T1001')", page.getLastEvaluatedJavascript());
    }

    @Test
    public void faceOfAnotherTeacherFails() throws InterruptedException {
        swipeKnownCardAndStartFaceCheck();
        check.uploadFacePhoto(BitmapFactory.decodeFile("stubs/server/data/faces/T1002.png"));
        CircleCameraPreview preview = (CircleCameraPreview) ((ViewGroup) check.findViewById(R.id.flCamera)).getChildAt(0);
        // Waits for both the failed view and the preview's camera having stopped previewing, so
        // the recheck below is shown to restart it.
        Host.waitFor(() -> shown(R.id.view_verif_face_failed) && !shadowOf(preview.getCamera()).isPreviewing());
        assertFalse(shown(R.id.view_verif_face_success));

        // Recheck must bring back the face view and restart previewing on the same camera object
        // taken above.
        check.findViewById(R.id.face_recheck_iv).performClick();
        assertTrue(shown(R.id.view_verif_check_face));
        assertTrue(shadowOf(preview.getCamera()).isPreviewing());
    }

    @Test
    public void emptyCardNumberFailsWithoutAsking() {
        // No wait follows: the failed view must already be visible when post returns, so an empty
        // number is rejected without a server round trip.
        EventBus.getDefault().post(new TeacherNoEvent(""));
        assertTrue(shown(R.id.view_verif_card_failed));
    }

    @Test
    public void unknownCardFailsWithTheServersMessage() throws InterruptedException {
        EventBus.getDefault().post(new TeacherNoEvent("t20190699999999"));
        Host.waitFor(() -> shown(R.id.view_verif_card_failed));
        assertEquals("未找到该卡对应的教师", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thirtyIdleSecondsCloseTheScreenWithoutAnEvent() {
        // Twenty-nine seconds stays below the thirty-second idle limit, so the screen must still
        // be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(check.isFinishing());
        // each tick of the countdown comes a frame late, as on a device
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(check.isFinishing());
        // Closing by timeout must not post a success event.
        assertTrue(events.isEmpty());
    }
}
