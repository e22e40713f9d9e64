/*
 * Loads Config.xml from assets into the singleton when parseXml is called. Each data entry's name
 * picks the field that receives its value. Until parseXml runs, or if the file is missing, the
 * getters return the field defaults.
 */
package com.zalvidor.shentu.db;

import android.content.Context;

import com.zalvidor.shentu.util.Tools;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * The package's own settings, from assets/Config.xml: &lt;data name="..." value="..."/&gt; entries.
 * "default" (or a missing entry) means not set.
 */
public class Config {
    private static final String FILE_NAME = "Config.xml";

    private static Config instance;

    /**
     * The three keys default to "default", the two ids to empty, and isMulti to false.
     */
    private String umengKey = "default";
    private String umengChannel = "default";
    private String reyunKey = "default";
    private String subAgentID = "";
    private String subPackageId = "";
    private boolean isMulti = false;

    public static Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    /**
     * Must run before the getters are read; a repeat call re-reads the file and overwrites only
     * the names it finds.
     */
    public void parseXml(Context context) {
        try {
            InputStream in = context.getAssets().open(FILE_NAME);
            try {
                List<Map<String, String>> entries = XmlRecords.read(in, "data");
                for (Map<String, String> entry : entries) {
                    String name = entry.get("name");
                    // A missing value becomes empty, not "default".
                    String value = entry.get("value") == null ? "" : entry.get("value");
                    // Unknown names are ignored, and for a repeated name the last entry wins.
                    if ("umengKey".equals(name)) {
                        umengKey = value;
                    } else if ("umengChannel".equals(name)) {
                        umengChannel = value;
                    } else if ("reyunKey".equals(name)) {
                        reyunKey = value;
                    } else if ("subAgentId".equals(name)) {
                        subAgentID = value;
                    } else if ("subPackageId".equals(name)) {
                        subPackageId = value;
                    } else if ("isMulti".equals(name)) {
                        // Only "true", in any letter case, gives true; "1" or "yes" give false.
                        isMulti = Boolean.parseBoolean(value);
                    }
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // A missing file or a read error is only logged, and the fields keep the values they
            // already had.
            Tools.log("no " + FILE_NAME + ": " + e);
        }
    }

    public String getUmengKey() {
        return umengKey;
    }

    public String getUmengChannel() {
        return umengChannel;
    }

    public String getReyunKey() {
        return reyunKey;
    }

    public String getSubAgentID() {
        return subAgentID;
    }

    public String getSubPackageId() {
        return subPackageId;
    }

    public boolean isMulti() {
        return isMulti;
    }
}
