/*
 * Binds the host chooser dialog: the close or back icon at the top, its click handling, and the
 * included premium lock layout. The fragment and isCityList setters store the value, set a dirty
 * bit and request a rebind. executeBindings copies and clears the bits, updates the icon when bit
 * 0x8 or 0x10 is set, and then runs the included binding's own pending work. Clicks on the icon go
 * through mCallback1 to the fragment together with the current isCityList value.
 */
package com.valdarix.databinding;

import com.valdarix.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valdarix.R;
import com.valdarix.dialogs.ChooseHostDialogFragment;
import com.valdarix.generated.callback.OnClickListener;

public class DialogChooseHostBindingImpl extends DialogChooseHostBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; the root in slot 0 includes the locked_buy_premium layout, whose
        // binding goes into slot 2. The title and the list are found by id into slots 3 and 4, and
        // the close icon fills slot 1 by its tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"locked_buy_premium"},
            new int[] {2},
            new int[] {R.layout.locked_buy_premium});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvChooseLocation, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    /**
     * Root ConstraintLayout, held so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public DialogChooseHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogChooseHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the included binding so that its whole-object changes set
        // bit 0x1.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (LockedBuyPremiumBinding) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        this.ivClose.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means a full rebind; invalidating the included binding as well
                // refreshes both layouts together.
                mDirtyFlags = 0x10L;
        }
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
        // Reports pending work when either this binding or the included one has dirty bits.
        if (lockedBuyPremium.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((ChooseHostDialogFragment) variable);
        }
        else if (BR.isFree == variableId) {
            setIsFree((Boolean) variable);
        }
        else if (BR.isCityList == variableId) {
            setIsCityList((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ChooseHostDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setIsFree(@Nullable Boolean IsFree) {
        // Only stores the value; executeBindings reads no isFree value, so no rebind is requested.
        this.mIsFree = IsFree;
    }
    @Override
    public void setIsCityList(@Nullable Boolean IsCityList) {
        this.mIsCityList = IsCityList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isCityList);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both observe on one lifecycle.
        lockedBuyPremium.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLockedBuyPremium((LockedBuyPremiumBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLockedBuyPremium(LockedBuyPremiumBinding LockedBuyPremium, int fieldId) {
        // Only BR._all is handled; any other property id from the included binding returns false
        // and sets nothing here.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable closeIcon = null;
        ChooseHostDialogFragment fragment = mFragment;
        Boolean isCityList = mIsCityList;

        // Mask 0x18 covers isCityList (0x8) and a full rebind (0x10). safeUnbox makes a null
        // isCityList false, so an unset value shows the cross. For example, setIsCityList(true)
        // sets 0x8 and the icon switches to the back arrow.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean cityList = ViewDataBinding.safeUnbox(isCityList);
            if ((dirtyFlags & 0x18L) != 0) {
                if (cityList) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // back arrow inside the city list, close cross otherwise
            closeIcon = cityList
                    ? AppCompatResources.getDrawable(ivClose.getContext(), R.drawable.ic_back)
                    : AppCompatResources.getDrawable(ivClose.getContext(), R.drawable.ic_cross);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener is attached only on a full rebind, because the callback reads
            // mFragment and mIsCityList at the moment it fires.
            this.ivClose.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivClose, closeIcon);
        }
        // Runs after this binding's own views are set, so the included layout applies its pending
        // changes in the same pass.
        executeBindingsOn(lockedBuyPremium);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // isCityList
        Boolean isCityList = mIsCityList;
        // fragment
        ChooseHostDialogFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onTopButtonClick(callbackArg_0, isCityList);
        }
    }
}
