/*
 * Holds game-role data parsed from JSON by ThirdSdkDelegate.setRoleInfo, which forwards only the
 * role ID, name, level and server fields to the SDK.
 */
package com.zalvidor.shentu.model;

/**
 * @file com.zalvidor.shentu.model.ThirdRoleInfo.java
 */
public class ThirdRoleInfo {

    /**
     * All fields are public and take Gson defaults (0 or null) when a key is missing.
     */
    public int sceneId;
    public String roleId;
    public String roleName;
    public int roleLevel;
    public int roleGender;
    public int roleJob;
    public int roleVip;
    public int roleBalance;//玩家余额
    public String familyId;
    public String familyName;
    public String serverId;
    public String serverName;

    @Override
    public String toString() {
        // Builds a log string, with string fields quoted and numbers bare.
        return "ThirdRoleInfo{" +
                "sceneId=" + sceneId +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel=" + roleLevel +
                ", roleGender=" + roleGender +
                ", roleJob=" + roleJob +
                ", roleVip=" + roleVip +
                ", roleBalance=" + roleBalance +
                ", familyId='" + familyId + '\'' +
                ", familyName='" + familyName + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                '}';
    }
}
