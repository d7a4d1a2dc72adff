/*
 * Requests the banners of one type and passes the parsed list to a MallView. When the request
 * fails, only the failure message is passed. init does nothing else, so calling it again simply
 * sends a new request.
 */
package com.common.core.mvp.mall;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;
import com.dasc.base_self_innovate.model.vo.BannerVo;

import app.client.core.util.JsonUtils;

/**
 * Loads the mall's banners of one type.
 */
public class MallPresenter {

    public MallView view;

    public MallPresenter(MallView mallView) {
        view = mallView;
    }

    public void init(int type) {
        NetWorkRequest.getBanners(type, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                view.onShowError(msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The data is a JSON array of BannerVo. Null data reaches showBanners as null.
                view.showBanners(JsonUtils.fromJsonList(netWordResult.getData(), BannerVo.class));
            }
        }));
    }
}
