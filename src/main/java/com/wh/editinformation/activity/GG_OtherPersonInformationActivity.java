/*
 * Shows another user's profile, read from a UserVo passed in the launch Intent: a photo banner,
 * basic facts, appearance, character, sport and two horizontal lists of interests and labels.
 * onCreate binds the views and fills userVo and isChat. It then calls initViews, which shows or
 * hides the chat button, has bindUserInfo fill everything and has initAppBarListener tie the
 * toolbar's look to the collapsing app bar. The chat button opens the "/chat/chat" route with the
 * user's id, nick and IM id, and the back view closes the screen.
 */
package com.wh.editinformation.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.core.util.DateUtil;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.google.android.material.appbar.AppBarLayout;
import com.wh.editinformation.R;
import com.wh.editinformation.R2;
import com.wh.editinformation.adapter.InterestAdapter;
import com.wh.editinformation.adapter.LabelAdapter;
import com.wh.editinformation.utils.WB_RecyclerViewItem;
import com.ui.view.loader.BannerImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import app.client.core.util.JsonUtils;
import app.client.core.util.Logger;

@Route(path = "/editinformation/otherPersonInfo")
public class GG_OtherPersonInformationActivity extends BaseActivity {
    /**
     * May stay null when no "userVo" extra is given; bindUserInfo then fills nothing and a chat
     * click only shows a toast.
     */
    @Autowired
    public UserVo userVo;
    @BindView(R2.id.banner)
    public Banner banner;
    @BindView(R2.id.appbar)
    public AppBarLayout appbar;
    @BindView(R2.id.back_img)
    public ImageView backImg;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.nick)
    public TextView nick;
    @BindView(R2.id.sex_img)
    public ImageView sexImg;
    @BindView(R2.id.age)
    public TextView age;
    @BindView(R2.id.birth)
    public TextView birth;
    @BindView(R2.id.constellation)
    public TextView constellation;
    @BindView(R2.id.height)
    public TextView height;
    @BindView(R2.id.weight)
    public TextView weight;
    @BindView(R2.id.area)
    public TextView area;
    @BindView(R2.id.work)
    public TextView work;
    @BindView(R2.id.appearance)
    public TextView appearance;
    @BindView(R2.id.character)
    public TextView character;
    @BindView(R2.id.interest_rcv)
    public RecyclerView interest_rcv;
    @BindView(R2.id.personal_label_rcv)
    public RecyclerView personal_label_rcv;
    @BindView(R2.id.sport)
    public TextView sport;
    @BindView(R2.id.sex_age_ll)
    public LinearLayout sexAgeLl;
    @BindView(R2.id.appearance_ll)
    public LinearLayout appearance_ll;
    @BindView(R2.id.character_ll)
    public LinearLayout character_ll;
    @BindView(R2.id.interest_ll)
    public LinearLayout interest_ll;
    @BindView(R2.id.personal_label_ll)
    public LinearLayout personal_label_ll;
    @BindView(R2.id.chat_btn)
    public LinearLayout chat_btn;
    public InterestAdapter interestAdapter;
    public LabelAdapter labelAdapter;
    /**
     * True hides the chat button in initViews; when the Intent lacks the extra it is false.
     */
    @Autowired
    public boolean isChat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_person_information);
        // Binding must run before initViews, because every view field used there stays null until
        // it does.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // Reads the same key the injection just handled: when extras exist this assigns the same
        // extra again, and when they don't the injected value is kept.
        if (getIntent().getExtras() != null) {
            userVo = (UserVo) getIntent().getExtras().getSerializable("userVo");
        }
        Logger.log("personInfoMation  userVo :" + JsonUtils.toJson(userVo));
        // Re-reads isChat with default false, overriding the injected value; the result is the
        // same because the field starts out false.
        isChat = getIntent().getBooleanExtra("isChat", false);
        initWindow();
        initViews();
    }

    @OnClick({R2.id.back, R2.id.chat_btn})
    public void onViewClicked(View view) {
        // The ids come from R.id here while the annotation uses R2 ids; both must name the same
        // views for the branches to match.
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.chat_btn) {
            // Without a userVo there is no id to address the chat, so the route is not opened and
            // a toast is shown instead.
            if (userVo != null) {
                Logger.log("userVo:" + JsonUtils.toJson(userVo));
                ARouter.getInstance().build("/chat/chat")
                        .withLong("toUserId", userVo.getUserId())
                        .withString("toUserName", userVo.getNick())
                        .withString("toUserImId", userVo.getImId())
                        .navigation();
            } else {
                showToast("无用户信息无法跳转聊天");
            }
        }
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and reaches minus
     * getTotalScrollRange() when fully collapsed. With a range of 400, an offset of -400 gives the
     * dark back icon on a white toolbar. An offset of 0 or -150 keeps the white icon on a toolbar
     * colored #00FFFFFF, whose zero alpha makes it transparent.
     */
    public final void initAppBarListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    backImg.setImageResource(R.drawable.back_white);
                    toolbar.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                } else if (Math.abs(verticalOffset) >= appbar.getTotalScrollRange()) {
                    backImg.setImageResource(R.drawable.gg_back);
                    toolbar.setBackgroundColor(Color.WHITE);
                } else {
                    backImg.setImageResource(R.drawable.back_white);
                    toolbar.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                }
            }
        });
    }

    /**
     * 初始化个人标签视图
     */
    public final void initPersonalLabels() {
        // Reads userVo without a null check, so it must only be called after one, as bindUserInfo
        // does.
        labelAdapter = new LabelAdapter(R.layout.rcv_label_item, userVo.getLabelList());
        personal_label_rcv.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));
        personal_label_rcv.setAdapter(labelAdapter);
        personal_label_rcv.addItemDecoration(new WB_RecyclerViewItem(8, 0));
    }

    /**
     * 绑定数据并初始化视图
     */
    public final void bindUserInfo() {
        // With no user data every text and list stays as laid out, but initViews still attaches
        // the app bar listener afterwards.
        if (userVo == null) return;
        /*轮播*/
        if (userVo.getPhotoList() != null) {
            List<Object> urlList = new ArrayList<>();
            urlList.add(userVo.getFace());
            banner.setImageLoader(new BannerImageLoader());
            banner.setImages(userVo.getPhotoList().size() == 0 ? urlList : userVo.getPhotoList());
            banner.setDelayTime(3000);
            banner.isAutoPlay(true);
            banner.start();

            /*设置indicator位置*/
            LinearLayout linearLayout = banner.findViewById(R.id.circleIndicator);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 34);
            linearLayout.setLayoutParams(layoutParams);
        }
        nick.setText(userVo.getNick());
        // Only sex value 1 selects the boy icon and background; any other value, including 0, gets
        // the girl ones.
        sexImg.setImageResource(userVo.getSex() == 1 ? R.drawable.sex_boy : R.drawable.sex_girl);
        sexAgeLl.setBackgroundResource(userVo.getSex() == 1 ? R.drawable.sex_boy_bg : R.drawable.sex_girl_bg);
        // Appending an empty string makes the age text, so a numeric age is not passed to the
        // setText overload that expects a string resource id.
        age.setText(userVo.getAge() + "");
        // The birth date is formatted as month and day into the person_birth string, and the
        // resulting text is parsed as HTML before display.
        birth.setText(Html.fromHtml(getResources().getString(R.string.person_birth, DateUtil.format(userVo.getBirth(), "MM月dd日"))));
        // The constellation is derived from the same birth date, formatted first as yyyy-MM-dd for
        // DateUtil.getConstellation.
        constellation.setText(Html.fromHtml(getResources().getString(R.string.person_constellation, DateUtil.getConstellation(DateUtil.format(userVo.getBirth(), "yyyy-MM-dd")))));
        height.setText(Html.fromHtml(getResources().getString(R.string.person_height, userVo.getHeight())));
        weight.setText(Html.fromHtml(getResources().getString(R.string.person_weight, userVo.getWeight())));
        // Province and city are joined with no separator before going into the area text.
        area.setText(Html.fromHtml(getResources().getString(R.string.person_area, userVo.getPro() + userVo.getCity())));
        work.setText(Html.fromHtml(getResources().getString(R.string.person_work, userVo.getOccupation())));
        appearance.setText(userVo.getAppearance() != null ? userVo.getAppearance() : "");
        character.setText(userVo.getCharacter());
        sport.setText(userVo.getMotion());
        initInterests();
        initPersonalLabels();
    }

    public final void initInterests() {
        interestAdapter = new InterestAdapter(R.layout.rcv_interest_item, userVo.getHobbyList());
        interest_rcv.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));
        interest_rcv.setAdapter(interestAdapter);
        interest_rcv.addItemDecoration(new WB_RecyclerViewItem(8, 0));
    }


    /**
     * The chat button's visibility depends on isChat, which onCreate sets before calling this.
     */
    public final void initViews() {
        chat_btn.setVisibility(isChat ? View.GONE : View.VISIBLE);
        bindUserInfo();
        initAppBarListener();
    }
}
