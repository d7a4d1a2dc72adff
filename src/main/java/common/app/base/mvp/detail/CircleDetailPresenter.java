/*
 * Fetches one circle post by id and hands the outcome to the view it was built with. loadDetail
 * starts the request. On success the response data is parsed from JSON into a CircleListRespone
 * and passed to onCircleLoaded. On failure the result and message go to onDetailFailed. The begin
 * and end callbacks do nothing.
 */
package common.app.base.mvp.detail;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;

import app.client.core.util.JsonUtils;

/**
 * Loads one circle post.
 */
public class CircleDetailPresenter {

    public CircleDetailView view;

    public CircleDetailPresenter(CircleDetailView circleDetailView) {
        view = circleDetailView;
    }

    public void loadDetail(long circleId) {
        NetWorkRequest.getCircleDetail(circleId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                view.onDetailFailed(netWordResult, msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                view.onCircleLoaded(JsonUtils.fromJson(netWordResult.getData(), CircleListRespone.class));
            }
        }));
    }
}
