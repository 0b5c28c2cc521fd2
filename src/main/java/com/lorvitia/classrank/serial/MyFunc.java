package com.lorvitia.classrank.serial;

/**
 * 数据转换: bytes to hex text and back.
 */
public class MyFunc {

    /**
     * Two upper-case hex digits a byte, no spaces: {0x73, 0x2D} gives "732D".
     */
    public static String ByteArrToHex(byte[] inBytArr) {
        StringBuilder strBuilder = new StringBuilder();
        for (byte b : inBytArr) {
            strBuilder.append(String.format("%02X", b));
        }
        return strBuilder.toString();
    }

    /**
     * Each pair of hex digits gives one byte; an odd last digit is read as "0X".
     */
    public static byte[] HexToByteArr(String inHex) {
        if (inHex.length() % 2 == 1) {
            inHex = inHex.substring(0, inHex.length() - 1) + "0" + inHex.charAt(inHex.length() - 1);
        }
        byte[] result = new byte[inHex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(inHex.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }
}
