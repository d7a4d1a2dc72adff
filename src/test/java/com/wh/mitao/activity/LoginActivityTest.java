/*
 * Drives the sign-in screen directly by typing a phone and pressing a button, then checks what
 * AppConfigManager stores and which activity is started. It covers phone sign-in, two other
 * sign-in buttons that must each give a different user, a refusal from the server shown as a
 * toast, and a blank phone rejected before any request.
 */
package com.wh.mitao.activity;

import android.widget.EditText;

import com.common.core.util.AppConfigManager;
import com.wh.mitao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.wh.mitao.TestSupport.server;
import static com.wh.mitao.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * server() runs first so the address setting and library statics are in place before the
     * activity is built.
     */
    public LoginActivity open(String phone) {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_edit)).setText(phone);
        return login;
    }

    @Test
    public void phoneSignInOpensTheMainScreen() {
        LoginActivity login = open("13800000002");
        login.findViewById(R.id.login_button).performClick();
        waitFor(login::isFinishing);
        // The test expects this phone to sign in as user 1002, and a non-empty token shows the
        // session was saved.
        assertEquals(1002, AppConfigManager.getInstance().getUserVo().getUserId());
        assertFalse(AppConfigManager.getToken().isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qqAndWechatSignInEachMakeTheirUser() {
        // No phone is typed for these buttons. A second screen is built for the other button, and
        // the two resulting user ids must differ.
        LoginActivity login = open("");
        login.findViewById(R.id.qq_button).performClick();
        waitFor(login::isFinishing);
        long qqUser = AppConfigManager.getInstance().getUserVo().getUserId();
        login = open("");
        login.findViewById(R.id.wechat_button).performClick();
        waitFor(login::isFinishing);
        assertNotEquals(qqUser, AppConfigManager.getInstance().getUserVo().getUserId());
    }

    @Test
    public void aRefusedSignInShowsTheServersMessage() {
        // A malformed number gets the server's refusal text as the toast, and the screen stays
        // open.
        LoginActivity login = open("12345");
        login.findViewById(R.id.login_button).performClick();
        waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyPhoneSendsNothing() {
        // A phone made only of spaces is treated as empty: the toast appears, the request count
        // stays the same and no token is stored.
        LoginActivity login = open("  ");
        int sent = server().received.size();
        login.findViewById(R.id.login_button).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server().received.size());
        assertTrue(AppConfigManager.getToken().isEmpty());
    }
}
