/*
 * Tests MainActivity after Robolectric's full setup and Host.boot. It covers the loaded page URL,
 * student numbers from EventBus and from the scan gun reaching the page as a JavaScript call, and
 * the progress and error views. It also covers the page bridge starting TeacherCheckActivity, a
 * five-tap door gesture that opens a password dialog, and the debug lines. Web events are injected
 * by calling the WebChromeClient and WebViewClient held by the shadow directly, with request and
 * error objects built by hand. A test that rebuilds the activity reassigns controller, so the
 * after-hook destroys the latest screen.
 */
package com.lorvitia.classrank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lorvitia.classrank.activity.MainActivity;
import com.lorvitia.classrank.activity.TeacherCheckActivity;
import com.lorvitia.classrank.data.LogInfoEvent;
import com.lorvitia.classrank.data.StudentNoEvent;
import com.lorvitia.classrank.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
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
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/**
 * Main screen and scan gun, from the launcher's real launch.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainScreenTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * This shadow is how tests read loaded URLs and evaluated JavaScript and reach the clients the
     * activity registered.
     */
    private ShadowWebView webView;

    @Before
    public void launch() throws Exception {
        Host.boot("CR2024001");
        // Starts the lazy application only after boot has registered the board's device service.
        RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        webView = shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    @After
    public void close() {
        controller.destroy();
    }

    @Test
    public void pageLoadsAndStudentNumbersReachIt() {
        // With no saved environment, the page comes from the prod URL.
        assertEquals("https://www.service.example/prod/class/#/card", webView.getLastLoadedUrl());

        // The script is read right after the post with no looper idle, so delivery must be
        // synchronous; the number arrives as a quoted string argument.
        EventBus.getDefault().post(new StudentNoEvent("S1-42"));
        assertEquals("onStudentNo('S1-42')", webView.getLastEvaluatedJavascript());
    }

    @Test
    public void loadProgressFollowsTheLoadAndAFailedPageCanBeReloaded() {
        View progress = activity.findViewById(R.id.loadProgress);
        WebView view = activity.findViewById(R.id.webView);
        // Progress 40 must show the bar and 100 must hide it; the client is called directly rather
        // than through a real page load.
        webView.getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        webView.getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // request(true) marks a main-frame failure, which shows the error text and the reload
        // button.
        webView.getWebViewClient().onReceivedError(view, request(true), error("net::ERR_CONNECTION_REFUSED"));
        View info = activity.findViewById(R.id.tvInfo);
        View reload = activity.findViewById(R.id.btnReload);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(View.VISIBLE, reload.getVisibility());

        // The count is taken before the click, so the assertion checks exactly one reload from
        // this click, whatever loads came before.
        int loads = webView.getReloadInvocations();
        reload.performClick();
        assertEquals(loads + 1, webView.getReloadInvocations());
        assertEquals(View.GONE, info.getVisibility());
        assertEquals(View.GONE, reload.getVisibility());
    }

    @Test
    public void aFailedImageLeavesThePage() {
        WebView view = activity.findViewById(R.id.webView);
        // isForMainFrame false stands for a subresource such as an image, so the error view must
        // stay hidden.
        webView.getWebViewClient().onReceivedError(view, request(false), error("net::ERR_FAILED"));
        assertEquals(View.GONE, activity.findViewById(R.id.tvInfo).getVisibility());
    }

    @Test
    public void bridgeOpensTheTeacherCheck() throws Exception {
        // Calls the bridge's jumpTeacherCheck(String) by reflection, and the argument must come
        // back as the schoolId extra of the started intent.
        Host.callBridge(webView, "jumpTeacherCheck", "S1");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeacherCheckActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("S1", started.getStringExtra("schoolId"));
    }

    @Test
    public void fiveQuickTapsOnTheDoorAskForThePassword() {
        View door = activity.findViewById(R.id.door);
        // Four taps must not be enough; only the fifth tap inside the window opens the
        // AlertDialog.
        for (int i = 0; i < 4; i++) {
            door.performClick();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        door.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void tapsSpreadOverMoreThanTwoSecondsDoNothing() throws InterruptedException {
        View door = activity.findViewById(R.id.door);
        for (int i = 0; i < 4; i++) {
            door.performClick();
        }
        // Sleeps on the wall clock past the two-second window, so the fifth tap no longer counts
        // with the first four and no dialog appears.
        Thread.sleep(2100);
        door.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void debugLinesShowOnlyInDebugMode() {
        // The debug panel is hidden by default, yet lines posted as LogInfoEvent still reach
        // tvDebugInfo.
        assertEquals(View.GONE, activity.findViewById(R.id.debugLayout).getVisibility());
        EventBus.getDefault().post(new LogInfoEvent("教师卡:t2019"));
        assertTrue(((android.widget.TextView) activity.findViewById(R.id.tvDebugInfo)).getText().toString().contains("教师卡:t2019"));

        // The old screen is destroyed and a new one is built after the flag is saved; controller
        // is reassigned so that close() destroys the new screen.
        controller.destroy();
        SPUtils.getInstance().saveData("open_debug_mode", true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.debugLayout).getVisibility());
    }

    @Test
    public void scannedTextReachesThePageOnce() throws InterruptedException {
        // Types 1, 2 and Enter as down/up pairs flagged FLAG_FROM_SYSTEM, which is how the test
        // feeds the scan gun's keys to the activity.
        for (int keyCode : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_ENTER}) {
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                activity.dispatchKeyEvent(new KeyEvent(0, 0, action, keyCode, 0, 0, 0, 0, KeyEvent.FLAG_FROM_SYSTEM));
            }
        }
        // Nothing reaches the page at Enter itself; the call waits for the quiet period.
        assertNull(webView.getLastEvaluatedJavascript());
        // the scanner's end is told by 300 ms of quiet, on the wall clock
        Thread.sleep(400);
        // The looper is advanced as well, so that a delayed message for the timeout also runs; the
        // two digits then arrive joined as '12'.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("onStudentNo('12')", webView.getLastEvaluatedJavascript());
    }

    /**
     * A minimal request in which only isForMainFrame varies; the URL is fixed and there are no
     * headers.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return android.net.Uri.parse("https://www.service.example/prod/class/"); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    /**
     * An error with a fixed ERROR_CONNECT code and the description passed in.
     */
    private static WebResourceError error(String description) {
        return new WebResourceError() {
            @Override public int getErrorCode() { return android.webkit.WebViewClient.ERROR_CONNECT; }
            @Override public CharSequence getDescription() { return description; }
        };
    }
}
