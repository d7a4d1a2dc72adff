/*
 * Drives the circle detail screen under Robolectric after a real sign-in. Each test navigates by
 * route, builds the activity from the intent ARouter recorded, and waits on the main looper for
 * answers from the local server. open() steps the lifecycle by hand so that a load more can be
 * fired before the detail has arrived. The tests cover a missing id, the header fields, comment
 * paging (20 rows on the first load, then the last 2 of 22), likes against the server's stored
 * count, and two refusals made on the client.
 */
package com.wh.mitao.activity;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import com.google.gson.JsonObject;
import com.wh.mitao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.wh.mitao.TestSupport.server;
import static com.wh.mitao.TestSupport.signIn;
import static com.wh.mitao.TestSupport.startNext;
import static com.wh.mitao.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle detail, opened by its route. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailActivityTest {

    /**
     * Signs in as a fixed user, then asks ARouter for the detail route with the circle id. The
     * navigation only records an intent on the Robolectric application, and the next line picks
     * that intent up.
     */
    public DynamicDetailActivity open(long circleId) {
        signIn("13800000001");
        ARouter.getInstance().build("/app/circle_detail").withLong("circle_id", circleId).navigation();
        // Only create() runs here, so the screen has its views but is not resumed. The load more
        // below therefore lands before any detail request can have answered.
        ActivityController<DynamicDetailActivity> controller = Robolectric.buildActivity(DynamicDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
        // a scroll to the end before the detail has come is refused
        controller.get().refresh.beginLoadingMore();
        // The remaining lifecycle steps run in their normal order. Waiting until circleDetail is
        // set guarantees the header is filled before any test reads it.
        DynamicDetailActivity detail = controller.start().postCreate(null).resume().visible().get();
        waitFor(() -> detail.circleDetail != null);
        return detail;
    }

    @Test
    public void aMissingIdClosesTheScreen() {
        // Navigating without the circle_id extra must leave the screen already finishing after
        // setup() and showing the data-error toast.
        signIn("13800000001");
        ARouter.getInstance().build("/app/circle_detail").navigation();
        DynamicDetailActivity detail = (DynamicDetailActivity) startNext().get();
        assertTrue(detail.isFinishing());
        assertEquals("数据错误，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHeaderShowsTheCircleAndCommentPagesLoad() {
        DynamicDetailActivity detail = open(1);
        assertEquals("阿杰", detail.nickText.getText().toString());
        assertEquals("今天的晚霞好美", detail.contentText.getText().toString());
        assertEquals("22", detail.commentCountText.getText().toString());
        // The first comment load must fill 20 rows, and one load more must add only the remaining
        // 2, matching the header count of 22.
        waitFor(() -> detail.commentsAdapter.getData().size() == 20);
        detail.refresh.beginLoadingMore();
        waitFor(() -> detail.commentsAdapter.getData().size() == 22);
        // Comment i must hold the text numbered i + 1, so a page appended twice or out of order
        // fails here.
        for (int i = 0; i < 22; i++) {
            CircleCommentsVo comment = detail.commentsAdapter.getData().get(i);
            assertEquals("第" + (i + 1) + "条评论", comment.getContent());
        }
        // A load more past the last comment must set noMoreData rather than add rows.
        detail.refresh.beginLoadingMore();
        waitFor(() -> detail.noMoreData);
        detail.refresh.beginRefreshing();
        // Refresh must replace the list with the first 20 comments, not keep all 22.
        waitFor(() -> !detail.refresh.refreshing && detail.commentsAdapter.getData().size() == 20);
        // a refresh pages from the start again
        detail.refresh.beginLoadingMore();
        waitFor(() -> detail.commentsAdapter.getData().size() == 22);
    }

    @Test
    public void aLikeInTheHeaderReachesTheServer() {
        // circle is the server's live record, so polling it sees each update. The label moves at
        // once on click, the stored count follows later, and a second click takes both back.
        DynamicDetailActivity detail = open(1);
        JsonObject circle = server().list("circles").get(0).getAsJsonObject();
        long likes = circle.get("likes").getAsLong();
        detail.findViewById(R.id.like_layout).performClick();
        assertEquals(String.valueOf(likes + 1), detail.likeCountText.getText().toString());
        waitFor(() -> circle.get("likes").getAsLong() == likes + 1);
        detail.findViewById(R.id.like_layout).performClick();
        waitFor(() -> circle.get("likes").getAsLong() == likes);
    }

    @Test
    public void reportingYourselfAndABlankCommentAreRefused() {
        DynamicDetailActivity detail = open(2);
        // The test expects circle 2 to belong to the signed-in user, so the report entry answers
        // with the refusal toast.
        detail.findViewById(R.id.report_user).performClick();
        assertEquals("不能举报自己哦！", ShadowToast.getTextOfLatestToast());
        // A condition that is always true makes waitFor idle the main looper exactly once, letting
        // the toast's follow-up work run before the next step.
        waitFor(() -> true);
        ((EditText) detail.findViewById(R.id.add_comment_content)).setText("   ");
        // Text made only of spaces counts as blank, and the send is refused with a toast.
        detail.findViewById(R.id.add_send_comment).performClick();
        assertEquals("评论不能为空哦", ShadowToast.getTextOfLatestToast());
    }
}
