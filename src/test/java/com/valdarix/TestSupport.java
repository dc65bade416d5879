package com.valdarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.valdarix.activity.MainActivity;
import com.valdarix.activity.SplashActivity;
import com.valdarix.services.RefreshNodesService;
import com.valdarix.stub.backend.BackendStub;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valdarix.billing.BillingClientLifecycle;
import com.valdarix.db.AppDatabase;
import com.valdarix.repository.BaseRepository;
import com.valdarix.repository.MainRepository;
import com.valdarix.repository.PreferencesRepository;
import com.valdarix.repository.SplashRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

    /** The splash's part: SplashActivity against the stand-in until it starts the next screen. */
    public static Intent splash() throws Exception {
        backend();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    public static MainActivity mainActivity() {
        answerRefreshNodesBind();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * MainActivity binds RefreshNodesService, and Robolectric answers a bind with a null binder
     * unless told: hand it the service's own binder, as Android would.
     */
    public static void answerRefreshNodesBind() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, RefreshNodesService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.buildService(RefreshNodesService.class, bind).create().get().onBind(bind));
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
                {BillingClientLifecycle.class, "INSTANCE"}, {ViewModelProvider.AndroidViewModelFactory.class, "sInstance"}};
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

    /** The first non-null value of the LiveData (a Room query or a network reply). */
    @SuppressWarnings("unchecked")
    public static <T> T await(LiveData<T> data) throws InterruptedException {
        Object[] value = new Object[1];
        data.observeForever(v -> value[0] = v);
        waitUntil(() -> value[0] != null);
        return (T) value[0];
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
