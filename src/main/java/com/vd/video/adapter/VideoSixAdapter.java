package com.vd.video.adapter;

import com.dasc.base_self_innovate.model.VideoListResponse;

import java.util.List;

/**
 * Videos in the list under the banner, shown as VideoOneAdapter shows them.
 */
public class VideoSixAdapter extends VideoOneAdapter {

    /**
     * Same item rules as VideoOneAdapter: the layout needs video_cover and video_title.
     */
    public VideoSixAdapter(int layoutResId, List<VideoListResponse> videos) {
        super(layoutResId, videos);
    }
}
