/*
 * onCreate fills the tab bar from TAB_TITLES and then selects the first tab. Each selection builds
 * a new fragment for that title and swaps it into main_container.
 */
package com.wh.mitao.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dl.module_topic.fragment.OnlineFragment;
import com.dl.module_topic.fragment.TopicFragment;
import com.google.android.material.tabs.TabLayout;
import com.vd.video.fragment.VideoSevenFragment;
import com.vd.video.fragment.VideoSixFragment;
import com.vd.video.fragment.VideoThreeFragment;
import com.vd.video.fragment.VideoTwoFragment;
import com.wh.mitao.R;
import com.wh.mitao.fragment.DynamicFragment;
import com.wh.mitao.fragment.MineFragment;
import com.wh.mitao.fragment.OrderFragment;
import com.wh.mitao.fragment.PhoneFragment;
import com.wh.mitao.fragment.PhotoFragment;

/**
 * The main screen: one tab per part of the app, showing that part's fragment.
 */
public class MainActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Titles are both the tab labels and the keys createFragment switches on, so a title changed
     * here must also change in that switch.
     */
    public static final String[] TAB_TITLES = {"话题", "在线", "动态", "宫格", "瀑布", "轮播", "单个", "我的", "订单", "换手机", "照片"};

    public TabLayout tabLayout;

    public Fragment createFragment(int position) {
        // Position 4 gives "瀑布", which returns a VideoThreeFragment.
        switch (TAB_TITLES[position]) {
            case "话题":
                return new TopicFragment();
            case "在线":
                return new OnlineFragment();
            case "动态":
                return new DynamicFragment();
            case "宫格":
                return new VideoTwoFragment();
            case "瀑布":
                return new VideoThreeFragment();
            case "轮播":
                return new VideoSixFragment();
            case "单个":
                return new VideoSevenFragment();
            case "我的":
                return new MineFragment();
            case "订单":
                return new OrderFragment();
            case "换手机":
                return new PhoneFragment();
            // Covers "照片" and any title the switch does not list.
            default:
                return new PhotoFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabLayout = findViewById(R.id.main_tabs);
        for (String title : TAB_TITLES) {
            // false adds each tab unselected, so no fragment is created while the bar is being
            // filled.
            tabLayout.addTab(tabLayout.newTab().setText(title), false);
        }
        tabLayout.addOnTabSelectedListener(this);
        // Selecting only after the listener is attached makes onTabSelected fire and show the
        // first fragment. In the reverse order the container would start empty.
        tabLayout.getTabAt(0).select();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A new fragment replaces the old one on every selection, so a tab's state is lost when
        // you leave it. commitNow applies the swap at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, createFragment(tab.getPosition()))
                .commitNow();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Tapping the current tab again does nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
