package com.melrero.parkmanage;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import parkserver.ParkServer;

/**
 * The park-server stand-in on loopback, with the app's settings pointed at it, and a wait that
 * runs the main looper while the app's requests come back.
 */
public final class TestSupport {
    private static ParkServer server;

    private TestSupport() {
    }

    /** Starts the stand-in once per class loader; call before the app makes its first request. */
    public static synchronized ParkServer server() {
        if (server == null) {
            server = ParkServer.start(0);
            System.setProperty("park.server.url", server.baseUrl());
            System.setProperty("oss.endpoint", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
