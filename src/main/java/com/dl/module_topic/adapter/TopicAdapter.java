/*
 * Binds each OnlineResponse to an item_topic row, using the item's data type to choose between a
 * user block and a topic block. The topic block is filled from the match-user sub-object and the
 * user block from the online-user sub-object. Each block is filled on its own, so either
 * sub-object may be absent.
 */
package com.dl.module_topic.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.dasc.base_self_innovate.model.OnlineResponse;
import com.dl.module_topic.R;

public class TopicAdapter extends BGARecyclerViewAdapter<OnlineResponse> {

    public TopicAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, OnlineResponse model) {
        // These two lines toggle the containers as a pair: data type 1 shows only the user block,
        // and any other value, such as 0 or 2, shows only the topic block.
        helper.setVisibility(R.id.userLl, model.getDataType() == 1 ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.topicLl, model.getDataType() == 1 ? View.GONE : View.VISIBLE);
        // A null sub-object empties its views, so a recycled row keeps nothing of its old item.
        if (model.getMatchUserVo() != null) {
            // Only sex code 1 picks the boy image; every other code, including 0, falls to the
            // girl image.
            helper.setImageResource(R.id.topicSexTv, model.getMatchUserVo().getSex() == 1 ? R.mipmap.topic_boy : R.mipmap.topic_girl);
            helper.setText(R.id.topicTv, model.getMatchUserVo().getTopic());
        } else {
            helper.setImageResource(R.id.topicSexTv, 0);
            helper.setText(R.id.topicTv, "");
        }

        if (model.getOnlineUserVo() != null) {
            helper.setText(R.id.nickTv, model.getOnlineUserVo().getUserName());
            helper.setText(R.id.cityTv, model.getOnlineUserVo().getAddress());
            // This follows the same rule as the icon: only code 1 gives the first label, and
            // anything else gives the second.
            helper.setText(R.id.sexTv, model.getOnlineUserVo().getSex() == 1 ? "男" : "女");
            helper.setText(R.id.timeTv, model.getOnlineUserVo().getLoginTimeDesc());
        } else {
            helper.setText(R.id.nickTv, "");
            helper.setText(R.id.cityTv, "");
            helper.setText(R.id.sexTv, "");
            helper.setText(R.id.timeTv, "");
        }
    }
}
