/*
 * Exercises the serial paths that MainActivity opens: the card reader on /dev/ttyS3 and the
 * vending board on /dev/ttySMT4, each driven from the test side by a Board that sends and receives
 * hex strings. Setup waits first for the reader's initialisation bytes, then for the log line that
 * marks the vending port open, and it subscribes to EventBus so that card reads land in the events
 * list. Card tests send a frame and count the events that follow. Dispatch tests call the page
 * bridge's sendStartDJCmd, answer the board's frames with replies ending in a CRC-16, and watch
 * for the result toast. A SystemClock shadow makes sleep real, so replies that arrive on the wall
 * clock are seen.
 */
package com.lorvitia.classrank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.webkit.WebView;

import com.lorvitia.classrank.activity.MainActivity;
import com.lorvitia.classrank.data.LogInfoEvent;
import com.lorvitia.classrank.data.StudentNoEvent;
import com.lorvitia.classrank.data.TeacherNoEvent;
import com.lorvitia.classrank.serial.SerialControl;
import com.lorvitia.classrank.util.ShellMachineUtil;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * IC card reader and vending dispatch: the ports that the main screen opens, with the card
 * reader and the vending board played on pseudo-terminals linked at /dev/ttyS3 and /dev/ttySMT4.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = SerialPortsTest.WallClockSleep.class)
public class SerialPortsTest {

    /**
     * The set-up bytes the reader port must receive when the main screen starts: 52 hex digits, so
     * reader.receive(26) reads exactly 26 bytes.
     */
    private static final String READER_INIT = "AABB0600000001060502" + "AA19010332303139303655" + "AA18000155";
    /**
     * 32 hex digits, that is 16 zero bytes, used as padding in the vending frames.
     */
    private static final String ZEROS = "00000000000000000000000000000000";

    /** The vending board answers in real time, so SystemClock.sleep waits for real here. */
    @Implements(SystemClock.class)
    public static class WallClockSleep extends ShadowPausedSystemClock {
        /**
         * Replaces the paused clock's sleep, which would only advance virtual time, with a real
         * Thread.sleep; an interrupt is restored on the thread rather than lost.
         */
        @Implementation
        protected static void sleep(long millis) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * A thread-safe list, because events may be added by whichever thread posts them while the
     * test thread polls the size.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();
    private Board reader;
    private Board vending;
    private ActivityController<MainActivity> main;

    @Before
    public void openPorts() throws Exception {
        Host.boot("CR2024001");
        // a main screen of an earlier test may still be opening its ports (ICCardManage.init)
        Thread.sleep(1000);
        // Both boards are created before the activity, so the device paths exist when the screen
        // opens them.
        reader = new Board("/dev/ttyS3");
        vending = new Board("/dev/ttySMT4");
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "log/app.log");
        // Deleting the previous log means the wait below can only be satisfied by this run's line.
        Files.deleteIfExists(log.toPath());
        // Registered before the screen starts, so that no card event is missed.
        EventBus.getDefault().register(this);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The reader's initialisation must arrive in full before anything else is checked.
        assertEquals(READER_INIT, reader.receive(26));
        // the vending port opens after the reader's set-up; the app's log tells when
        Host.waitFor(() -> log.exists() && read(log).contains("售货机 打开串口!"));
    }

    @After
    public void closePorts() throws Exception {
        EventBus.getDefault().unregister(this);
        main.destroy();
        reader.close();
        vending.close();
    }

    @Subscribe
    public void onLogInfoEvent(LogInfoEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onStudentNoEvent(StudentNoEvent event) {
        // Student and teacher numbers are stored as bare strings and log events as objects, so
        // tests can tell them apart by type.
        events.add(event.studentNo);
    }

    @Subscribe
    public void onTeacherNoEvent(TeacherNoEvent event) {
        events.add(event.teacherNo);
    }

    /**
     * Turns each character into two upper-case hex digits; for example, "s2" becomes "7332".
     */
    private static String ascii(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            hex.append(String.format("%02X", (int) c));
        }
        return hex.toString();
    }

    /**
     * Waits for at least count events, then 200 ms more so that a late extra event would show, and
     * requires exactly count; on failure the list is printed.
     */
    private void awaitEvents(int count) throws InterruptedException {
        Host.waitFor(() -> events.size() >= count);
        Thread.sleep(200);
        assertEquals(events.toString(), count, events.size());
    }

    @Test
    public void studentAndTeacherCardsBecomeEvents() throws Exception {
        // 4 header bytes, then "s2019-", two 00 bytes before the number, "1001-", the rest
        reader.send("01020304" + ascii("s2019-") + "0000" + ascii("1001-AB"));
        // A student card gives three events, the first a log event and the third the number.
        // Dashes and the 00 bytes are dropped, so "s2019-", 00 00 and "1001-AB" give s20191001.
        awaitEvents(3);
        assertTrue(events.get(0) instanceof LogInfoEvent);
        assertEquals("s20191001", events.get(2));

        events.clear();
        // A teacher card has no dashes, and here the number ends before "XYZ", leaving the 15
        // characters t20190600001001.
        reader.send("01020304" + ascii("t20190600001001XYZ"));
        awaitEvents(3);
        assertEquals("t20190600001001", events.get(2));
    }

    @Test
    public void otherCardsAreRejectedAndZeroRepliesIgnored() throws Exception {
        // A card starting with u is refused with a toast, and only one event follows.
        reader.send("01020304" + ascii("u2019-1001-AB"));
        Host.waitFor(() -> "非正常卡".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, events.size());

        events.clear();
        // A reply that is not a card read must raise no event within 300 ms.
        reader.send("00000005");
        Thread.sleep(300);
        assertTrue(events.isEmpty());
    }

    @Test
    public void dataOnAnotherPortIsOnlyLogged() throws Exception {
        // A temporary file named ttyUSB0 serves as a port outside the two known paths, opened
        // through its own SerialControl at 9600 baud.
        File port = Files.createTempDirectory("port").resolve("ttyUSB0").toFile();
        try (Board other = new Board(port.getPath())) {
            SerialControl control = new SerialControl();
            control.setPort(port.getPath());
            control.setBaudRate("9600");
            control.open();
            other.send("01020304" + ascii("t20190600001001"));
            // Data on this port yields exactly one event, a log event, and no card number.
            awaitEvents(1);
            assertTrue(events.get(0) instanceof LogInfoEvent);
            control.close();
        }
    }

    private void dispatch(int slot) throws Exception {
        // Host.callBridge picks sendStartDJCmd(int) because the slot is passed as an Integer.
        Host.callBridge(shadowOf((WebView) main.get().findViewById(R.id.webView)), "sendStartDJCmd", slot);
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String frame(String body) {
        // Appends the CRC-16 of the body as hex digits, the form in which both sides' frames are
        // compared.
        return body + ShellMachineUtil.getCRC16(body);
    }

    /**
     * Plays one dispatch exchange, with every frame 18 body bytes plus 2 CRC bytes, hence
     * receive(20). The app sends its command, the board acknowledges with 0105, the app queries
     * with 0103, and the board answers with the result byte after 0203, padded to the same length.
     */
    private void answerDispatch(String result) throws Exception {
        assertEquals(frame("0105030A0000000000000000000000000000"), vending.receive(20));
        vending.send(frame("0105" + ZEROS));
        assertEquals(frame("0103" + ZEROS), vending.receive(20));
        vending.send(frame("01030203" + result + ZEROS.substring(6)));
    }

    @Test
    public void dispatchEndsInTheBoardsResult() throws Exception {
        // Result 00 must end in the success toast and 01 in the overload toast; both runs use slot
        // 3 on the same screen.
        dispatch(3);
        answerDispatch("00");
        Host.waitFor(() -> "checkResult: 出货成功".equals(ShadowToast.getTextOfLatestToast()));

        dispatch(3);
        answerDispatch("01");
        Host.waitFor(() -> "checkResult: 过流、负载过重,或者卡货".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void dispatchWithoutAcknowledgementFails() throws Exception {
        dispatch(3);
        // The command is read but never answered, so the app's no-reply toast must appear.
        vending.receive(20);
        Host.waitFor(() -> "命令无回复！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void frameCheckIsModbusCrc16() {
        // The Modbus CRC-16 of 01 03 00 00 00 01 is 0x0A84, and it is written low byte first as
        // "840A".
        assertEquals("840A", ShellMachineUtil.getCRC16("010300000001"));
    }
}
