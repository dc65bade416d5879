/*
 * Connects the app's data binding layouts to their generated binding classes and answers the
 * lookups the data binding base class asks for. getDataBinder turns an R.layout id into a private
 * constant from 1 to 25 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against that
 * layout's expected string, and only then builds the matching binding object. getLayoutId goes the
 * other way, from tag string to R.layout id, through InnerLayoutIdLookup, and convertBrIdToString
 * turns a BR id back into its property name through InnerBrLookup. The three tables are filled in
 * static initializers and must list the same 25 layouts and the same 32 BR ids as the rest of this
 * file and BR.
 */
package com.valdarix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdarix.databinding.ActivityMainBindingImpl;
import com.valdarix.databinding.ActivityOnBoardingBindingImpl;
import com.valdarix.databinding.AppBarMainBindingImpl;
import com.valdarix.databinding.AppListItemBindingImpl;
import com.valdarix.databinding.ContentMainBindingImpl;
import com.valdarix.databinding.DialogAdLayoutBindingImpl;
import com.valdarix.databinding.DialogChooseHostBindingImpl;
import com.valdarix.databinding.DialogPremiumActiveBindingImpl;
import com.valdarix.databinding.FragmentAdPremiumBindingImpl;
import com.valdarix.databinding.FragmentHelpImproveDialogBindingImpl;
import com.valdarix.databinding.FragmentMainBindingImpl;
import com.valdarix.databinding.FragmentOnBoardingFourBindingImpl;
import com.valdarix.databinding.FragmentOnBoardingOneBindingImpl;
import com.valdarix.databinding.FragmentOnBoardingThreeBindingImpl;
import com.valdarix.databinding.FragmentOnBoardingTwoBindingImpl;
import com.valdarix.databinding.FragmentPremiumBindingImpl;
import com.valdarix.databinding.FragmentPremiumOfferBindingImpl;
import com.valdarix.databinding.FragmentRatingDialogBindingImpl;
import com.valdarix.databinding.FragmentRewardedAdDialogBindingImpl;
import com.valdarix.databinding.FragmentTellWhatThinkDialogBindingImpl;
import com.valdarix.databinding.FragmentTunnelingAppsBindingImpl;
import com.valdarix.databinding.FragmentUpdateAppVersionDialogBindingImpl;
import com.valdarix.databinding.LocationItemBindingImpl;
import com.valdarix.databinding.LockedBuyPremiumBindingImpl;
import com.valdarix.databinding.NavigationDrawerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The private constants start at 1 because SparseIntArray.get returns 0 for a key it does not
     * hold, so 0 is kept to mean "not a layout of this module". For example, an unknown layout id
     * gives 0, the check in getDataBinder fails, and the method returns null.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_ACTIVITYONBOARDING = 2;
    private static final int LAYOUT_APPBARMAIN = 3;
    private static final int LAYOUT_APPLISTITEM = 4;
    private static final int LAYOUT_CONTENTMAIN = 5;
    private static final int LAYOUT_DIALOGADLAYOUT = 6;
    private static final int LAYOUT_DIALOGCHOOSEHOST = 7;
    private static final int LAYOUT_DIALOGPREMIUMACTIVE = 8;
    private static final int LAYOUT_FRAGMENTADPREMIUM = 9;
    private static final int LAYOUT_FRAGMENTHELPIMPROVEDIALOG = 10;
    private static final int LAYOUT_FRAGMENTMAIN = 11;
    private static final int LAYOUT_FRAGMENTONBOARDINGFOUR = 12;
    private static final int LAYOUT_FRAGMENTONBOARDINGONE = 13;
    private static final int LAYOUT_FRAGMENTONBOARDINGTHREE = 14;
    private static final int LAYOUT_FRAGMENTONBOARDINGTWO = 15;
    private static final int LAYOUT_FRAGMENTPREMIUM = 16;
    private static final int LAYOUT_FRAGMENTPREMIUMOFFER = 17;
    private static final int LAYOUT_FRAGMENTRATINGDIALOG = 18;
    private static final int LAYOUT_FRAGMENTREWARDEDADDIALOG = 19;
    private static final int LAYOUT_FRAGMENTTELLWHATTHINKDIALOG = 20;
    private static final int LAYOUT_FRAGMENTTUNNELINGAPPS = 21;
    private static final int LAYOUT_FRAGMENTUPDATEAPPVERSIONDIALOG = 22;
    private static final int LAYOUT_LOCATIONITEM = 23;
    private static final int LAYOUT_LOCKEDBUYPREMIUM = 24;
    private static final int LAYOUT_NAVIGATIONDRAWER = 25;
    /**
     * Keyed by R.layout id and holding one of the constants above. The initial capacity of 25
     * equals the number of put calls below. SparseIntArray still grows if more entries are added.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

    static {
        // Each R.layout id is paired with its own constant, and each constant is used once. The
        // switch in getDataBinder has a case for every one of these values. A layout added here
        // without a matching case would fall through the switch and return null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_list_item, LAYOUT_APPLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_layout, LAYOUT_DIALOGADLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_host, LAYOUT_DIALOGCHOOSEHOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premium_active, LAYOUT_DIALOGPREMIUMACTIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ad_premium, LAYOUT_FRAGMENTADPREMIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_improve_dialog, LAYOUT_FRAGMENTHELPIMPROVEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding_four, LAYOUT_FRAGMENTONBOARDINGFOUR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding_one, LAYOUT_FRAGMENTONBOARDINGONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding_three, LAYOUT_FRAGMENTONBOARDINGTHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding_two, LAYOUT_FRAGMENTONBOARDINGTWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_offer, LAYOUT_FRAGMENTPREMIUMOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating_dialog, LAYOUT_FRAGMENTRATINGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewarded_ad_dialog, LAYOUT_FRAGMENTREWARDEDADDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tell_what_think_dialog, LAYOUT_FRAGMENTTELLWHATTHINKDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tunneling_apps, LAYOUT_FRAGMENTTUNNELINGAPPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_app_version_dialog, LAYOUT_FRAGMENTUPDATEAPPVERSIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_item, LAYOUT_LOCATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locked_buy_premium, LAYOUT_LOCKEDBUYPREMIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_drawer, LAYOUT_NAVIGATIONDRAWER);
    }

    /**
     * Builds the binding for one inflated root view. The layout id picks the case, and the view's
     * tag must equal the "layout/<name>_0" string of that same layout. Unknown layout ids give
     * null. A known layout whose view has no tag raises a RuntimeException, and a known layout
     * with any other tag raises an IllegalArgumentException. The component argument is passed
     * unchanged to the binding constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Traced example: R.layout.fragment_main maps to 11, which selects the LAYOUT_FRAGMENTMAIN
        // case. An id missing from the table maps to 0 and skips straight to the final return.
        int mappedId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (mappedId > 0) {
            // The tag is read only after the layout is known to belong to this module. Views of
            // other layouts are never inspected and do not trigger the exception below.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case tests with a string literal's equals. A tag belonging to a different
            // layout, or a tag that is not a String at all, therefore does not match. The case
            // then throws an exception that names the expected layout and shows the tag that was
            // received.
            switch (mappedId) {
                // Only the tag with the "_0" suffix is accepted for each layout here. Any other
                // variant of the tag string is treated as invalid rather than mapped to a binding.
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYONBOARDING: {
                    if ("layout/activity_on_boarding_0".equals(tag)) {
                        return new ActivityOnBoardingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
                }
                case LAYOUT_APPBARMAIN: {
                    if ("layout/app_bar_main_0".equals(tag)) {
                        return new AppBarMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
                }
                case LAYOUT_APPLISTITEM: {
                    if ("layout/app_list_item_0".equals(tag)) {
                        return new AppListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_list_item is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTMAIN: {
                    if ("layout/content_main_0".equals(tag)) {
                        return new ContentMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGADLAYOUT: {
                    if ("layout/dialog_ad_layout_0".equals(tag)) {
                        return new DialogAdLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ad_layout is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGCHOOSEHOST: {
                    if ("layout/dialog_choose_host_0".equals(tag)) {
                        return new DialogChooseHostBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_choose_host is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGPREMIUMACTIVE: {
                    if ("layout/dialog_premium_active_0".equals(tag)) {
                        return new DialogPremiumActiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_premium_active is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTADPREMIUM: {
                    if ("layout/fragment_ad_premium_0".equals(tag)) {
                        return new FragmentAdPremiumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ad_premium is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHELPIMPROVEDIALOG: {
                    if ("layout/fragment_help_improve_dialog_0".equals(tag)) {
                        return new FragmentHelpImproveDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_help_improve_dialog is invalid. Received: " + tag);
                }
                // fragment_main follows the same pattern as every other case. The constructor runs
                // only after both the layout id and the tag have matched, so a binding is never
                // built for a view whose tag names another layout.
                case LAYOUT_FRAGMENTMAIN: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new FragmentMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTONBOARDINGFOUR: {
                    if ("layout/fragment_on_boarding_four_0".equals(tag)) {
                        return new FragmentOnBoardingFourBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_on_boarding_four is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTONBOARDINGONE: {
                    if ("layout/fragment_on_boarding_one_0".equals(tag)) {
                        return new FragmentOnBoardingOneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_on_boarding_one is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTONBOARDINGTHREE: {
                    if ("layout/fragment_on_boarding_three_0".equals(tag)) {
                        return new FragmentOnBoardingThreeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_on_boarding_three is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTONBOARDINGTWO: {
                    if ("layout/fragment_on_boarding_two_0".equals(tag)) {
                        return new FragmentOnBoardingTwoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_on_boarding_two is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPREMIUM: {
                    if ("layout/fragment_premium_0".equals(tag)) {
                        return new FragmentPremiumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPREMIUMOFFER: {
                    if ("layout/fragment_premium_offer_0".equals(tag)) {
                        return new FragmentPremiumOfferBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_premium_offer is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTRATINGDIALOG: {
                    if ("layout/fragment_rating_dialog_0".equals(tag)) {
                        return new FragmentRatingDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rating_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTREWARDEDADDIALOG: {
                    if ("layout/fragment_rewarded_ad_dialog_0".equals(tag)) {
                        return new FragmentRewardedAdDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rewarded_ad_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTELLWHATTHINKDIALOG: {
                    if ("layout/fragment_tell_what_think_dialog_0".equals(tag)) {
                        return new FragmentTellWhatThinkDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tell_what_think_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTUNNELINGAPPS: {
                    if ("layout/fragment_tunneling_apps_0".equals(tag)) {
                        return new FragmentTunnelingAppsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tunneling_apps is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTUPDATEAPPVERSIONDIALOG: {
                    if ("layout/fragment_update_app_version_dialog_0".equals(tag)) {
                        return new FragmentUpdateAppVersionDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_update_app_version_dialog is invalid. Received: " + tag);
                }
                // location_item and app_list_item use the same check as every other case. A
                // mismatched tag fails on each call, not only on the first one.
                case LAYOUT_LOCATIONITEM: {
                    if ("layout/location_item_0".equals(tag)) {
                        return new LocationItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for location_item is invalid. Received: " + tag);
                }
                case LAYOUT_LOCKEDBUYPREMIUM: {
                    if ("layout/locked_buy_premium_0".equals(tag)) {
                        return new LockedBuyPremiumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for locked_buy_premium is invalid. Received: " + tag);
                }
                // This is the last of the 25 cases. Every constant from 1 to 25 has exactly one
                // case, and each case either returns a binding or throws.
                case LAYOUT_NAVIGATIONDRAWER: {
                    if ("layout/navigation_drawer_0".equals(tag)) {
                        return new NavigationDrawerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_drawer is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when mappedId is 0, that is, for layout ids that are not in
        // INTERNAL_LAYOUT_ID_LOOKUP. The caller receives null rather than an exception.
        return null;
    }

    /**
     * Multi-root variant of getDataBinder. It never constructs a binding. It returns null when the
     * array is null or empty, when the layout is unknown, or when the first view carries a tag. It
     * throws only when the layout is known and the first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The conditions are ordered so that views is checked for null and then for length before
        // views[0] is read. This keeps the index access from running on a missing or empty array.
        // Only the first view's tag is examined.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Converts a tag string back into an R.layout id, returning 0 for a null tag or an unknown
     * tag. For example, "layout/location_item_0" gives R.layout.location_item, while
     * "layout/location_item_1" gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first use of InnerLayoutIdLookup.sKeys triggers that nested class's static
        // initializer, so this table is built on the first call and not when the mapper class
        // loads. The lookup is by String equality in a HashMap, and the null check above keeps a
        // null key out of it.
        Integer integer = InnerLayoutIdLookup.sKeys.get(tag);
        return integer != null ? integer : 0;
    }

    /**
     * Returns the property name for a BR id, or null when the id has no entry. For example, 31
     * gives "unlockAllString" and 32 gives null. The range of valid ids is set by the puts in
     * InnerBrLookup.
     */
    @Override
    public String convertBrIdToString(int id) {
        return InnerBrLookup.sKeys.get(id);
    }

    /**
     * Returns the base adapters library mapper as this mapper's only dependency. A new list and a
     * new mapper instance are created on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    /**
     * Reverse table from BR ids to property names. It is held in a nested class, so it is built
     * only when convertBrIdToString first needs it. The capacity of 32 matches the 32 entries, ids
     * 0 through 31.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(32);

        static {
            // Id 0 is "_all", matching BR._all. The keys are consecutive and each string equals
            // the name of the BR field with that value.
            sKeys.put(0, "_all");
            sKeys.put(1, "ableToExcludePrivateIps");
            sKeys.put(2, "addresses");
            sKeys.put(3, "allowedIps");
            sKeys.put(4, "appData");
            sKeys.put(5, "collection");
            sKeys.put(6, "config");
            sKeys.put(7, "dnsServers");
            sKeys.put(8, "endpoint");
            sKeys.put(9, "excludedFromTunnel");
            sKeys.put(10, "excludingPrivateIps");
            sKeys.put(11, "exclusionFromTunnelCount");
            sKeys.put(12, "fragment");
            sKeys.put(13, "isCityList");
            sKeys.put(14, "isFree");
            sKeys.put(15, "isFreeItem");
            sKeys.put(16, "isGettingConfig");
            sKeys.put(17, "item");
            sKeys.put(18, "key");
            sKeys.put(19, "lastUsedTunnel");
            sKeys.put(20, "listenPort");
            sKeys.put(21, "listener");
            sKeys.put(22, "mtu");
            sKeys.put(23, "name");
            sKeys.put(24, "persistentKeepalive");
            sKeys.put(25, "preSharedKey");
            sKeys.put(26, "privateKey");
            sKeys.put(27, "publicKey");
            sKeys.put(28, "state");
            sKeys.put(29, "statistics");
            sKeys.put(30, "tunnel");
            // This last entry matches BR.unlockAllString, the highest id. A new BR field needs an
            // entry added here so that its id resolves to a name.
            sKeys.put(31, "unlockAllString");
        }
    }

    /**
     * Inverse of the layout table, keyed by tag string instead of layout id. It is built lazily on
     * the first getLayoutId call. The capacity of 25 matches the 25 entries.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(25);

        static {
            // These keys are the same literal strings that getDataBinder compares tags against.
            // Renaming one without the other makes getLayoutId and getDataBinder disagree about
            // that layout.
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
            sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
            sKeys.put("layout/app_list_item_0", R.layout.app_list_item);
            sKeys.put("layout/content_main_0", R.layout.content_main);
            sKeys.put("layout/dialog_ad_layout_0", R.layout.dialog_ad_layout);
            sKeys.put("layout/dialog_choose_host_0", R.layout.dialog_choose_host);
            sKeys.put("layout/dialog_premium_active_0", R.layout.dialog_premium_active);
            sKeys.put("layout/fragment_ad_premium_0", R.layout.fragment_ad_premium);
            sKeys.put("layout/fragment_help_improve_dialog_0", R.layout.fragment_help_improve_dialog);
            sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
            sKeys.put("layout/fragment_on_boarding_four_0", R.layout.fragment_on_boarding_four);
            sKeys.put("layout/fragment_on_boarding_one_0", R.layout.fragment_on_boarding_one);
            sKeys.put("layout/fragment_on_boarding_three_0", R.layout.fragment_on_boarding_three);
            sKeys.put("layout/fragment_on_boarding_two_0", R.layout.fragment_on_boarding_two);
            sKeys.put("layout/fragment_premium_0", R.layout.fragment_premium);
            sKeys.put("layout/fragment_premium_offer_0", R.layout.fragment_premium_offer);
            sKeys.put("layout/fragment_rating_dialog_0", R.layout.fragment_rating_dialog);
            sKeys.put("layout/fragment_rewarded_ad_dialog_0", R.layout.fragment_rewarded_ad_dialog);
            sKeys.put("layout/fragment_tell_what_think_dialog_0", R.layout.fragment_tell_what_think_dialog);
            sKeys.put("layout/fragment_tunneling_apps_0", R.layout.fragment_tunneling_apps);
            sKeys.put("layout/fragment_update_app_version_dialog_0", R.layout.fragment_update_app_version_dialog);
            // As in every entry here, the value is the R.layout id itself, not the private
            // constant from 1 to 25 used by the switch in getDataBinder.
            sKeys.put("layout/location_item_0", R.layout.location_item);
            sKeys.put("layout/locked_buy_premium_0", R.layout.locked_buy_premium);
            sKeys.put("layout/navigation_drawer_0", R.layout.navigation_drawer);
        }
    }
}
