/*
 * Drives the signed-in user's mine tab under Robolectric against the local server. open signs in
 * by phone, selects the tab and waits for its first load; shown reads the circle ids the adapter
 * holds, in order; click presses a dialog's view after one looper turn. The tests check the header
 * fields, how empty, short and failed pages steer the refresh and load-more requests, and the
 * settings menu's copy, swipe, feedback, log-out and cancellation actions. Request counts come
 * from the server's received list, so a test compares its size before and after an action rather
 * than checking a fixed total.
 */
package com.wh.mitao.fragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MotionEvent;

import com.common.core.util.AppConfigManager;
import com.common.core.util.DateUtil;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;
import com.wh.mitao.R;
import com.wh.mitao.activity.FeedbackActivity;
import com.wh.mitao.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.wh.mitao.TestSupport.failing;
import static com.wh.mitao.TestSupport.openTab;
import static com.wh.mitao.TestSupport.server;
import static com.wh.mitao.TestSupport.settle;
import static com.wh.mitao.TestSupport.signIn;
import static com.wh.mitao.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab and its settings menu. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Set by open and replaced on each call, so after a second open it points at the newly
     * signed-in user's tab.
     */
    public MineFragment mine;

    public MineFragment open(String phone) {
        mine = openTab(signIn(phone), "我的");
        // The wait ends when items arrive or when firstLoad is false, so a first load that returns
        // nothing also ends it.
        waitFor(() -> !mine.adapter.getData().isEmpty() || !mine.firstLoad);
        return mine;
    }

    /**
     * Lets a test compare the list by circle id and order rather than by item objects.
     */
    public List<Long> shown() {
        List<Long> ids = new ArrayList<>();
        for (CircleListRespone item : mine.adapter.getData()) {
            ids.add(item.getCircleVo().getId());
        }
        return ids;
    }

    /** Clicks a view bound by ButterKnife, which takes one click per turn of the main looper. */
    public static void click(Dialog dialog, int id) {
        // The always-true wait still gives the looper its turn, so a click that follows another
        // one in the same test is not swallowed.
        waitFor(() -> true);
        dialog.findViewById(id).performClick();
    }

    @Test
    public void theHeaderShowsTheUserAndTheListTheirCircles() {
        open("13800000001");
        assertEquals("桃子", mine.fmName.getText().toString());
        assertEquals("女", mine.fmSex.getText().toString());
        // The age is computed with the app's own DateUtil from the stored birth time, so the
        // expected value keeps up with the current date.
        assertEquals(String.valueOf(DateUtil.getAge(822499200000L)), mine.fmAge.getText().toString());
        assertEquals("广州", mine.fmCity.getText().toString());
        assertEquals("2030-01-01到期", mine.fmVipTime.getText().toString());
        // The first user's five circles, expected in exactly this order.
        assertEquals(java.util.Arrays.asList(2L, 7L, 12L, 17L, 22L), shown());

        // A second sign-in replaces mine; this user's empty VIP text checks the case where no
        // expiry is shown.
        open("13800000002");
        assertEquals("北京", mine.fmCity.getText().toString());
        assertEquals("", mine.fmVipTime.getText().toString());
    }

    @Test
    public void anEmptyFirstPageRetriesPageOneOnce() {
        open("13800000001");
        // Recreates a first load that came back empty: the list is cleared, firstLoad is set again
        // and an empty result is delivered directly.
        mine.adapter.setList(new ArrayList<>());
        mine.firstLoad = true;
        mine.onCircleListLoaded(new ArrayList<>());
        // The fragment answers that empty first page by asking for page one again, which brings
        // back the five circles.
        waitFor(() -> shown().size() == 5);
        // After the retry, a further empty result must leave the list empty and not refill it,
        // because page one is retried only once.
        mine.onCircleListLoaded(new ArrayList<>());
        waitFor(() -> true);
        assertTrue(shown().isEmpty());
    }

    @Test
    public void aRefreshOfLessThanAPageStopsLoadMoreButNotTheNextRefresh() {
        open("13800000001");
        mine.binding.refreshLayout.beginRefreshing();
        waitFor(() -> !mine.refreshing);
        // The five circles are fewer than a page, so this refresh ends load-more: the next pull-up
        // sends no request and page stays 1.
        int sent = server().received.size();
        mine.binding.refreshLayout.beginLoadingMore();
        assertEquals(sent, server().received.size());
        assertEquals(1, mine.page);
        // Closing load-more must not block refresh, so exactly one new request is expected.
        mine.binding.refreshLayout.beginRefreshing();
        settle();
        assertEquals(sent + 1, server().received.size());
    }

    @Test
    public void anEmptyOrFailedLoadMoreLeavesTheListAndTheNextRequestsOpen() {
        open("13800000001");
        // Right after the first load, load-more is still open; its next page comes back empty and
        // the five circles stay.
        mine.binding.refreshLayout.beginLoadingMore();
        settle();
        assertEquals(5, shown().size());
        // Run through failing, the load-more ends in the 404 toast checked next.
        failing(mine.binding.refreshLayout::beginLoadingMore);
        settle();
        assertEquals("服务器错误：404", ShadowToast.getTextOfLatestToast());
        // After one empty and one failed load-more, the page counter reads 2, not 3.
        assertEquals(2, mine.page);
        int sent = server().received.size();
        // Neither outcome closes refresh: it sends one request and restores the same five ids.
        mine.binding.refreshLayout.beginRefreshing();
        settle();
        assertEquals(sent + 1, server().received.size());
        assertEquals(java.util.Arrays.asList(2L, 7L, 12L, 17L, 22L), shown());
    }

    @Test
    public void complaintCopiesTheConfiguredTextAndASwipeLeftCloses() {
        open("13800000001");
        // The settings icon opens menuDialog; the complaint item then opens a confirmation dialog,
        // reached as the latest dialog shown.
        mine.headerView.findViewById(R.id.fm_ico_set).performClick();
        click(mine.menuDialog, R.id.complaintView);
        click(ShadowDialog.getLatestDialog(), R.id.confirmTv);
        // Confirming puts the configured customer-service text on the system clipboard as its
        // first item and shows a success toast.
        ClipboardManager clipboard = (ClipboardManager) mine.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("客服微信：mitao_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        mine.menuDialog.show();
        // A touch goes down at x 300 and up at x 150 on the same row, a 150 px move to the left,
        // which the menu takes as a swipe and dismisses itself.
        mine.menuDialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        mine.menuDialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150, 100, 0));
        assertFalse(mine.menuDialog.isShowing());
    }

    @Test
    public void feedbackOpensItsRouteAndLogOutOpensSignIn() {
        open("13800000001");
        // menuDialog already exists after open, so showing it directly skips the header icon; it
        // is shown again before the second item.
        mine.menuDialog.show();
        click(mine.menuDialog, R.id.feedbackView);
        // Each check takes the next started activity from the application's queue, so the feedback
        // and sign-in screens are read in the order they were started.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        mine.menuDialog.show();
        click(mine.menuDialog, R.id.logoutView);
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Log-out also clears the stored user and leaves an empty token.
        assertNull(AppConfigManager.getInstance().getUserVo());
        assertEquals("", AppConfigManager.getToken());
    }

    @Test
    public void theAccountIsCancelledOnlyAfterConfirming() {
        // This account is removed from the server below, and no other test here signs in with its
        // number.
        open("13700000066");
        // The id is read before cancelling, because the app's stored user is cleared once the
        // account is gone.
        long userId = AppConfigManager.getInstance().getUserVo().getUserId();
        mine.menuDialog.show();
        click(mine.menuDialog, R.id.cancellationView);
        // Choosing cancel in the confirmation must leave the user on the server; the extra looper
        // turn lets any request go out before the server is checked.
        click(ShadowDialog.getLatestDialog(), R.id.cancelTv);
        waitFor(() -> true);
        assertNotNull(server().findUser(userId));
        mine.menuDialog.show();
        click(mine.menuDialog, R.id.cancellationView);
        click(ShadowDialog.getLatestDialog(), R.id.confirmTv);
        // Confirming cancels the account on the server; the wait ends when the app has cleared its
        // token, and by then the user must be gone and sign-in opened.
        waitFor(() -> AppConfigManager.getToken().isEmpty());
        assertNull(server().findUser(userId));
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
