/*
 * Keeps one shared, in-memory list of favourite agents inside an AgentFile and writes it out only
 * when saveXml is called. Changes made through addAgent and removeAgent are lost unless saveXml
 * follows them.
 */
package com.zalvidor.shentu.db;

import com.zalvidor.shentu.model.Agent;

/**
 * The games marked as favourite, in res/Setting/FavoriteAgentList.xml.
 */
public class FavoriteAgentList {
    private static FavoriteAgentList instance;

    private final AgentFile mFile = new AgentFile("FavoriteAgentList.xml");

    public static FavoriteAgentList getInstance() {
        if (instance == null) {
            instance = new FavoriteAgentList();
        }
        return instance;
    }

    public boolean isSaved(Agent agent) {
        return mFile.agents.contains(agent);
    }

    public void addAgent(Agent agent) {
        // Membership uses Agent.equals, so an agent whose gameId is already listed is not added a
        // second time, even under a different name.
        if (!isSaved(agent)) {
            mFile.agents.add(agent);
        }
    }

    public void removeAgent(Agent agent) {
        mFile.agents.remove(agent);
    }

    public boolean saveXml() {
        return mFile.save();
    }
}
