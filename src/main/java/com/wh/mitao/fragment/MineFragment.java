/*
 * Shows the signed-in user's profile in a list header above a paged, pull-to-refresh list of that
 * user's own posts. onCreateView runs initView, which builds the adapter, binds the header views
 * with ButterKnife, fills them from AppConfigManager's stored user and sends the first request;
 * onResume fills the header again. Answers arrive in onCircleListLoaded or onCircleListFailure.
 * The page, refreshing, loadingMore, noMore and firstLoad fields are shared with the methods that
 * start requests, and they decide whether a result replaces or extends the list and whether
 * another request may start.
 */
package com.wh.mitao.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.core.mvp.mycircle.MyCirclePresenter;
import com.common.core.mvp.mycircle.MyCircleView;
import com.common.core.util.AppConfigManager;
import com.common.core.util.DateUtil;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.image.blur.util.BlurUtil;
import com.wh.mitao.R;
import com.wh.mitao.adapter.MyDynamicAdapter;
import com.wh.mitao.databinding.FragmentMineBinding;
import com.wh.mitao.dialog.SetMenuDialog;

import java.util.List;

import app.client.core.util.Logger;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 我的
 */
public class MineFragment extends Fragment implements MyCircleView, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * These header fields are set by ButterKnife.bind in initHeader, so they are null until it
     * runs.
     */
    @BindView(R.id.fm_face)
    public ImageView fmFace;
    @BindView(R.id.fm_name)
    public TextView fmName;
    @BindView(R.id.fm_vip_time)
    public TextView fmVipTime;
    @BindView(R.id.fm_age)
    public TextView fmAge;
    @BindView(R.id.fm_sex)
    public TextView fmSex;
    @BindView(R.id.fm_city)
    public TextView fmCity;
    @BindView(R.id.fm_rl)
    public RelativeLayout fmRl;
    public FragmentMineBinding binding;
    public BaseActivity activity;
    public View headerView;

    public MyCirclePresenter presenter;
    /**
     * Page last asked for; a refresh resets it to 1, and load more raises it before sending the
     * request.
     */
    public int page = 1;
    /**
     * Stored user from AppConfigManager, replaced on each refreshUserInfo; every request after the
     * first takes the user id from it.
     */
    public UserVo userVo;
    public int pageSize = 20;
    public MyDynamicAdapter adapter;
    public boolean refreshing = false;
    public boolean loadingMore = false;
    /**
     * Set only by a refresh that returns fewer than 20 items; it blocks load more until a refresh
     * returns a full page.
     */
    public boolean noMore = false;
    /**
     * True until the first list answer, so only that first empty answer triggers the retry.
     */
    public boolean firstLoad = true;

    /**
     * Bound by ButterKnife to the two header icons: settings shows the menu dialog, and edit opens
     * the profile editor through ARouter.
     */
    @OnClick({R.id.fm_ico_set, R.id.fm_ico_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fm_ico_set: //弹出设置选择
                // The dialog is created once in initView and reused.
                if (menuDialog == null) {
                    menuDialog = new SetMenuDialog(activity);
                }
                menuDialog.show();

                break;
            case R.id.fm_ico_edit:
                ARouter.getInstance().build("/app/edit_user_activity").navigation(getContext());
                break;
        }
    }

    /**
     * activity must be set before initView, which builds the menu dialog with it and sends the
     * first request.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, null, false);
        activity = (BaseActivity) getActivity();
        initView();
        return binding.getRoot();
    }

    /**
     * Fills the header again each time the fragment resumes, so changes to the stored user show
     * up.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    public final void initRefreshLayout() {
        binding.refreshLayout.setDelegate(this);
        binding.refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(activity, true));
    }

    /**
     * 初始化列表头
     */
    public final void initHeader() {
        // Inflated with the recycler view as its layout parent but not attached to it; the adapter
        // adds it as the header.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_my_header, binding.recyclerView, false);
        // Binding has to come before refreshUserInfo, which writes into the bound fields.
        ButterKnife.bind(this, headerView);
        refreshUserInfo();
        adapter.addHeaderView(headerView);
        // Keeps the header visible while the empty layout is shown.
        adapter.setHeaderWithEmptyEnable(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Only one request runs at a time: load more is refused while a refresh or another load
        // more is pending, and after a refresh of less than a page.
        if (loadingMore || refreshing || noMore) {
            binding.refreshLayout.endLoadingMore(); //停止加载
            return false;
        } else {
            // Example: with page 1 shown and no request pending, page becomes 2 and page 2 is
            // requested; a failure steps it back to 1.
            loadingMore = true;
            page++;
            // page is advanced before the request and stepped back on failure.
            presenter.loadCircleList(page, pageSize,userVo.getUserId());
            return true;
        }
    }

    @Override
    public void onCircleListFailure(NetWordResult result, String msg) {
        activity.showToast(msg);
        Logger.logError(msg);
        binding.refreshLayout.endRefreshing();
        binding.refreshLayout.endLoadingMore(); //停止加载
        // A failed load more is asked for again on the next one.
        if (loadingMore) {
            page--;
            loadingMore = false;
        }
        refreshing = false;
    }

    /**
     * With no stored user it returns and leaves the header unchanged. Sex 1 shows 男 and any other
     * value shows 女. The city falls back to the province when it is empty. A vip value of 0 clears
     * the expiry text; otherwise the vip end time is shown as a date followed by 到期.
     */
    public final void refreshUserInfo() {
        userVo = AppConfigManager.getInstance().getUserVo();
        if (userVo == null) {
            return;
        }
        fmName.setText(userVo.getNick());
        fmSex.setText(userVo.getSex() == 1 ? "男" : "女");
        fmAge.setText(userVo.getAge() + "");
        fmCity.setText(TextUtils.isEmpty(userVo.getCity()) ? userVo.getPro() : userVo.getCity());
        fmVipTime.setText(AppConfigManager.getInstance().getUserVo().getVip() == 0 ? ""
                : DateUtil.format(AppConfigManager.getInstance().getUserVo().getVipEndTime(), "yyyy-MM-dd") + "到期");
        loadFaceImage();
    }

    public SetMenuDialog menuDialog;

    /**
     * 设置空视图
     */
    public final void setEmptyView() {
        adapter.setEmptyView(R.layout.bg_nothing);
    }

    @Override
    public void onCircleListLoaded(List<CircleListRespone> datas) {
        // Both indicators stop first, whatever kind of request this answers.
        binding.refreshLayout.endRefreshing();
        binding.refreshLayout.endLoadingMore();
        if (datas.size() <= 0 && firstLoad) {
            page = 1;
            // Example: if the first request for page 1 comes back empty, page 1 is asked for once
            // more, and that second answer goes through the normal path below.
            presenter.loadCircleList(1, pageSize,userVo.getUserId());
            firstLoad = false;
            return;
        } else {
            // Any answer after the first request ends the first load.
            firstLoad = false;
            // Example: a refresh returning 12 items sets noMore; one returning 20 clears it.
            if (refreshing) {
                refreshing = false;
                // A refresh with fewer than 20 items sets noMore, which makes later load more
                // requests refuse; 20 matches pageSize.
                if (datas.size() < 20) { // 不足一页时不再加载更多
                    noMore = true;
                } else {
                    noMore = false;
                }
            } else if (loadingMore){
                // Load more appends and returns early, so setList below is reached only by the
                // first load and by refreshes.
                adapter.addData(datas);
                loadingMore = false;
                return;
            }
        }
        adapter.setList(datas);
    }

    /**
     * 加载用户头像
     */
    public final void loadFaceImage() {
        Glide.get(getContext()).clearMemory(); //清除掉之前保存的缓存信息
        RequestBuilder<Bitmap> bitmapBuilder = Glide.with(getContext()).asBitmap();
        bitmapBuilder.load(userVo.getFace());
        // The bitmap is blurred when it arrives; the blurred result goes into fmFace with a centre
        // crop and also becomes fmRl's background, and blur errors are only logged.
        bitmapBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                BlurUtil.blur(getContext(), resource, new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        Glide.with(getContext()).load(bitmap).centerCrop().into(fmFace);
                        fmRl.setBackground(new BitmapDrawable(bitmap));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        });
    }

    /**
     * The adapter must exist before initHeader adds the header and setEmptyView sets the empty
     * layout, and initHeader also loads userVo, which later requests read. The first request takes
     * the user id straight from AppConfigManager.
     */
    public final void initView() {
        presenter = new MyCirclePresenter(this);
        adapter = new MyDynamicAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        initHeader();
        setEmptyView();
        menuDialog = new SetMenuDialog(activity);
        initRefreshLayout();
        presenter.loadCircleList(page, pageSize,AppConfigManager.getInstance().getUserVo().getUserId());

    }

    /**
     * A refresh is refused while any request is pending, and the indicator is ended at once so it
     * does not stay shown.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (!loadingMore && !refreshing) {
            page = 1;
            refreshing = true;
            presenter.loadCircleList(1, pageSize,userVo.getUserId());
        } else {
            binding.refreshLayout.endRefreshing();
        }
    }
}
