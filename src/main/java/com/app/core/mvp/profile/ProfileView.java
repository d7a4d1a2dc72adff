/*
 * Callbacks for a profile submission: loading start and end, then success or failure.
 */
package com.app.core.mvp.profile;

import com.dasc.base_self_innovate.base_network.NetWordResult;

public interface ProfileView {
    void onBegin();

    void onFinish();

    void onSubmitSuccess(NetWordResult result);

    void onSubmitFail(String msg);
}
