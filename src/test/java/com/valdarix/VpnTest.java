/*
 * Runs the app end to end under Robolectric against the test backend. Every test first runs the
 * splash to get a free token and nodes, then opens MainActivity and waits for its node list. It
 * then taps the real views and checks the tunnel state, the WireGuard backend's running tunnels
 * and the saved settings. Robolectric starts no activity on its own, so connect answers the VPN
 * consent intent itself. All waiting goes through TestSupport.waitUntil, so network replies posted
 * to the main looper get run.
 */
package com.valdarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.service.quicksettings.Tile;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valdarix.activity.MainActivity;
import com.valdarix.activity.TunnelToggleActivity;
import com.valdarix.db.AppDatabase;
import com.valdarix.db.ExcludedAppTable;
import com.valdarix.dialogs.ChooseHostDialogFragment;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;
import com.valdarix.viewmodel.MainViewModel;
import com.wireguard.android.PrivatixApplication;
import com.wireguard.android.QuickTileService;
import com.wireguard.android.model.Tunnel;
import com.wireguard.config.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** J3 connect/disconnect from the main button, J5 excluded apps applied, J13 tile toggle. */
@RunWith(RobolectricTestRunner.class)
public class VpnTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test; without it the next test's new Application would meet the database
     * and repositories built for this one.
     */
    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    /** The splash's part (free token, nodes in Room), then the main screen with the node list loaded. */
    private MainActivity startMain() throws Exception {
        TestSupport.splash();
        return openMain();
    }

    /**
     * Returns only once the view model's node list holds a value, so later taps happen with the
     * list loaded.
     */
    private MainActivity openMain() throws Exception {
        MainActivity main = TestSupport.mainActivity();
        LiveData<?> nodes = new ViewModelProvider(main).get(MainViewModel.class).getNodesList();
        TestSupport.waitUntil(() -> nodes.getValue() != null);
        return main;
    }

    private TextView button(MainActivity main) {
        return main.findViewById(R.id.btnToggleVpn);
    }

    /** First connect of a free user: the tap, the VPN consent answered as Android would, tunnel UP. */
    private Tunnel connect(MainActivity main) throws Exception {
        button(main).performClick();
        // The tap asks for VPN consent through startActivityForResult; the test takes that intent
        // back instead of showing anything.
        Intent consent = shadowOf(main).getNextStartedActivityForResult().intent;
        // With prepare answering null, consent counts as already given, so later connects skip the
        // consent screen.
        ShadowVpnService.setPrepareResult(null);
        // Delivers RESULT_OK for the consent request, as Android does after the user accepts.
        shadowOf(main).receiveResult(consent, Activity.RESULT_OK, null);
        // The button reading disconnect is the sign here that the tunnel came up.
        TestSupport.waitUntil(() -> main.getString(R.string.disconnect).equals(button(main).getText().toString()));
        return main.getSelectedTunnel();
    }

    /**
     * Unlike Thread.sleep, this keeps idling the main looper for the whole time, so replies and
     * posts queued meanwhile still run.
     */
    private void sleep(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void connectThenDisconnectFromMainButton() throws Exception {
        MainActivity main = startMain();
        Tunnel tunnel = connect(main);
        // lowest load of all hosts: 127.0.0.4 (New York, load 15)
        assertEquals("https://127.0.0.4", tunnel.getName());
        assertEquals(Tunnel.State.UP, tunnel.getState());
        // The WireGuard backend must report exactly this one tunnel as running.
        assertEquals(Set.of(tunnel.getName()), PrivatixApplication.getBackendAsync().get().getRunningTunnelNames());
        assertEquals("United States, New York", ((TextView) main.findViewById(R.id.tvChooseLocation)).getText().toString());
        assertEquals(TestSupport.backend().getNodePublicKey("127.0.0.4"),
                tunnel.getConfig().getPeers().get(0).getPublicKey().toBase64());
        // The app's own package is excluded from the tunnel even though no apps were chosen yet.
        assertTrue(tunnel.getConfig().getInterface().getExcludedApplications().contains(app.getPackageName()));
        assertEquals(-1, SharedPreferenceHelper.getAdPoints(app)); // the connection's cost (1) was taken

        // connect again from "Server location": the free row lands on the running node, which
        // stays UP with the new node auth's config
        Config first = tunnel.getConfig();
        main.findViewById(R.id.menuServerLocation).performClick();
        // Lets the dialog's fragment transaction run so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(
                ChooseHostDialogFragment.class.getSimpleName())).requireView().findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        // Compares references: a new Config object means the second node auth reply was applied to
        // the same tunnel.
        TestSupport.waitUntil(() -> tunnel.getConfig() != first);
        // Gives a late state change one second to show before asserting the tunnel stayed up.
        sleep(1000);
        assertEquals(main.getString(R.string.disconnect), button(main).getText().toString());
        assertEquals(Tunnel.State.UP, tunnel.getState());
        assertEquals(tunnel, main.getSelectedTunnel());

        // A second tap on the running tunnel's button disconnects.
        button(main).performClick();
        TestSupport.waitUntil(() -> main.getString(R.string.connect).equals(button(main).getText().toString()));
        assertEquals(Tunnel.State.DOWN, tunnel.getState());
        assertTrue(PrivatixApplication.getBackendAsync().get().getRunningTunnelNames().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void connectsWithRewardVideosOffAndPointsBelowZero() throws Exception {
        // Splash only; the main screen is opened afterwards so it reads the changed points and
        // flag.
        TestSupport.splash();
        // an earlier connect's cost, then remote config switches reward videos off
        SharedPreferenceHelper.saveAdPoints(app, -1);
        // Sets the flag in the instance's private defaults map by reflection, so no fetch is
        // needed; this depends on the field being named defaults.
        Field defaults = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        defaults.setAccessible(true);
        ((Map<String, String>) defaults.get(FirebaseRemoteConfig.getInstance())).put("show_rewarded_connection_video", "false");
        assertEquals(Tunnel.State.UP, connect(openMain()).getState());
    }

    @Test
    public void tapWhileFetchingCancelsAndExpiredTokenIsRenewed() throws Exception {
        MainActivity main = startMain();
        // Consent is set up before the tap here, so the tap goes straight to fetching with no
        // consent screen in between.
        ShadowVpnService.setPrepareResult(null);
        button(main).performClick();
        // Runs the posted work so the button shows connecting while the requests are still in
        // flight.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.main_connecting), button(main).getText().toString());
        // A second tap while fetching cancels: two seconds later the button is back to connect and
        // no tunnel was ever used.
        button(main).performClick();
        sleep(2000);
        assertEquals(main.getString(R.string.connect), button(main).getText().toString());
        assertNull(PrivatixApplication.getTunnelManager().getLastUsedTunnel());

        // the backend now answers node auth with 4530: the app renews the token and retries
        TestSupport.backend().setTokenExp(SharedPreferenceHelper.getToken(app), 0);
        button(main).performClick();
        // Success means a running selected tunnel, which needs the renew and the retry to both
        // work.
        TestSupport.waitUntil(() -> main.getSelectedTunnel() != null && main.getSelectedTunnel().isRunning());
    }

    @Test
    public void excludedAppsAreSavedAndAppliedToRunningTunnel() throws Exception {
        MainActivity main = startMain();
        Tunnel tunnel = connect(main);
        // The order matters because Room's rows are compared to this list with equals below.
        List<String> chosen = Arrays.asList("com.example.mail", "com.example.bank");
        main.onExcludedAppsSelected(chosen);
        // containsAll rather than equals: the app's own package stays excluded next to the chosen
        // ones.
        TestSupport.waitUntil(() -> tunnel.getConfig().getInterface().getExcludedApplications()
                .containsAll(Arrays.asList("com.example.mail", "com.example.bank", app.getPackageName())));
        assertEquals(Tunnel.State.UP, tunnel.getState());
        LiveData<List<ExcludedAppTable>> saved = AppDatabase.getInstance(app).excludedAppDao().getExcludedApp();
        // The empty observer makes the Room LiveData run its query; without an observer getValue
        // stays null.
        saved.observeForever(rows -> { });
        TestSupport.waitUntil(() -> saved.getValue() != null && saved.getValue().stream()
                .map(ExcludedAppTable::getAppPackageName).collect(Collectors.toList()).equals(chosen));
    }

    @Test
    public void quickTileTogglesLastUsedTunnel() throws Exception {
        MainActivity main = startMain();
        Tunnel tunnel = connect(main);
        // onStartListening is called by hand, as Android does when the tile becomes visible.
        QuickTileService tileService = Robolectric.buildService(QuickTileService.class).create().get();
        tileService.onStartListening();
        Tile tile = tileService.getQsTile();
        assertEquals(Tile.STATE_ACTIVE, tile.getState());
        assertEquals(tunnel.getName(), tile.getLabel().toString());

        // Cleared so getNextStartedActivity returns the activity this click starts, not one left
        // over from connecting.
        shadowOf(app).clearNextStartedActivities();
        tileService.onClick();
        // The click only starts TunnelToggleActivity; the test builds that activity from the same
        // intent so the toggle is actually carried out.
        Robolectric.buildActivity(TunnelToggleActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        TestSupport.waitUntil(() -> tunnel.getState() == Tunnel.State.DOWN && tile.getState() == Tile.STATE_INACTIVE);

        tileService.onClick();
        Robolectric.buildActivity(TunnelToggleActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        TestSupport.waitUntil(() -> tunnel.getState() == Tunnel.State.UP && tile.getState() == Tile.STATE_ACTIVE);
    }
}
