/*
 * Binds the tunneling-apps screen's views to an excluded-app count, an observable keyed app list,
 * a free-tier flag and a fragment, and also to an included premium-lock layout. The count, list
 * and flag setters each store their value, set a bit in mDirtyFlags and request a rebind. Changes
 * in the observed list arrive through onFieldChange and set the same bit as setAppData.
 * executeBindings then takes and clears the bits under the lock, derives the visibilities, the
 * count text and the toggle-all enabled state, updates only the views whose inputs changed, and
 * finally runs the included binding.
 */
package com.valdarix.databinding;

import com.valdarix.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTunnelingAppsBindingImpl extends FragmentTunnelingAppsBinding {

    /**
     * Describes one include: the root view (slot 0) holds the locked_buy_premium layout, whose
     * binding goes into slot 5 of the 12-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots 6 through 11, so mapBindings
     * puts them where the private constructor reads them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"locked_buy_premium"},
            new int[] {5},
            new int[] {com.valdarix.R.layout.locked_buy_premium});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdarix.R.id.ivBack, 6);
        sViewsWithIds.put(com.valdarix.R.id.tvTitle, 7);
        sViewsWithIds.put(com.valdarix.R.id.tvSubTitle, 8);
        sViewsWithIds.put(com.valdarix.R.id.tvTotalApps, 9);
        sViewsWithIds.put(com.valdarix.R.id.leftGuideline, 10);
        sViewsWithIds.put(com.valdarix.R.id.rightGuideline, 11);
    }
    // values last passed to the app list adapter
    private int mOldAndroidLayoutAppListItem;
    /**
     * Written only after setItems has run, so during a pass it still holds the list from the
     * previous pass.
     */
    private com.wireguard.android.util.ObservableKeyedList<java.lang.String, com.wireguard.android.model.ApplicationData> mOldAppData;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentTunnelingAppsBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Fills all 12 slots in one walk of the view tree, using the include and id tables above,
        // before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTunnelingAppsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots: slot 0 for appData and slot 1 for the included
        // lockedBuyPremium binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.valdarix.databinding.LockedBuyPremiumBinding) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.wireguard.android.widget.ToggleSwitch) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that marked these views as bound, now that the array holds them.
        this.appList.setTag(null);
        this.constraintMain.setTag(null);
        this.progressBar.setTag(null);
        this.switchToggleAll.setTag(null);
        this.tvTotalAppsCount.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means "all", and every mask tested in executeBindings includes it, so
                // it forces every view update. It replaces the flags rather than ORing into them,
                // because it already covers each single-variable bit.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        lockedBuyPremium.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, because executeBindings runs it at the
        // end.
        if (lockedBuyPremium.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR id to its typed setter. A value of the wrong type fails the cast with
        // ClassCastException, and an unknown id stores nothing and returns false.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.valdarix.dialogs.TunnelingAppsFragment) variable);
        }
        else if (BR.exclusionFromTunnelCount == variableId) {
            setExclusionFromTunnelCount((java.lang.Integer) variable);
        }
        else if (BR.appData == variableId) {
            setAppData((com.wireguard.android.util.ObservableKeyedList<java.lang.String, com.wireguard.android.model.ApplicationData>) variable);
        }
        else if (BR.isFree == variableId) {
            setIsFree((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.valdarix.dialogs.TunnelingAppsFragment Fragment) {
        this.mFragment = Fragment;
    }
    @Override
    public void setExclusionFromTunnelCount(@Nullable java.lang.Integer ExclusionFromTunnelCount) {
        this.mExclusionFromTunnelCount = ExclusionFromTunnelCount;
        synchronized(this) {
            // Bit 0x8 feeds the count text (mask 0x29) and the null check under mask 0x39.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.exclusionFromTunnelCount);
        super.requestRebind();
    }
    @Override
    public void setAppData(@Nullable com.wireguard.android.util.ObservableKeyedList<java.lang.String, com.wireguard.android.model.ApplicationData> AppData) {
        // Moves the field-0 listener onto this list, so later changes to it reach onFieldChange as
        // local field 0.
        updateRegistration(0, AppData);
        this.mAppData = AppData;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, because the list drives the
            // visibilities, the count text and the switch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appData);
        super.requestRebind();
    }
    @Override
    public void setIsFree(@Nullable java.lang.Boolean IsFree) {
        this.mIsFree = IsFree;
        synchronized(this) {
            // Bit 0x10 affects only the toggle-all switch (mask 0x31) and the null check that
            // switch needs.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isFree);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout observes with the same lifecycle.
        lockedBuyPremium.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots counted in the constructor: 0 is the app list and 1 is the
        // included binding. A true return makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAppData((com.wireguard.android.util.ObservableKeyedList<java.lang.String, com.wireguard.android.model.ApplicationData>) object, fieldId);
            case 1 :
                return onChangeLockedBuyPremium((com.valdarix.databinding.LockedBuyPremiumBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppData(com.wireguard.android.util.ObservableKeyedList<java.lang.String, com.wireguard.android.model.ApplicationData> AppData, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) is handled; any other field id returns false
            // and triggers nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLockedBuyPremium(com.valdarix.databinding.LockedBuyPremiumBinding LockedBuyPremium, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Records bit 0x2 when the included binding reports an all-properties
                        // change.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during this pass sets fresh bits
        // and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer exclusionFromTunnelCount = mExclusionFromTunnelCount;
        com.wireguard.android.util.ObservableKeyedList<java.lang.String, com.wireguard.android.model.ApplicationData> appData = mAppData;
        java.lang.Boolean isFree = mIsFree;
        boolean appDataIsNull = false;
        boolean appDataIsEmpty = false;
        int loadedProgressBarVisibility = 0;
        int loadedAppListVisibility = 0;
        int appListVisibility = 0;
        int progressBarVisibility = 0;
        boolean isNotFree = false;
        boolean switchToggleAllEnabled = false;
        java.lang.String totalAppsCount = null;

        // Phase one tests appData for null once, when any input that involves it changed, and
        // spreads the result into per-use bits: 0x40/0x80 for the count text, 0x400 and 0x1000
        // versus 0x800 and 0x2000 for the list and progress bar, and 0x10000/0x20000 for the
        // switch.
        if ((dirtyFlags & 0x39L) != 0) {
                // read appData == null
                appDataIsNull = appData == null;
            if((dirtyFlags & 0x29L) != 0) {
                if(appDataIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(appDataIsNull) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(appDataIsNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }

        // isEmpty() is read only when a non-null bit (0x400, 0x1000 or 0x10000) is set, so a null
        // list is never dereferenced. The empty/non-empty results go into pairs 0x200/0x100,
        // 0x8000/0x4000 and 0x80000/0x40000.
        if ((dirtyFlags & 0x11400L) != 0) {

                if (appData != null) {
                    // read appData.isEmpty()
                    appDataIsEmpty = appData.isEmpty();
                }
            if((dirtyFlags & 0x1000L) != 0) {
                if(appDataIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(appDataIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x10000L) != 0) {
                if(appDataIsEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read appData.isEmpty() ? View.VISIBLE : View.GONE
                loadedProgressBarVisibility = ((dirtyFlags & 0x1000L) != 0 && !appDataIsEmpty) ? View.GONE : View.VISIBLE;
                // read appData.isEmpty() ? View.GONE : View.VISIBLE
                loadedAppListVisibility = ((dirtyFlags & 0x400L) != 0 && appDataIsEmpty) ? View.GONE : View.VISIBLE;
        }

        // Bit 0x40 means the list is non-null; safeUnbox turns a null count into 0, so the text
        // then reads "0".
        if ((dirtyFlags & 0x40L) != 0) {
            totalAppsCount = String.valueOf(ViewDataBinding.safeUnbox(exclusionFromTunnelCount));
        }
        // A null list always shows "0". When the text inputs are unchanged, the value is never
        // used, because setText below is skipped under the same mask.
        if((dirtyFlags & 0x29L) != 0) {
                // read appData == null ? "0" : String.valueOf(exclusionFromTunnelCount)
                if (appDataIsNull) {
                    totalAppsCount = "0";
                }
        }
        else {
                totalAppsCount = null;
        }
        // Worked cases: a null list gives list GONE and progress VISIBLE; an empty list also gives
        // list GONE and progress VISIBLE, via the loaded values; a non-empty list gives list
        // VISIBLE and progress GONE.
        if((dirtyFlags & 0x21L) != 0) {
                // read appData == null ? View.GONE : loadedAppListVisibility
                appListVisibility = appDataIsNull ? View.GONE : loadedAppListVisibility;
                // read appData == null ? View.VISIBLE : loadedProgressBarVisibility
                progressBarVisibility = appDataIsNull ? View.VISIBLE : loadedProgressBarVisibility;
        }
        // isFree is read only for a non-empty list (bit 0x40000); a null Boolean unboxes to false,
        // which makes isNotFree true.
        if ((dirtyFlags & 0x40000L) != 0) {
                // read !isFree
                isNotFree = !ViewDataBinding.safeUnbox(isFree);
        }

        // Example: after only setIsFree(false), dirty is 0x10. Mask 0x31 sets 0x10000 for a
        // non-null list, isEmpty is read, and a non-empty list sets 0x40000. The switch becomes
        // enabled, while the list, progress bar and text are left untouched.
        if ((dirtyFlags & 0x31L) != 0) {
                // read appData == null || appData.isEmpty() ? false : !isFree
                switchToggleAllEnabled = !appDataIsNull && (dirtyFlags & 0x10000L) != 0 && !appDataIsEmpty && isNotFree;
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.appList.setVisibility(appListVisibility);

            // setItems receives the previous list and layout along with the new ones, so it must
            // run before those old values are overwritten below.
            com.wireguard.android.databinding.BindingAdapters.setItems(this.appList, this.mOldAppData, this.mOldAndroidLayoutAppListItem, (com.wireguard.android.databinding.ObservableKeyedRecyclerViewAdapter.RowConfigurationHandler)null, appData, com.valdarix.R.layout.app_list_item, (com.wireguard.android.databinding.ObservableKeyedRecyclerViewAdapter.RowConfigurationHandler)null);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                this.switchToggleAll.setEnabled(switchToggleAllEnabled);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAppsCount, totalAppsCount);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // Saved under the same 0x21 mask as setItems, so the next pass compares against
                // this list.
                this.mOldAppData = appData;
                this.mOldAndroidLayoutAppListItem = com.valdarix.R.layout.app_list_item;
        }
        // Runs the included layout's pending bindings after this layout's own views are set.
        executeBindingsOn(lockedBuyPremium);
    }
}
