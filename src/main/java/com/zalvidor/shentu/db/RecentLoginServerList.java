/*
 * Loads the recent-server records once, on the first getInstance, into a list of ordered field
 * maps, and then edits that list in place. Lookups find a record's position by serverid, while
 * add, update, delete and move-to-front change the list. Nothing reaches the file until saveXml
 * writes the whole list back in its current order.
 */
package com.zalvidor.shentu.db;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The servers last logged in to, most recent first, kept in res/Setting/RecentLoginServerList.xml.
 */
public class RecentLoginServerList {
    private static final String FILE_NAME = "RecentLoginServerList.xml";
    /**
     * Attribute names of a new record, in the order record() maps its arguments, so the parameter
     * order of addMap and updateMap must match this array.
     */
    private static final String[] FIELDS = {"gameid", "info1", "info2", "info3", "info4", "serverid", "name", "url", "groupappid"};

    private static RecentLoginServerList instance;

    private final List<Map<String, String>> mList;

    private RecentLoginServerList() {
        mList = XmlRecords.read(file(), "server");
    }

    public static RecentLoginServerList getInstance() {
        if (instance == null) {
            instance = new RecentLoginServerList();
        }
        return instance;
    }

    /**
     * Returns the first match or -1, and serverId must not be null. Records read from the file
     * without a serverid never match.
     */
    public int getServerIndex(String serverId) {
        for (int i = 0; i < mList.size(); i++) {
            if (serverId.equals(mList.get(i).get("serverid"))) {
                return i;
            }
        }
        return -1;
    }

    public int getServerIndex(String serverId, String name) {
        for (int i = 0; i < mList.size(); i++) {
            // A null name never matches, even against a record whose name attribute is missing.
            if (serverId.equals(mList.get(i).get("serverid")) && name != null && name.equals(mList.get(i).get("name"))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Out-of-range indexes are ignored, including the -1 of a failed lookup.
     */
    public void deleteMap(int index) {
        if (index >= 0 && index < mList.size()) {
            mList.remove(index);
        }
    }

    /**
     * Rewrites the entry of serverId (all its fields) in place.
     */
    public void updateMap(String gameId, String info1, String info2, String info3, String info4,
                          String serverId, String name, String url, String groupAppId) {
        // Only the first record with this serverId is replaced, whatever its name. The new map
        // loses any attribute outside FIELDS, and nothing happens when the id is unknown.
        int index = getServerIndex(serverId);
        if (index != -1) {
            mList.set(index, record(gameId, info1, info2, info3, info4, serverId, name, url, groupAppId));
        }
    }

    // 新的放在最前面
    public void addMap(String gameId, String info1, String info2, String info3, String info4,
                       String serverId, String name, String url, String groupAppId) {
        // There is no duplicate check: adding a serverId already listed leaves two records, and
        // getServerIndex then finds the newer one.
        mList.add(0, record(gameId, info1, info2, info3, info4, serverId, name, url, groupAppId));
    }

    public void AdjustIndexToFirst(int index) {
        if (index > 0 && index < mList.size()) {
            // Index 0 is already first and is skipped. With [a, b, c] and index 2, c is removed
            // and reinserted at 0, giving [c, a, b].
            mList.add(0, mList.remove(index));
        }
    }

    public boolean saveXml() {
        return XmlRecords.write(file(), "server", mList);
    }

    private static Map<String, String> record(String... values) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (int i = 0; i < FIELDS.length; i++) {
            // Null arguments are stored as "", and values must hold at least FIELDS.length items.
            map.put(FIELDS[i], values[i] == null ? "" : values[i]);
        }
        return map;
    }

    private static File file() {
        return XmlRecords.settingFile(FILE_NAME);
    }
}
