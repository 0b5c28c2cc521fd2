/*
 * Fires the callback on a burst of five calls within two seconds, timed from the first call of the
 * burst. The counter and time are static, so all callers in the process share one burst.
 */
package com.lorvitia.classrank.util;

public class MultipleClickCheck {
    private static int clickNum = 0;
    private static long lastClickTime = 0;

    private final static int CLICK_NUM = 5;
    private final static int CLICK_INTERVAL_TIME = 2000;

    public interface Callback {
        void success();
    }

    /**
     * Calls at 0, 400, 800, 1200 and 1600 ms fire, because 1600 < 2000. If the fifth call comes at
     * 2100 ms, everything resets without firing, and the next call starts a new burst. There is no
     * sliding window.
     */
    public static void checkClick(MultipleClickCheck.Callback callback) {
        long thisTime = System.currentTimeMillis();
        if (clickNum == 0) {
            lastClickTime = thisTime;
        }
        clickNum++;
        if (clickNum >= CLICK_NUM) {
            //在两秒内连续点击五次,则触发点击事件
            if (Math.abs(thisTime - lastClickTime) < CLICK_INTERVAL_TIME) {
                clickNum = 0;
                lastClickTime = 0;
                if (callback != null) {
                    callback.success();
                }
            } else { //重置
                clickNum = 0;
                lastClickTime = 0;
            }
        }
    }
}
