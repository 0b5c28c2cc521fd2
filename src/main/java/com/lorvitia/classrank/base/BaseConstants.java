package com.lorvitia.classrank.base;

/**
 * @Description: 常量
 */
public class BaseConstants {

    /**
     * Final, so no class can reassign it at run time.
     */
    public static final String DOOR_PWD = "112233456";  //城门密码

    //设备唯一号
    public static String deviceNo = "";
}
