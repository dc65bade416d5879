/*
 * Maps three variables onto the lock overlay views: listener, isFree and unlockAllString. Each
 * setter stores its value, sets a dirty bit and requests a rebind, and executeBindings later uses
 * the bits it has gathered to decide which views to update. mDirtyFlags is shared by the setters
 * and the binding pass and is read or written only under the object's lock. A single click
 * listener created in the constructor sends button clicks to _internalCallbackOnClick, which reads
 * whatever listener is current at click time.
 */
package com.valdarix.databinding;

import com.valdarix.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdarix.R;
import com.valdarix.generated.callback.OnClickListener;
import com.valdarix.utils.interfaces.GoPremiumListener;

/**
 * Shows the lock overlay only for free users, writes the unlock text and forwards the button
 * click to listener.goPremium(). Slots: 0 root, 1 tvUnlockAll, 2 btnGoPremium and
 * 3 groupBuyPremium by tag, 4 background and 5 ivUnlock by id.
 */
public class LockedBuyPremiumBindingImpl extends LockedBuyPremiumBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding tag get fixed slot numbers here. The private
        // constructor casts slots by these same numbers: 4 becomes the background View and 5 the
        // ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.ivUnlock, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * -1L sets every bit, so the binding reports pending work even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LockedBuyPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 6 slots, covering the root at 0 up to the highest index, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LockedBuyPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so no observable is ever tracked and onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (Button) bindings[2]
            , (Group) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            );
        // mapBindings used the layout tags to find these views; clearing them leaves each view's
        // tag free for other use.
        this.btnGoPremium.setTag(null);
        this.groupBuyPremium.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUnlockAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits are 0x1 listener, 0x2 isFree, 0x4 unlockAllString and 0x8 everything.
                mDirtyFlags = 0x8L;
        }
        // Only schedules executeBindings; the views are not touched here.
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
        // Routes an untyped value to its typed setter by BR id. A value of the wrong type fails at
        // the cast with ClassCastException, and an unknown id returns false.
        if (BR.listener == variableId) {
            setListener((GoPremiumListener) variable);
        }
        else if (BR.isFree == variableId) {
            setIsFree((Boolean) variable);
        }
        else if (BR.unlockAllString == variableId) {
            setUnlockAllString((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable GoPremiumListener Listener) {
        // Read at click time, so nothing is redrawn.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setIsFree(@Nullable Boolean IsFree) {
        this.mIsFree = IsFree;
        synchronized(this) {
            // Bit 0x2 is picked up by the 0xa mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFree);
        super.requestRebind();
    }
    @Override
    public void setUnlockAllString(@Nullable String UnlockAllString) {
        this.mUnlockAllString = UnlockAllString;
        synchronized(this) {
            // Bit 0x4 is picked up by the 0xc mask in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.unlockAllString);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A setter that runs during this pass
        // therefore sets fresh bits that trigger another pass, and those bits are not wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isFree = mIsFree;
        String unlockAllString = mUnlockAllString;
        boolean isFreeBoolean = false;
        int isFreeViewVISIBLEViewGONE = 0;

        // 0xa is 0x2 | 0x8: the change of isFree, or a full invalidate. For example,
        // setIsFree(true) alone leaves 0x2; 0x2 & 0xa is nonzero, so the group becomes VISIBLE,
        // while 0x2 & 0xc is 0, so the text is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
                // read isFree; null counts as not free
                isFreeBoolean = ViewDataBinding.safeUnbox(isFree);
            if((dirtyFlags & 0xaL) != 0) {
                if(isFreeBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read isFree ? View.VISIBLE : View.GONE
                isFreeViewVISIBLEViewGONE = ((isFreeBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The click listener is attached only on a full invalidate, which the constructor
            // triggers. Later setListener calls need no reattach because mCallback2 reads
            // mListener at click time.
            this.btnGoPremium.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.groupBuyPremium.setVisibility(isFreeViewVISIBLEViewGONE);
        }
        // 0xc is 0x4 | 0x8, so the text is rewritten when unlockAllString changes or on a full
        // invalidate.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvUnlockAll, unlockAllString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // listener
        GoPremiumListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // The null check uses the local copy, so a concurrent setListener(null) cannot clear the
        // field between the check and the call. A null listener makes the click do nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.goPremium();
        }
    }
}
