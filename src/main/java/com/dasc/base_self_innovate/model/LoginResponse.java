package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.SwitchVo;
import com.dasc.base_self_innovate.model.vo.UserVo;

/**
 * What a sign-in answers: the session token, the user and the switches of the app.
 */
public class LoginResponse {

    public String token;
    public UserVo userVo;
    public SwitchVo switchVo;

    public String getToken() {
        return token;
    }

    public UserVo getUserVo() {
        return userVo;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }
}
