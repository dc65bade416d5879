package com.valdarix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valdarix.stub.backend.BackendStub;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valdarix.billing.BillingClientLifecycle;
import com.valdarix.db.AppDatabase;
import com.valdarix.repository.BaseRepository;
import com.valdarix.repository.MainRepository;
import com.valdarix.repository.PreferencesRepository;
import com.valdarix.repository.SplashRepository;

import java.lang.reflect.Field;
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

    /**
     * The app keeps process-wide singletons holding the Application; Robolectric gives every test
     * a new Application in the same class loader, so each test drops them afterwards (@After).
     */
    public static void resetSingletons() throws Exception {
        Object db = get(AppDatabase.class, "instance");
        if (db != null) ((AppDatabase) db).close();
        Object[][] fields = {{AppDatabase.class, "instance"}, {BaseRepository.class, "baseRepository"},
                {BaseRepository.class, "preferencesRepository"}, {MainRepository.class, "mainRepository"},
                {MainRepository.class, "preferencesRepository"}, {SplashRepository.class, "splashRepository"},
                {PreferencesRepository.class, "preferencesRepository"}, {FirebaseRemoteConfig.class, "instance"},
                {BillingClientLifecycle.class, "INSTANCE"}};
        for (Object[] f : fields) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private static Object get(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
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
