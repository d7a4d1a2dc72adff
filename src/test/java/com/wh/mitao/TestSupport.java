package com.wh.mitao;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the server stand-in, and waiting for background work and the main looper. */
public final class TestSupport {

    public static StandInServer server;

    /** Starts the server stand-in once and points the app's address setting at it. */
    public static StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            System.setProperty("mitao.server", server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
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
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
