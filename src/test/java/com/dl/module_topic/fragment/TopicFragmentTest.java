/*
 * Drives the topic tab and the online tab of the main screen as a signed-in user against the
 * server. open signs in and waits for the first cards, cards reads each card's match-user topic,
 * and row lays out a list so that a bound row can be found. The tests check refresh, deletion and
 * batch loading, the chat button, topic release, the teenager entry and the online rows.
 */
package com.dl.module_topic.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.core.util.AppConfigManager;
import com.dasc.base_self_innovate.model.OnlineResponse;
import com.dl.module_topic.R;
import com.wh.chat.activity.ChatActivity;
import com.wh.mitao.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.wh.mitao.TestSupport.openTab;
import static com.wh.mitao.TestSupport.server;
import static com.wh.mitao.TestSupport.settle;
import static com.wh.mitao.TestSupport.signIn;
import static com.wh.mitao.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The topic gallery and the online list on their tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TopicFragmentTest {

    public MainActivity main;
    public TopicFragment topic;

    public void open(String phone) {
        main = signIn(phone);
        topic = openTab(main, "话题");
        // Waits for the first batch, so tests can read the cards at once.
        waitFor(() -> !topic.topicCardAdapter.getData().isEmpty());
    }

    public List<String> cards() {
        List<String> topics = new ArrayList<>();
        for (OnlineResponse card : topic.topicCardAdapter.getData()) {
            topics.add(card.getMatchUserVo().getTopic());
        }
        return topics;
    }

    /**
     * Measures and lays out the list at 1000 by 800 pixels so the row at this position is bound.
     * Without a layout, findViewHolderForAdapterPosition has no holder to return.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void cardsAreTopicsWithAMatchUserAndRefreshReplacesThem() {
        open("13800000001");
        assertEquals(Arrays.asList("周末一起去爬山吗？", "推荐一部最近看过的好电影", "有没有一起打篮球的", "想学做饭，求菜谱"), cards());
        waitFor(() -> topic.card.getVisibility() == View.VISIBLE);
        // Refresh replaces the four cards with another batch of four, led by a different topic.
        topic.refreshTopicRl.performClick();
        waitFor(() -> cards().get(0).equals("你养过什么宠物？"));
        assertEquals(4, cards().size());
    }

    @Test
    public void deletingDownToTwoCardsAppendsTheNextBatch() {
        open("13800000001");
        // Each delete removes the row at position 0, so two deletes leave the last two of the
        // first four.
        row(topic.topicRecyclerView, 0).findViewById(R.id.rtc_delete).performClick();
        row(topic.topicRecyclerView, 0).findViewById(R.id.rtc_delete).performClick();
        assertEquals(Arrays.asList("有没有一起打篮球的", "想学做饭，求菜谱"), cards());
        // The third delete leaves one card, and the list then grows to five: the remaining card
        // followed by the next batch.
        row(topic.topicRecyclerView, 0).findViewById(R.id.rtc_delete).performClick();
        waitFor(() -> cards().size() == 5);
        assertEquals(Arrays.asList("想学做饭，求菜谱", "你养过什么宠物？"), cards().subList(0, 2));
    }

    @Test
    public void theChatButtonOpensTheChatWithTheCardsUser() {
        open("13800000001");
        // rtc_comfirm is the card's chat button. It starts ChatActivity with the card user's id,
        // name and IM id.
        row(topic.topicRecyclerView, 0).findViewById(R.id.rtc_comfirm).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1002L, chat.getLongExtra("toUserId", 0));
        assertEquals("阿杰", chat.getStringExtra("toUserName"));
        assertEquals("im1002", chat.getStringExtra("toUserImId"));
    }

    @Test
    public void aBlankTopicIsRefusedAndATextIsSentTrimmed() {
        open("13800000001");
        topic.releaseTopicTv.performClick();
        // A topic of only spaces is refused with a toast.
        topic.topicEditText.setText("   ");
        topic.releaseDialog.findViewById(R.id.sendTv).performClick();
        assertEquals("不能发送空白", ShadowToast.getTextOfLatestToast());
        topic.topicEditText.setText("  一起看电影吗  ");
        topic.releaseDialog.findViewById(R.id.sendTv).performClick();
        waitFor(() -> "话题正在审核，1小时内会完成审核，请稍后".equals(ShadowToast.getTextOfLatestToast()));
        // The server stored one review, with the text trimmed and the signed-in user's id.
        assertEquals("[{\"userId\":1001,\"content\":\"一起看电影吗\"}]", server().list("topicReviews").toString());
    }

    @Test
    public void theTeenagerEntryNeedsATokenAndTheBannerTheMallEntrance() {
        // The second test user sees the teenager entry and no card.
        open("13800000002");
        assertEquals(View.VISIBLE, topic.teenagerCloseLl.getVisibility());
        assertEquals(View.GONE, topic.card.getVisibility());
        // With an empty token, reopening the topic tab hides the teenager entry.
        AppConfigManager.setToken("");
        openTab(main, "在线");
        topic = openTab(main, "话题");
        assertEquals(View.GONE, topic.teenagerCloseLl.getVisibility());
        // The online tab, left at once, still shows its refusal, and nothing is left to reach a later test.
        settle();
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineRowsShowTheUserOrTheTopicBlock() {
        open("13800000001");
        OnlineFragment online = openTab(main, "在线");
        // The online list holds five rows, mixing user rows and topic rows.
        waitFor(() -> online.topicAdapter.getItemCount() == 5);
        RecyclerView list = (RecyclerView) online.getView();
        // Row 0 shows the user block with nick and sex, while row 1 shows only the topic block.
        View userRow = row(list, 0);
        assertEquals(View.VISIBLE, userRow.findViewById(R.id.userLl).getVisibility());
        assertEquals(View.GONE, userRow.findViewById(R.id.topicLl).getVisibility());
        assertEquals("大熊", ((TextView) userRow.findViewById(R.id.nickTv)).getText().toString());
        assertEquals("男", ((TextView) userRow.findViewById(R.id.sexTv)).getText().toString());
        View topicRow = row(list, 1);
        assertEquals(View.GONE, topicRow.findViewById(R.id.userLl).getVisibility());
        assertEquals("你养过什么宠物？", ((TextView) topicRow.findViewById(R.id.topicTv)).getText().toString());
    }
}
