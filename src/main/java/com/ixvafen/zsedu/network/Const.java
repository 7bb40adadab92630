package com.ixvafen.zsedu.network;

/**
 * The API address setting (system property zsedu.api over the default) and the current class/stage state.
 */
public class Const {
    public static final String DEFAULT_API = "http://203.0.113.10/FF/api.php/";

    // the member's current class (buyd teamId) and its current stage (teamIds)
    public static int banzu;
    public static int teamId;
    public static boolean isOpen;
    public static String timed;

    public static String getApi() {
        String api = System.getProperty("zsedu.api", DEFAULT_API);
        return api.endsWith("/") ? api : api + "/";
    }

    // scheme://host[:port] of the API, no trailing slash
    public static String getHost() {
        String api = getApi();
        int start = api.indexOf("://") + 3;
        int end = api.indexOf('/', start);
        return end < 0 ? api : api.substring(0, end);
    }
}
