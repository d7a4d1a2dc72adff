/*
 * Tests another user's profile, opened by route with a user and an isChat flag, and the
 * edit-information screen. open signs in as the first test user and returns the activity the route
 * starts. The profile tests check the filled fields, the chat button and the case without a user.
 * The edit test changes the nick through its dialog.
 */
package com.wh.editinformation.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.core.util.DateUtil;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.wh.chat.activity.ChatActivity;
import com.wh.editinformation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.client.core.util.JsonUtils;

import static com.wh.mitao.TestSupport.server;
import static com.wh.mitao.TestSupport.signIn;
import static com.wh.mitao.TestSupport.startNext;
import static com.wh.mitao.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another person's profile by its route, and the edit-information screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    public GG_OtherPersonInformationActivity open(UserVo userVo, boolean isChat) {
        signIn("13800000001");
        ARouter.getInstance().build("/editinformation/otherPersonInfo")
                .withSerializable("userVo", userVo).withBoolean("isChat", isChat).navigation();
        return (GG_OtherPersonInformationActivity) startNext().get();
    }

    @Test
    public void aUserFillsTheFieldsAndTheChatButtonOpensTheChat() {
        // The user is built from the server's record for 1002, as a caller would pass it.
        UserVo userVo = JsonUtils.fromJson(server().findUser(1002).toString(), UserVo.class);
        GG_OtherPersonInformationActivity other = open(userVo, false);
        assertEquals("阿杰", other.nick.getText().toString());
        // The expected age comes from DateUtil itself, so it follows the current date.
        assertEquals(String.valueOf(DateUtil.getAge(727833600000L)), other.age.getText().toString());
        assertEquals("身高：178cm", other.height.getText().toString());
        // The male icon is shown for this user.
        assertEquals(R.drawable.sex_boy, shadowOf(other.sexImg.getDrawable()).getCreatedFromResId());
        assertEquals(1, other.interest_rcv.getAdapter().getItemCount());
        // Opened with isChat false, the chat button is shown and starts ChatActivity with the
        // user's id, name and IM id.
        assertEquals(View.VISIBLE, other.chat_btn.getVisibility());
        other.chat_btn.performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1002L, chat.getLongExtra("toUserId", 0));
        assertEquals("阿杰", chat.getStringExtra("toUserName"));
        assertEquals("im1002", chat.getStringExtra("toUserImId"));
    }

    @Test
    public void fromAChatTheButtonIsHiddenAndWithoutAUserThereIsNoChat() {
        UserVo userVo = JsonUtils.fromJson(server().findUser(1003).toString(), UserVo.class);
        // Opened from a chat, the button is hidden.
        assertEquals(View.GONE, open(userVo, true).chat_btn.getVisibility());
        // With no user, the button only shows a toast.
        GG_OtherPersonInformationActivity other = open(null, false);
        waitFor(() -> true);
        other.chat_btn.performClick();
        assertEquals("无用户信息无法跳转聊天", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEditInformationScreenShowsTheUserAndChangesTheNick() {
        signIn("13800000001");
        // setup runs the activity through create, start and resume.
        GG_EditInformationActivity edit = Robolectric.buildActivity(GG_EditInformationActivity.class).setup().get();
        // Shows the signed-in user's nick, sex and interests joined with 、.
        assertEquals("桃子", edit.nick.getText().toString());
        assertEquals("女", edit.sex.getText().toString());
        assertEquals("旅行、电影", edit.interest.getText().toString());
        edit.findViewById(R.id.nick_rl).performClick();
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(R.id.nick_edit)).setText("小桃");
        // Confirming the dialog updates the nick on the screen at once.
        nick.findViewById(R.id.nick_confirm).performClick();
        assertEquals("小桃", edit.nick.getText().toString());
        waitFor(() -> true);
        edit.findViewById(R.id.back).performClick();
        // Back finishes the screen.
        assertTrue(edit.isFinishing());
    }
}
