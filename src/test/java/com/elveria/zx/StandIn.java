package com.elveria.zx;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elveria.zx.kaoshi.AppConfig;

import java.util.concurrent.Callable;

import backend.Backend;

/**
 * Starts the stand-in backend on this machine and points the app at it; waits for the app's answers,
 * which okhttp's threads post to the paused main looper.
 */
public final class StandIn {
    private StandIn() {
    }

    public static Backend start() throws Exception {
        Backend backend = Backend.start(0);
        AppConfig.baseUrl = "http://127.0.0.1:" + backend.getPort() + "/";
        return backend;
    }

    /** Idles the main looper until the condition holds, for ten seconds at the most. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }
}
