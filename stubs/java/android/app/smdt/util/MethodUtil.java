package android.app.smdt.util;

/**
 * Stand-in for the SMDT SDK's constants (the vendor SDK is not served): the name under which the
 * board's system registers its device service, and the service's debug log levels.
 */
public class MethodUtil {
    public static final String SERVICENAME = "smdt_new";
    public static final int DEBUG_LEVEL2 = 2;
    public static final int DEBUG_LEVEL3 = 3;
}
