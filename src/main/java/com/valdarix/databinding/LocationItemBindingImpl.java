/*
 * Implements the location row binding. It maps the root and three id'd views into four slots,
 * stores the fragment variable through setVariable or setFragment, and runs a bindings pass that
 * only clears the dirty flags, because executeBindings writes no view.
 */
package com.valdarix.databinding;

import com.valdarix.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LocationItemBindingImpl extends LocationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 match the casts in the private constructor; the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdarix.R.id.ivFlag, 1);
        sViewsWithIds.put(com.valdarix.R.id.ivSuccess, 2);
        sViewsWithIds.put(com.valdarix.R.id.tvCountry, 3);
    }
    // variables
    private long mDirtyFlags = -1L;

    public LocationItemBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Four slots: the root plus the three views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tag on the root layout once layoutChooseLocation holds it.
        this.layoutChooseLocation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything dirty until executeBindings clears the flags.
                mDirtyFlags = 0x2L;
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
        // Only BR.fragment is recognised; any other id leaves state alone and returns false, so
        // the caller can tell the variable does not belong to this layout.
        if (BR.fragment == variableId) {
            setFragment((com.valdarix.dialogs.ChooseHostDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.valdarix.dialogs.ChooseHostDialogFragment Fragment) {
        // Stores the value with no dirty bit and no rebind request, since executeBindings reads no
        // variable.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has nothing to write, so it only resets the flags that hasPendingBindings
            // checks.
            mDirtyFlags = 0;
        }
    }
}
