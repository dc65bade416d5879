/*
 * Runs the app's background work against the test backend, with a free token fetched and saved in
 * setUp. One test binds RefreshNodesService and waits for its refresh to reach Room. The other
 * checks the renewal alarm that saving the token scheduled. It then fires that alarm by hand and
 * expects a later expiry, the same token and a new, later alarm.
 */
package com.valdarix.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.valdarix.TestSupport;
import com.valdarix.api.models.answers.ActivationWrapper;
import com.valdarix.db.AppDatabase;
import com.valdarix.db.NodeTable;
import com.valdarix.repository.BaseRepository;
import com.valdarix.utils.AlarmUtils;
import com.valdarix.utils.AppUtils;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** J14: the bound RefreshNodesService and the token-renewal alarm against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivationWrapper freeToken;

    /** The splash's part: a free token from the stand-in, saved as the app saves it. */
    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        LiveData<ActivationWrapper> data = new BaseRepository(app, new CompositeDisposable())
                .getNewUserToken(AppUtils.getFbSecret(app), null, "fbase");
        // The observer runs on the main looper, which waitUntil keeps idling until freeToken is
        // set.
        data.observeForever(v -> freeToken = v);
        TestSupport.waitUntil(() -> freeToken != null);
        // Saving the token schedules the renewal alarm that the second test reads.
        AppUtils.saveToken(app, freeToken);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void boundServiceRefreshesNodesIntoRoom() throws Exception {
        LiveData<List<NodeTable>> nodes = AppDatabase.getInstance(app).nodeDao().getNodeTables();
        // The empty observer keeps the Room query active so getValue reflects each write.
        nodes.observeForever(v -> { });
        // Only create and bind run, with no start command, so the three rows have to come from
        // binding.
        Robolectric.buildService(RefreshNodesService.class, new Intent(app, RefreshNodesService.class)).create().bind();
        TestSupport.waitUntil(() -> nodes.getValue() != null && nodes.getValue().size() == 3);
        assertEquals("127.0.0.5", nodes.getValue().get(2).getHosts().get(0));
    }

    @Test
    public void savedTokenSchedulesRenewalAndTheAlarmRenewsIt() throws Exception {
        long expMillis = SharedPreferenceHelper.getTokenExpDateMillis(app);
        // The stored value is in milliseconds and the backend's expiry is in seconds: an exp of
        // 1000 is stored as 1,000,000.
        assertEquals(freeToken.getResult().getTokenExp() * 1000L, expMillis);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // getNextScheduledAlarm removes the alarm from the shadow's list; the offset below,
        // 7,140,000 ms, is 119 × 60,000.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // a one-day token is renewed 119 minutes before it expires
        assertEquals(expMillis - 7140000L, alarm.getTriggerAtMs());
        assertEquals(AlarmUtils.RenewTokenReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        Thread.sleep(1100); // the stand-in's expiry has a resolution of one second
        // Fires the PendingIntent by hand, as AlarmManager would at the trigger time.
        alarm.operation.send();
        TestSupport.waitUntil(() -> SharedPreferenceHelper.getTokenExpDateMillis(app) > expMillis);
        assertEquals(freeToken.getResult().getToken(), SharedPreferenceHelper.getToken(app));
        // Since the first alarm was taken off the list above, peek sees the alarm scheduled after
        // renewal, which must be later.
        assertTrue(alarms.peekNextScheduledAlarm().getTriggerAtMs() > alarm.getTriggerAtMs());
    }
}
