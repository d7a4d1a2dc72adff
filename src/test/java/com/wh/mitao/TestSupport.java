package com.wh.mitao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;
import com.google.android.material.tabs.TabLayout;
import com.wh.mitao.activity.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;
import com.wh.mitao.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the server stand-in, signing in, and waiting for background work. */
public final class TestSupport {

    /**
     * Made on the first call to server() and kept for the rest of the JVM, so every test class
     * shares its data.
     */
    public static StandInServer server;

    /**
     * Starts the server stand-in once and points the app's address setting at it. Also resets what
     * libraries keep in statics from an earlier test of the JVM: ARouter's Application, and
     * ButterKnife's click guard, whose re-enabling task a test's end may have dropped.
     */
    public static StandInServer server() {
        // Both classes keep the Application in a static mContext. Each Robolectric test gets a new
        // Application, so this runs on every call, not only the first.
        for (String type : new String[]{"com.alibaba.android.arouter.launcher._ARouter", LogisticsCenter.class.getName()}) {
            ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(TestSupport.class.getClassLoader(), type),
                    "mContext", RuntimeEnvironment.getApplication());
        }
        // ButterKnife blocks clicks until a posted task turns them back on. A test that ends
        // before the looper runs that task would leave every later click ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Only the first call creates the server; later calls just redo the resets above.
        if (server == null) {
            try {
                server = new StandInServer();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // failing() swaps this property for a while and then sets it back to this value.
            System.setProperty("mitao.server", server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // Wall-clock deadline, because the main looper is idled by hand while the network threads
        // run in real time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // Gives the OkHttp threads time to post their results before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets every request finish, and what its answer sets going, on the main looper. */
    public static void settle() {
        // An answer handled on the main looper can start another request. The loop goes on until
        // an idle leaves no call running.
        do {
            waitFor(() -> NetWorkRequest.client.dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (NetWorkRequest.client.dispatcher().runningCallsCount() > 0);
    }

    /** Runs the action with the app pointed at an address of the server that answers no request. */
    public static void failing(Runnable action) {
        // Requests that the action starts go to the server's address with "down/" appended. The
        // tests expect a 404 from them.
        System.setProperty("mitao.server", server().url() + "down/");
        action.run();
        System.setProperty("mitao.server", server.url());
    }

    /** Signs in on the sign-in screen as a user would, then opens the main screen and lets it load. */
    public static MainActivity signIn(String phone) {
        // Readies the server and resets the library statics before the sign-in screen sends
        // anything.
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_edit)).setText(phone);
        login.findViewById(R.id.login_button).performClick();
        // The sign-in screen finishes only once the server has answered.
        waitFor(login::isFinishing);
        // The cast assumes the sign-in screen starts MainActivity next; anything else throws here.
        MainActivity main = (MainActivity) startNext().get();
        settle();
        return main;
    }

    /** Starts the activity the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> startNext() {
        // This takes the intent off Robolectric's queue, so a second call sees the one after it.
        // If nothing was started it is null, and getComponent throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Selects the main screen's tab of this title and answers its fragment. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openTab(MainActivity main, String title) {
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals because tab text is a CharSequence. With no match, nothing is selected
            // and the fragment already shown is returned. With duplicate titles, the last match
            // wins.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // Unchecked cast: a wrong T fails at the caller's assignment, not here.
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
