package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.UserVo;
import com.dasc.base_self_innovate.model.vo.VideoVo;

/**
 * A video and the user who posted it.
 */
public class VideoListResponse {

    /**
     * The video adapters read videoVo without a null check, so every item needs one.
     */
    public VideoVo videoVo;
    public UserVo userVo;

    public VideoVo getVideoVo() {
        return videoVo;
    }

    public UserVo getUserVo() {
        return userVo;
    }
}
