/*
 * Shows a banner above a list of videos. The first page is asked for in onActivityCreated, and
 * onVideoListLoaded moves the first five items of a large enough answer into banners before
 * handing the rest to showVideos. showVideos builds the VideoSixAdapter on the first non-empty
 * answer and appends later pages, which the adapter's load-more listener asks for with the shared
 * page counter. Taps on a banner or on a list row open the video screen through ARouter. adapter
 * and banners live on the fragment, so onCreateView can attach them to a new view.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.video.list.VideoListPresenter;
import com.common.base.video.list.VideoListView;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.VideoListResponse;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.vd.video.R;
import com.vd.video.adapter.ImageAdapter;
import com.vd.video.adapter.VideoSixAdapter;
import com.vd.video.databinding.FragmentVideoSixBinding;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 说明：轮播图 列表
 */
public class VideoSixFragment extends Fragment implements VideoListView, OnItemClickListener {

    public FragmentVideoSixBinding binding;
    public VideoListPresenter presenter;
    public VideoSixAdapter adapter;
    public List<VideoListResponse> banners = new ArrayList<>();
    public int page = 1;

    // Kept from onCreateView, so an answer that comes after the tab is left still has a screen to show on.
    public BaseActivity baseActivity;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so binding and baseActivity are set before
        // the first request goes out.
        loadPage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        baseActivity = (BaseActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_six, container, false);
        // A view made anew for a fragment that kept its adapter and banners shows them again.
        if (adapter != null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);
        }
        // On the first view banners is still empty, so this call does nothing until
        // onVideoListLoaded fills it.
        initBanner();
        return binding.getRoot();
    }

    public final void showVideos(List<VideoListResponse> videos) {
        if(videos != null && videos.size() > 0){
            // The first non-empty answer builds the adapter and attaches the click and load-more
            // listeners; they stay with the adapter, so they are set only once.
            if (adapter == null) {
                adapter = new VideoSixAdapter(R.layout.rcv_video_six_item, videos);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
                adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Load-more pages ask for 20 items, as the first page did, so page numbers
                        // and offsets stay aligned.
                        presenter.loadVideoList(20, page++);
                    }
                });
            } else {
                // Later pages are appended, and loadMoreComplete lets the load-more module fire
                // again when the list is scrolled to its end.
                adapter.addData(videos);
                adapter.getLoadMoreModule().loadMoreComplete();
                adapter.notifyDataSetChanged();
            }
        }else{
            baseActivity.showToast(baseActivity.getString(R.string.no_more));
            if(adapter != null){
                // loadMoreEnd stops further load-more calls once a page comes back empty or null.
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    public final void loadPage() {
        presenter = new VideoListPresenter(this);
        // presenter is created here, before any request, because the load-more listener later
        // calls the same field; this call sends page 1 and leaves page at 2.
        presenter.loadVideoList(20, page++);
    }

    public final void initBanner() {
        if (banners != null && banners.size() > 0) {
            binding.banner.setAdapter(new ImageAdapter(getContext(), banners));
            // The banner is set up once banners is filled, and again on each new view; it stays
            // hidden until a page of more than five videos arrives.
            binding.banner.setBannerGalleryEffect(70, 20, 0.6f);
            binding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // The cast relies on the banner's ImageAdapter being built from banners, so
                    // data is one of those VideoListResponse items.
                    VideoListResponse videoListResponse = ((VideoListResponse) data);
                    // Banner and row taps here also pass the user id from getUserVo, which
                    // VideoSevenFragment, VideoThreeFragment and VideoTwoFragment do not send.
                    ARouter.getInstance().build("/app/video_acitivty")
                            .withString("videoUrl", videoListResponse.getVideoVo().getVideoUrl())
                            .withString("videoImg", videoListResponse.getVideoVo().getImageUrl())
                            .withString("title",videoListResponse.getVideoVo().getTitle())
                            .withLong("userId",videoListResponse.getUserVo().getUserId())
                            .navigation();
                }
            });
        }
    }

    //点击列表
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // adapter here is the tapped BaseQuickAdapter passed in, which hides the field; position
        // indexes its data, which holds only the items not moved into banners.
        VideoListResponse videoListResponse = ((VideoListResponse) adapter.getData().get(position));
        ARouter.getInstance().build("/app/video_acitivty")
                .withString("videoUrl", videoListResponse.getVideoVo().getVideoUrl())
                .withString("videoImg", videoListResponse.getVideoVo().getImageUrl())
                .withString("title",videoListResponse.getVideoVo().getTitle())
                .withLong("userId",videoListResponse.getUserVo().getUserId())
                .navigation();
    }

    @Override
    public void onVideoListLoaded(List<VideoListResponse> videoListResponses) {
        // Banners are taken only once, from the first answer with more than five items. With 20
        // videos the banner gets items 0 to 4 and the list gets the other 15. An answer of exactly
        // five goes wholly to the list and leaves banners empty for a later page.
        if (videoListResponses != null && videoListResponses.size() > 5 && banners != null && banners.size() <= 0) {
            // the first five videos move from the list into the banner
            for (int i = 0; i < 5; i++) {
                // Reading get(0) and then removing it five times shifts the list each time, so the
                // first five items move in order; the list passed in is changed.
                banners.add(videoListResponses.get(0));
                videoListResponses.remove(videoListResponses.get(0));
            }
            initBanner();
        }
        showVideos(videoListResponses);
    }

    @Override
    public void onVideoListFailed(NetWordResult errorInfo, String msg) {
        if (adapter != null) {
            // A failed request ends load-more just as an empty page does, so the list stops asking
            // for more.
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
