/*
 * Keeps the running Application in a static field from onCreate onward, so getContext answers null
 * before that call runs.
 */
package com.dasc.base_self_innovate.base_;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }
}
