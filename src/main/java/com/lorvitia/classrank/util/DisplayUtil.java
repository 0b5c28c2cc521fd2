/*
 * Converts dp to whole pixels by screen density; the added 0.5 makes the cast round: 10 dp at
 * density 1.5 gives 15.
 */
package com.lorvitia.classrank.util;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
