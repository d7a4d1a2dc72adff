/*
 * Stores the signed-in state in the private app_config preferences: the login response as JSON,
 * and the token and user id as plain strings. Every accessor opens the preferences through
 * BaseApplication.getContext(), so each read sees the latest stored values. Writes use apply, so
 * values are visible in memory at once and reach disk later.
 */
package com.common.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.vo.ArticleVo;
import com.dasc.base_self_innovate.model.vo.ConfigVo;
import com.dasc.base_self_innovate.model.vo.UserVo;

import app.client.core.util.JsonUtils;

/**
 * The signed-in state, kept in the app's preferences: the login response, the token and the
 * user id.
 */
public class AppConfigManager {

    public static final AppConfigManager instance = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return instance;
    }

    public static SharedPreferences preferences() {
        return BaseApplication.getContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    /** The stored login response; an empty one when nobody has signed in. */
    public static LoginResponse getLoginInfo() {
        // A missing login entry makes getString return null, and Gson returns null for that. The
        // fallback below then gives a fresh LoginResponse instead of null.
        LoginResponse loginResponse = JsonUtils.fromJson(preferences().getString("login", null), LoginResponse.class);
        return loginResponse == null ? new LoginResponse() : loginResponse;
    }

    public static void setLoginResponse(LoginResponse loginResponse) {
        preferences().edit().putString("login", JsonUtils.toJson(loginResponse)).apply();
    }

    public static String getToken() {
        return preferences().getString("token", "");
    }

    public static void setToken(String token) {
        preferences().edit().putString("token", token).apply();
    }

    public static void setUserId(String userId) {
        preferences().edit().putString("userId", userId).apply();
    }

    /**
     * This is an instance method, reached through getInstance, but it reads the same preferences
     * as the static getters.
     */
    public UserVo getUserVo() {
        return getLoginInfo().getUserVo();
    }

    public ConfigVo getConfigVo() {
        return getLoginInfo().getConfigVo();
    }

    public static ArticleVo getArticleVo() {
        return getLoginInfo().getArticleVo();
    }
}
