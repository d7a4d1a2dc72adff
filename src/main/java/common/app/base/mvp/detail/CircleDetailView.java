/*
 * Receives one loaded circle post, or the failed result and its message.
 */
package common.app.base.mvp.detail;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;

public interface CircleDetailView {
    void onCircleLoaded(CircleListRespone circle);

    void onDetailFailed(NetWordResult result, String msg);
}
