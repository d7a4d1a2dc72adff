/*
 * Receives one page of a user's own posts, or the failure result and message.
 */
package com.common.core.mvp.mycircle;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;

import java.util.List;

public interface MyCircleView {
    void onCircleListLoaded(List<CircleListRespone> datas);

    void onCircleListFailure(NetWordResult result, String msg);
}
