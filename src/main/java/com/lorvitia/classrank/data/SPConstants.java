package com.lorvitia.classrank.data;

/**
 * SharedPreferences configure
 */

public class SPConstants {

    /**
     *  是否允许任意拖动虚拟导航栏
     */
    public static final String CAN_DRAG_NAV_BAR = "can_drag_nav_bar";

    /**
     * 开启调试模式
     */
    public static final String OPEN_DEBUG_MODE = "open_debug_mode";

    /**
     * 定时重启时间
     */
    public static final String SELF_RESTART_TIME = "self_restart_time";

    /**
     * 是否开机自启
     */
    public static final String SELF_BOOT = "self_boot";

}
