/*
 * Shows a horizontal gallery of topic cards, an optional banner and a dialog for posting a topic,
 * and acts as the view for several presenters. setupViews, called from onCreateView, binds the
 * views, creates the presenters, attaches the card adapter and gallery helper, requests the first
 * page and builds the post dialog. Presenter callbacks come back into the fragment: onTopicsLoaded
 * replaces or appends cards by action type, openChat routes to the chat screen, and errors show as
 * toasts through the host activity. Deleting cards until few remain triggers a request for more.
 */
package com.dl.module_topic.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.OnlineResponse;
import com.dasc.base_self_innovate.model.vo.BannerVo;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;
import com.dl.module_topic.R;
import com.dl.module_topic.adapter.TopicCardAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import com.common.core.util.AppConfigManager;
import com.common.core.util.LengthInputFilter;
import com.common.core.util.StringUtils;
import com.common.core.mvp.topiclist.TopicListPresenter;
import com.common.core.mvp.topiclist.TopicListView;
import com.common.core.mvp.topicrelease.TopicReleasePresenter;
import com.common.core.mvp.topicrelease.TopicReleaseView;
import com.common.core.mvp.chatinvite.ChatInvitePresenter;
import com.common.core.mvp.chatinvite.ChatInviteView;
import com.common.core.mvp.mall.MallPresenter;
import com.common.core.mvp.mall.MallView;
import com.ui.view.gallery.CardGalleryHelper;
import com.ui.view.loader.BannerImageLoader;

public class TopicFragment extends Fragment implements TopicListView, View.OnClickListener, TopicReleaseView, ChatInviteView, MallView, OnItemChildClickListener {
    /**
     * This page counter is reset to 1 by reloadTopics and raised by one in loadNextPage.
     */
    public int pageIndex = 1;

    public RecyclerView topicRecyclerView;
    public TopicCardAdapter topicCardAdapter;
    public CardGalleryHelper cardGalleryHelper;
    public TextView releaseTopicTv, refreshCenterTv;
    public RelativeLayout refreshTopicRl;
    public TopicListPresenter topicListPresenter;
    public ChatInvitePresenter chatInvitePresenter;
    public TopicReleasePresenter topicReleasePresenter;
    public MallPresenter mallPresenter;
    /**
     * Cast once in onCreateView, so the host must be a BaseActivity or the cast throws. Toasts,
     * the keyboard, the animation and the dialog all use it as their context.
     */
    public BaseActivity baseActivity;
    /**
     * Built once in initReleaseDialog and reused on every tap of the release button, so text and
     * hint state are reset on dismiss rather than by rebuilding.
     */
    public AlertDialog releaseDialog;
    public EditText topicEditText;
    public TextView hintTv;
    public RelativeLayout rootLayout;
    public LinearLayout teenagerCloseLl;
    public Banner banner;
    public CardView card;

    @Override
    public void onClick(View v) {
        // Refresh first starts the spin animation, then reloads page one. The release branch
        // relies on setupViews having already built the dialog, which happens before the view is
        // returned.
        if (v.getId() == R.id.refreshTopicRl) {
            startRefreshAnimation();
            reloadTopics();
        } else if (v.getId() == R.id.releaseTopicTv) {
            releaseDialog.show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = getLayoutInflater().inflate(R.layout.fragment_topic, container, false);
        // The activity is captured before setupViews because the layout manager, dialog builder
        // and presenters' callers all need it as context.
        baseActivity = (BaseActivity) getActivity();
        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The close-teenager entry is visible only while a login token exists. Checking here
        // rather than once at creation updates it each time the fragment resumes.
        if (StringUtils.isEmpty(AppConfigManager.getToken())) {
            teenagerCloseLl.setVisibility(View.GONE);
        } else {
            teenagerCloseLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

        int viewId = view.getId();
        // The item is read before the branch because remove takes the object itself, not the
        // position.
        OnlineResponse topic = topicCardAdapter.getData().get(position);
//        如果点击删除按钮
        if (viewId == R.id.rtc_delete) {
            // The size is checked before removal, so with 2 cards left a next page is requested
            // and 1 card remains. The request is asynchronous, and its result is appended later by
            // onTopicsLoaded.
            if (topicCardAdapter.getData().size() <= 2) {
                loadNextPage();
            }
            topicCardAdapter.remove(topic);
        } else if (viewId == R.id.rtc_comfirm) {
//            如果点击聊天按钮
//            聊天功能 请求服务
            if (topicCardAdapter.getData().get(position).getMatchUserVo() == null) {
                Toast.makeText(baseActivity, "用户不存在", Toast.LENGTH_SHORT).show();
                return;
            }
            // The sender is the logged-in user from the app config. The outcome returns through
            // openChat on success or onChatInviteError on failure.
            chatInvitePresenter.sendInvite(AppConfigManager.getLoginInfo().getUserVo().getUserId(), topicCardAdapter.getData().get(position).getMatchUserVo().getUserId());
        }
    }

    public final void initViews(View view) {
        rootLayout = view.findViewById(R.id.mRl);
        topicRecyclerView = view.findViewById(R.id.tRlv);
        releaseTopicTv = view.findViewById(R.id.releaseTopicTv);
        refreshTopicRl = view.findViewById(R.id.refreshTopicRl);
        refreshCenterTv = view.findViewById(R.id.refreshCenterTv);
        teenagerCloseLl = view.findViewById(R.id.ll_close_teenager);
        banner = view.findViewById(R.id.banner);
        card = view.findViewById(R.id.card);

        releaseTopicTv.setOnClickListener(this);
        refreshTopicRl.setOnClickListener(this);
    }

    public final void loadNextPage() {
        // Action type 2 tells onTopicsLoaded to append the results instead of replacing the list.
        pageIndex += 1;
        //加载下一页
        topicListPresenter.loadTopics(2);
    }

    public final void startRefreshAnimation() {
        Animation animation = AnimationUtils.loadAnimation(baseActivity, R.anim.rotate_anim);
        // Overrides the resource's interpolator so the spin runs at a constant speed.
        animation.setInterpolator(new LinearInterpolator());
        refreshCenterTv.startAnimation(animation);
    }

    @Override
    public void onTopicReleased(NetWordResult netWordResult) {
        // Codes 0 and 1000 are both treated as accepted and show the fixed review notice; any
        // other code shows the server's own message.
        if (netWordResult.getCode() == 0 || netWordResult.getCode() == 1000) {
            baseActivity.showToast("话题正在审核，1小时内会完成审核，请稍后");
        } else {
            baseActivity.showToast(netWordResult.getMessage());
        }

    }

    public final void initReleaseDialog() {
        // Inflating against rootLayout without attaching gives the view proper layout params while
        // leaving it free for the dialog.
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.view_releasr_topic, rootLayout, false);
        RelativeLayout topicEditLayout = view.findViewById(R.id.topicEditRl);
        hintTv = view.findViewById(R.id.hintTv);
        topicEditText = view.findViewById(R.id.topicEt);
        TextView sendTv = view.findViewById(R.id.sendTv);
        releaseDialog = new AlertDialog.Builder(baseActivity)
                .setView(view)
                .create();
        // A transparent window background keeps the dialog's default frame from showing around the
        // custom layout.
        releaseDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
        topicEditText.setFilters(new InputFilter[]{new LengthInputFilter(baseActivity, 20)});
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed for both the check and the send, so whitespace-only input is
                // rejected and surrounding spaces are never sent.
                if (StringUtils.isEmpty(topicEditText.getText().toString().trim())) {
                    baseActivity.showToast("不能发送空白");
                    return;
                } else {
                    topicReleasePresenter.releaseTopic(AppConfigManager.getLoginInfo().getUserVo().getUserId(),
                            topicEditText.getText().toString().trim());
                    // Clearing here and again in the dismiss listener is harmless. Dismiss also
                    // restores the hint, so the next open starts fresh.
                    topicEditText.setText("");
                    releaseDialog.dismiss();
                }
            }
        });

        topicEditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hint placeholder is swapped for the edit field only on tap, and onDismiss
                // swaps it back.
                hintTv.setVisibility(View.GONE);
                topicEditText.setVisibility(View.VISIBLE);
                baseActivity.showKeyboard(topicEditText);
            }
        });
        releaseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                topicEditText.setText("");
                hintTv.setVisibility(View.VISIBLE);
                topicEditText.setVisibility(View.GONE);
            }
        });

        //teeenageClose close
        teenagerCloseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/teenager/closeteenager").navigation();
            }
        });

    }

    @Override
    public void showBanners(List<BannerVo> banners) {
        // A null or empty list leaves the card's visibility as it was and never starts the banner.
        if (banners != null && banners.size() > 0) {
            card.setVisibility(View.VISIBLE);
            //设置banner样式
            banner.setBannerStyle(1);
            //设置图片加载器
            banner.setImageLoader(new BannerImageLoader());
            //设置图片集合
            banner.setImages(banners);
            //自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(2000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            //设置点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });
            banner.start();
        }
    }

    @Override
    public void onChatInviteError(String msg) {
        baseActivity.showToast(msg);
    }

    @Override
    public void onCardError(String cardError) {
        baseActivity.showToast(cardError);
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    public final void setupViews(View view) {
        initViews(view);
        // All presenters exist before loadTopics below runs, and the adapter is attached first, so
        // the first result has a list to land in.
        chatInvitePresenter = new ChatInvitePresenter(this);
        topicListPresenter = new TopicListPresenter(this);
        topicReleasePresenter = new TopicReleasePresenter(this);
        //设置行布局管理器，水平线性布局，不反转。
        // LayoutManager至关重要，Recyclerview每一项如何布局，都是它控制的。
        topicRecyclerView.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false));
        //        初始化
        topicCardAdapter = new TopicCardAdapter();
//            设置适配器
        topicRecyclerView.setAdapter(topicCardAdapter);
        // Only taps on these two child views reach onItemChildClick; taps elsewhere on the card
        // are not delivered there.
        topicCardAdapter.addChildClickViewIds(R.id.rtc_comfirm, R.id.rtc_delete);
        topicCardAdapter.setOnItemChildClickListener(this);
//        绑定Recyclerview
        cardGalleryHelper = new CardGalleryHelper();
        // The helper is attached after the layout manager and adapter are set on the RecyclerView.
        cardGalleryHelper.attachToRecyclerView(topicRecyclerView);
//        加载卡片数据
        topicListPresenter.loadTopics(1);
//        初始化发布话题部分
        initReleaseDialog();

        if (AppConfigManager.getLoginInfo().getSwitchVo().isHasMallEntrance()) {
            // The mall presenter is created only when the login switch allows it; otherwise
            // mallPresenter stays null.
            mallPresenter = new MallPresenter(this);
            mallPresenter.init(1);
        }
    }

    /**
     * The chat route receives the target user's id, nickname and IM id as extras, all read from
     * the invite response.
     */
    @Override
    public void openChat(UserDetailResponse userDetailResponse) {
        //打开聊天页面
        ARouter.getInstance().build("/chat/chat").
                withLong("toUserId", userDetailResponse.getUserVo().getUserId()).
                withString("toUserName", userDetailResponse.getUserVo().getNick()).
                withString("toUserImId", userDetailResponse.getUserVo().getImId()).
                navigation();
    }

    public final void reloadTopics() {
        // The counter is reset and action type 1 is requested, so the result replaces the list and
        // scrolls back to the first card.
        pageIndex = 1;
        topicListPresenter.loadTopics(1);
    }

    @Override
    public void onTopicError(String topicError) {
        baseActivity.showToast(topicError);
    }

    @Override
    public void onTopicsLoaded(List<OnlineResponse> topics, int actionType) {

        // On a null or empty result the toast is shown and the current cards are kept.
        if (topics == null || topics.size() == 0) {
            baseActivity.showToast("暂无更多数据");
        } else {
//            过滤一下，有些因为一些原因，导致获取不到话题
            List<OnlineResponse> tempData = new ArrayList<>();
            // Topics without a match user are dropped; for example, 5 topics with 2 lacking one
            // become 3 cards. If all are dropped, case 1 still clears the adapter with the empty
            // list.
            for (OnlineResponse topic : topics) {
                if (topic.getMatchUserVo() != null) {
                    tempData.add(topic);
                }
            }
            // Action 1 replaces the data and scrolls to position 0, and action 2 appends. Any
            // other value discards the filtered list.
            switch (actionType) {
                case 1:
                    topicCardAdapter.setNewData(tempData);
                    topicRecyclerView.smoothScrollToPosition(0);
                    break;
                case 2:
                    topicCardAdapter.addData(tempData);
                    break;
            }
        }

    }

    @Override
    public void onShowError(String showError) {
        baseActivity.showToast(showError);
    }
}
