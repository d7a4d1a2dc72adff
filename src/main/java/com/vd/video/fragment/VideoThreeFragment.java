/*
 * Shows videos in a two-column staggered grid, ten to a request. onActivityCreated sends page 1,
 * the presenter answers through onVideoListLoaded, and showVideos either builds the
 * VideoThreeAdapter or appends to it. The adapter's load-more listener sends the following pages
 * from the same page counter, so each page number is asked for once. Tapping an item opens the
 * video screen through ARouter with its video URL, image URL and title. The adapter is kept on the
 * fragment, so a new view from onCreateView shows the items loaded before.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.vd.video.adapter.VideoThreeAdapter;
import com.vd.video.databinding.FragmentVideoThreeBinding;

import java.util.List;

public class VideoThreeFragment extends Fragment implements VideoListView, OnItemClickListener {

    public FragmentVideoThreeBinding binding;
    public VideoListPresenter presenter;
    public int page = 1;

    public VideoThreeAdapter adapter;

    // Kept from onCreateView, so an answer that comes after the tab is left still has a screen to show on.
    public BaseActivity baseActivity;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding and baseActivity exist before the first request is
        // sent.
        loadPage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        baseActivity = (BaseActivity) getActivity();

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_three, container, false);
        // A view made anew for a fragment that kept its adapter shows it again.
        if (adapter != null) {
            // A new layout manager is made because one can be attached to only one RecyclerView;
            // the kept adapter already holds its click and load-more listeners.
            binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            binding.recyclerView.setAdapter(adapter);
        }
        return binding.getRoot();
    }

    //加载列表
    public final void loadPage() {
        presenter = new VideoListPresenter(this);
        // presenter must be set before the load-more listener can fire, since that listener reads
        // the field; page++ sends 1 and leaves page at 2.
        presenter.loadVideoList(10, page++);
    }

    //展示列表
    public final void showVideos(List<VideoListResponse> videos) {
        if(videos != null && videos.size() > 0){
            if (adapter == null) {
                // Only the first non-empty answer reaches this branch, so the listeners below are
                // attached once.
                adapter = new VideoThreeAdapter(getContext(),R.layout.rcv_video_three_item, videos);
                binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                binding.recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
                adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        presenter.loadVideoList(10, page++);
                    }
                });
            } else {
                adapter.addData(videos);
                // loadMoreComplete re-arms the module, so the next scroll to the end asks for the
                // next page.
                adapter.getLoadMoreModule().loadMoreComplete();
                adapter.notifyDataSetChanged();
            }
        }else{
            // A null or empty answer shows a toast and, once the adapter exists, ends load-more;
            // if the very first answer is empty, no adapter is made.
            baseActivity.showToast(baseActivity.getString(R.string.no_more));
            if(adapter != null){
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    //点击列表
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // adapter is the tapped adapter passed in, which hides the field of the same name.
        VideoListResponse videoListResponse = ((VideoListResponse) adapter.getData().get(position));
        ARouter.getInstance().build("/app/video_acitivty")
                .withString("videoUrl", videoListResponse.getVideoVo().getVideoUrl())
                .withString("videoImg", videoListResponse.getVideoVo().getImageUrl())
                .withString("title",  videoListResponse.getVideoVo().getTitle())
                .navigation();
    }

    @Override
    public void onVideoListLoaded(List<VideoListResponse> videoListResponses) {
        showVideos(videoListResponses);
    }

    @Override
    public void onVideoListFailed(NetWordResult errorInfo, String msg) {
        if (adapter != null) {
            // Failure also ends load-more, so one failed page stops paging.
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

}
