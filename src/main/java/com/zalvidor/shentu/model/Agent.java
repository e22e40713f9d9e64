/*
 * Identifies an agent by gameId alone: equals and hashCode ignore name, so lists and sets treat
 * two agents with the same gameId as one.
 */
package com.zalvidor.shentu.model;

/**
 * A game (代理) of the game list; the same game id means the same agent.
 */
public class Agent {
    private String gameId;
    private String name;

    public Agent(String gameId, String name) {
        this.gameId = gameId;
        this.name = name;
    }

    public String getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // gameId must not be null, or equals and hashCode throw NullPointerException.
        return o instanceof Agent && gameId.equals(((Agent) o).gameId);
    }

    @Override
    public int hashCode() {
        return gameId.hashCode();
    }
}
