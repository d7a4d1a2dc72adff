package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.MatchUserVo;
import com.dasc.base_self_innovate.model.vo.OnlineUserVo;

/**
 * One entry of the online list: an online user (data type 1) or a topic of a match user.
 */
public class OnlineResponse {

    /**
     * 1 means onlineUserVo holds the entry, and any other value means matchUserVo does.
     */
    public int dataType;
    public MatchUserVo matchUserVo;
    public OnlineUserVo onlineUserVo;

    public int getDataType() {
        return dataType;
    }

    public MatchUserVo getMatchUserVo() {
        return matchUserVo;
    }

    public OnlineUserVo getOnlineUserVo() {
        return onlineUserVo;
    }
}
