/*
 * Checks the first launch: after the backend is set up, the splash leads to OnBoardingActivity, a
 * token is saved and the app counts as free.
 */
package com.valdarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.valdarix.activity.OnBoardingActivity;
import com.valdarix.utils.AppUtils;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void tearDown() throws Exception {
        // Runs after the test whether it passed or not.
        TestSupport.resetSingletons();
    }

    @Test
    public void firstLaunchGetsFreeTokenAndNodesThenOnboarding() throws Exception {
        TestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = TestSupport.splash();
        // Compares the intent returned by TestSupport.splash by its component's class name.
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(SharedPreferenceHelper.getToken(app));
        assertTrue(AppUtils.isFree(app));
    }
}
