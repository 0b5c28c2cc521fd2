package com.lorvitia.classrank;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lorvitia.classrank";
    public static final String BUILD_TYPE = "release";
    public static final String EVN = "release";
    public static final String BASE_URL = "https://www.service.example/api/prod/";
    public static final String WEB_URL = "https://www.service.example/prod/class/#/card";
    public static final int VERSION_CODE = 33;
    public static final String VERSION_NAME = "3.3";
}
