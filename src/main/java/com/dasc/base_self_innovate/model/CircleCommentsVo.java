package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.UserVo;

/**
 * A comment on a circle post and its author.
 */
public class CircleCommentsVo {

    public UserVo userVo;
    public String content;
    /**
     * Already formatted text for display, not a timestamp.
     */
    public String createTimeStr;

    public UserVo getUserVo() {
        return userVo;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }
}
