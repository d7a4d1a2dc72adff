package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM service's message (the service is not served): a text message and
 * the IM id of its sender, which is all the app reads.
 */
public class TIMMessage {

    public final String sender;
    public final String text;

    public TIMMessage(String sender, String text) {
        this.sender = sender;
        this.text = text;
    }

    public String getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }
}
