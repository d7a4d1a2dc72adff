/*
 * Checks the circle feed tab against the server's own paging. serverPage calls the server's page
 * routine directly with the fragment's current sortOrder, so the expected ids come from the same
 * data the app asks for. Before each test the feed is opened for user 1001 and waited on until it
 * has rows. The tests cover the first page and the fall-back to page one when it comes back empty,
 * refresh and load-more order including a failed load more, likes, comments, reports, and opening
 * a detail from a row.
 */
package com.wh.mitao.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dasc.base_self_innovate.model.vo.CircleListRespone;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wh.mitao.R;
import com.wh.mitao.activity.DynamicDetailActivity;
import com.wh.mitao.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.CircleRoutes;

import static com.dl.module_topic.fragment.TopicFragmentTest.row;
import static com.wh.mitao.TestSupport.failing;
import static com.wh.mitao.TestSupport.openTab;
import static com.wh.mitao.TestSupport.server;
import static com.wh.mitao.TestSupport.settle;
import static com.wh.mitao.TestSupport.signIn;
import static com.wh.mitao.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The circle feed on its tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFragmentTest {

    /**
     * One test swaps this for a fresh fragment committed into the main container.
     */
    public DynamicFragment feed;

    @Before
    public void openTheFeed() {
        feed = openTab(signIn("13800000001"), "动态");
        waitFor(() -> !feed.adapter.getData().isEmpty());
    }

    /**
     * Answers the ids of the circles the adapter holds, in display order.
     */
    public List<Long> shown() {
        List<Long> ids = new ArrayList<>();
        for (CircleListRespone item : feed.adapter.getData()) {
            ids.add(item.getCircleVo().getId());
        }
        return ids;
    }

    /**
     * Answers the ids the server gives user 1001 for this page, 20 per page. It uses the feed's
     * sortOrder so both sides sort alike.
     */
    public List<Long> serverPage(int page) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement item : CircleRoutes.page(server(), server().findUser(1001), page, 20, feed.sortOrder, null)) {
            ids.add(item.getAsJsonObject().getAsJsonObject("circleVo").get("id").getAsLong());
        }
        return ids;
    }

    /**
     * Joins the given pages in order, which is the list the feed should hold after loading them
     * one by one.
     */
    public List<Long> pages(int... pages) {
        List<Long> ids = new ArrayList<>();
        for (int page : pages) {
            ids.addAll(serverPage(page));
        }
        return ids;
    }

    @Test
    public void theFirstPageIsTheServersAndAnEmptyRandomPageFallsBackToPageOne() {
        // The first load uses feed.page, which need not be page 1.
        assertEquals(serverPage(feed.page), shown());
        // An empty first answer is simulated: the list is emptied and firstLoad is set, so
        // onCircleListLoaded with no items must fetch page 1 instead.
        feed.adapter.setList(new ArrayList<>());
        feed.firstLoad = true;
        feed.onCircleListLoaded(new ArrayList<>());
        waitFor(() -> !feed.adapter.getData().isEmpty());
        assertEquals(serverPage(1), shown());
        // the data of that retry leaves load more open
        feed.binding.refreshLayout.beginLoadingMore();
        // The load more after that retry must append page 2, giving pages 1 and 2 in turn.
        settle();
        assertEquals(pages(1, 2), shown());
    }

    @Test
    public void refreshStartsAtPageOneAndLoadMoreAppends() {
        // A refresh must load page 1 whatever page the feed started on.
        feed.binding.refreshLayout.beginRefreshing();
        waitFor(() -> !feed.binding.refreshLayout.refreshing);
        assertEquals(serverPage(1), shown());
        feed.binding.refreshLayout.beginLoadingMore();
        waitFor(() -> !feed.binding.refreshLayout.loadingMore);
        assertEquals(pages(1, 2), shown());
    }

    /** A failed or empty load more shows no page twice or out of turn, and a refresh after it replaces. */
    @Test
    public void aFailedOrEmptyLoadMoreKeepsThePagesInTurn() {
        // A fresh fragment with page preset to 1 gives a known start. commitNow attaches it at
        // once, so its binding exists for the calls that follow.
        MainActivity main = (MainActivity) feed.getActivity();
        feed = new DynamicFragment();
        feed.page = 1; // a random first page that has data
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, feed).commitNow();
        settle();
        // The failed load more must show the 404 toast. The next load more must still bring
        // exactly page 2, so the failure must not have moved the paging.
        failing(feed.binding.refreshLayout::beginLoadingMore);
        settle();
        assertEquals("服务器错误：404", ShadowToast.getTextOfLatestToast());
        feed.binding.refreshLayout.beginLoadingMore();
        settle();
        assertEquals(pages(1, 2), shown());
        // A further load more must add no rows: the list stays pages 1 and 2, with no page
        // repeated or skipped.
        feed.binding.refreshLayout.beginLoadingMore();
        settle();
        assertEquals(pages(1, 2), shown());
        // A refresh after all that must replace the list with page 1 alone.
        feed.binding.refreshLayout.beginRefreshing();
        settle();
        assertEquals(pages(1), shown());
    }

    @Test
    public void likeThenUnlikeMovesTheCountAndReachesTheServer() {
        // Circle ids are treated as 1-based positions in the server's circles list, so id - 1
        // indexes its live record.
        JsonObject circle = server().list("circles").get((int) shown().get(0).longValue() - 1).getAsJsonObject();
        long likes = circle.get("likes").getAsLong();
        // The label is taken before clicking and checked after each click, so the count must
        // change at once, before the server's record does.
        TextView count = row(feed.binding.recyclerView, 0).findViewById(R.id.rd_like_num);
        row(feed.binding.recyclerView, 0).findViewById(R.id.item_dy_like_layout).performClick();
        assertEquals(String.valueOf(likes + 1), count.getText().toString());
        waitFor(() -> circle.get("likes").getAsLong() == likes + 1);
        row(feed.binding.recyclerView, 0).findViewById(R.id.item_dy_like_layout).performClick();
        assertEquals(String.valueOf(likes), count.getText().toString());
        waitFor(() -> circle.get("likes").getAsLong() == likes);
    }

    @Test
    public void aBlankCommentIsRefusedAndATextIsSent() {
        // An empty confirm in the comment dialog is refused with a toast before any request.
        row(feed.binding.recyclerView, 0).findViewById(R.id.item_dy_comment_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.editConfirmTv).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.contentEt)).setText("真好看");
        dialog.findViewById(R.id.editConfirmTv).performClick();
        waitFor(() -> "评论成功，请等待系统审核".equals(ShadowToast.getTextOfLatestToast()));
        // The newest stored comment must carry the text and be unpublished, which matches the
        // pending-review toast.
        JsonObject comment = server().list("comments").get(server().list("comments").size() - 1).getAsJsonObject();
        assertEquals("真好看", comment.get("content").getAsString());
        assertFalse(comment.get("published").getAsBoolean());
    }

    @Test
    public void theReportEntryReportsTheAuthor() {
        View item = row(feed.binding.recyclerView, 0);
        // The op entry first shows the report text in the row. Clicking that opens a dialog whose
        // first content child is the list of reasons.
        item.findViewById(R.id.item_dy_op_layout).performClick();
        assertEquals(View.VISIBLE, item.findViewById(R.id.item_dy_op_tv).getVisibility());
        item.findViewById(R.id.item_dy_op_tv).performClick();
        ListView reasons = (ListView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Picking reason 0 sends the report, and the server's newest report must target the author
        // of the first circle.
        reasons.performItemClick(null, 0, 0);
        waitFor(() -> "举报成功，请等待系统审核".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject report = server().list("reports").get(server().list("reports").size() - 1).getAsJsonObject();
        assertEquals(feed.adapter.getData().get(0).getUserVo().getUserId(), report.get("toUserId").getAsLong());
    }

    @Test
    public void anItemOpensItsDetail() {
        // A row click must start the detail with that circle's id as circle_id. The -1 default
        // would show the extra is missing.
        row(feed.binding.recyclerView, 0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals((long) shown().get(0), detail.getLongExtra("circle_id", -1));
    }
}
