package com.dasc.base_self_innovate.model.vo;

/**
 * The details of one user.
 */
public class UserDetailResponse {

    /**
     * The profile comes wrapped, as in the sign-in answer's userVo.
     */
    public UserVo userVo;

    public UserVo getUserVo() {
        return userVo;
    }
}
