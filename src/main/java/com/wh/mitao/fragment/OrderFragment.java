/*
 * onCreateView inflates a ListView, attaches a string adapter and asks a new OrderPresenter for
 * the orders. onOrderListLoaded turns each MallOrderVo into one row of text. Errors arrive as
 * toasts on the hosting activity.
 */
package com.wh.mitao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.vo.MallOrderVo;
import com.wh.mitao.R;

import java.util.List;

import app.order.OrderPresenter;
import app.order.OrderView;

/**
 * The signed-in user's orders.
 */
public class OrderFragment extends Fragment implements OrderView {

    public ArrayAdapter<String> ordersAdapter;

    // Kept from onCreateView, so an answer that comes after the tab is left still has a screen to show on.
    public BaseActivity baseActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        baseActivity = (BaseActivity) getActivity();
        // The cast requires the root of fragment_orders to be the ListView itself.
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_orders, container, false);
        ordersAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(ordersAdapter);
        // Loading runs on every view creation. Since MainActivity builds a new fragment per tab
        // selection, each visit fetches the list again.
        new OrderPresenter(this).loadOrders();
        return listView;
    }

    @Override
    public void onOrderListLoaded(List<MallOrderVo> list) {
        // Clearing first makes a reload replace the rows instead of appending to them.
        ordersAdapter.clear();
        for (MallOrderVo order : list) {
            // Goods "Tea" at 12 shows as "Tea  ¥12  " followed by the creation time string. An
            // empty list leaves no rows.
            ordersAdapter.add(order.getGoodsName() + "  ¥" + order.getPrice() + "  " + order.getCreateTimeStr());
        }
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(String msg) {
        baseActivity.showToast(msg);
    }
}
