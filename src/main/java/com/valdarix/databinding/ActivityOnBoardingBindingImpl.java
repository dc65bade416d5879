/*
 * Connects the onboarding layout's views to the fields of ActivityOnBoardingBinding and keeps the
 * usual dirty-flag cycle, though there is nothing to evaluate. The public constructor has
 * mapBindings walk the root into a 14-slot array using the static id table. The private
 * constructor then casts those slots into the superclass fields in parameter order. invalidateAll
 * marks the single flag and asks for a rebind, hasPendingBindings reports that flag, and
 * executeBindings only clears it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valdarix.R;

/**
 * No variables and no observed fields. Every view is found by id; slot 0 is the root.
 */
public class ActivityOnBoardingBindingImpl extends ActivityOnBoardingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 must agree with the indices cast in the private constructor; slot 0 is the
        // root, which is why mapBindings is asked for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.ivSkip, 3);
        sViewsWithIds.put(R.id.tvSkip, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
        sViewsWithIds.put(R.id.ivDotOne, 6);
        sViewsWithIds.put(R.id.ivDotTwo, 7);
        sViewsWithIds.put(R.id.ivDotThree, 8);
        sViewsWithIds.put(R.id.ivDotFour, 9);
        sViewsWithIds.put(R.id.tvPremiumTip, 10);
        sViewsWithIds.put(R.id.btnNext, 11);
        sViewsWithIds.put(R.id.tvRestorePurchase, 12);
        sViewsWithIds.put(R.id.tvTos, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts as -1L, with every bit set, so the binding counts as pending even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityOnBoardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings places each view whose id is in sViewsWithIds at its slot, and the filled
        // array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOnBoardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. Arguments follow the superclass parameter
        // order, not slot order: btnNext comes first although it sits in slot 11.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (Guideline) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (ViewPager) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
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
        // Accepts any id and stores nothing, as the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
}
