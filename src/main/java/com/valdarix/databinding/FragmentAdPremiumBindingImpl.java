/*
 * Connects the fragment_ad_premium views to FragmentAdPremiumBinding's fields, with no expressions
 * to evaluate. The id table gives seven views slots 1 to 7, mapBindings fills an 8-slot array from
 * the root, and the private constructor casts the slots into the superclass fields. invalidateAll
 * sets the one flag and requests a rebind. executeBindings only clears it, so hasPendingBindings
 * turns false after a rebind pass.
 */
package com.valdarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdarix.R;

/**
 * No variables and no observed fields. Every view is found by id; slot 0 is the root.
 */
public class FragmentAdPremiumBindingImpl extends FragmentAdPremiumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor; slot 0 stays for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvTrialTip, 3);
        sViewsWithIds.put(R.id.btnSecond, 4);
        sViewsWithIds.put(R.id.tvTrialCharge, 5);
        sViewsWithIds.put(R.id.tvTos, 6);
        sViewsWithIds.put(R.id.tvRestorePurchase, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * -1L marks the binding as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentAdPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAdPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow superclass parameter order: btnSecond from slot 4 comes first, tvTrialTip
        // from slot 3 last.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Accepts any id without storing it, as there are no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
