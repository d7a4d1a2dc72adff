/*
 * Tests the chat screen opened by route for user 1002 after signing in: text sending and its blank
 * rule, an expired token, pushed messages, reporting and the record button. The before method
 * leaves the controller, the activity and its message list in fields for each test. lastOf reads
 * the newest entry of a server collection, so a test can check what was sent.
 */
package com.wh.chat.activity;

import android.Manifest;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.core.util.AppConfigManager;
import com.google.gson.JsonObject;
import com.wh.chat.R;
import com.wh.chat.view.record.RecordButton;
import com.wh.mitao.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.server.ChatRoutes;

import static com.wh.mitao.TestSupport.server;
import static com.wh.mitao.TestSupport.signIn;
import static com.wh.mitao.TestSupport.startNext;
import static com.wh.mitao.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    public ActivityController<ChatActivity> controller;
    public ChatActivity chat;
    public ListView list;

    @Before
    public void openTheChatRoute() {
        signIn("13800000001");
        ARouter.getInstance().build("/chat/chat").withLong("toUserId", 1002L)
                .withString("toUserName", "阿杰").withString("toUserImId", "im1002").navigation();
        // Keeps the controller so a test can pause and stop the activity later.
        controller = startNext();
        chat = controller.get();
        list = chat.findViewById(R.id.chat_list);
    }

    public JsonObject lastOf(String name) {
        // Newest entry of the named server list. An empty list makes get throw.
        return server().list(name).get(server().list(name).size() - 1).getAsJsonObject();
    }

    @Test
    public void aTextIsSentAndListedAndABlankOneIsNot() {
        ((EditText) chat.findViewById(R.id.chat_input)).setText(" 你好 ");
        chat.findViewById(R.id.chat_send).performClick();
        waitFor(() -> list.getCount() == 1);
        // The spaces around the text are trimmed both in the list row and in the message the
        // server stored.
        assertEquals("我：你好", list.getItemAtPosition(0));
        assertEquals("你好", lastOf("messages").get("content").getAsString());
        assertEquals(1002, lastOf("messages").get("toUserId").getAsLong());

        // Counts the requests so far, and the blank send must add none.
        int sent = server().received.size();
        ((EditText) chat.findViewById(R.id.chat_input)).setText("   ");
        chat.findViewById(R.id.chat_send).performClick();
        assertEquals("不能发送空白", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server().received.size());
    }

    @Test
    public void anExpiredLoginOpensSignIn() {
        // With this token, the send leads to the sign-in screen and nothing is listed.
        AppConfigManager.setToken("expired");
        ((EditText) chat.findViewById(R.id.chat_input)).setText("在吗");
        chat.findViewById(R.id.chat_send).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, list.getCount());
    }

    @Test
    public void pushedMessagesShowOnlyWhileTheScreenIsShown() {
        // A message pushed from user 1002 is listed under the name given by the route.
        ChatRoutes.push(server(), 1002, "在吗");
        waitFor(() -> list.getCount() == 1);
        assertEquals("阿杰：在吗", list.getItemAtPosition(0));
        // After pause and stop, a second push is not listed.
        controller.pause().stop();
        ChatRoutes.push(server(), 1002, "人呢");
        waitFor(() -> true);
        assertEquals(1, list.getCount());
    }

    @Test
    public void aReportReachesTheServer() {
        chat.findViewById(R.id.chat_report).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The reasons list is the first child of the dialog's content view. Position 1 carries the
        // reason checked below.
        ListView reasons = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        reasons.performItemClick(null, 1, 1);
        waitFor(() -> "举报成功，请等待系统审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1002, lastOf("reports").get("toUserId").getAsLong());
        assertEquals("广告骚扰", lastOf("reports").get("reportContent").getAsString());
        // Choosing a reason closes the dialog.
        assertFalse(dialog.isShowing());
    }

    public static MotionEvent touch(int action, float y) {
        // Event at x 10 and the given y, with down time, event time and meta state all 0.
        return MotionEvent.obtain(0, 0, action, 10, y, 0);
    }

    public static void hold(long millis) {
        // Waits on wall-clock time, so recordings get a real duration.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void recordButtonRules() {
        // Grants the recording and storage permissions before touching the button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecordButton record = chat.findViewById(R.id.chat_record);
        int sent = server().received.size();

        // too short
        record.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        // A press released at once is refused as too short.
        record.onTouchEvent(touch(MotionEvent.ACTION_UP, 100));
        assertEquals("录制时间太短", ShadowToast.getTextOfLatestToast());

        // slid up more than 50 px: the file is discarded
        record.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        String discarded = record.audioRecord.getFilePath();
        // Pressing down already creates the file.
        assertTrue(new File(discarded).exists());
        hold(1200);
        // Moving from y 100 to 40 is 60 px up, past the 50 px limit, so the release discards the
        // file.
        record.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 40));
        record.onTouchEvent(touch(MotionEvent.ACTION_UP, 40));
        assertFalse(new File(discarded).exists());
        assertEquals(sent, server().received.size());

        // the gesture taken away by a parent: stopped and discarded, not sent at the limit
        record.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        String cancelled = record.audioRecord.getFilePath();
        hold(1200);
        // A cancel after 1.2 s resets state to 0, deletes the file and sends nothing.
        record.onTouchEvent(touch(MotionEvent.ACTION_CANCEL, 100));
        assertEquals(0, record.state);
        assertFalse(new File(cancelled).exists());
        assertEquals(sent, server().received.size());

        // a few seconds: sent as a voice message with its whole seconds
        record.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        hold(2300);
        record.onTouchEvent(touch(MotionEvent.ACTION_UP, 100));
        waitFor(() -> list.getCount() == 1);
        // A 2.3 s recording is listed as 2 seconds, whole seconds only.
        assertEquals("我：[语音] 2秒", list.getItemAtPosition(0));
        // The message is type 2 and carries the recorded file's path as its content.
        assertEquals(2, lastOf("messages").get("messageType").getAsInt());
        assertEquals(record.audioRecord.getFilePath(), lastOf("messages").get("content").getAsString());
    }
}
