/*
 * Holds ErrorCode, the values that dealDownFile in BaseFileData returns after checking a download.
 */
package com.zalvidor.shentu.constants;

public class Constants {

    // 下载文件校验结果
    public enum ErrorCode {
        NULL,
        OFFICIAL_NOT_EXIST,
        OFFICIAL_SIZE_SERVER_NOT_EQUAL_LIST,
        OFFICIAL_SIZE_SERVER_NOT_EQUAL_DOWN,
        OFFICIAL_MD5,
        UNZIP
    }
}
