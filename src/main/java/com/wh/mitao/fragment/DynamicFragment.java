/*
 * Shows a paged, pull-to-refresh feed of circle posts and lets the user like, comment on, report
 * or open each one. onCreateView inflates the layout, creates the presenters and then runs
 * initView, which wires the refresh layout and adapter and sends the first request. Answers come
 * back through the view callbacks implemented here, such as onCircleListLoaded and
 * onCircleListFailure. The page, refreshing, loadingMore, noMore and firstLoad fields are shared
 * between the methods that start requests and those callbacks, and they decide whether a result
 * replaces or extends the list. The first request starts at a random page and falls back to page 1
 * if that page is empty.
 */
package com.wh.mitao.fragment;

import android.animation.ObjectAnimator;
import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.common.core.mvp.circle.CircleListPresenter;
import com.common.core.mvp.circle.CircleListView;
import com.common.core.mvp.comment.CommentPresenter;
import com.common.core.mvp.comment.CommentView;
import com.common.core.mvp.like.LikePresenter;
import com.common.core.mvp.like.LikeView;
import com.common.core.mvp.report.ReportPresenter;
import com.common.core.mvp.report.ReportView;
import com.common.core.util.InputLimiter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.SelectModel;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;
import com.dasc.base_self_innovate.model.vo.CircleVo;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.wh.chat.dialog.GG_ReportDialog;
import com.wh.mitao.R;
import com.wh.mitao.adapter.DynamicAdapter;
import com.wh.mitao.databinding.FragmentDynamicBinding;
import com.wh.mitao.dialog.EditDialog;

import java.util.List;
import java.util.Random;

import app.client.core.util.Logger;

/**
 * 动态 fragment
 */
public class DynamicFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate, CircleListView,
        ReportView, LikeView, OnItemChildClickListener, OnItemClickListener, CommentView {
    /**
     * Host activity, used for toasts and dialogs; set in onCreateView before any request is sent,
     * so callbacks can rely on it.
     */
    public BaseActivity activity;
    public FragmentDynamicBinding binding;
    /**
     * Starting page, 1 to 3, because nextInt(3) yields 0 to 2; a refresh resets it to 1 and each
     * load more raises it by one.
     */
    public int page = new Random().nextInt(3) + 1;
    public int pageSize = 20;
    /**
     * 1 or 2, drawn at random.
     */
    public int sortOrder = new Random().nextInt(2) + 1;
    /**
     * Set while a pull-down refresh request is pending and cleared when its answer arrives.
     */
    public boolean refreshing = false;
    /**
     * Set while a load more request is pending; onCircleListLoaded uses it to append rather than
     * replace, and onCircleListFailure uses it to step page back.
     */
    public boolean loadingMore = false;
    /**
     * Set when a request after the first load returns no items; load more is then refused until a
     * refresh that returns items clears it.
     */
    public boolean noMore = false;
    public DynamicAdapter adapter;
    /**
     * True until the first list answer, so only that first empty answer triggers the page-1 retry.
     */
    public boolean firstLoad = true;
    public CircleListPresenter circlePresenter;
    public CommentPresenter commentPresenter;
    public LikePresenter likePresenter;
    public Vibrator vibrator;
    public ReportPresenter reportPresenter;
    /**
     * True while the release button is moved down; read and written only through the static
     * accessors below.
     */
    public boolean releaseButtonHidden;
    /**
     * Report text of the last row whose more button was tapped; null until such a tap, and hidden
     * again by the scroll listener.
     */
    public TextView reportTipView;

    /**
     * activity must be set before initPresenters and initView, because initView sends the first
     * request and the callbacks toast through activity; initPresenters has to run first because
     * initView calls circlePresenter.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dynamic, null, false);
        // Handler object for the layout's data-binding expressions; its onReleaseClick opens the
        // release screen.
        binding.setHandler(new ReleaseButtonListener());
        activity = (BaseActivity) getActivity();
        initPresenters();
        initView();
        return binding.getRoot();
    }

    /**
     * 初始化申明要用的p
     */
    public final void initPresenters() {
        // Each presenter gets this fragment as its view, so its results return through the
        // callback methods implemented here.
        circlePresenter = new CircleListPresenter(this);
        reportPresenter = new ReportPresenter(this);
        likePresenter = new LikePresenter(this);
        commentPresenter = new CommentPresenter(this);
    }

    @Override
    public void onReportSuccess() {
        activity.showToast("举报成功，请等待系统审核");
    }

    @Override
    public void onReportFailure(NetWordResult result, String msg) {
        activity.showToast("举报失败，请重试");
        Logger.logError(msg);
    }

    @Override
    public void onCommentSucceeded() {
        activity.showToast("评论成功，请等待系统审核");
    }

    @Override
    public void onCommentFailure(NetWordResult result, String msg) {
        activity.showToast("评论失败，请重试");
        Logger.logError(msg);
    }

    /**
     * Only the four ids registered in initView reach here. The row's data is read from this
     * fragment's adapter by position, and the view id picks the action. The more layout only
     * reveals the row's report text; tapping that text then opens the report dialog.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        CircleListRespone listRespone = this.adapter.getData().get(position);
        UserVo userVo = listRespone.getUserVo();
        CircleVo circleVo = listRespone.getCircleVo();
        switch (view.getId()) {
            case R.id.item_dy_like_layout: //喜欢
                toggleLike(adapter, position, circleVo);
                break;
            case R.id.item_dy_comment_layout: //评论
                showCommentDialog(circleVo);
                break;
            case R.id.item_dy_op_tv: //举报
                showReportDialog(userVo);
                break;
            case R.id.item_dy_op_layout: //get more
                // Kept so that a later scroll can hide it again; only the most recently revealed
                // row is remembered.
                reportTipView = (TextView) this.adapter.getViewByPosition(position, R.id.item_dy_op_tv);
                reportTipView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Updates the row before the request is sent: the like flag and count on circleVo are flipped,
     * the icon and number are redrawn, and then like is sent with 1 for a new like or 2 for a
     * withdrawn one. Example: 5 likes and not yet liked gives 6, the liked icon, a 50 ms vibration
     * and like(id, 1, 1); tapping again gives 5 and like(id, 2, 1).
     */
    public final void toggleLike(@NonNull BaseQuickAdapter adapter, int position, CircleVo circleVo) {
        ImageView likeIv = (ImageView) adapter.getViewByPosition(position, R.id.rd_like_iv);
        TextView likeTv = (TextView) adapter.getViewByPosition(position, R.id.rd_like_num);
        long likes;
        boolean haslaud = circleVo.isHasLaud();
        likes = circleVo.getLikes();
        if (!haslaud) { //显示已点赞 赞+1
            likeIv.setBackgroundResource(R.mipmap.like_liked);
            likes++;
            vibrator.vibrate(50); //震动
        } else { //显示已取消 赞-1
            likes--;
            likeIv.setBackgroundResource(R.mipmap.like);
        }
        circleVo.setHasLaud(!haslaud);
        circleVo.setLikes(likes);
        likeTv.setText(circleVo.getLikes() + "");
        likePresenter.like(circleVo.getId(), !haslaud ? 1 : 2, 1);
    }

    @Override
    public void onPullFinished() {

    }

    @Override
    public void onCircleListFailure(NetWordResult result, String msg) {
        activity.showToast(msg);
        Logger.logError(msg);
        // Both indicators are ended because this callback does not say which kind of request
        // failed.
        binding.refreshLayout.endRefreshing();
        binding.refreshLayout.endLoadingMore();
        // A failed load more is asked for again on the next one.
        if (loadingMore) {
            page--;
            loadingMore = false;
        }
        refreshing = false;
    }

    /**
     * Opens the detail screen for the tapped post, passing its id as circle_id through ARouter.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        long circleId = this.adapter.getData().get(position).getCircleVo().getId();
        ARouter.getInstance().build("/app/circle_detail").withLong("circle_id", circleId).navigation();
    }

    /**
     * Wraps EditDialog's view in an AlertDialog. Input that is empty after trimming only shows a
     * toast and keeps the dialog open; any other text is sent as a comment on circleVo and closes
     * the dialog. The 255-character limit is applied to the input after the dialog is shown.
     */
    public final void showCommentDialog(CircleVo circleVo) {
        EditDialog dialog = new EditDialog(activity, "评论");
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setView(dialog).create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.translate);
        dialog.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = dialog.contentEt.getText().toString().trim();
                if (text.equals("")) {
                    getHostActivity(DynamicFragment.this).showToast("请输入评论内容");
                } else { //发送评论
                    getCommentPresenter(DynamicFragment.this).sendComment(circleVo.getId(), 1, 0, 0, text);
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
        InputLimiter.setMaxLength(dialog.contentEt, 255);
    }

    /**
     * Starts over from page 1 with the same sortOrder; refreshing tells onCircleListLoaded to
     * replace the list and clear noMore.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        refreshing = true;
        circlePresenter.loadCircleList(page, pageSize, 1, sortOrder);
    }

    /**
     * Returning false while noMore is set tells the refresh layout that no load more runs.
     * Example: with page 2 shown, the request asks for page 3, and a failure returns page to 2.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (noMore) { //如果发现数据加载完毕 则停止刷新
            return false;
        }
        loadingMore = true;
        // page is incremented before the request; a failed load more steps it back.
        circlePresenter.loadCircleList(++page, pageSize, 1, sortOrder);
        return true;
    }

    @Override
    public void onActionFailed(NetWordResult result, String msg) {

    }

    /**
     * The child click ids must be registered for onItemChildClick to be called at all. The first
     * request goes out with the random starting page and sortOrder, and vibrator, which toggleLike
     * uses, is fetched last.
     */
    public final void initView() {
        binding.refreshLayout.setDelegate(this);
        binding.refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new DynamicAdapter();
        adapter.addChildClickViewIds(R.id.item_dy_like_layout, R.id.item_dy_comment_layout, R.id.item_dy_op_layout, R.id.item_dy_op_tv);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        circlePresenter.loadCircleList(page, pageSize, 1, sortOrder);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The release button slides 1000 px down while the list is dragged or settling and
                // slides back when scrolling stops; the releaseButtonHidden flag keeps each
                // animation from restarting on every state change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //没有滑动
                    if (isReleaseButtonHidden(DynamicFragment.this)) {
                        setReleaseButtonHidden(DynamicFragment.this, false);
                        ObjectAnimator translationY = ObjectAnimator.ofFloat(getBinding(DynamicFragment.this).imageView, "translationY", 1000f, 0f);
                        translationY.setDuration(300);
                        translationY.start();
                    }
                } else {
                    if (!isReleaseButtonHidden(DynamicFragment.this)) {
                        setReleaseButtonHidden(DynamicFragment.this, true);
                        ObjectAnimator translationY = ObjectAnimator.ofFloat(getBinding(DynamicFragment.this).imageView, "translationY", 0f, 1000f);
                        translationY.setDuration(300);
                        translationY.start();
                    }
                }
                // Any scroll state change hides the report text last revealed by a row's more
                // button.
                if (getReportTipView(DynamicFragment.this) != null) {
                    getReportTipView(DynamicFragment.this).setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        vibrator = (Vibrator) getContext().getSystemService(Service.VIBRATOR_SERVICE);
    }

    /**
     * These static accessors let the anonymous listeners in this class read and write the
     * fragment's fields.
     */
    public static FragmentDynamicBinding getBinding(DynamicFragment fragment) {
        return fragment.binding;
    }

    /**
     * 列表请求成功后回调
     */
    @Override
    public void onCircleListLoaded(List<CircleListRespone> datas) {
        // 首次随机页没有数据时，重新从第一页加载
        if (datas.size() <= 0 && firstLoad) {
            // Only the first empty response triggers this retry from page 1; the retry's answer
            // decides whether more pages follow.
            page = 1;
            // Example: a first request for page 3 that comes back empty resets page to 1 and asks
            // for page 1 instead.
            circlePresenter.loadCircleList(1, pageSize, 1, sortOrder);
            firstLoad = false;
            return;
        }
        // Any answer after the first request ends the first load.
        firstLoad = false;
        // An empty answer after the first load marks the end: noMore blocks later load more, both
        // indicators stop, and the list on screen is kept as it is.
        if (datas.size() <= 0) {
            noMore = true;
            loadingMore = false;
            refreshing = false;
            binding.refreshLayout.endLoadingMore(); //停止加载
            binding.refreshLayout.endRefreshing();
            return;
        }
        // A refresh that returns items allows load more again.
        if (refreshing) {
            noMore = false;
            refreshing = false;
            binding.refreshLayout.endRefreshing();
        }
        if (loadingMore) { //如果是加载更多走这里

            adapter.addData(datas);
            loadingMore = false;
            binding.refreshLayout.endLoadingMore();
        } else {
            // The first load and a refresh both replace the whole list.
            adapter.setList(datas);
        }
    }

    public static boolean isReleaseButtonHidden(DynamicFragment fragment) {
        return fragment.releaseButtonHidden;
    }

    /**
     * Returns the value just stored; the callers shown ignore it.
     */
    public static boolean setReleaseButtonHidden(DynamicFragment fragment, boolean hidden) {
        fragment.releaseButtonHidden = hidden;
        return fragment.releaseButtonHidden;
    }

    public static BaseActivity getHostActivity(DynamicFragment fragment) {
        return fragment.activity;
    }

    public static CommentPresenter getCommentPresenter(DynamicFragment fragment) {
        return fragment.commentPresenter;
    }

    public static ReportPresenter getReportPresenter(DynamicFragment fragment) {
        return fragment.reportPresenter;
    }

    /**
     * Reports the post's author rather than the post: the user id goes to the presenter with the
     * chosen reason's position and detail, and the answer arrives in onReportSuccess or
     * onReportFailure.
     */
    public final void showReportDialog(UserVo userVo) {
        GG_ReportDialog reportDialog = new GG_ReportDialog(activity, new GG_ReportDialog.OnReportSelectListener() {
            @Override
            public void onReportSelected(SelectModel selectModel) { //选择
                getReportPresenter(DynamicFragment.this).report(userVo.getUserId(), selectModel.getPos(), selectModel.getDetail());
            }
        });
        reportDialog.show();
    }

    public static TextView getReportTipView(DynamicFragment fragment) {
        return fragment.reportTipView;
    }

    /**
     * Static, so it keeps no reference to the fragment; the id check means only the release button
     * navigates to the release screen.
     */
    public static class ReleaseButtonListener {
        public void onReleaseClick(View v) {
            if (v.getId() == R.id.item_dy_releace_btn) {
                ARouter.getInstance().build("/app/release_activity").navigation();
            }
        }
    }
}
