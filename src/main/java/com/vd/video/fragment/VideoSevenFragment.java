/*
 * Shows one video at a time. onActivityCreated builds a VideoListPresenter with this fragment as
 * its view and asks for page 1. The presenter answers through onVideoListLoaded, which fills the
 * cover image and title and keeps the item in videoData. The refresh button asks for the next
 * page, so each press replaces the shown video. The play button hands videoData's URLs and title
 * to the video screen through ARouter, and the page counter only grows, so no page number is sent
 * twice.
 */
package com.vd.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.common.base.util.ImageLoader;
import com.common.base.video.list.VideoListPresenter;
import com.common.base.video.list.VideoListView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.VideoListResponse;
import com.vd.video.R;
import com.vd.video.databinding.FragmentVideoSevenBinding;

import java.util.List;

/*
 * 说明：刷新按钮 封面 播放按钮 视频标题
 */
public class VideoSevenFragment extends Fragment implements VideoListView {

    public FragmentVideoSevenBinding binding;
    public VideoListPresenter presenter;
    public int page = 1;
    public VideoListResponse videoData;

    // Kept from onCreateView, so an answer that comes after the tab is left still has a screen to show on.
    public BaseActivity baseActivity;

    /**
     * Creates the presenter and asks for the first video; each request asks for one.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new VideoListPresenter(this);
        // page++ sends the current value and then advances it: the first call sends 1 and leaves
        // page at 2, so the first refresh asks for page 2.
        presenter.loadVideoList(1, page++);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        baseActivity = (BaseActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_seven, container, false);
        binding.setClickHandler(new ClickHandler());
        return binding.getRoot();
    }

    public final void showVideos(List<VideoListResponse> videos) {
        if(videos != null && videos.size() > 0){
            // Only the first item of the answer is used; any further items in the list are not
            // shown.
            videoData = videos.get(0);
            ImageLoader.loadImage(binding.cover, videos.get(0).getVideoVo().getImageUrl(), false);
            binding.title.setText(videoData.getVideoVo().getTitle());
        }else{
            // A null or empty answer leaves the cover, title and videoData as they were, so play
            // still opens the previous video, and only a toast is shown.
            baseActivity.showToast(baseActivity.getString(R.string.no_more));
        }
    }

    //处理点击事件
    public class ClickHandler{
        //引用点击调用的事件
        public void onClick(View v){
            int viewId = v.getId();//获取当前View的Id
            if (viewId == R.id.play) {
                // Until the first non-empty answer arrives videoData is null, and a press on play
                // is ignored.
                if(videoData == null){
                    return;
                }
                ARouter.getInstance().build("/app/video_acitivty")
                        .withString("videoUrl", videoData.getVideoVo().getVideoUrl())
                        .withString("videoImg", videoData.getVideoVo().getImageUrl())
                        .withString("title", videoData.getVideoVo().getTitle())
                        .navigation();
            } else if (viewId == R.id.refresh) {
                // Shares the page counter with onActivityCreated, so presses walk forward through
                // pages 2, 3, 4 and so on, without resetting.
                presenter.loadVideoList(1, page++);
            }
        }
    }

    @Override
    public void onVideoListLoaded(List<VideoListResponse> videoListResponses) {
        showVideos(videoListResponses);
    }

    @Override
    public void onVideoListFailed(NetWordResult errorInfo, String msg) {

    }
}
