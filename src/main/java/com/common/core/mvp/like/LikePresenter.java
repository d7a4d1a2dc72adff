package com.common.core.mvp.like;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;

/**
 * Likes (action 1) or unlikes (action 2) a post; the screen shows the change before the answer,
 * so only a failure comes back.
 */
public class LikePresenter {

    public LikeView view;

    public LikePresenter(LikeView likeView) {
        view = likeView;
    }

    /**
     * The action must be 1 or 2 as the class describes. type is passed through unchanged.
     */
    public void like(long circleId, int action, int type) {
        NetWorkRequest.like(circleId, action, type, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                // The screen has already shown the change, so this is where it must undo it.
                view.onActionFailed(netWordResult, msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
            }
        }));
    }
}
