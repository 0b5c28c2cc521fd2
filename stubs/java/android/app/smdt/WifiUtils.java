package android.app.smdt;

import android.content.Context;

/**
 * Stand-in for the SMDT SDK's Wi-Fi helper (the vendor SDK is not served): SmdtManager only
 * creates it for a context.
 */
public class WifiUtils {
    private final Context context;

    public WifiUtils(Context context) {
        this.context = context;
    }
}
