package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.ArticleVo;
import com.dasc.base_self_innovate.model.vo.ConfigVo;
import com.dasc.base_self_innovate.model.vo.SwitchVo;
import com.dasc.base_self_innovate.model.vo.UserVo;

/**
 * What a sign-in answers: the session token, the user, the switches and the texts of the app.
 */
public class LoginResponse {

    /**
     * The session token as the server sends it; nothing in this class stores it.
     */
    public String token;
    public UserVo userVo;
    /**
     * Switches and texts come with the sign-in, so they hold the server's settings as of that
     * answer.
     */
    public SwitchVo switchVo;
    public ConfigVo configVo;
    public ArticleVo articleVo;

    public String getToken() {
        return token;
    }

    public UserVo getUserVo() {
        return userVo;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }

    public ConfigVo getConfigVo() {
        return configVo;
    }

    public ArticleVo getArticleVo() {
        return articleVo;
    }
}
