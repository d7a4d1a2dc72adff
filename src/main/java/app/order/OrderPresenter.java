/*
 * Loads the order list from the server and hands it to an OrderView as MallOrderVo objects,
 * logging both outcomes.
 */
package app.order;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;
import com.dasc.base_self_innovate.model.vo.MallOrderVo;

import java.util.List;

import app.client.core.util.JsonUtils;
import app.client.core.util.Logger;

public class OrderPresenter {
    public OrderView view;

    public OrderPresenter(OrderView orderView) {
        view = orderView;
    }

    public void loadOrders() {
        NetWorkRequest.getOrderList(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            // onBegin and onEnd are left empty, so loading orders never calls the view's onBegin
            // or onFinish.
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                Logger.log("orderList fail:" + JsonUtils.toJson(netWordResult));
                // Failure uses the inherited onError, since OrderView has no order-specific
                // failure method.
                view.onError(msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                Logger.log("orderList success:" + JsonUtils.toJson(netWordResult));
                // The data field is parsed as a JSON array of MallOrderVo, and the list goes to
                // the view as fromJsonList returns it.
                List<MallOrderVo> list = JsonUtils.fromJsonList(netWordResult.getData(), MallOrderVo.class);
                view.onOrderListLoaded(list);
            }
        }));

    }
}
