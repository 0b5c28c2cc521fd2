/*
 * Runs the app once end to end and prints what came up. It boots the host, starts the lazy
 * application, builds MainActivity, creates the service it asked for and gives it a start command,
 * then waits until the device holds both a power schedule and an installed package. It then
 * fetches the page the web view loaded over a real connection, takes its title, and prints the
 * device settings, which main-screen views are visible and the service's results.
 */
package com.lorvitia.classrank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.smdt.SmdtDevice;
import android.view.View;
import android.webkit.WebView;

import com.lorvitia.classrank.activity.MainActivity;
import com.lorvitia.classrank.base.BaseConstants;
import com.lorvitia.classrank.service.MyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The program's start on Robolectric, the host that stands for the board (README: mvn -q test -Pstart):
 * the board's device service is registered and the class server stand-in runs, then the
 * application and the launcher start as Android starts them, and the main screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Start {

    @Test
    public void start() throws Exception {
        SmdtDevice device = Host.boot("CR2024001");
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The service is built from the intent MainActivity started and given one start command,
        // as ServiceTest does.
        Robolectric.buildService(MyService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Both settings are written in the background, so the wait ends once both are present, or
        // it fails after 20 seconds.
        Host.waitFor(() -> device.setting("AutoPowerOnOff") != null && device.setting("InstalledPackage") != null);

        String url = shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl();
        String page;
        // The URL is opened for real; it is served by the ClassServer that Host.boot started.
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        System.out.println("== " + app.getString(R.string.app_name) + " started, device " + BaseConstants.deviceNo);
        System.out.println("device: status bar " + device.setting("StatusBar") + ", navigation bar " + device.setting("NavigationBar")
                + ", daemon " + Arrays.toString((Object[]) device.setting("DaemonsActivity"))
                + ", boot app " + device.setting("SystemBootApp") + ", wlan0 " + device.setting("NetWorkwlan0"));
        // (?s) lets .* span line breaks, so the page is replaced by the text between the title
        // tags, or left whole if there is no title.
        System.out.println("main screen: web view " + url + " -> \"" + page.replaceAll("(?s).*<title>(.*)</title>.*", "$1") + "\"");
        System.out.println("  load progress " + shown(main, R.id.loadProgress) + ", error " + shown(main, R.id.tvInfo)
                + ", reload " + shown(main, R.id.btnReload) + ", debug panel " + shown(main, R.id.debugLayout));
        System.out.println("service: power schedule " + Arrays.deepToString((Object[]) device.setting("AutoPowerOnOff"))
                + ", update installed " + device.setting("InstalledPackage"));
    }

    private static String shown(MainActivity main, int id) {
        // Only VISIBLE prints as shown; INVISIBLE and GONE both print as hidden.
        return main.findViewById(id).getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}
