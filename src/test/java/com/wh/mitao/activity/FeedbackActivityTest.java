/*
 * Checks the feedback form's validation order: contact first, then content. A submit that fails
 * must keep the screen open and show the server's error toast. A later submit must store both
 * fields on the server and close the screen.
 */
package com.wh.mitao.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.wh.mitao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.wh.mitao.TestSupport.failing;
import static com.wh.mitao.TestSupport.server;
import static com.wh.mitao.TestSupport.settle;
import static com.wh.mitao.TestSupport.signIn;
import static com.wh.mitao.TestSupport.startNext;
import static com.wh.mitao.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Feedback, opened by its route. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void bothFieldsAreNeededThenTheServerHasItAndTheScreenCloses() {
        signIn("13800000002");
        ARouter.getInstance().build("/app/feed_back").navigation();
        FeedbackActivity feedback = (FeedbackActivity) startNext().get();
        feedback.findViewById(R.id.submit_text).performClick();
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        feedback.binding.contactEdit.setText("qq 12345");
        feedback.findViewById(R.id.submit_text).performClick();
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        feedback.binding.contentEdit.setText("希望增加夜间模式");
        // failing() points the app at an address that answers 404, but only while the click starts
        // the request. settle() then lets that call finish so its error toast is shown.
        failing(feedback.findViewById(R.id.submit_text)::performClick);
        settle();
        assertEquals("服务器错误：404", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // The address is back to the working one, so this submit succeeds, and the newest feedback
        // entry must carry both fields.
        feedback.findViewById(R.id.submit_text).performClick();
        waitFor(feedback::isFinishing);
        JsonObject last = server().list("feedback").get(server().list("feedback").size() - 1).getAsJsonObject();
        assertEquals("希望增加夜间模式", last.get("content").getAsString());
        assertEquals("qq 12345", last.get("contact").getAsString());
    }
}
