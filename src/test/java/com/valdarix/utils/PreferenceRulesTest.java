/*
 * Checks the preference-based rules that AppUtils and MainActivity decide on. These are when a
 * token counts as nearly expired, and how the launch counter and the premium dialog relate.
 * startMain loads the remote-config defaults from the app's XML, opens MainActivity and idles the
 * main looper so the first-launch dialog has been shown.
 */
package com.valdarix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valdarix.R;
import com.valdarix.TestSupport;
import com.valdarix.activity.MainActivity;
import com.valdarix.dialogs.PremiumAdFragment;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored counters and expiry rules that J3, J8 and J10 rest on. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void tokenIsRenewedFirstOnlyWhenNearlyExpired() {
        long now = System.currentTimeMillis();
        // One day ahead is not soon; one minute ahead, or one minute already past, both count as
        // expiring soon.
        assertFalse(AppUtils.isTokenExpiredSoon(now + 24 * 3600000L));
        assertTrue(AppUtils.isTokenExpiredSoon(now + 60000L));
        assertTrue(AppUtils.isTokenExpiredSoon(now - 60000L));
    }

    @Test
    public void launchCounterDecidesThePremiumDialog() {
        MainActivity activity = startMain();
        // the first launch of a free user shows the trial dialog (show_trial_at_first_launch)
        assertEquals(1, SharedPreferenceHelper.getPremiumAdCount(app));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(PremiumAdFragment.class.getSimpleName()));
        // Among these four calls, only false with 3 returns true; zero and negative values give
        // false.
        assertFalse(activity.isShowPremiumAd(true, 3));
        assertTrue(activity.isShowPremiumAd(false, 3));
        assertFalse(activity.isShowPremiumAd(false, 0));
        assertFalse(activity.isShowPremiumAd(false, -1));
        // The four calls took the stored counter from 1 to 5, so asking changes the counter.
        assertEquals(5, SharedPreferenceHelper.getPremiumAdCount(app));
    }

    private MainActivity startMain() {
        // Defaults are set before MainActivity is created so its first-launch check can read them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        MainActivity activity = TestSupport.mainActivity();
        // Runs the posted fragment transaction so the dialog is in the fragment manager when the
        // test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
