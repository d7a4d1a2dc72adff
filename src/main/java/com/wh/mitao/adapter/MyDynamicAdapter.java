/*
 * Shows the current user's own posts in item_my_dynamic rows: the text, comment and like counts,
 * like icon, first image, and the creation day and month. The row holder MyDynamicHolder is filled
 * by ButterKnife in its constructor before convert writes one item into it.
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
import com.wh.mitao.R;

import java.text.SimpleDateFormat;

import com.common.ui.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class MyDynamicAdapter extends BaseQuickAdapter<CircleListRespone, MyDynamicAdapter.MyDynamicHolder> {
    /**
     * Both formats are shared by every row and use the default locale and time zone. "dd" pads the
     * day to two digits, such as "05", and "MM月" gives the month followed by 月, such as "03月".
     */
    public SimpleDateFormat dayFormat=new SimpleDateFormat("dd");
    public SimpleDateFormat monthFormat=new SimpleDateFormat("MM月");
    public MyDynamicAdapter() {
        super(R.layout.item_my_dynamic);
    }

    @Override
    public void convert(MyDynamicHolder helper, CircleListRespone item) {
        CircleVo circleVo = item.getCircleVo();
        helper.rmdContent.setText(circleVo.getContent());
        helper.rmdCommentNum.setText(circleVo.getComments()+"");
        // Both branches set a background, so a reused row never keeps the previous post's like
        // icon.
        if (circleVo.isHasLaud()){
            helper.rmdLikeIv.setBackgroundResource(R.mipmap.ic_fabulous_yes);
        }else {
            helper.rmdLikeIv.setBackgroundResource(R.mipmap.ic_fabulous_no);
        }
        helper.rmdLikeNum.setText(circleVo.getLikes()+"");
        // Only the first resource is shown, with 20 dp rounded corners. Setting visibility in both
        // branches keeps reused rows consistent.
        if (item.getCircleResourceVos().size()>0){
            helper.rmdImg.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(item.getCircleResourceVos().get(0).getUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(getContext(),20))))
                    .into(helper.rmdImg);

        }else {
            helper.rmdImg.setVisibility(View.GONE);
        }
        // Day and month come from the same creation time, so a post from March 5 shows "05" over
        // "03月".
        helper.rmdDay.setText(dayFormat.format(circleVo.getCreateTime()));
        helper.rmdMonth.setText(monthFormat.format(circleVo.getCreateTime()));
    }

    public class MyDynamicHolder extends BaseViewHolder{

        @BindView(R.id.rmd_day)
        public TextView rmdDay;
        @BindView(R.id.rmd_month)
        public TextView rmdMonth;
        @BindView(R.id.rmd_img)
        public ImageView rmdImg;
        @BindView(R.id.rmd_content)
        public TextView rmdContent;
        @BindView(R.id.rmd_like_iv)
        public ImageView rmdLikeIv;
        @BindView(R.id.rmd_like_num)
        public TextView rmdLikeNum;
        @BindView(R.id.rmd_comment_num)
        public TextView rmdCommentNum;

        public MyDynamicHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
