package android.app.smdt;

/**
 * Stand-in for the SMDT SDK's network interface description (the vendor SDK is not served).
 */
public class NetworkInfoData {
    private final String ip;

    public NetworkInfoData(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }
}
