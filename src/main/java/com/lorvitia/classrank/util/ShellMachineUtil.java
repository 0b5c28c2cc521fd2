package com.lorvitia.classrank.util;

import com.lorvitia.classrank.serial.MyFunc;

/**
 * 售货机指令工具
 */
public class ShellMachineUtil {

    /**
     * CRC-16/Modbus (reflected polynomial 0xA001, initial 0xFFFF) of the bytes that the hex text
     * encodes, as four upper-case hex digits, low byte first: "010300000001" gives "840A".
     */
    public static String getCRC16(String hexText) {
        int crc = 0xFFFF;
        for (byte b : MyFunc.HexToByteArr(hexText)) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return String.format("%02X%02X", crc & 0xFF, crc >>> 8);
    }
}
