/*
 * Holds process-wide state in public static fields with no locking: the selected server, resource
 * type, ids, paths and the last resource-check error text. Readers see the value last assigned, or
 * these defaults.
 */
package com.zalvidor.shentu.constants;

import com.zalvidor.shentu.model.Server;

public class GlobalStatus {
    // 选中的服务器
    public static Server selectServer = null;

    // 资源类型: resource, resource0, resource2, resource3, resource4
    public static String sResourceType = "resource";
    public static int sServerID = 0;
    public static String sGameID = "";
    public static String sGroupAppID = "";

    public static String WechatAPPID = "";

    public static String sOfficialResourcePath = "";
    public static String sDownResourcePath = "";
    public static String sExtraPath = "";

    // 资源校验失败的具体信息
    public static String sCheckFailureErrorMessage = "";

    // ServerList.xml 是否加密保存
    public static boolean isEncryptServerList = false;
}
