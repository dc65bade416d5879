/*
 * Concrete binding for the main activity layout, with no variables of its own: its work is to keep
 * the two included bindings in step. The static include table tells mapBindings which children of
 * the root are includes, and the constructor passes the mapped views up to the base class.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * included bindings. Dirty flag 0x1 marks an app bar change, 0x2 a drawer change and 0x4 a full
 * rebind.
 */
package com.valdarix.databinding;

import com.valdarix.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.valdarix.R;

/**
 * No variables. The two included bindings are bound after this one; slots: 0 drawerLayout (root),
 * 1 app_bar_main, 2 navigation_drawer.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots, matching the count passed to mapBindings; both includes sit under slot 0,
        // the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Maps the app_bar_main and navigation_drawer tags to slots 1 and 2 and to their layouts;
        // this order must match the casts in the private constructor.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main", "navigation_drawer"},
            new int[] {1, 2},
            new int[] {R.layout.app_bar_main, R.layout.navigation_drawer});
        // Null, because no view besides the root and the includes is looked up by id.
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: the two included bindings watched as fields 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (AppBarMainBinding) bindings[1]
            , (DrawerLayout) bindings[0]
            , (NavigationDrawerBinding) bindings[2]
            );
        // Clears the layout tag left on the root view before setRootTag records this binding on
        // it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 requests a full rebind; the included bindings are invalidated too, so they
                // rebind in the same pass.
                mDirtyFlags = 0x4L;
        }
        appBarMain.invalidateAll();
        navigationDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if this binding or either included binding still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarMain.hasPendingBindings()) {
            return true;
        }
        if (navigationDrawer.hasPendingBindings()) {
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
        appBarMain.setLifecycleOwner(lifecycleOwner);
        navigationDrawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the app bar binding and field 1 the drawer binding, in the order they were
        // registered in the base constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarMain((AppBarMainBinding) object, fieldId);
            case 1 :
                return onChangeNavigationDrawer((NavigationDrawerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarMain(AppBarMainBinding AppBarMain, int fieldId) {
        // Only a change of the whole included binding (BR._all) marks this binding dirty; any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationDrawer(NavigationDrawerBinding NavigationDrawer, int fieldId) {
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
        synchronized(this) {
            // Flags are cleared under the lock first, and then each included binding runs its own
            // pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBarMain);
        executeBindingsOn(navigationDrawer);
    }
}
