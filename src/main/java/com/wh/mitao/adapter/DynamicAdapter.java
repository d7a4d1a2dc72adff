/*
 * Shows circle posts (CircleListRespone) in item_dynamic rows: the author's face, nick and sign,
 * the post text, its first attached image, the like state, the counts and the time. The row holder
 * is DynamicHolder, whose constructor has ButterKnife fill its view fields, and convert then
 * writes one item's data into those fields.
 */
package com.wh.mitao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;
import com.dasc.base_self_innovate.model.vo.CircleVo;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.wh.mitao.R;

import com.common.ui.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class DynamicAdapter extends BaseQuickAdapter<CircleListRespone, DynamicAdapter.DynamicHolder> {

    public DynamicAdapter() {
        super(R.layout.item_dynamic);
    }

    @Override
    public void convert(DynamicHolder helper, CircleListRespone item) {
        UserVo userVo = item.getUserVo();
        CircleVo circleVo = item.getCircleVo();
        Glide.with(getContext())
                .load(userVo.getFace())
                .circleCrop()
                .into(helper.rdFace);
        helper.rdName.setText(userVo.getNick());
        helper.rdSign.setText(userVo.getSign());
        helper.rdContent.setText(circleVo.getContent());
        // Only the first resource is shown. With no resources the image is set to GONE so the row
        // collapses, and because both branches set visibility, a reused row never keeps the
        // previous item's state.
        if(item.getCircleResourceVos().size()>0){
            helper.rdImg.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(item.getCircleResourceVos().get(0).getUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(getContext(),20))))
                    .into(helper.rdImg);
        }else {
            helper.rdImg.setVisibility(View.GONE);
        }
        // Both branches set a background, so a reused row's icon always matches the current post's
        // hasLaud value.
        if (item.getCircleVo().isHasLaud()){
            helper.rdLikeIv.setBackgroundResource(R.mipmap.ic_fabulous_yes);
        }else {
            helper.rdLikeIv.setBackgroundResource(R.mipmap.ic_fabulous_no);
        }
        // Appending "" turns the count into its text, so a count of 12 shows as "12"; setText with
        // a bare int would instead be read as a string resource id.
        helper.rdLikeNum.setText(circleVo.getLikes()+"");
        helper.rdCommentNum.setText(circleVo.getComments()+"");
        helper.rdTime.setText(circleVo.getTimeStr());
    }

    /**
     * Fields are public and non-final so the ButterKnife binding class can assign them and convert
     * can read them directly.
     */
    public class DynamicHolder extends BaseViewHolder{

        @BindView(R.id.rd_face)
        public ImageView rdFace;
        @BindView(R.id.rd_name)
        public TextView rdName;
        @BindView(R.id.rd_sign)
        public TextView rdSign;
        @BindView(R.id.rd_more)
        public ImageView rdMore;
        @BindView(R.id.rd_content)
        public TextView rdContent;
        @BindView(R.id.rd_img)
        public ImageView rdImg;
        @BindView(R.id.rd_like_iv)
        public ImageView rdLikeIv;
        @BindView(R.id.rd_like_num)
        public TextView rdLikeNum;
        @BindView(R.id.rd_comment_num)
        public TextView rdCommentNum;
        @BindView(R.id.rd_time)
        public TextView rdTime;

        public DynamicHolder(View view) {
            super(view);
            // Binding runs after super(view), so every field is set before convert first reads it.
            ButterKnife.bind(this,view);
        }
    }
}
