/*
 * Binds each VideoListResponse to a row of the layout the caller passes, which must hold views
 * with the ids video_cover and video_title. LoadMoreModule lets the list add pages at its end.
 * VideoSixAdapter and VideoThreeAdapter reuse this binding unchanged.
 */
package com.vd.video.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.base.util.ImageLoader;
import com.dasc.base_self_innovate.model.VideoListResponse;
import com.vd.video.R;

import java.util.List;

/**
 * Videos in the item layout the caller gives: cover and title; pages load more.
 */
public class VideoOneAdapter extends BaseQuickAdapter<VideoListResponse, BaseViewHolder> implements LoadMoreModule {

    public VideoOneAdapter(int layoutResId, List<VideoListResponse> videos) {
        super(layoutResId, videos);
    }

    @Override
    public void convert(BaseViewHolder holder, VideoListResponse video) {
        // Cover and title both come from the item's VideoVo; its UserVo is not shown.
        ImageLoader.loadImage(holder.getView(R.id.video_cover), video.getVideoVo().getImageUrl(), false);
        holder.setText(R.id.video_title, video.getVideoVo().getTitle());
    }
}
