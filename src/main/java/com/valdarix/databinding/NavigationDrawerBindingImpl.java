/*
 * Looks up the drawer's views once and then has no data to apply. mapBindings fills a 12-slot
 * array by view id, and the constructor passes those slots into the base class fields. The layout
 * declares no variables, so the rebind cycle only clears the dirty flag, and onFieldChange reports
 * no change.
 */
package com.valdarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdarix.R;

/**
 * No variables and no observed fields. Every view is found by id; slot 0 is the root.
 */
public class NavigationDrawerBindingImpl extends NavigationDrawerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the index the private constructor casts. Renumbering one id
        // means changing its cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.menuPremium, 2);
        sViewsWithIds.put(R.id.tvPremium, 3);
        sViewsWithIds.put(R.id.menuServerLocation, 4);
        sViewsWithIds.put(R.id.menuApps, 5);
        sViewsWithIds.put(R.id.menuRestorePurchase, 6);
        sViewsWithIds.put(R.id.menuContact, 7);
        sViewsWithIds.put(R.id.menuRateUs, 8);
        sViewsWithIds.put(R.id.menuTos, 9);
        sViewsWithIds.put(R.id.menuPrivacyPolicy, 10);
        sViewsWithIds.put(R.id.tvAppVersion, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public NavigationDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the 11 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NavigationDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here into the base constructor's alphabetical parameters. For
        // example, slot 5 (menuApps) goes second and slot 3 (tvPremium) goes last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding as pending, so the first pass runs and simply clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so a pass only resets mDirtyFlags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
