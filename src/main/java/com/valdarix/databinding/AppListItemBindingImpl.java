/*
 * Binds one application row: its icon, its name taken from the key variable, and a switch that
 * shows whether the app is excluded from the tunnel. Each setter stores a variable, sets its bit
 * in mDirtyFlags and requests a rebind; executeBindings later copies and clears those bits and
 * touches only the views whose masks match. Changes flow back two ways: flipping the switch writes
 * the inverse into the item, and clicking the row toggles the item's flag. Because the item is
 * observed in slot 0, its excludedFromTunnel change marks bit 0x10 and refreshes the switch.
 */
package com.valdarix.databinding;

import com.valdarix.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdarix.R;
import com.valdarix.generated.callback.OnClickListener;
import com.wireguard.android.model.ApplicationData;
import com.wireguard.android.util.ObservableKeyedList;

public class AppListItemBindingImpl extends AppListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 4);
    }
    @Nullable
    private final View.OnClickListener mCallback3;

    /**
     * Two-way half of the switch binding: the switch shows the inverse of excludedFromTunnel, so a
     * checked switch writes false back. For example, checking the switch on an excluded app clears
     * the exclusion; with no item set the change is dropped.
     */
    private InverseBindingListener excludedCheckboxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.excludedFromTunnel
            boolean excludedFromTunnel = excludedCheckbox.isChecked();
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            ApplicationData item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setExcludedFromTunnel(!excludedFromTunnel);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20 before the
     * first rebind.
     */
    private long mDirtyFlags = -1L;

    public AppListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots: 0 for the item and 1 for the collection, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (Switch) bindings[3]
            , (View) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.excludedCheckbox.setTag(null);
        this.linearLayout2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Bit 0x20 stands for a full rebind and every mask in executeBindings includes it, so the
        // first pass sets all views and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.isFreeItem == variableId) {
            setIsFreeItem((Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((ApplicationData) variable);
        }
        else if (BR.collection == variableId) {
            setCollection((ObservableKeyedList<String, ApplicationData>) variable);
        }
        else if (BR.key == variableId) {
            setKey((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFreeItem(@Nullable Boolean IsFreeItem) {
        this.mIsFreeItem = IsFreeItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFreeItem);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ApplicationData Item) {
        // Moves observer slot 0 to the new item so its changes, including excludedFromTunnel,
        // reach onChangeItem; passing null drops the observation.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setCollection(@Nullable ObservableKeyedList<String, ApplicationData> Collection) {
        // Only stores the collection; executeBindings reads no collection value, so no rebind is
        // requested.
        this.mCollection = Collection;
    }
    @Override
    public void setKey(@Nullable String Key) {
        this.mKey = Key;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.key);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ApplicationData) object, fieldId);
            case 1 :
                return onChangeCollection((ObservableKeyedList<String, ApplicationData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ApplicationData Item, int fieldId) {
        // BR._all means the whole object changed and is treated like a new item (bit 0x1). A
        // change to excludedFromTunnel alone sets 0x10, which only the switch mask 0x31 covers, so
        // the icon and text are left as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.excludedFromTunnel) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollection(ObservableKeyedList<String, ApplicationData> Collection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter running during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isFreeItem = mIsFreeItem;
        ApplicationData item = mItem;
        String key = mKey;
        boolean itemExcludedFromTunnel = false;
        boolean notExcludedFromTunnel = false;
        boolean notFreeItem = false;
        Drawable itemIcon = null;

        if ((dirtyFlags & 0x24L) != 0) {
            // read !isFreeItem
            notFreeItem = !ViewDataBinding.safeUnbox(isFreeItem);
        }

        if ((dirtyFlags & 0x31L) != 0) {
            if (item != null) {
                // read item.excludedFromTunnel
                itemExcludedFromTunnel = item.isExcludedFromTunnel();
            }
            // read !item.excludedFromTunnel
            notExcludedFromTunnel = !itemExcludedFromTunnel;

            // Inside the 0x31 branch the icon is reloaded only for bits 0x1 or 0x20. For example,
            // flags of 0x10 update the switch but skip the icon.
            if ((dirtyFlags & 0x21L) != 0 && item != null) {
                itemIcon = item.getIcon();
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // A null item gives a null drawable, which clears the icon.
            ImageViewBindingAdapter.setImageDrawable(this.appIcon, itemIcon);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.appName, key);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.excludedCheckbox, notExcludedFromTunnel);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.excludedCheckbox.setEnabled(notFreeItem);
            this.linearLayout2.setEnabled(notFreeItem);
        }
        // Listeners are set only on a full rebind, since they read mItem when fired and need no
        // refresh when the item changes.
        if ((dirtyFlags & 0x20L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.excludedCheckbox, (CompoundButton.OnCheckedChangeListener)null, excludedCheckboxandroidCheckedAttrChanged);
            this.linearLayout2.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        ApplicationData item = mItem;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
                item.setExcludedFromTunnel(!item.isExcludedFromTunnel());
        }
    }
}
