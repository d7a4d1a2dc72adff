/*
 * Shows one post with its comments in a pull-to-refresh list. The circle id comes from the route
 * extras, and the detail presenter fetches the post. When the post arrives, the comment, report,
 * comments and like presenters are created, the post is bound into a header row, and the first
 * comment page is requested. Pull-down reloads the detail, which rebinds the header and reloads
 * page 1. Pull-up asks for the next page until a page comes back empty. The fields page,
 * isLoadingMore, isRefreshing and noMoreData are shared across the callbacks and decide whether
 * results append, replace or roll back.
 */
package com.wh.mitao.activity;

import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import com.dasc.base_self_innovate.model.SelectModel;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;
import com.dasc.base_self_innovate.model.vo.CircleVo;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.wh.chat.dialog.GG_ReportDialog;
import com.wh.mitao.R;
import com.wh.mitao.adapter.CommentsAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.common.core.mvp.comment.CommentPresenter;
import com.common.core.mvp.comment.CommentView;
import com.common.core.mvp.like.LikePresenter;
import com.common.core.mvp.like.LikeView;
import com.common.core.mvp.report.ReportPresenter;
import com.common.core.mvp.report.ReportView;
import com.common.core.util.AppConfigManager;
import com.common.core.util.InputLimiter;
import com.common.ui.util.DensityUtil;

import java.util.List;

import common.app.base.mvp.comments.CommentsPresenter;
import common.app.base.mvp.comments.CommentsView;
import common.app.base.mvp.detail.CircleDetailPresenter;
import common.app.base.mvp.detail.CircleDetailView;
import app.client.core.util.Logger;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/app/circle_detail")
public class DynamicDetailActivity extends BaseActivity implements CircleDetailView, CommentView, ReportView, BGARefreshLayout.BGARefreshLayoutDelegate, CommentsView, View.OnClickListener, LikeView{

    /**
     * -1 stands for "no id passed". onCreate closes the screen when it is still -1 after
     * injection.
     */
    @Autowired(name = "circle_id")
    public long circleId = -1L;


    /**
     * Only detailPresenter exists from onCreate on. The other four are created in initPresenters
     * after each detail load, so a refresh replaces them with new instances.
     */
    public CircleDetailPresenter detailPresenter;
    public CommentPresenter commentPresenter;
    public ReportPresenter reportPresenter;
    public CommentsPresenter commentsPresenter;
    public LikePresenter likePresenter;

    /**
     * Stays null until a detail load succeeds, and header clicks, reporting and load-more return
     * early while it is null. The like handler edits its CircleVo in place.
     */
    public CircleListRespone circleDetail;

    /**
     * This is the 1-based number of the last comment page requested. Load-more raises it before
     * the request, a failed load-more lowers it again, and refresh resets it to 1.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Set by pull-down refresh. onCircleLoaded checks it to stop the refresh animation and drop
     * the old comments before rebinding.
     */
    public boolean isRefreshing = false;
    /**
     * Tells onCommentsLoaded to append the page instead of replacing the list, and tells
     * onCommentsFailed to roll page back.
     */
    public boolean isLoadingMore = false;

    /**
     * Once this is true, load-more returns false and sends no request. It becomes true when the
     * post has no comments or a page comes back empty, and a pull-down refresh clears it.
     */
    public boolean noMoreData = false;

    /**
     * Holds the post header row in front of the comment rows.
     */
    public CommentsAdapter commentsAdapter;

    //comment headerView

    public ImageView  avatarView;//用户头像
    /**
     * These header fields are looked up by initHeaderViews from the inflated header layout. They
     * are null until initCommentList has run.
     */
    public TextView timeText;//发布时间
    public TextView nickText;//用户昵称
    public TextView contentText;//文本内容
    public TextView likeCountText;//点赞数量
    public TextView commentCountText;//评论数量
    public ImageView likeButton;//like
    public ImageView resourceImage;//资源
    public View reportButton;//举报按钮

    @BindView(R.id.rcv_comment)
    public RecyclerView rcvComment;

    @BindView(R.id.refresh)
    public BGARefreshLayout refresh;

    @BindView(R.id.add_comment_content)
    public EditText addCommentContent;

    @BindView(R.id.add_send_comment)
    public TextView addSendComment;

    public Vibrator vibrator;

    /**
     * The view binding routes taps on the back, report-user and send views here.
     */
    @OnClick({R.id.back, R.id.report_user, R.id.add_send_comment})
    public void onCircleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.report_user:
                reportUser();
                break;
            case R.id.add_send_comment:
                // Trimmed text is sent with circleId and fixed arguments. The input is cleared
                // only in onCommentSucceeded, so text from a failed send stays in the box.
                String comment = addCommentContent.getText().toString().trim();
                if (TextUtils.isEmpty(comment)){
                    showToast("评论不能为空哦");
                    return;
                }
                commentPresenter.sendComment(circleId, 1, 0L, 0L, comment);
                break;
        }
    }

    //本类会对circleDetail数据进行修改，如：修改点赞数量，但是修改前会先判断存在，本类中，点赞后点赞数量会立刻变化
    @Override
    public void onClick(View v) {
        // Header clicks do nothing until the detail has loaded.
        if (circleDetail == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.like_layout:
                // The like state and count change on screen before the request goes out.
                // onActionFailed only shows a toast and leaves the local values as they are.
                CircleVo circleVo = circleDetail.getCircleVo();
                boolean isLike = circleVo.isHasLaud();
                long likeCount = circleVo.getLikes();
                // Example: a post with 5 likes that this user has not liked shows 6 and sends 1,
                // and a second tap shows 5 again and sends 2.
                if (!isLike) {
                    vibrator.vibrate(30L);
                    likeButton.setBackgroundResource(R.mipmap.yidianzan);
                    likeCount += 1;
                } else {
                    likeCount -= 1;
                    likeButton.setBackgroundResource(R.mipmap.dianzan);
                }
                circleVo.setHasLaud(!isLike);
                circleVo.setLikes(likeCount);

                likeCountText.setText("" + circleVo.getLikes());
                likePresenter.like(circleVo.getId(),
                        !isLike ? 1 : 2,
                        1);
                break;
            case R.id.circle_report://举报
                // The chosen reason is reported against the post author's user id.
                new GG_ReportDialog(DynamicDetailActivity.this, new GG_ReportDialog.OnReportSelectListener() {
                    @Override
                    public void onReportSelected(SelectModel select) {
                        reportPresenter.report(circleDetail.getUserVo().getUserId(), 
                        select.getPos(), select.getDetail());
                    }
                }).show();
                break;
            // This only reveals the circle_report view, whose own tap opens the report dialog in
            // the case above.
            case R.id.bt_report:
                reportButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavBarLightIcon(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_dynamic_detail);
        // Binding must come before initRefresh and initCommentList, which use refresh and
        // rcvComment. Injection must come before the circleId check.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        if (circleId == -1L) {
            showToast("数据错误，请重试");
            finish();
            return;
        }
        detailPresenter = new CircleDetailPresenter(this);
        // bindCircleData later writes into the header views, so initCommentList has to have set
        // them up before the detail result is bound.
        detailPresenter.loadDetail(circleId);
        initRefresh();
        initCommentList();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    @Override
    public void onCircleLoaded(CircleListRespone circle) {
        // The old comments are dropped before the null check, so on refresh the list is emptied
        // even if the screen then closes.
        if (isRefreshing) {
            refresh.endRefreshing();
            commentsAdapter.getData().clear();
            commentsAdapter.notifyDataSetChanged();
        }
        if (circle == null) {
            showToast("获取数据失败，请重试");
            finish();
            return;
        }
        circleDetail = circle;
        // Recreates the presenters and rebinds the header, and that rebind requests page 1 of the
        // comments.
        initPresenters();
    }

    @Override
    public void onDetailFailed(NetWordResult result, String msg) {
        // The screen closes on any failed detail load, whether it is the first load or a refresh.
        showToast("获取数据失败，请重试");
        finish();
        Logger.log(msg);
    }

    @Override
    public void onCommentSucceeded() {
        showToast("评论成功，请等待系统审核");
        addCommentContent.setText("");
    }

    /**
     * Reports the post author and refuses when that author's id equals the signed-in user's id
     * from AppConfigManager.
     */
    public final void reportUser() {
        if (circleDetail == null) {
            return;
        }
        UserVo user = circleDetail.getUserVo();
        if (AppConfigManager.getInstance().getUserVo().getUserId() == user.getUserId()) {
            showToast("不能举报自己哦！");
            return;
        }
        new GG_ReportDialog(this, new GG_ReportDialog.OnReportSelectListener() {
            @Override
            public void onReportSelected(SelectModel select) {
                if(circleDetail != null&&circleDetail.getUserVo() != null) {
                    // The listener checks circleDetail again but reports the user captured when
                    // the dialog opened.
                    reportPresenter.report(user.getUserId(),
                            select.getPos(), select.getDetail());
                }
            }
        }).show();
    }

    @Override
    public void onReportSuccess() {
        showToast("举报成功，请等待系统审核");
    }

    @Override
    public void onReportFailure(NetWordResult result, String msg) {
        showToast("举报失败，请重试");
        Logger.log(msg);
    }

    @Override
    public void onCommentFailure(NetWordResult result, String msg) {
        showToast("评论失败，请重试");
        Logger.log(msg);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Nothing pages before the detail has loaded.
        if (noMoreData || circleDetail == null) {
            return false;
        }
        if (circleDetail.getCircleVo().getComments() <= 0L) {
            return false;
        }
        isLoadingMore = true;
        // Example: after the first page, page goes from 1 to 2 and page 2 of 20 comments is
        // requested.
        page++;
        commentsPresenter.loadComments(page, pageSize, circleId);

        return true;
    }

    public final void initRefresh() {
        // Registering this as the delegate routes the pull-down and load-more callbacks to the two
        // methods here.
        refresh.setDelegate(this);
        refresh.setIsShowLoadingMoreView(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshViewHolder.setPullDownRefreshText("下拉刷新");
        refreshViewHolder.setReleaseRefreshText("松开刷新");
        refreshViewHolder.setRefreshingText("刷新中...");
        refresh.setRefreshViewHolder(refreshViewHolder);
    }

    public final void initPresenters() {
        commentPresenter = new CommentPresenter(this);
        reportPresenter = new ReportPresenter(this);
        commentsPresenter = new CommentsPresenter(this);
        likePresenter = new LikePresenter(this);
        bindCircleData();
    }

    public final void initCommentList() {
        commentsAdapter = new CommentsAdapter();
        // The header is inflated without a parent and added to the adapter, so it scrolls with the
        // comments.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_circle, null, false);
        initHeaderViews(headerView);//初始化 头部 如：文本、图片、举报。
        commentsAdapter.addHeaderView(headerView);
        rcvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvComment.setAdapter(commentsAdapter);
    }

    /**
     * No action is taken here. Empty pages are handled in onCommentsLoaded.
     */
    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Comments are not requested directly here. They are reloaded through bindCircleData once
        // the detail returns.
        page = 1;
        isRefreshing = true;
        noMoreData = false;
        detailPresenter.loadDetail(circleId);
    }

    /**
     * 初始化全新的布局
     */
    public final void initHeaderViews(View rootView) {
        avatarView = rootView.findViewById(R.id.avatar);
        nickText = rootView.findViewById(R.id.nick);
        contentText = rootView.findViewById(R.id.content);
        likeCountText = rootView.findViewById(R.id.like_count);
        commentCountText = rootView.findViewById(R.id.comment_count);
        likeButton = rootView.findViewById(R.id.iv_like);
        resourceImage = rootView.findViewById(R.id.resource);
        reportButton = rootView.findViewById(R.id.circle_report);
        timeText = rootView.findViewById(R.id.circle_time);
        // bt_report, circle_report and like_layout are handled in onClick. The avatar also goes to
        // onClick but matches no case there.
        rootView.findViewById(R.id.bt_report).setOnClickListener(this);
        rootView.findViewById(R.id.circle_report).setOnClickListener(this);
        rootView.findViewById(R.id.like_layout).setOnClickListener(this);
        avatarView.setOnClickListener(this);
    }

    public final void bindCircleData() {
        CircleVo circleVo = circleDetail.getCircleVo();
        // With no CircleVo, nothing is bound, no comments are requested and the input limit is not
        // set.
        if (circleVo == null) {
            return;
        }
        //被评论人信息，
        UserVo commentUser = circleDetail.getUserVo();
        //设置昵称
        nickText.setText(commentUser.getNick());
        //设置内容
        contentText.setText(circleVo.getContent());
        //设置点赞数量
        likeCountText.setText(circleVo.getLikes()+"");
        //设置评论数量
        commentCountText.setText(circleVo.getComments()+"");
        //时间
        timeText.setText(circleVo.getTimeStr());
        //头像
        Glide.with(this)
                .load(commentUser.getFace())
                .circleCrop()
                .into(avatarView);
        //图片
        if (circleDetail.getCircleResourceVos() != null && circleDetail.getCircleResourceVos().size() > 0) {
            resourceImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(circleDetail.getCircleResourceVos().get(0).getUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(this, 20.0F))))
                    .into(resourceImage);
        }

        //判断当前用户是否点赞
        likeButton.setBackgroundResource(circleVo.isHasLaud() ? R.mipmap.yidianzan : R.mipmap.dianzan);
        //加载评论
        if (circleVo.getComments() > 0L) {
            commentsPresenter.loadComments(page, pageSize, circleId);
        } else {
            noMoreData = true;
        }
        // Caps the comment input at 255 characters. The cap is set again on each bind.
        InputLimiter.setMaxLength(addCommentContent, 255);
    }

    @Override
    public void onCommentsLoaded(List<CircleCommentsVo> comments) {
        // An empty page stops any later load-more until the next refresh.
        if (comments.size() <= 0) {//没有更多评论了
            noMoreData = true;
            refresh.endLoadingMore();
            return;
        }
        if (isLoadingMore){
            commentsAdapter.addComments(comments);
            isLoadingMore = false;
            refresh.endLoadingMore();
        } else {
            // Any result that is not from a load-more replaces the whole list. This covers the
            // first page and page 1 after a refresh.
            commentsAdapter.setComments(comments);
        }
    }

    @Override
    public void onCommentsFailed(NetWordResult result, String msg) {
        // Both animations are ended because the failed request may have come from either refresh
        // or load-more.
        refresh.endRefreshing();
        refresh.endLoadingMore();
        // A failed further page is asked for again on the next load-more.
        if (isLoadingMore) {
            page--;
            isLoadingMore = false;
        }
        showToast("获取评论失败，请重试");
        Logger.log(msg);
    }

    @Override
    public void onActionFailed(NetWordResult result, String msg) {
        // This is reached from the like request. The like count already changed on screen is left
        // as it is.
        showToast("点赞失败，请重试");
        Logger.log(msg);
    }
    
}
