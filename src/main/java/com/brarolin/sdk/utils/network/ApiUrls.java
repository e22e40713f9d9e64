package com.brarolin.sdk.utils.network;

/**
 * Base URLs for the API; the sdk.baseUrl system property wins, else the isDebug flag picks the host.
 */
public class ApiUrls {

    private static String testBaseUrl = "http://203.0.113.10:8081/sdk/";
    private static String releaseBaseUrl = "https://api.example/sdk/";
    /**
     * This is computed once, when the class loads, so setting isDebug later never changes this
     * link.
     */
    public static final String userAgreementUrl = getBaseUrl() + "v1/Agreement/index?type=user";

    public static String getBaseUrl() {
        return System.getProperty("sdk.baseUrl", isDebug ? testBaseUrl : releaseBaseUrl);
    }

    public static boolean isDebug = false;

}
