/*
 * Tests the grid, staggered, banner and single-video tabs and the video player against the
 * server's video list. serverTitles reads the titles in server order and titles reads them from
 * loaded items, so each test compares what a tab shows with that order. player takes the last
 * started activity and checks that it is VideoActivity. loadToTheEnd and pagesLoadToTheEnd drive
 * load more until an empty page ends it. Two tests reshape state: one trims the server list and
 * restores it, and the other detaches and reattaches fragments.
 */
package com.vd.video.fragment;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dasc.base_self_innovate.model.VideoListResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.vd.video.R;
import com.vd.video.activity.VideoActivity;
import com.wh.mitao.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.dl.module_topic.fragment.TopicFragmentTest.row;
import static com.wh.mitao.TestSupport.openTab;
import static com.wh.mitao.TestSupport.server;
import static com.wh.mitao.TestSupport.settle;
import static com.wh.mitao.TestSupport.signIn;
import static com.wh.mitao.TestSupport.startNext;
import static com.wh.mitao.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The video tabs and the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentsTest {

    /**
     * Titles of every video the server holds, in its stored order.
     */
    public static List<String> serverTitles() {
        List<String> titles = new ArrayList<>();
        for (JsonElement video : server().list("videos")) {
            titles.add(video.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    public static List<String> titles(List<VideoListResponse> videos) {
        List<String> titles = new ArrayList<>();
        for (VideoListResponse video : videos) {
            titles.add(video.getVideoVo().getTitle());
        }
        return titles;
    }

    /** The player the app asked for last: the video's extras. */
    public static Intent player() {
        // Consumes the started intent, so each call sees the next one.
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), player.getComponent().getClassName());
        return player;
    }

    /** Scrolls to the end of the list until an empty page ends load more. */
    public static void loadToTheEnd(BaseQuickAdapter<VideoListResponse, ?> adapter) {
        // Each pass asks for one more page and waits until load more leaves Loading. Any status
        // but End asks again.
        while (adapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.End) {
            adapter.getLoadMoreModule().loadMoreToLoading();
            waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.Loading);
        }
        // The empty page ends with this toast.
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    /** The first page shows, each further page is appended, and the empty one ends load more. */
    public static void pagesLoadToTheEnd(BaseQuickAdapter<VideoListResponse, ?> adapter) {
        // The first ten loaded titles match the server's first ten before any further page.
        assertEquals(serverTitles().subList(0, 10), titles(adapter.getData()).subList(0, 10));
        loadToTheEnd(adapter);
        // After the last page, every server video is shown once and in order.
        assertEquals(serverTitles(), titles(adapter.getData()));
    }

    @Test
    public void theGridShowsPagesToTheEnd() {
        VideoTwoFragment two = openTab(signIn("13800000001"), "宫格");
        // Waits until the fragment has created its adapter.
        waitFor(() -> two.adapter != null);
        pagesLoadToTheEnd(two.adapter);
    }

    @Test
    public void theStaggeredGridShowsPagesToTheEnd() {
        VideoThreeFragment three = openTab(signIn("13800000001"), "瀑布");
        waitFor(() -> three.adapter != null);
        pagesLoadToTheEnd(three.adapter);
    }

    @Test
    public void theFirstFiveGoToTheBannerAndEitherOpensThePlayer() {
        VideoSixFragment six = openTab(signIn("13800000001"), "轮播");
        waitFor(() -> six.adapter != null);
        // The first five videos fill the banner, and the list starts at the sixth.
        assertEquals(serverTitles().subList(0, 5), titles(six.banners));
        assertEquals(serverTitles().get(5), titles(six.adapter.getData()).get(0));
        // A banner click opens the player with the first video's title, user id and URL.
        six.binding.banner.imageView.performClick();
        Intent player = player();
        assertEquals(serverTitles().get(0), player.getStringExtra("title"));
        assertEquals(1002L, player.getLongExtra("userId", 0));
        assertEquals(server().url() + "files/video.wav", player.getStringExtra("videoUrl"));
        // A list click opens the player for the sixth video.
        row(six.binding.recyclerView, 0).performClick();
        assertEquals(serverTitles().get(5), player().getStringExtra("title"));

        // further pages follow the first page of 20, so each video shows once
        loadToTheEnd(six.adapter);
        List<String> shown = titles(six.banners);
        shown.addAll(titles(six.adapter.getData()));
        assertEquals(serverTitles(), shown);
    }

    /** An empty page that answers after the tab was left still ends with its toast. */
    @Test
    public void aLateEmptyPageShowsItsToastAfterTheTabIsLeft() {
        MainActivity main = signIn("13800000001");
        JsonArray videos = server().list("videos");
        List<JsonElement> rest = new ArrayList<>();
        // Keeps 13 videos: five for the banner and eight for the list. The first page then already
        // holds them all, and the next page is empty.
        while (videos.size() > 13) {
            rest.add(videos.remove(13));
        }
        try {
            VideoSixFragment six = openTab(main, "轮播");
            waitFor(() -> six.adapter != null);
            assertEquals(8, six.adapter.getData().size());
            // the server answers page 2 only once the 单个 tab is chosen
            synchronized (server) {
                int asked = server.received.size();
                six.adapter.getLoadMoreModule().loadMoreToLoading();
                waitFor(() -> server.received.size() > asked);
                openTab(main, "单个");
            }
            // Lets the pending answer arrive. Its empty page still produces the toast even though
            // the tab is gone.
            settle();
            assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        } finally {
            // Puts the removed videos back in their order, so later tests see the full list.
            rest.forEach(videos::add);
        }
    }

    /** A view made anew for the same fragment, as the back stack does, shows the list it had. */
    @Test
    public void aRecreatedViewShowsItsListAgain() {
        MainActivity main = signIn("13800000001");
        // Detaching and attaching each fragment makes it build a new view. The new RecyclerView
        // must get the same adapter back and a layout manager, with exactly one item decoration on
        // the grid tab and none elsewhere.
        for (String tab : new String[]{"宫格", "瀑布", "轮播"}) {
            Fragment fragment = openTab(main, tab);
            waitFor(() -> ((RecyclerView) fragment.getView().findViewById(R.id.recyclerView)).getAdapter() != null);
            RecyclerView.Adapter<?> adapter = ((RecyclerView) fragment.getView().findViewById(R.id.recyclerView)).getAdapter();
            main.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            main.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
            settle();
            RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
            assertSame(tab, adapter, list.getAdapter());
            assertNotNull(tab, list.getLayoutManager());
            assertEquals(tab, tab.equals("宫格") ? 1 : 0, list.getItemDecorationCount());
        }
        // the banner too is set on the new view
        assertNotNull(((VideoSixFragment) openTab(main, "轮播")).binding.banner.adapter);
    }

    @Test
    public void oneVideoRefreshesToTheNextAndPlays() {
        VideoSevenFragment seven = openTab(signIn("13800000001"), "单个");
        waitFor(() -> seven.videoData != null);
        // The single tab shows the first video, refresh moves to the second, and play opens the
        // player for it.
        assertEquals(serverTitles().get(0), seven.binding.title.getText().toString());
        seven.binding.refresh.performClick();
        waitFor(() -> seven.binding.title.getText().toString().equals(serverTitles().get(1)));
        seven.binding.play.performClick();
        assertEquals(serverTitles().get(1), player().getStringExtra("title"));
    }

    @Test
    public void thePlayerPlaysTheVideoUnderItsTitle() {
        signIn("13800000001");
        // Opens the player by its route with a URL and a title.
        ARouter.getInstance().build("/app/video_acitivty").withString("videoUrl", server().url() + "files/video.wav")
                .withString("title", "海边日落").navigation();
        VideoActivity video = (VideoActivity) startNext().get();
        assertEquals("海边日落", ((TextView) video.findViewById(R.id.video_title)).getText().toString());
        // The video view was given the route's URL, and the activity stays open.
        assertEquals(server().url() + "files/video.wav", shadowOf(video.videoView).getVideoURIString());
        assertFalse(video.isFinishing());
    }
}
