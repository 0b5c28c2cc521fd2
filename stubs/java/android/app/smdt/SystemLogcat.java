package android.app.smdt;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Stand-in for the SMDT SDK's system log saver (the vendor SDK is not served): saves the system
 * log to the given file with the system's logcat, on a timer thread.
 */
public class SystemLogcat {

    public void setupTimer(final String path) {
        new Timer("SystemLogcat", true).schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    new ProcessBuilder("logcat", "-d", "-f", path).start().waitFor();
                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, 0);
    }
}
