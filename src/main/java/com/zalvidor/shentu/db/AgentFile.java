/*
 * Loads the agent records of one setting file into a mutable list, and save writes the list back
 * to the same file.
 */
package com.zalvidor.shentu.db;

import com.zalvidor.shentu.model.Agent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of agents kept in one setting file: &lt;agent gameid="..." name="..."/&gt;.
 */
class AgentFile {
    private final String fileName;
    /**
     * Callers edit this list directly and then call save.
     */
    final List<Agent> agents = new ArrayList<Agent>();

    AgentFile(String fileName) {
        this.fileName = fileName;
        for (Map<String, String> record : XmlRecords.read(XmlRecords.settingFile(fileName), "agent")) {
            // Records without a gameid are skipped, so the next save drops them from the file.
            if (record.get("gameid") != null) {
                agents.add(new Agent(record.get("gameid"), record.get("name")));
            }
        }
    }

    boolean save() {
        List<Map<String, String>> records = new ArrayList<Map<String, String>>();
        for (Agent agent : agents) {
            Map<String, String> record = new LinkedHashMap<String, String>();
            record.put("gameid", agent.getGameId());
            record.put("name", agent.getName());
            records.add(record);
        }
        // Rewrites the whole file with only the listed agents and returns the write result.
        return XmlRecords.write(XmlRecords.settingFile(fileName), "agent", records);
    }
}
