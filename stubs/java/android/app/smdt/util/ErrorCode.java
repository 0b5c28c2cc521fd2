package android.app.smdt.util;

/**
 * Stand-in for the SMDT SDK's result codes (the vendor SDK is not served): the values that the
 * device service and the managers answer.
 */
public class ErrorCode {
    public static final int RET_API_OK = 0;
    public static final int RET_API_ERR_NG = -1;
    public static final int RET_API_ERR_EXCEPTION = -2;
}
