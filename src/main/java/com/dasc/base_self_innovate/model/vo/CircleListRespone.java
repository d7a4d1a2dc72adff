/*
 * Groups one feed post's author, its CircleVo and its CircleResourceVo pictures; each getter
 * returns the stored object itself, so callers share it.
 */
package com.dasc.base_self_innovate.model.vo;

import java.util.List;

/**
 * One circle post with its author and its pictures.
 */
public class CircleListRespone {

    public UserVo userVo;
    public CircleVo circleVo;
    public List<CircleResourceVo> circleResourceVos;

    public UserVo getUserVo() {
        return userVo;
    }

    public CircleVo getCircleVo() {
        return circleVo;
    }

    public List<CircleResourceVo> getCircleResourceVos() {
        return circleResourceVos;
    }
}
