/*
 * Getter-only holder of an online user's name, place, sex and login-time text; sex is a bare int
 * whose values are not defined here.
 */
package com.dasc.base_self_innovate.model.vo;

/**
 * A user who is online now.
 */
public class OnlineUserVo {

    public String userName;
    public String address;
    public int sex;
    public String loginTimeDesc;

    public String getUserName() {
        return userName;
    }

    public String getAddress() {
        return address;
    }

    public int getSex() {
        return sex;
    }

    public String getLoginTimeDesc() {
        return loginTimeDesc;
    }
}
