/*
 * Each test's @Config names this class, so it inherits all of MainApplication's startup and
 * changes only the end.
 */
package com.zalvidor.shentu;

/**
 * The manifest's application for tests: Robolectric calls onTerminate after each test, and
 * MainApplication's ends the process (System.exit). This one finishes the activities and stays.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onTerminate() {
        finishAllActivity();
    }
}
