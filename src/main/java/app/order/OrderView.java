/*
 * Receives the loaded order list; failures arrive through the inherited onError.
 */
package app.order;

import com.dasc.base_self_innovate.model.vo.MallOrderVo;

import java.util.List;

import app.common.BaseCallback;

public interface OrderView extends BaseCallback {
    void onOrderListLoaded(List<MallOrderVo> list);
}
