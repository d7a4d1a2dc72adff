package com.wh.mitao.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import com.wh.mitao.R;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * Binds one comment row: round avatar, nickname, content text and creation time string.
 */
public class CommentsAdapter extends BaseQuickAdapter<CircleCommentsVo, BaseViewHolder> {

    public CommentsAdapter() {
        super(R.layout.item_comments);
    }

    @Override
    public void convert(BaseViewHolder helper, CircleCommentsVo item) {
        // A null item or null user empties the row, so a recycled row keeps nothing of an earlier
        // item.
        if (item != null && item.getUserVo() != null){
            Glide.with(helper.getView(R.id.imageview))
                    .load(item.getUserVo().getFace())
                    .circleCrop()
                    .into((ImageView) helper.getView(R.id.imageview));
            helper.setText(R.id.tv_name,item.getUserVo().getNick());
            helper.setText(R.id.tv_context,item.getContent());
            helper.setText(R.id.after_time,item.getCreateTimeStr());
        } else {
            Glide.with(helper.getView(R.id.imageview)).clear((ImageView) helper.getView(R.id.imageview));
            helper.setText(R.id.tv_name, "");
            helper.setText(R.id.tv_context, "");
            helper.setText(R.id.after_time, "");
        }
    }

    /** A first page: replaces the comments shown. */
    public void setComments(List<CircleCommentsVo> comments) {
        setList(comments);
    }

    /** A further page: appended to the comments shown. */
    public void addComments(List<CircleCommentsVo> comments) {
        addData(comments);
    }
}
