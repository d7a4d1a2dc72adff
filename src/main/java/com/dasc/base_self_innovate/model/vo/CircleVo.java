/*
 * Holds one post's fields. setLikes and setHasLaud are its only two setters, so a like can be
 * shown locally by changing both together.
 */
package com.dasc.base_self_innovate.model.vo;

/**
 * A circle post: its text, counts, whether the user liked it, and when it was made.
 */
public class CircleVo {

    public long id;
    public String content;
    public long likes;
    public long comments;
    /**
     * The liked flag; the like count lives separately in likes.
     */
    public boolean hasLaud;
    /**
     * timeStr is display text and createTime a number; neither is computed from the other here.
     */
    public String timeStr;
    public long createTime;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getLikes() {
        return likes;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public long getComments() {
        return comments;
    }

    public boolean isHasLaud() {
        return hasLaud;
    }

    public void setHasLaud(boolean hasLaud) {
        this.hasLaud = hasLaud;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public long getCreateTime() {
        return createTime;
    }
}
