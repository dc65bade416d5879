/*
 * Keeps the included content_main binding in step with its app_bar_main parent. mapBindings fills
 * a 2-slot array from the include table, with the root in slot 0 and the content_main binding in
 * slot 1, and the constructor passes that binding up. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on contentMain, so parent and child
 * invalidate, report and rebind together.
 */
package com.valdarix.databinding;

import com.valdarix.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valdarix.R;

/**
 * No variables. Slot 0 is the root, slot 1 the included content_main binding.
 */
public class AppBarMainBindingImpl extends AppBarMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Declares that the view in slot 0 holds one include tagged content_main, bound into slot
        // 1 with layout R.layout.content_main.
        sIncludes.setIncludes(0, 
            new String[] {"content_main"},
            new int[] {1},
            new int[] {R.layout.content_main});
        sViewsWithIds = null;
    }
    @NonNull
    private final CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1L;

    public AppBarMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppBarMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which onFieldChange maps to contentMain.
        super(bindingComponent, root, 1
            , (ContentMainBinding) bindings[1]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L marks a full rebind; 0x1L is kept for changes reported by contentMain.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full rebind also refreshes content_main.
        contentMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (contentMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding uses the same lifecycle owner as this one.
        contentMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentMain((ContentMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentMain(ContentMainBinding ContentMain, int fieldId) {
        // Only a whole-object change (BR._all) sets the dirty bit; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the child's pending bindings run in the same pass.
        executeBindingsOn(contentMain);
    }
}
