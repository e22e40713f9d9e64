/*
 * Holds the start settings as an ordered name-to-value map. parse refills it from the setting
 * file, the setters overwrite single entries, and save writes every entry back as one record each.
 * Calling save without parse first writes only the entries set since then, dropping the rest of
 * the file.
 */
package com.zalvidor.shentu.db;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The game's start settings, res/Setting/GameStartSetting.xml: &lt;data name="..." value="..."/&gt;
 * entries. parse keeps every entry of the file, so save changes only what was set.
 */
public class GameStartSetting {
    private static final String FILE_NAME = "GameStartSetting.xml";

    private static GameStartSetting instance;

    /**
     * LinkedHashMap keeps file order; putting a name that is already present replaces its value
     * but leaves it in its first position.
     */
    private final Map<String, String> mData = new LinkedHashMap<String, String>();

    public static GameStartSetting getInstance() {
        if (instance == null) {
            instance = new GameStartSetting();
        }
        return instance;
    }

    public void parse() {
        mData.clear();
        for (Map<String, String> entry : XmlRecords.read(file(), "data")) {
            // Records with no name attribute are dropped. A missing value is stored as null and
            // later written as "". When two records share a name, the later value wins.
            if (entry.get("name") != null) {
                mData.put(entry.get("name"), entry.get("value"));
            }
        }
    }

    public void setGridWidth(int gridWidth) {
        mData.put("m_GridWidth", String.valueOf(gridWidth));
    }

    public void setPackageName(String packageName) {
        mData.put("m_PackageName", packageName);
    }

    public boolean save() {
        List<Map<String, String>> entries = new ArrayList<Map<String, String>>();
        for (Map.Entry<String, String> data : mData.entrySet()) {
            Map<String, String> entry = new LinkedHashMap<String, String>();
            entry.put("name", data.getKey());
            entry.put("value", data.getValue());
            entries.add(entry);
        }
        return XmlRecords.write(file(), "data", entries);
    }

    private static File file() {
        return XmlRecords.settingFile(FILE_NAME);
    }
}
