package android.app.smdt;

/**
 * Stand-in for the SMDT SDK's log file manager (the vendor SDK is not served): SmdtManager only
 * hands out its instance.
 */
public class LogcatFileManager {
    private static final LogcatFileManager INSTANCE = new LogcatFileManager();

    private LogcatFileManager() {
    }

    public static LogcatFileManager getInstance() {
        return INSTANCE;
    }
}
