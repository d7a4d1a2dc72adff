/*
 * Shows videos in a three-column grid with 5 dp spacing, ten per request. onActivityCreated makes
 * the presenter and sends page 1. Answers come back through onVideoListLoaded to showVideos, which
 * builds a VideoOneAdapter with the rcv_video_two_item layout on the first non-empty page and
 * appends each later one. Further pages are asked for by the adapter's load-more listener, which
 * shares the page counter with loadPage. Tapping a cell opens the video screen through ARouter
 * with its URLs and title, and the adapter stays on the fragment so onCreateView can reattach it.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.video.list.VideoListPresenter;
import com.common.base.video.list.VideoListView;
import com.common.ui.util.DensityUtil;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.VideoListResponse;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.vd.video.R;
import com.vd.video.adapter.VideoOneAdapter;
import com.vd.video.databinding.FragmentVideoTwoBinding;
import com.vd.video.utils.SpacesItemDecoration;

import java.util.List;

public class VideoTwoFragment extends Fragment implements VideoListView,OnItemClickListener {

    public FragmentVideoTwoBinding binding;
    public VideoListPresenter presenter;
    public int page = 1;
    public VideoOneAdapter adapter;

    // Kept from onCreateView, so an answer that comes after the tab is left still has a screen to show on.
    public BaseActivity baseActivity;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows onCreateView, so binding is set before any answer is shown.
        loadPage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        baseActivity = (BaseActivity) getActivity();

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_two, container, false);
        // A view made anew for a fragment that kept its adapter shows it again, with its spacing.
        if (adapter != null) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Spacing is added to each new RecyclerView here, and in showVideos only when the
            // adapter is first made, so every RecyclerView gets one decoration. dp2px turns 5 dp
            // into pixels for the screen density, and both values are the same.
            binding.recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(getContext(), 5.0F), DensityUtil.dp2px(getContext(), 5.0F)));
            binding.recyclerView.setAdapter(adapter);
        }
        return binding.getRoot();
    }

    //加载列表
    public final void loadPage() {
        presenter = new VideoListPresenter(this);
        // page++ sends 1 and leaves page at 2, so the first load-more asks for page 2.
        presenter.loadVideoList(10, page++);
    }

    //展示列表
    public final void showVideos(List<VideoListResponse> videos) {
        if(videos != null && videos.size() > 0){
            if (adapter == null) {
                // Reached only once; from then on the adapter keeps the first page's list and its
                // listeners.
                adapter = new VideoOneAdapter(R.layout.rcv_video_two_item, videos);
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                binding.recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(getContext(), 5.0F), DensityUtil.dp2px(getContext(), 5.0F)));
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
                // loadMoreComplete lets the module ask again when the grid is scrolled to its end.
                adapter.getLoadMoreModule().loadMoreComplete();
                adapter.notifyDataSetChanged();
            }
        }else{
            // With nothing returned the user sees the no_more toast, and loadMoreEnd then stops
            // paging if the grid already exists.
            baseActivity.showToast(baseActivity.getString(R.string.no_more));
            if(adapter != null){
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    //点击列表
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter is read, not the field; position indexes its data directly.
        VideoListResponse videoListResponse = ((VideoListResponse) adapter.getData().get(position));
        ARouter.getInstance().build("/app/video_acitivty")
                .withString("videoUrl", videoListResponse.getVideoVo().getVideoUrl())
                .withString("videoImg", videoListResponse.getVideoVo().getImageUrl())
                .withString("title",videoListResponse.getVideoVo().getTitle())
                .navigation();
    }

    @Override
    public void onVideoListLoaded(List<VideoListResponse> videoListResponses) {
        showVideos(videoListResponses);
    }

    @Override
    public void onVideoListFailed(NetWordResult errorInfo, String msg) {
        if (adapter != null) {
            // A failed request ends paging just as an empty page does.
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
