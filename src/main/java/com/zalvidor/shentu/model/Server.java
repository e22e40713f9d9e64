/*
 * Immutable server record. The constructor sets id, name, areaId and ipId, while the jump, client
 * and resource fields keep their initial values in this class; all are exposed only through
 * getters.
 */
package com.zalvidor.shentu.model;

/**
 * A game server (区服) of the OEM server list. ipId and jumpIpID name entries of the list's IP
 * groups (ServerIP); clientNo "0" means the release client, any other a test client.
 */
public class Server {
    private int id;
    private String name = "";
    private int areaId;
    private int ipId;
    private String jumpName = "";
    private int jumpAreaID;
    private int jumpIpID;
    /**
     * With this starting value, a server built by the constructor counts as a release client.
     */
    private String clientNo = "0";
    private String userResourceId = "";
    private String resType = "";

    public Server(int id, String name, int areaId, int ipId) {
        this.id = id;
        this.name = name;
        this.areaId = areaId;
        this.ipId = ipId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getIpId() {
        return ipId;
    }

    public String getJumpName() {
        return jumpName;
    }

    public int getJumpAreaID() {
        return jumpAreaID;
    }

    public int getJumpIpID() {
        return jumpIpID;
    }

    public String getClientNo() {
        return clientNo;
    }

    public String getUserResourceId() {
        return userResourceId;
    }

    public String getResType() {
        return resType;
    }
}
