package com.dasc.base_self_innovate.model.vo;

/**
 * A user who put up a topic to chat about.
 */
public class MatchUserVo {

    /**
     * Ties the topic to its user by userId.
     */
    public long userId;
    public int sex;
    public String topic;

    public long getUserId() {
        return userId;
    }

    public int getSex() {
        return sex;
    }

    public String getTopic() {
        return topic;
    }
}
