/*
 * Sends a map of profile fields through NetWorkRequest and passes every stage of the request to a
 * ProfileView: begin, end, the failure message, or the raw result on success. The map is sent as
 * given, so the caller decides which fields count as changed.
 */
package com.app.core.mvp.profile;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;

import java.util.Map;

/**
 * Sends the changed fields of the user's profile.
 */
public class ProfilePresenter {

    public ProfileView view;

    public ProfilePresenter(ProfileView profileView) {
        view = profileView;
    }

    public void submitProfile(Map<String, String> fields) {
        NetWorkRequest.submitProfile(fields, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                view.onBegin();
            }

            @Override
            public void onEnd() {
                view.onFinish();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                view.onSubmitFail(msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The result is passed on unparsed, and the view reads whatever data it needs.
                view.onSubmitSuccess(netWordResult);
            }
        }));
    }
}
