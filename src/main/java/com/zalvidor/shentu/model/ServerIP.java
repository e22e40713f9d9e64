/*
 * Pairs an IP group id with its raw ip:port string, which this class keeps as given, unparsed.
 */
package com.zalvidor.shentu.model;

/**
 * An IP group of the OEM server list: "ip:port;ip:port".
 */
public class ServerIP {
    private int id;
    private String ipPorts;

    public ServerIP(int id, String ipPorts) {
        this.id = id;
        this.ipPorts = ipPorts;
    }

    public int getId() {
        return id;
    }

    public String getIpPorts() {
        return ipPorts;
    }
}
