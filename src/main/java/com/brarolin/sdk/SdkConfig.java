package com.brarolin.sdk;

/**
 * 配置文件
 */
public final class SdkConfig {
    /**
     * 是否是debug模式
     */
    public static final boolean DEBUG = false;
    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "com.brarolin.sdk";
    /**
     * debug release
     */
    public static final String BUILD_TYPE = "release";
}
