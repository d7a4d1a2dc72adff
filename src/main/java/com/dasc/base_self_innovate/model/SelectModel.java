package com.dasc.base_self_innovate.model;

/**
 * A chosen item of a list: its position and its text.
 */
public class SelectModel {

    /**
     * Both fields are final, so a changed choice needs a new SelectModel.
     */
    public final int pos;
    public final String detail;

    public SelectModel(int pos, String detail) {
        this.pos = pos;
        this.detail = detail;
    }

    public int getPos() {
        return pos;
    }

    public String getDetail() {
        return detail;
    }
}
