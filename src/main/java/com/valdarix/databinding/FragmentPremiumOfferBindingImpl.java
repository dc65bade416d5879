/*
 * Builds the premium offer binding from an inflated view tree and tracks whether a binding pass is
 * pending. The static id table assigns slots 2 to 20 of a 21-entry array, with slot 0 the
 * NestedScrollView root and slot 1 the main ConstraintLayout. The private constructor casts the
 * slots in superclass parameter order, clears the tags of the two views found without ids,
 * registers itself on the root and marks itself dirty. mDirtyFlags is guarded by the instance
 * lock: invalidateAll sets it and executeBindings clears it without binding any data.
 */
package com.valdarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdarix.R;

public class FragmentPremiumOfferBindingImpl extends FragmentPremiumOfferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map to slots 2 through 20 with no gaps, so 20 plus one gives the 21 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutReasons, 2);
        sViewsWithIds.put(R.id.leftGuidLine, 3);
        sViewsWithIds.put(R.id.rightGuidLine, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.tvSkip, 6);
        sViewsWithIds.put(R.id.ivLogo, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.tvPremiumTip, 9);
        sViewsWithIds.put(R.id.topLine, 10);
        sViewsWithIds.put(R.id.tvWhyPremium, 11);
        sViewsWithIds.put(R.id.tvTrialTip, 12);
        sViewsWithIds.put(R.id.btnSecond, 13);
        sViewsWithIds.put(R.id.tvTryPremiumTip, 14);
        sViewsWithIds.put(R.id.tvTos, 15);
        sViewsWithIds.put(R.id.bottomLine, 16);
        sViewsWithIds.put(R.id.tvRestorePurchase, 17);
        sViewsWithIds.put(R.id.rightGuidelineWhyPremium, 18);
        sViewsWithIds.put(R.id.leftGuideLineWhyPremium, 19);
        sViewsWithIds.put(R.id.centerGuideline, 20);
    }
    /**
     * The root view from slot 0, held here because bindings[0] is not passed to the superclass.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentPremiumOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Zero observable fields. Arguments follow the superclass order: bottomLine comes first and
     * takes slot 16, then btnSecond takes slot 13.
     */
    private FragmentPremiumOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // Slots 1 and 0 have no entry in the id table, so they are found by tag, and both tags are
        // cleared once the views are captured.
        this.constraintMain.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag value this class uses and schedules a pass; the lock keeps the write
     * ordered with hasPendingBindings and executeBindings.
     */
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

    /**
     * Accepts any id and ignores the value, since no variable is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, which ends the pending state that hasPendingBindings reports; no view
     * is updated.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
