/*
 * Gives the SoInfo getters a separate preferences file, "TestSoInfo", with its own shared
 * instance, so test-client values never mix with the release ones.
 */
package com.zalvidor.shentu.db;

/**
 * Path, MD5 and CPU type of the game library of a test client (a selected server whose client number is not "0"),
 * as the updater saved them; "" when nothing was saved.
 */
public class TestSoInfo extends SoInfo {
    private static TestSoInfo instance;

    public static TestSoInfo getInstance() {
        if (instance == null) {
            instance = new TestSoInfo();
        }
        return instance;
    }

    private TestSoInfo() {
        super("TestSoInfo");
    }
}
