/*
 * Runs the version-file service against a local HTTP server, then checks how the main screen's
 * update dialog reacts to the saved version. A loopback server answers /version.json from the
 * version field, so fetchVersionFile sets that field before each run of the service. The test
 * first checks that serving 3.11 leaves the saved market version at 0 while serving 3.12 stores
 * it. It then starts MainActivity six times and expects the dialog each time. tearDown stops the
 * server and resets TestSupport's singletons between tests.
 */
package com.valdarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;
import com.valdarix.activity.MainActivity;
import com.valdarix.dialogs.UpdateAppVersionDialog;
import com.valdarix.services.DownloadUpdateFileService;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** J12: the version file (DownloadUpdateFileService) and the update dialog on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    /**
     * The Robolectric application shared by the test and the service, whose preferences are read
     * back through SharedPreferenceHelper.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * Read by the server handler on each request and spliced into the JSON unquoted, so "3.12"
     * yields {"version": 3.12}, a JSON number.
     */
    private String version;

    @After
    public void tearDown() throws Exception {
        // The null check covers a test that failed before the server was created; a delay of 0
        // stops it at once.
        if (server != null) server.stop(0);
        TestSupport.resetSingletons();
    }

    @Test
    public void newerVersionFileLeadsToUpdateDialog() throws Exception {
        // Port 0 lets the system pick a free port, which fetchVersionFile reads back through
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/version.json", exchange -> {
            // The length sent is the byte count of the UTF-8 encoding, which sendResponseHeaders
            // takes as the fixed content length.
            byte[] body = ("{\"version\": " + version + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing the exchange ends the response so the service's read completes.
            exchange.close();
        });
        server.start();
        fetchVersionFile("3.11"); // the app's own version: not newer, nothing saved
        // A delta of 0 means the saved value must be exactly zero.
        assertEquals(0f, SharedPreferenceHelper.getPlayMarketVersion(app), 0f);
        fetchVersionFile("3.12");
        // 3.12 has no exact float form, so a small delta is allowed.
        assertEquals(3.12f, SharedPreferenceHelper.getPlayMarketVersion(app), 0.0001f);

        TestSupport.backend(); // any API call of the main screen goes to the stand-in
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        TestSupport.answerRefreshNodesBind();
        // Play Core finds no store here, so every start of the main screen prompts from the saved version
        int[] buttons = {R.id.tvPlayStore, R.id.tvDownloadApk, R.id.tvDismiss};
        // The data URI expected from each tap, by prompt: the store page, the download link, and
        // null for dismiss, which starts nothing.
        String[] opened = {"market://details?id=" + app.getPackageName(), app.getString(R.string.download_version_link), null};
        // Prompts 1 to 5 expect a cancelable dialog and prompt 6 a non-cancelable one. Only the
        // first three tap a button, chosen by prompt - 1; for example, prompt 2 taps tvDownloadApk
        // and expects download_version_link.
        for (int prompt = 1; prompt <= 6; prompt++) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            TestSupport.waitUntil(() -> dialog(main) != null);
            assertEquals(prompt <= 5, dialog(main).isCancelable());
            if (prompt <= 3) {
                // Drains the started-activity queue, so the read after the tap sees only the tap's
                // intent.
                while (shadowOf(app).getNextStartedActivity() != null) {
                    // drop what the screen started before the tap
                }
                dialog(main).getDialog().findViewById(buttons[prompt - 1]).performClick();
                // Idling runs the dismissal and any start before the checks.
                shadowOf(Looper.getMainLooper()).idle();
                assertNull(dialog(main));
                Intent intent = shadowOf(app).getNextStartedActivity();
                // A missing intent maps to null, so the dismiss case compares equal to null.
                assertEquals(opened[prompt - 1], intent == null ? null : intent.getDataString());
            }
            // Each screen is torn down before the next loop, so every iteration counts as a new
            // start of the main screen.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Sets the served version, then creates the service with the local URL as EXTRA_URL and sends
     * one start command with start id 1. It waits until the service stops itself before destroying
     * it, so the saved version is settled when it returns.
     */
    private void fetchVersionFile(String served) throws Exception {
        version = served;
        Intent intent = new Intent(app, DownloadUpdateFileService.class)
                .putExtra(DownloadUpdateFileService.EXTRA_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/version.json");
        ServiceController<DownloadUpdateFileService> service = Robolectric.buildService(DownloadUpdateFileService.class, intent);
        service.create().startCommand(0, 1);
        TestSupport.waitUntil(() -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    /**
     * Looks the dialog up by a tag equal to UpdateAppVersionDialog's simple class name; it returns
     * null when no such fragment is attached, for example after a tap dismissed it.
     */
    private static DialogFragment dialog(MainActivity main) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(UpdateAppVersionDialog.class.getSimpleName());
    }
}
