/*
 * Gathers shared constants: string keys for connection types, interface names and settings, and
 * integer codes for network modes, OTG roles, GPIO direction, level and pin numbers, list kinds,
 * Wiegand formats, Wi-Fi security, storage partitions, log categories and camera facing and
 * rotation. The only non-final fields are the two bar keys, each filled once from a private helper
 * when the class initialises.
 */
package android.app.smdt.util;

public class VariableUtil {

    public static final String CONNECT_TYPE_ETHERNET = "ETH";
    public static final String CONNECT_TYPE_WIFI = "WIFI";
    public static final String CONNECT_TYPE_MOBILE = "MOBILE";
    public static final String TYPE_ETH0 = "eth0";
    public static final String TYPE_ETH1 = "eth1";
    public static final String TYPE_WLAN = "wlan0";
    public static final String TYPE_MOBILE = "mobile";
    /**
     * Static is 1 and DHCP is 0, so a zeroed mode value reads as DHCP.
     */
    public static final int MODE_STATIC = 1;
    public static final int MODE_DHCP = 0;

    public static final int OTG_HOST = 0;
    public static final int OTG_DEVICE = 1;

    /**
     * Being private, it is called only to initialise STATUS_BAR below.
     */
    private static String getStatusBar(){

        return "smdt_status_bar_show";
    }

    private static String getNavigationBar(){

        return "smdt_navigation_bar_show";
    }

    /**
     * Not final, so any code can reassign it and every later reader sees the new key; it starts as
     * the value from getStatusBar.
     */
    public static String STATUS_BAR = getStatusBar();

    public static String NAVIGATION_BAR = getNavigationBar();

    public static final String SCREEN_BRIGHTNESS = "screen_brightness";
    public static final String SCREEN_BRIGHTNESS_1 = "screen_brightness_1";

    /**
     * Direction and level codes share 0 and 1, so GPIO_IN equals GPIO_LOW and GPIO_OUT equals
     * GPIO_HIGH; the parameter that receives a value decides its meaning.
     */
    public static final int GPIO_IN = 0;
    public static final int GPIO_OUT = 1;
    public static final int GPIO_LOW = 0;
    public static final int GPIO_HIGH = 1;

    //gpio num
    public static final int LAN_POWER = 11;
    public static final int LAN_RESET = 12;
    public static final int SD_POWER = 13;
    public static final int SD_RESET = 14;
    public static final int TP_POWER = 15;
    public static final int TP_RESET = 16;
    public static final int GBE_RESET = 17;
    public static final int EDP_POWER = 18;
    public static final int FAN_POWER = 19;
    /**
     * Pin numbers run from 3 to 19 and each is used once, so a number maps back to a single name.
     */
    public static final int WIFI_POWER = 3;
    public static final int WIFI_RESET = 4;
    public static final int LED_CONTROL = 5;
    public static final int SPEAK_POWER = 6;
    public static final int LVDS_POWER = 7;
    public static final int LVDS_RESET = 8;
    public static final int MOBILE_POWER = 9;
    public static final int MOBILE_RESET = 10;

    // installList
    public static final int BLACK_LIST = 0;
    /**
     * Install and uninstall list codes reuse 0 and 1, so BLACK_LIST equals UNINSTALL_LIST and
     * WHITE_LIST equals INSTALL_LIST.
     */
    public static final int WHITE_LIST = 1;
    // unInstallList
    public static final int UNINSTALL_LIST = 0;
    public static final int INSTALL_LIST = 1;

    public static final int WIEGAND_26 = 1;
    public static final int WIEGAND_34 = 2;

    public static final int SECURITY_NONE = 0;
    public static final int SECURITY_WEP = 1;
    public static final int SECURITY_WPA = 2;

    // EEPROM ID
    public static final int PARTITION_EMMC = 0;
    public static final int PARTITION_EEPROM = 1;

    public static final String LED_WHITE = "LED_WHITE";
    public static final String LED_GREEN = "LED_GREEN";
    public static final String LED_RED = "LED_RED";

    /**
     * Log categories are consecutive hex codes 0x00 to 0x09, that is 0 to 9 in decimal.
     */
    public static final int LOG_ONLY_ONE = 0X00;
    public static final int LOG_KERNEL = 0X01;
    public static final int LOG_ANDROID = 0X02;
    public static final int LOG_MEDIA = 0X03;
    public static final int LOG_RADIO = 0X04;
    public static final int LOG_PROP = 0X05;
    public static final int LOG_CONFIG = 0X06;
    public static final int LOG_MISC = 0X07;
    public static final int LOG_APP = 0X08;
    public static final int LOG_MCU = 0X09;

    /**
     * 当前摄像头前后位：前置
     */
    public static final int CAMERA_FACING_FRONT = 1;
    /**
     * 当前摄像头前后位：后置
     */
    public static final int CAMERA_FACING_BACK = 0;
    /**
     * 当前摄像头旋转方向：跟随自动
     */
    public static final int CAMERA_ROTATION_FOLLOW = 0;
    /**
     * 当前摄像头旋转方向：方向锁定
     */
    public static final int CAMERA_ROTATION_LOCK = 1;
}
