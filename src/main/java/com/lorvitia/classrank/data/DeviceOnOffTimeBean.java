/*
 * Result holder whose data is a schedule: an enable flag, an array of week values, and the on and
 * off hour and minute. toString renders that schedule as readable text.
 */
package com.lorvitia.classrank.data;

import java.util.Arrays;

/**
 * 设备开关机时间
 */
public class DeviceOnOffTimeBean {

    public int code;
    public String msg;
    public Time data;

    public static class Time {
        public boolean enable; //是否开启
        public int[] week; //星期
        public int onHour;
        public int onMinute;
        public int offHour;
        public int offMinute;

        /**
         * Arrays.toString prints the contents of week, e.g. [1, 3, 5], rather than an array
         * identity, and prints null when week is unset.
         */
        @Override
        public String toString() {
            return "Time{" +
                    "enable=" + enable +
                    ", week=" + Arrays.toString(week) +
                    ", onHour=" + onHour +
                    ", onMinute=" + onMinute +
                    ", offHour=" + offHour +
                    ", offMinute=" + offMinute +
                    '}';
        }
    }

}
