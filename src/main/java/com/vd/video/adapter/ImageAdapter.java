/*
 * Feeds a banner one slide per VideoListResponse, loading each video's cover address into that
 * slide's ImageView.
 */
package com.vd.video.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.common.base.util.ImageLoader;
import com.dasc.base_self_innovate.model.VideoListResponse;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * The banner's pictures of videos: each video's cover.
 */
public class ImageAdapter extends BannerAdapter<VideoListResponse> {

    public ImageAdapter(Context context, List<VideoListResponse> videos) {
        super(videos);
    }

    @Override
    public void onBindView(ImageView imageView, VideoListResponse video, int position) {
        // Every item must carry a VideoVo, because its cover address is read from it without a
        // check.
        ImageLoader.loadImage(imageView, video.getVideoVo().getImageUrl(), false);
    }
}
