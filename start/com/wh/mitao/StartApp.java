/*
 * Walks the app as a user would: launcher, sign-in, every main tab, a topic's chat, a circle's
 * detail, the video player, the mine tab's settings menu and three profile screens, saving a PNG
 * of each. next starts the activity the app asked for last and gives it a fixed wait through
 * settle. picture draws a view tree into a bitmap and numbers the file through the shared pictures
 * counter. The steps depend on their order, because next picks up only the latest activity request
 * and so must follow the click that made it.
 */
package com.wh.mitao;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.wh.editinformation.activity.GG_EditInformationActivity;

import com.dl.module_topic.fragment.TopicFragment;
import com.vd.video.fragment.VideoSevenFragment;
import com.wh.mitao.fragment.DynamicFragment;
import com.wh.mitao.fragment.MineFragment;
import com.wh.mitao.activity.LauncherActivity;
import com.wh.mitao.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.client.core.util.JsonUtils;

import static com.wh.mitao.TestSupport.server;
import static com.wh.mitao.TestSupport.startNext;
import static com.wh.mitao.TestSupport.waitFor;

/**
 * The host's start of the app (not a test): runs the real Application and launcher under
 * Robolectric with the server stand-in, signs in as a user would and writes a picture of each
 * screen it opens to target/screens. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Relative to the working directory, so the pictures land under target/screens of wherever the
     * run starts.
     */
    public static final File SCREENS = new File("target/screens");

    @Test
    public void start() throws Exception {
        // The server is obtained before the launcher is built, so it is running by the time the
        // app sends its first request.
        server();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The launcher's request for its next screen is taken as the sign-in activity.
        Activity login = next();
        picture(login.getWindow().getDecorView(), "sign-in");
        ((EditText) login.findViewById(R.id.phone_edit)).setText("13800000001");
        login.findViewById(R.id.login_button).performClick();
        // The login screen finishing marks a completed sign-in, and its request for the main
        // screen is what next picks up.
        waitFor(login::isFinishing);
        MainActivity main = (MainActivity) next();
        // Each tab is selected, settled and pictured in TAB_TITLES order, each file named main-
        // followed by the tab's title.
        for (int i = 0; i < MainActivity.TAB_TITLES.length; i++) {
            main.tabLayout.getTabAt(i).select();
            settle();
            picture(main.getWindow().getDecorView(), "main-" + MainActivity.TAB_TITLES[i]);
        }

        // The first topic's button opens a chat; a message is typed and sent, and the chat is
        // pictured only after the send has settled.
        TopicFragment topic = (TopicFragment) tab(main, "话题");
        topic.topicRecyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.dl.module_topic.R.id.rtc_comfirm).performClick();
        settle();
        Activity chat = next();
        ((EditText) chat.findViewById(com.wh.chat.R.id.chat_input)).setText("你好，周末一起爬山吗？");
        chat.findViewById(com.wh.chat.R.id.chat_send).performClick();
        settle();
        picture(chat.getWindow().getDecorView(), "chat");

        DynamicFragment feed = (DynamicFragment) tab(main, "动态");
        feed.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        picture(next().getWindow().getDecorView(), "circle-detail");

        VideoSevenFragment video = (VideoSevenFragment) tab(main, "单个");
        video.binding.play.performClick();
        picture(next().getWindow().getDecorView(), "player");

        MineFragment mine = (MineFragment) tab(main, "我的");
        // The menu draws in its own window, so its decor view is pictured instead of the
        // activity's. It is then dismissed so the header's next click reaches the fragment.
        mine.headerView.findViewById(R.id.fm_ico_set).performClick();
        settle();
        picture(mine.menuDialog.getWindow().getDecorView(), "settings-menu");
        mine.menuDialog.dismiss();

        mine.headerView.findViewById(R.id.fm_ico_edit).performClick();
        picture(next().getWindow().getDecorView(), "edit-profile");
        // The other user's profile is opened through its route with user 1002 from the server's
        // state, turned into a UserVo by a JSON round trip.
        ARouter.getInstance().build("/editinformation/otherPersonInfo").withSerializable("userVo",
                JsonUtils.fromJson(server().findUser(1002).toString(), UserVo.class)).navigation();
        picture(next().getWindow().getDecorView(), "other-profile");
        // This screen is started with an explicit intent rather than a route.
        main.startActivity(new Intent(main, GG_EditInformationActivity.class));
        picture(next().getWindow().getDecorView(), "edit-information");
    }

    /** Selects the main screen's tab of this title and lets its fragment load. */
    public static Fragment tab(MainActivity main, String title) {
        Fragment fragment = TestSupport.openTab(main, title);
        settle();
        return fragment;
    }

    /** Starts the activity the app asked for last and lets it load. */
    public static Activity next() {
        Activity activity = startNext().get();
        settle();
        return activity;
    }

    /** Lets the requests and the main looper's work of the screen finish. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        // The condition becomes true only after 1500 ms of wall time have passed since the call,
        // so every settle waits the same fixed time, whatever the screen is loading.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Shared by every picture of the run and never reset, so the numbers keep rising from call to
     * call.
     */
    public static int pictures;

    /** Writes what the view shows to target/screens, numbered in the order taken. */
    public static void picture(View root, String name) throws Exception {
        SCREENS.mkdirs();
        // Incremented before use, so the first file is 01-sign-in; %02d pads to two digits, and
        // the hundredth picture gets three.
        name = String.format("%02d-%s", ++pictures, name);
        // The bitmap takes the view's laid-out size, so a view with zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect; the try block closes the
            // stream even when writing throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
