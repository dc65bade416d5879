/*
 * Concrete binding for fragment_rewarded_ad_dialog. A static table maps each view id to a slot in
 * a 12-entry array. mapBindings walks the root once to fill that array, and the private
 * constructor hands the slots to the parent's fields. The layout declares no variables, so the
 * dirty-flag cycle only sets the flag on invalidation and clears it on execution, and it never
 * writes to a view.
 */
package com.valdarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdarix.R;

public class FragmentRewardedAdDialogBindingImpl extends FragmentRewardedAdDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not in this table: it holds the root, which the constructor reads as
        // constraintMain. The ids below fill slots 1 through 11, 12 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.constraintContent, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvMessage, 5);
        sViewsWithIds.put(R.id.llButtonsHorizontal, 6);
        sViewsWithIds.put(R.id.tvNo, 7);
        sViewsWithIds.put(R.id.tvYes, 8);
        sViewsWithIds.put(R.id.llButtonsVertical, 9);
        sViewsWithIds.put(R.id.tvNoVertical, 10);
        sViewsWithIds.put(R.id.tvYesVertical, 11);
    }

    public FragmentRewardedAdDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 must cover every slot index used, here 0 through 11 (11 + 1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRewardedAdDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table above. For example, progressBar is put at slot 1 and is
        // read from bindings[1].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // constraintMain is the root in slot 0. Its tag is cleared before setRootTag stores this
        // binding on the root, so later bind calls on that view can find it.
        this.constraintMain.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable or expression needs its own flag.
                mDirtyFlags = 0x1L;
        }
        // This schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without storing the value, because nothing in this
        // binding reads it.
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
            // Clearing the flag is the whole pass, since the layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
