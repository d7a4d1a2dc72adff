package com.dasc.base_self_innovate.model.vo;

/**
 * Texts the server configures: what cancelling the account means.
 */
public class ArticleVo {

    /**
     * Both texts arrive with the sign-in answer and are shown as sent.
     */
    public String logoutTitle;
    public String logoutDesc;

    public String getLogoutTitle() {
        return logoutTitle;
    }

    public String getLogoutDesc() {
        return logoutDesc;
    }
}
