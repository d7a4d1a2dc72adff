/*
 * Runs once when the process starts, after the base application's setup. It keeps itself in
 * AppHolder.application, initialises ARouter and adds the MessageCenter singleton as a TIMManager
 * message listener.
 */
package com.wh.mitao;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.tencent.imsdk.TIMManager;

import app.client.core.message.MessageCenter;
import app.update.download.AppHolder;

public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.application = this;
        // Must run before any ARouter build(...).navigation call elsewhere in the app.
        ARouter.init(this);
        TIMManager.getInstance().addMessageListener(MessageCenter.getInstance());
    }
}
