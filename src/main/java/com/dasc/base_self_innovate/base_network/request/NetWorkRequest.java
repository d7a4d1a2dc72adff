package com.dasc.base_self_innovate.base_network.request;

/**
 * The app's requests to its server.
 */
public class NetWorkRequest {

    /**
     * The server's base address, from the one setting: the system property mitao.server, else
     * port 8080 of this machine.
     */
    public static String baseUrl() {
        String url = System.getProperty("mitao.server", "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }
}
