package com.valdarix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valdarix.stub.backend.BackendStub;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the backend stand-in the API setting points at, and waiting on the app. */
public final class TestSupport {
    private static BackendStub backend;

    public static synchronized BackendStub backend() throws Exception {
        if (backend == null) {
            backend = BackendStub.start(0);
            System.setProperty("valdarix.api", backend.getApiUrl());
        }
        return backend;
    }

    /** Runs the main looper (and its clock) until the condition holds; network replies arrive on it. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
