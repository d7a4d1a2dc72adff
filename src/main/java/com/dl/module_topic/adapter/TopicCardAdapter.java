package com.dl.module_topic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.model.OnlineResponse;
import com.dl.module_topic.R;

/**
 * Cards for the horizontal topic gallery, one topic text per card.
 */
public class TopicCardAdapter extends BaseQuickAdapter<OnlineResponse, BaseViewHolder> {

    public TopicCardAdapter() {
        super(R.layout.rv_topic_card);
    }

    @Override
    public void convert(BaseViewHolder holder, OnlineResponse matchUser) {
        // Without a match user the content view is emptied, so a recycled card shows no old topic.
        if (matchUser.getMatchUserVo() != null){
            holder.setText(R.id.rtc_content,matchUser.getMatchUserVo().getTopic());
        } else {
            holder.setText(R.id.rtc_content, "");
        }

    }
}
