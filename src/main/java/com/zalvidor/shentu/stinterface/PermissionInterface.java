/*
 * Callback that receives whether a requested permission was granted and returns a boolean.
 */
package com.zalvidor.shentu.stinterface;

public interface PermissionInterface {
    // result: 权限是否已授予
    boolean requestPermissionResult(boolean result);
}
