/*
 * Receives a page of circle posts or a failure, and a separate signal when the request ends.
 */
package com.common.core.mvp.circle;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;

import java.util.List;

public interface CircleListView {
    void onCircleListLoaded(List<CircleListRespone> datas);

    void onCircleListFailure(NetWordResult result, String msg);

    /** The request has ended, whatever its outcome. */
    void onPullFinished();
}
