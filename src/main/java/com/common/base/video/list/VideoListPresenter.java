/*
 * Requests one page of videos and passes the parsed list or the failure to a VideoListView. The
 * arguments come as pageSize then page, the reverse of the circle presenters. The begin and end
 * hooks are empty, so paging and loading state stay with the view.
 */
package com.common.base.video.list;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;
import com.dasc.base_self_innovate.model.VideoListResponse;

import app.client.core.util.JsonUtils;

/**
 * Loads one page of videos.
 */
public class VideoListPresenter {

    public VideoListView view;

    public VideoListPresenter(VideoListView videoListView) {
        view = videoListView;
    }

    public void loadVideoList(int pageSize, int page) {
        NetWorkRequest.getVideoList(pageSize, page, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                view.onVideoListFailed(netWordResult, msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The response data is a JSON array parsed into VideoListResponse items. Null data
                // gives a null list.
                view.onVideoListLoaded(JsonUtils.fromJsonList(netWordResult.getData(), VideoListResponse.class));
            }
        }));
    }
}
