package com.dasc.base_self_innovate.model.vo;

/**
 * A picture of a circle post.
 */
public class CircleResourceVo {

    /**
     * The address of one picture; a post with several has one CircleResourceVo for each.
     */
    public String url;

    public String getUrl() {
        return url;
    }
}
