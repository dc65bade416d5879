/*
 * Walks the screens reached from onboarding, the drawer and the launch-time prompts, driving them
 * by clicks and reading back views, fragments, started intents and saved preferences. The helpers
 * at the bottom carry the shared steps. main runs the splash, then opens MainActivity, and each
 * later launch within a test is a further start. click and find idle the main looper after each
 * step, so posted work and fragment transactions run before the asserts. tearDown resets
 * TestSupport's singletons after each test.
 */
package com.valdarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valdarix.activity.MainActivity;
import com.valdarix.activity.OnBoardingActivity;
import com.valdarix.dialogs.ChooseHostDialogFragment;
import com.valdarix.dialogs.HelpImproveDialog;
import com.valdarix.dialogs.PremiumAdFragment;
import com.valdarix.dialogs.RatingDialog;
import com.valdarix.dialogs.SimpleAlertDialog;
import com.valdarix.dialogs.TellWhatThinkDialog;
import com.valdarix.dialogs.TunnelingAppsFragment;
import com.valdarix.fragment.PremiumFragment;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;
import com.valdarix.viewmodel.MainViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

/** The screens the user reaches from onboarding, the drawer and the launch-time prompts (J2, J4-J8, J10, J11). */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void onboardingSlidesDotsTermsAndCancelToMain() throws Exception {
        // Onboarding is started with the intent the splash produced.
        OnBoardingActivity a = Robolectric.buildActivity(OnBoardingActivity.class, TestSupport.splash()).setup().get();
        ViewPager pager = a.findViewById(R.id.pager);
        // Four slides, matching the four dots from ivDotOne to ivDotFour.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(a.findViewById(R.id.ivDotOne).isSelected());
        pager.setCurrentItem(1);
        assertTrue(a.findViewById(R.id.ivDotTwo).isSelected());
        assertFalse(a.findViewById(R.id.ivDotOne).isSelected());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tvCancel).getVisibility());
        pager.setCurrentItem(3);
        assertTrue(a.findViewById(R.id.ivDotFour).isSelected());
        // On the last slide, index 3, the skip button is gone from the layout.
        assertEquals(View.GONE, a.findViewById(R.id.tvSkip).getVisibility());
        Spanned tos = (Spanned) ((TextView) a.findViewById(R.id.tvTos)).getText();
        // tvTos carries exactly two link spans, terms first and privacy second.
        URLSpan[] links = tos.getSpans(0, tos.length(), URLSpan.class);
        assertEquals(2, links.length);
        assertEquals(a.getString(R.string.tos_link), links[0].getURL());
        assertEquals(a.getString(R.string.privacy_link), links[1].getURL());

        // Cancel, tapped on the last slide, opens MainActivity, marks the app as started and
        // finishes onboarding.
        click(a, R.id.tvCancel);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SharedPreferenceHelper.getAppStarted(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void chooseLocationFromDrawerListsCountriesAndCitiesAndFreeChoiceConnectsOptimal() throws Exception {
        MainActivity a = main();
        // The provider is scoped to the activity, so this is the same MainViewModel the screen
        // uses.
        MainViewModel vm = new ViewModelProvider(a).get(MainViewModel.class);
        // The node list must be loaded before the dialog can show its rows.
        TestSupport.waitUntil(() -> vm.getNodesList().getValue() != null && !vm.getNodesList().getValue().isEmpty());
        click(a, R.id.menuServerLocation);
        View dialog = shown(a, ChooseHostDialogFragment.class).requireView();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> list.getChildCount() == 3);
        // header (random for free users), DE, then US with its two cities
        assertEquals(a.getString(R.string.location_list_free_random), text(list.getChildAt(0), R.id.tvCountry));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.groupBuyPremium).getVisibility());
        // the lock covers the premium locations, not the free header row
        int[] header = new int[2];
        int[] lock = new int[2];
        list.getChildAt(0).getLocationInWindow(header);
        dialog.findViewById(R.id.background).getLocationInWindow(lock);
        // The lock's top must lie at or below the header row's bottom edge.
        assertTrue(lock[1] >= header[1] + list.getChildAt(0).getHeight());

        // Taps the third row (US). The wait then expects three rows with a Los Angeles row at
        // child index 1.
        list.getChildAt(2).performClick();
        idle();
        TestSupport.waitUntil(() -> list.getChildCount() == 3 && text(list.getChildAt(1), R.id.tvCountry).contains("Los Angeles"));
        // After ivClose, the second row starts with DE again, as before the tap on US.
        click(dialog, R.id.ivClose);
        TestSupport.waitUntil(() -> text(list.getChildAt(1), R.id.tvCountry).startsWith("DE"));

        // The header row is the free random choice; tapping it dismisses the dialog.
        list.getChildAt(0).performClick();
        idle();
        assertNull(find(a, ChooseHostDialogFragment.class));
        // the free choice goes through the points gate to the optimal connection: VPN consent first
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
    }

    @Test
    public void appsFromDrawerListsInstalledAppsLockedForFree() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registers two launcher activities in the shadow package manager, so the app list is
        // expected to hold exactly two items.
        for (String p : new String[]{"org.example.mail", "org.example.maps"}) {
            ComponentName c = new ComponentName(p, p + ".Main");
            pm.addActivityIfNotPresent(c);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(c, filter);
        }
        MainActivity a = main();
        click(a, R.id.menuApps);
        View dialog = shown(a, TunnelingAppsFragment.class).requireView();
        RecyclerView list = dialog.findViewById(R.id.appList);
        // The adapter is checked for null before counting, since the list may be empty of one
        // while the apps load.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.groupBuyPremium).getVisibility());
    }

    @Test
    public void drawerEntries() throws Exception {
        MainActivity a = main();
        // The drawer shows the version name and code together.
        assertEquals("Version 3.11 (172)", text(a.getWindow().getDecorView(), R.id.tvAppVersion));
        assertEquals(a.getString(R.string.menu_upgrade_to_premium), text(a.getWindow().getDecorView(), R.id.tvPremium));

        click(a, R.id.menuRestorePurchase);
        // With no subscription, restore shows SimpleAlertDialog; android.R.id.message is the
        // AlertDialog's message view.
        AlertDialog alert = (AlertDialog) shown(a, SimpleAlertDialog.class).getDialog();
        assertEquals(a.getString(R.string.message_not_have_subscription), text(alert.getWindow().getDecorView(), android.R.id.message));
        click(a, R.id.menuContact);
        assertEquals("mailto:" + a.getString(R.string.support_email), shadowOf(a).getNextStartedActivity().getDataString());
        click(a, R.id.menuTos);
        assertEquals(a.getString(R.string.tos_link), shadowOf(a).getNextStartedActivity().getDataString());
        click(a, R.id.menuPrivacyPolicy);
        assertEquals(a.getString(R.string.privacy_link), shadowOf(a).getNextStartedActivity().getDataString());
        click(a, R.id.menuRateUs);
        // The drawer's rate-us entry opens TellWhatThinkDialog.
        assertNotNull(shown(a, TellWhatThinkDialog.class));

        // settleDrawer waits for each slide to finish, so the close button is tapped on a fully
        // open drawer.
        click(a, R.id.btnOpenDrawer);
        settleDrawer(a, true);
        click(a, R.id.ivClose);
        settleDrawer(a, false);
    }

    @Test
    public void premiumScreenFromDrawerShowsCataloguePrices() throws Exception {
        MainActivity a = main();
        // BillingActivity.registerSku stores the details the billing client reports
        TestSupport.waitUntil(() -> SharedPreferenceHelper.getYearData(a) != null);
        click(a, R.id.menuPremium);
        assertTrue(a.getCurrentFragment() instanceof PremiumFragment);
        // the main screen's view is gone, and its observers with it
        assertFalse(new ViewModelProvider(a).get(MainViewModel.class).getNodesList().hasObservers());
        View v = a.getCurrentFragment().requireView();
        assertEquals("$59.99", text(v, R.id.tvPriceYear));
        // 59.99 / 12 = 4.9992 rounded up; 1 - 59.99 / (12 * 9.99) = 49.96 %
        assertEquals("USD 5.00 / month", text(v, R.id.tvPriceYearPerMonth));
        // 49.96 % is shown rounded to 50.
        assertEquals("Save 50%", text(v, R.id.tvDiscountYear));
        // 24.99 / 3 = 8.33; 1 - 24.99 / (3 * 9.99) = 16.6 %
        assertEquals("USD 8.33 / month", text(v, R.id.tvPriceThreePerMonth));
        // 16.6 % is shown rounded to 17.
        assertEquals("Save 17%", text(v, R.id.tvDiscountThreeMonth));
    }

    @Test
    public void trialDialogAtFirstLaunchThenEveryThirdLaunch() throws Exception {
        // The first launch after the splash shows the trial ad, the second does not, and the third
        // shows it again.
        assertNotNull(find(main(), PremiumAdFragment.class));
        assertNull(find(launch(), PremiumAdFragment.class));
        assertNotNull(find(launch(), PremiumAdFragment.class));
    }

    @Test
    public void ratingPromptAfterFirstDisconnectLeadsToFeedbackEmail() throws Exception {
        MainActivity a = main();
        assertNull(find(a, TellWhatThinkDialog.class));
        // what Tunnel saves on its first UP -> DOWN
        SharedPreferenceHelper.saveDisconnectedOnce(a, true);
        // The prompt appears without a new launch once the flag is saved; shown idles the looper
        // before looking.
        View prompt = shown(a, TellWhatThinkDialog.class).requireView();
        // The title must be laid out with the full height its text needs.
        assertLaidOut(prompt.findViewById(R.id.tvTitle));
        // No leads to HelpImproveDialog, whose yes opens a support email.
        click(prompt, R.id.tvNo);
        View help = shown(a, HelpImproveDialog.class).requireView();
        assertLaidOut(help.findViewById(R.id.tvYes));
        click(help, R.id.tvYes);
        assertEquals("mailto:" + a.getString(R.string.support_email), shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void ratingDeclinesStopAtLimitAndFiveStarsOpenStore() throws Exception {
        MainActivity a = main();
        // Three declines in a row: before each, the rating is still wanted, and after each the
        // counter equals the loop index, so it is 2 after the second no.
        for (int i = 1; i <= 3; i++) {
            assertTrue(SharedPreferenceHelper.getIsNeedShowRating(a));
            View rating = rateUsYes(a);
            click(rating, R.id.tvNo);
            assertEquals(i, SharedPreferenceHelper.getRatingCounter(a));
        }
        // After the third decline, the rating prompt is no longer wanted.
        assertFalse(SharedPreferenceHelper.getIsNeedShowRating(a));
        // The drawer still reaches the rating dialog after the limit.
        View rating = rateUsYes(a);
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(5);
        click(rating, R.id.tvYes);
        // Only the end of the URI is checked, so any scheme or host before details?id= passes.
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().endsWith("details?id=" + a.getPackageName()));
    }

    @Test
    public void batteryPromptOnSecondLaunchOpensSettings() throws Exception {
        // A settings activity with CATEGORY_DEFAULT for the battery-optimization action, so an
        // implicit start of that action resolves to it.
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.BatterySettings");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(settings, filter);
        // The first launch; the battery prompt is expected on the second.
        main();
        MainActivity a = launch();
        AlertDialog alert = (AlertDialog) shown(a, SimpleAlertDialog.class).getDialog();
        // The positive button should start the battery-optimization settings action.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    /** What the user sees of a dialog's text: a width, and all the height its text needs. */
    private static void assertLaidOut(View text) {
        // Requires a real width, then measures at that width with unlimited height. The text is
        // fully visible only if its laid-out height is at least the height it measures to.
        assertTrue(text.getWidth() > 0);
        text.measure(View.MeasureSpec.makeMeasureSpec(text.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertTrue(text.getHeight() >= text.getMeasuredHeight());
    }

    /** Drawer "rate us", then yes in TellWhatThinkDialog: the rating dialog's view. */
    private static View rateUsYes(MainActivity a) {
        // Each call goes through the drawer, so the rating loop reaches the dialog the same way
        // every time.
        click(a, R.id.menuRateUs);
        click(shown(a, TellWhatThinkDialog.class).requireView(), R.id.tvYes);
        return shown(a, RatingDialog.class).requireView();
    }

    /** The splash, then MainActivity. */
    private static MainActivity main() throws Exception {
        TestSupport.splash();
        return launch();
    }

    /**
     * Creates another MainActivity and idles it, so within one test each call counts as one more
     * launch.
     */
    private static MainActivity launch() {
        MainActivity a = TestSupport.mainActivity();
        idle();
        return a;
    }

    /** Draws the screen (as the display would) until the drawer's slide ends open or closed. */
    private static void settleDrawer(MainActivity a, boolean open) throws InterruptedException {
        // A 1x1 bitmap is enough as a drawing target; only the drawing matters, not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        TestSupport.waitUntil(() -> {
            // Each draw lets the drawer's slide advance before its state is read.
            a.getWindow().getDecorView().draw(canvas);
            return a.getDrawerLayout().isDrawerOpen(Gravity.START) == open;
        });
    }

    private static void idle() {
        // Runs every task queued on the main looper now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /**
     * Idles after the click, so dialogs, fragment changes and started activities are in place for
     * the next line.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns the view's current text as a plain String, dropping any spans.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so pending fragment transactions are committed, then returns the first fragment
     * of the type in the manager's list, or null when there is none.
     */
    private static <T extends DialogFragment> T find(MainActivity a, Class<T> type) {
        idle();
        List<?> fragments = a.getSupportFragmentManager().getFragments();
        for (Object f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static <T extends DialogFragment> T shown(MainActivity a, Class<T> type) {
        T f = find(a, type);
        // The class name is the failure message, so a failed check names the missing dialog.
        assertNotNull(type.getSimpleName(), f);
        return f;
    }
}
