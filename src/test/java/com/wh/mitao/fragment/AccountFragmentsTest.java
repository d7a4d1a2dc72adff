/*
 * Opens three account tabs of the main screen after sign-in and checks each against the server's
 * data. The order list of user 1001 is checked first. Then a phone change must be refused with a
 * wrong code and applied with the right one. Last, a photo path must be added to the user's photo
 * list.
 */
package com.wh.mitao.fragment;

import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.wh.mitao.R;
import com.wh.mitao.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.wh.mitao.TestSupport.openTab;
import static com.wh.mitao.TestSupport.server;
import static com.wh.mitao.TestSupport.signIn;
import static com.wh.mitao.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Orders, phone change and add photo from their tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentsTest {

    @Test
    public void ordersListTheUsersOrders() {
        // openTab selects the tab by its title and answers whatever fragment is in the container.
        // For the order tab, the fragment's root view is itself the list.
        OrderFragment orders = openTab(signIn("13800000001"), "订单");
        ListView list = (ListView) orders.getView();
        // Exactly two orders are expected, in this order, and each row's text starts with the item
        // name.
        waitFor(() -> list.getCount() == 2);
        assertTrue(list.getItemAtPosition(0).toString().startsWith("会员月卡"));
        assertTrue(list.getItemAtPosition(1).toString().startsWith("鲜花礼盒"));
    }

    @Test
    public void phoneChangeNeedsTheRightCode() {
        PhoneFragment phone = openTab(signIn("13800000002"), "换手机");
        ((EditText) phone.getView().findViewById(R.id.phone_edit)).setText("13900000008");
        ((EditText) phone.getView().findViewById(R.id.code_edit)).setText("0000");
        // With code 0000 the server refuses the change. user is the server's live record, so it
        // still shows the old phone and later reads will see any update.
        phone.getView().findViewById(R.id.phone_submit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = server().findUser(1002);
        assertEquals("13800000002", user.get("phone").getAsString());

        ((EditText) phone.getView().findViewById(R.id.code_edit)).setText("1357");
        // With code 1357 the change succeeds and the live record takes the new phone.
        phone.getView().findViewById(R.id.phone_submit).performClick();
        waitFor(() -> "手机号已更换".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000008", user.get("phone").getAsString());
        // The server object is static and shared across tests, so the phone is put back for later
        // tests that sign in as user 1002.
        user.addProperty("phone", "13800000002");
    }

    @Test
    public void anAddedPhotoReachesTheServer() {
        MainActivity main = signIn("13800000001");
        PhotoFragment photo = openTab(main, "照片");
        ((EditText) photo.getView().findViewById(R.id.path_edit)).setText("files/photo-beach.png");
        // The typed path is sent as it stands and must appear in user 1001's photoList on the
        // server.
        photo.getView().findViewById(R.id.photo_submit).performClick();
        waitFor(() -> "照片已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server().findUser(1001).getAsJsonArray("photoList").toString().contains("files/photo-beach.png"));
    }
}
