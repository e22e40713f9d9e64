/*
 * Collects the OEM server list in memory. Servers and IP groups are indexed by their own ids, and
 * free-form settings by key. Nothing here reads or writes a file, so entries exist only after
 * callers add them.
 */
package com.zalvidor.shentu.db;

import com.zalvidor.shentu.model.Server;
import com.zalvidor.shentu.model.ServerIP;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The OEM (批次) server list: servers, their IP groups and the OEM settings (groupid, agentid,
 * register, tel, ...).
 */
public class OEMServerList {
    private static OEMServerList instance;

    /**
     * Insertion order is kept; adding a server whose id is already present replaces it in its
     * original position.
     */
    private final Map<Integer, Server> servers = new LinkedHashMap<Integer, Server>();
    private final Map<Integer, ServerIP> serverIPs = new HashMap<Integer, ServerIP>();
    private final Map<String, String> mapInfo = new HashMap<String, String>();

    public static OEMServerList getInstance() {
        if (instance == null) {
            instance = new OEMServerList();
        }
        return instance;
    }

    public void addServer(Server server) {
        servers.put(server.getId(), server);
    }

    public void addServerIP(ServerIP serverIP) {
        serverIPs.put(serverIP.getId(), serverIP);
    }

    public void putMapInfo(String key, String value) {
        mapInfo.put(key, value);
    }

    /**
     * Returns null when no server with that id was added; the other two getters behave the same
     * way for their maps.
     */
    public Server getServerById(int id) {
        return servers.get(id);
    }

    public ServerIP getServerIpById(int id) {
        return serverIPs.get(id);
    }

    public String getMapInfo(String key) {
        return mapInfo.get(key);
    }
}
