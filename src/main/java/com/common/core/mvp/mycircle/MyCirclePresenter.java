/*
 * Requests one page of the posts made by a given user id and passes the parsed list or the failure
 * to a MyCircleView. Unlike CircleListPresenter, it takes no type or sort order and sends no
 * signal when the request ends.
 */
package com.common.core.mvp.mycircle;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;

import app.client.core.util.JsonUtils;

/**
 * Loads one page of a user's own circle posts.
 */
public class MyCirclePresenter {

    public MyCircleView view;

    public MyCirclePresenter(MyCircleView myCircleView) {
        view = myCircleView;
    }

    public void loadCircleList(int page, int pageSize, long userId) {
        NetWorkRequest.getMyCircleList(page, pageSize, userId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                view.onCircleListFailure(netWordResult, msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The data is parsed as the same CircleListRespone items as the main feed. Null
                // data gives a null list.
                view.onCircleListLoaded(JsonUtils.fromJsonList(netWordResult.getData(), CircleListRespone.class));
            }
        }));
    }
}
