/*
 * Reads the agent records of AgentList.xml once into raw attribute maps and builds new Agent
 * objects from them on each query.
 */
package com.zalvidor.shentu.db;

import com.zalvidor.shentu.model.Agent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The games (代理) offered, by tab, from res/Setting/AgentList.xml:
 * &lt;agent gameid="..." name="..." tab="0"/&gt;.
 */
public class AgentList {
    private static final String FILE_NAME = "AgentList.xml";

    private static AgentList instance;

    private final List<Map<String, String>> mList;

    private AgentList() {
        // Read once, at the first getInstance call, so later changes to the file are not seen.
        mList = XmlRecords.read(XmlRecords.settingFile(FILE_NAME), "agent");
    }

    public static AgentList getInstance() {
        if (instance == null) {
            // Lazy creation without a lock.
            instance = new AgentList();
        }
        return instance;
    }

    public Agent getAgentByGameID(String gameId) {
        for (Map<String, String> record : mList) {
            // The first record with a matching gameid wins, and a null gameId matches none; each
            // call returns a new Agent.
            if (record.get("gameid") != null && record.get("gameid").equals(gameId)) {
                return new Agent(record.get("gameid"), record.get("name"));
            }
        }
        return null;
    }

    // null when the tab has no agents
    public ArrayList<Agent> getArrayList(int tabIndex) {
        ArrayList<Agent> agents = new ArrayList<Agent>();
        for (Map<String, String> record : mList) {
            // Tabs compare as text, so tab 2 matches tab="2" but not "02"; records without a
            // gameid are skipped, and file order is kept.
            if (String.valueOf(tabIndex).equals(record.get("tab")) && record.get("gameid") != null) {
                agents.add(new Agent(record.get("gameid"), record.get("name")));
            }
        }
        return agents.isEmpty() ? null : agents;
    }
}
