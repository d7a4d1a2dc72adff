package com.vd.video.adapter;

import android.content.Context;

import com.dasc.base_self_innovate.model.VideoListResponse;

import java.util.List;

/**
 * Videos in a staggered grid, shown as VideoOneAdapter shows them.
 */
public class VideoThreeAdapter extends VideoOneAdapter {

    /**
     * Same item rules as VideoOneAdapter: the layout needs video_cover and video_title.
     */
    public VideoThreeAdapter(Context context, int layoutResId, List<VideoListResponse> videos) {
        super(layoutResId, videos);
    }
}
