/*
 * Launches the entry screen twice and reads which activity it asked for: sign-in while signed out,
 * and the main screen after signIn.
 */
package com.wh.mitao.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.wh.mitao.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Answers the class name of the next activity started on the application.
     */
    public String launch() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutOpensSignInAndSignedInOpensMain() {
        assertEquals(LoginActivity.class.getName(), launch());
        signIn("13800000001");
        // signIn itself starts activities, so the queue is cleared so that the next read is the
        // launcher's own choice.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(MainActivity.class.getName(), launch());
    }
}
