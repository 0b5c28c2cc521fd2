/*
 * Plain holder for a numeric code, a message and a string data payload.
 */
package com.lorvitia.classrank.bean;

/**
 * 通用返回结果
 */
public class NormalResultBean {

    public int code;
    public String msg;
    public String data;
}
