/*
 * Receives one loaded page of videos, or the failure result with its message.
 */
package com.common.base.video.list;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.VideoListResponse;

import java.util.List;

public interface VideoListView {
    void onVideoListLoaded(List<VideoListResponse> videoListResponses);

    void onVideoListFailed(NetWordResult errorInfo, String msg);
}
