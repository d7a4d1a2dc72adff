/*
 * Requests one page of the circle feed by page, page size, type and sort order. It passes the
 * parsed posts or the failure to a CircleListView. It also calls onPullFinished from the end hook,
 * which gives the view an end-of-request signal separate from the result.
 */
package com.common.core.mvp.circle;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;

import app.client.core.util.JsonUtils;

/**
 * Loads one page of the circle feed in the given sort order.
 */
public class CircleListPresenter {

    public CircleListView view;

    public CircleListPresenter(CircleListView circleListView) {
        view = circleListView;
    }

    public void loadCircleList(int page, int pageSize, int type, int sortOrder) {
        NetWorkRequest.getCircleList(page, pageSize, type, sortOrder, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
                view.onPullFinished();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                view.onCircleListFailure(netWordResult, msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The data is a JSON array of CircleListRespone. MyCirclePresenter parses the same
                // type, so both lists share one item model. Null data gives a null list.
                view.onCircleListLoaded(JsonUtils.fromJsonList(netWordResult.getData(), CircleListRespone.class));
            }
        }));
    }
}
