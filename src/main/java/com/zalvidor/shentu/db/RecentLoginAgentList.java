/*
 * Keeps the recent-agents list in an AgentFile and moves each added agent to the front; the file
 * changes only through saveXml.
 */
package com.zalvidor.shentu.db;

import com.zalvidor.shentu.model.Agent;

/**
 * The games last played, most recent first, in res/Setting/RecentLoginAgentList.xml.
 */
public class RecentLoginAgentList {
    private static RecentLoginAgentList instance;

    private final AgentFile mFile = new AgentFile("RecentLoginAgentList.xml");

    public static RecentLoginAgentList getInstance() {
        if (instance == null) {
            instance = new RecentLoginAgentList();
        }
        return instance;
    }

    /**
     * Removing first means an agent, matched by gameId, appears only once: with [A, B, C], adding
     * B gives [B, A, C].
     */
    public void addAgent(Agent agent) {
        mFile.agents.remove(agent);
        mFile.agents.add(0, agent);
    }

    public boolean saveXml() {
        return mFile.save();
    }
}
