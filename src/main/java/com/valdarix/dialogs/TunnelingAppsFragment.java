/*
 * Lets the user choose, for each launcher app, whether its traffic goes through the tunnel, and
 * hands the excluded package names back when the dialog closes. loadData reads the app list on a
 * background thread and adds it to the observable appData on the main thread. Each ApplicationData
 * item carries a callback that recounts exclusions whenever its excludedFromTunnel flag changes,
 * and updateCount keeps the count text and the toggle-all switch in step. isLoaded lets a rebuilt
 * view reuse the list already in memory, and onDismiss reports getExcludedApps to the listener
 * once.
 */
package com.valdarix.dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.valdarix.BR;
import com.valdarix.R;
import com.valdarix.databinding.FragmentTunnelingAppsBinding;
import com.valdarix.fragment.PremiumFragment;
import com.valdarix.utils.AppUtils;
import com.valdarix.utils.interfaces.AppExclusionListener;
import com.valdarix.utils.interfaces.GoPremiumListener;
import com.valdarix.utils.interfaces.OnFragmentInteractionListener;
import com.wireguard.android.model.ApplicationData;
import com.wireguard.android.util.ObservableKeyedList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the launchable apps with a switch each (on = through the tunnel). When the dialog closes,
 * the packages switched off go to the AppExclusionListener. Free users see the lock and change
 * nothing.
 */
public class TunnelingAppsFragment extends BaseDialogFragment implements GoPremiumListener {

    /**
     * Argument key for the packages excluded earlier; they set each app's initial switch state.
     */
    private static final String EXTRA_EXCLUDED_PACKAGES = "extra_excluded_packages";

    /**
     * Bound to the layout through setAppData; it belongs to the fragment, not the view, so it
     * outlives view recreation.
     */
    private final ObservableKeyedList<String, ApplicationData> appData = new ObservableKeyedList<>();
    /**
     * Used to post the loaded list from the worker thread back to the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentTunnelingAppsBinding binding;
    private ArrayList<String> excludedPackages;
    /**
     * Kept in a field, not in the arguments, so a recreated dialog reports nothing.
     */
    private AppExclusionListener listener;
    private boolean isFree;
    /**
     * Set on the main thread once appData is filled. Until then onDismiss reports nothing, and a
     * newly built view starts the load.
     */
    private boolean isLoaded = false;

    /**
     * Switching on clears every exclusion and switching off excludes every app. Each change fires
     * appChangedCallback, so updateCount runs once per app.
     */
    private final CompoundButton.OnCheckedChangeListener toggleAllListener = (button, isChecked) -> {
        for (ApplicationData app : appData) {
            app.setExcludedFromTunnel(!isChecked);
        }
    };

    private final Observable.OnPropertyChangedCallback appChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Only the exclusion flag triggers a recount; other property changes are ignored.
            if (propertyId == BR.excludedFromTunnel) {
                updateCount();
            }
        }
    };

    public static TunnelingAppsFragment newInstance(ArrayList<String> excludedPackages, AppExclusionListener listener) {
        TunnelingAppsFragment fragment = new TunnelingAppsFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(EXTRA_EXCLUDED_PACKAGES, excludedPackages);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullscreenDialog_Transparent);
        excludedPackages = getArguments() != null ? getArguments().getStringArrayList(EXTRA_EXCLUDED_PACKAGES) : null;
        if (excludedPackages == null) {
            excludedPackages = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tunneling_apps, container, false);
        isFree = AppUtils.isFree(context);
        binding.setFragment(this);
        binding.setIsFree(isFree);
        binding.setAppData(appData);
        binding.lockedBuyPremium.setIsFree(isFree);
        binding.lockedBuyPremium.setUnlockAllString(getString(R.string.locked_unlock_all_apps));
        binding.lockedBuyPremium.setListener(this);
        binding.ivBack.setOnClickListener(v -> dismissAllowingStateLoss());
        // Attached before updateCount, which detaches it only while it sets the checked state.
        binding.switchToggleAll.setOnCheckedChangeListener(toggleAllListener);
        // A view rebuilt after loading reuses appData and only refreshes the count; otherwise this
        // view starts the load.
        if (isLoaded) {
            updateCount();
        } else {
            loadData();
        }
        return binding.getRoot();
    }

    /**
     * Reads the launcher apps off the main thread; the list is filled on the main thread.
     */
    private void loadData() {
        // Taken on the main thread so the worker thread needs no Context.
        PackageManager pm = context.getPackageManager();
        String ownPackage = context.getPackageName();
        new Thread(() -> {
            // Only activities with a launcher entry are listed, so apps without one are not
            // offered here.
            Intent launcherIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            List<ApplicationData> apps = new ArrayList<>();
            Set<String> packages = new HashSet<>();
            for (ResolveInfo info : pm.queryIntentActivities(launcherIntent, 0)) {
                String packageName = info.activityInfo.packageName;
                // This app never goes through its own tunnel, so it is not offered.
                if (packageName.equals(ownPackage) || !packages.add(packageName)) {
                    continue;
                }
                // The initial state comes from the arguments, and loading the icon and label here
                // keeps that work off the main thread.
                apps.add(new ApplicationData(info.loadIcon(pm), info.loadLabel(pm).toString(), packageName,
                        excludedPackages.contains(packageName)));
            }
            // Case-insensitive, so "bank" sorts before "Camera".
            Collections.sort(apps, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            handler.post(() -> {
                // Callbacks are attached before the items join appData, so any change made through
                // the list is counted.
                for (ApplicationData app : apps) {
                    app.addOnPropertyChangedCallback(appChangedCallback);
                }
                appData.addAll(apps);
                isLoaded = true;
                // If the view was destroyed during loading, binding is null and updateCount
                // returns without drawing.
                updateCount();
            });
        }).start();
    }

    /**
     * Shows the number of excluded apps; the toggle-all switch is on while none is excluded.
     */
    private void updateCount() {
        // Also covers the load result or an item callback arriving after onDestroyView.
        if (binding == null) {
            return;
        }
        int count = getExcludedApps().size();
        binding.setExclusionFromTunnelCount(count);
        // Detached while setting the checked state, because setChecked would otherwise fire
        // toggleAllListener and overwrite every app's choice. Example: with 2 of 10 apps excluded,
        // count is 2 and the switch turns off; without detaching, all 10 would become excluded.
        binding.switchToggleAll.setOnCheckedChangeListener(null);
        binding.switchToggleAll.setChecked(count == 0);
        binding.switchToggleAll.setOnCheckedChangeListener(toggleAllListener);
    }

    /**
     * Returns one package per excluded app, in list order; the list is empty until loading
     * finishes.
     */
    private List<String> getExcludedApps() {
        List<String> excluded = new ArrayList<>();
        for (ApplicationData app : appData) {
            if (app.isExcludedFromTunnel()) {
                excluded.add(app.getPackageName());
            }
        }
        return excluded;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so updateCount skips a view that no longer exists.
        binding = null;
    }

    /**
     * Back, outside tap and the back icon all end here. The choice is reported once, only when the
     * list was loaded and the user is not free.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null && isLoaded && !isFree) {
            listener.onExcludedAppsSelected(getExcludedApps());
        }
        // Cleared so a later dismiss reports nothing a second time.
        listener = null;
    }

    @Override
    public void goPremium() {
        if (getActivity() instanceof OnFragmentInteractionListener) {
            ((OnFragmentInteractionListener) getActivity()).navigateToFragment(PremiumFragment.newInstance(), true);
        }
        dismissAllowingStateLoss();
    }
}
