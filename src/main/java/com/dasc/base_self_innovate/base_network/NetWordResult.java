package com.dasc.base_self_innovate.base_network;

/**
 * One answer of the server: its code, its message and its payload as JSON text.
 */
public class NetWordResult {

    /**
     * 0 and 1000 count as success, -1 marks a failed transport, and an HTTP status takes its place
     * when the body can't be read.
     */
    public int code;
    public String message;
    /**
     * Still JSON text; nothing here parses it into a model.
     */
    public String data;

    public NetWordResult(int code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
