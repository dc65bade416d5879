/*
 * Binds the main screen's views to four inputs: the fragment, an isFree flag, an isGettingConfig
 * flag and a Tunnel. From these it sets text, colors, drawables, visibilities and click listeners.
 * Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind, and property
 * changes on the watched tunnel arrive through onFieldChange. executeBindings takes and clears the
 * flags, computes only the values whose inputs are dirty, and writes them to the views in a final
 * batch. mDirtyFlags is the shared state, and it is read and written inside synchronized(this).
 */
package com.valdarix.databinding;

import com.valdarix.BR;
import android.content.Context;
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarix.R;
import com.valdarix.fragment.MainFragment;
import com.valdarix.utils.ui.CustomDrawerButton;
import com.wireguard.android.model.Tunnel;

/**
 * The low bits of mDirtyFlags mark which input changed: 0x1 is the tunnel, 0x2 the fragment, 0x4
 * isFree, 0x8 isGettingConfig, 0x10 the tunnel's state property and 0x20 everything. Higher bits
 * are set only inside executeBindings. They record which side of each conditional was taken, so
 * later steps compute just the operands that will be used.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the three views reached only by id and places them in slots 8, 9 and 10 of the
        // bindings array; mapBindings fills slots 0–7 from the views tagged in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnOpenDrawer, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.ivArrow, 10);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mFragmentChangeVpnStateAndroidViewViewOnClickListener;
    /**
     * Created lazily in executeBindings and then reused, like the listener field above; setValue
     * only re-points it at the current fragment.
     */
    @Nullable
    private OnClickListenerImpl1 mFragmentShowChooseCountyDialogAndroidViewViewOnClickListener;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-slot array (eight tagged views plus the three ids
        // in sViewsWithIds), which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 holds the tunnel (see setTunnel and
        // onFieldChange). Each cast depends on the slot order set by the layout tags and
        // sViewsWithIds; slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 1
            , (LottieAnimationView) bindings[2]
            , (CustomDrawerButton) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[10]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (View) bindings[9]
            , (TextView) bindings[7]
            );
        // Clears the tags mapBindings used to find these views.
        this.animationView.setTag(null);
        this.btnToggleVpn.setTag(null);
        this.btnTryPremium.setTag(null);
        this.constraintMain.setTag(null);
        this.imgState.setTag(null);
        this.ivFlag.setTag(null);
        this.layoutChooseLocation.setTag(null);
        this.tvChooseLocation.setTag(null);
        // setRootTag links the root to this binding. invalidateAll then replaces the all-ones
        // initial flags with 0x20 and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x21, 0x22, 0x23, 0x24,
                // 0x39), so the next pass recomputes and writes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter call or tunnel change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes each known BR id to its typed setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false without changing
        // anything.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((MainFragment) variable);
        }
        else if (BR.isFree == variableId) {
            setIsFree((Boolean) variable);
        }
        else if (BR.isGettingConfig == variableId) {
            setIsGettingConfig((Boolean) variable);
        }
        else if (BR.tunnel == variableId) {
            setTunnel((Tunnel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable MainFragment Fragment) {
        // Every setter follows the same order: store the value, mark its bit under the lock,
        // notify observers of this binding, then request a rebind. Bit 0x2 drives the click
        // listeners (mask 0x22) and, together with the tunnel, the location text and flag (mask
        // 0x23).
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setIsFree(@Nullable Boolean IsFree) {
        // isFree drives only btnTryPremium's visibility (mask 0x24).
        this.mIsFree = IsFree;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFree);
        super.requestRebind();
    }
    @Override
    public void setIsGettingConfig(@Nullable Boolean IsGettingConfig) {
        // isGettingConfig drives animationView, imgState and the button text (mask 0x39).
        this.mIsGettingConfig = IsGettingConfig;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isGettingConfig);
        super.requestRebind();
    }
    @Override
    public void setTunnel(@Nullable Tunnel Tunnel) {
        // Moves the slot-0 property listener to the new tunnel, so that tunnel's later changes
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, Tunnel);
        this.mTunnel = Tunnel;
        synchronized(this) {
            // Bit 0x1 dirties everything derived from the tunnel: the state image, text color,
            // location text, flag, both visibilities and the button text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tunnel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, and it holds the tunnel. Returning true reports that the change
        // needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTunnel((Tunnel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTunnel(Tunnel Tunnel, int fieldId) {
        // A whole-object change counts as a new tunnel (0x1). A change to the state property sets
        // only 0x10, which reaches just the 0x39 group (visibilities and button text) and leaves
        // the location text, flag and color alone. Any other property returns false and triggers
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.state) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainFragment fragment = mFragment;
        Boolean isFree = mIsFree;
        Boolean isGettingConfig = mIsGettingConfig;
        Tunnel tunnel = mTunnel;
        OnClickListenerImpl fragmentChangeVpnStateAndroidViewView = null;
        OnClickListenerImpl1 fragmentShowChooseCountyDialogAndroidViewView = null;
        boolean isFreeBoolean = false;
        int isFreeViewVISIBLEViewGONE = 0;
        boolean isGettingConfigBoolean = false;
        boolean tunnelIsNull = false;
        int tunnelIsNullTextColor = 0;
        Drawable tunnelIsNullStateDrawable = null;
        Context fragmentGetContext = null;
        String locationText = null;
        Drawable flagDrawable = null;
        Tunnel.State tunnelState = null;
        boolean tunnelStateUp = false;
        boolean tunnelStateDown = false;
        boolean tunnelStateDownConnecting = false;
        int animationViewVisibility = 0;
        int imgStateVisibility = 0;
        String toggleVpnText = null;
        String btnToggleVpnText = null;

        // Listeners are rebuilt only when the fragment changed. With a null fragment both stay
        // null, and the setOnClickListener calls below then remove any earlier listener.
        if ((dirtyFlags & 0x22L) != 0) {
                if ((fragment) != (null)) {
                    // read fragment::changeVpnState
                    fragmentChangeVpnStateAndroidViewView = (((mFragmentChangeVpnStateAndroidViewViewOnClickListener == null) ? (mFragmentChangeVpnStateAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mFragmentChangeVpnStateAndroidViewViewOnClickListener)).setValue(fragment));
                    // read fragment::showChooseCountyDialog
                    fragmentShowChooseCountyDialogAndroidViewView = (((mFragmentShowChooseCountyDialogAndroidViewViewOnClickListener == null) ? (mFragmentShowChooseCountyDialogAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : (mFragmentShowChooseCountyDialogAndroidViewViewOnClickListener)).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // read isFree
                isFreeBoolean = ViewDataBinding.safeUnbox(isFree);
            if((dirtyFlags & 0x24L) != 0) {
                if(isFreeBoolean) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read isFree ? View.VISIBLE : View.GONE
                isFreeViewVISIBLEViewGONE = ((isFreeBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // Records the isGettingConfig branch. True lets the override values win: main_connecting,
        // imgState INVISIBLE and animationView VISIBLE. False sets 0x4000 (button text from the
        // tunnel), 0x400000 (imgState from the tunnel) and 0x40000000 (animationView from the
        // tunnel), so the tunnel-based choices are computed only then.
        if ((dirtyFlags & 0x39L) != 0) {
                // read isGettingConfig
                isGettingConfigBoolean = ViewDataBinding.safeUnbox(isGettingConfig);
            if((dirtyFlags & 0x39L) != 0) {
                if(isGettingConfigBoolean) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        // Runs when the tunnel, the fragment or everything changed. It reads tunnelIsNull and
        // spreads it into branch bits. For example, a non-null tunnel sets 0x10000 (ask the
        // fragment for country and city) and 0x4000000 (load the tunnel's flag), while a null
        // tunnel leads to the main_choose_location string and ic_earth.
        if ((dirtyFlags & 0x23L) != 0) {

                // read tunnel == null
                tunnelIsNull = (tunnel) == (null);
            if((dirtyFlags & 0x400000L) != 0) {
                if(tunnelIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(tunnelIsNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x23L) != 0) {
                if(tunnelIsNull) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x40000000L) != 0) {
                if(tunnelIsNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x4000L) != 0) {
                if(tunnelIsNull) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            // Only on a tunnel change (0x21): a null tunnel picks secondaryTextColor and
            // ic_animation_disconnected; otherwise it picks menuTextColor and
            // ic_animation_connected.
            if((dirtyFlags & 0x21L) != 0) {
                // read tunnel == null ? @color/secondaryTextColor : @color/menuTextColor
                tunnelIsNullTextColor = getColorFromResource(tvChooseLocation, ((tunnelIsNull) ? (R.color.secondaryTextColor) : (R.color.menuTextColor)));
                // read tunnel == null ? @drawable/ic_animation_disconnected : @drawable/ic_animation_connected
                tunnelIsNullStateDrawable = AppCompatResources.getDrawable(imgState.getContext(), ((tunnelIsNull) ? (R.drawable.ic_animation_disconnected) : (R.drawable.ic_animation_connected)));
            }
        }
        // If only isGettingConfig or the state changed, the block above is skipped, yet the bits
        // set at the 0x39 step still need tunnelIsNull. This block repeats the same read and
        // fan-out, triggered by 0x4000, 0x400000 or 0x40000000.
        if ((dirtyFlags & 0x40404000L) != 0) {

                // read tunnel == null
                tunnelIsNull = (tunnel) == (null);
            if((dirtyFlags & 0x400000L) != 0) {
                if(tunnelIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(tunnelIsNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x23L) != 0) {
                if(tunnelIsNull) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x40000000L) != 0) {
                if(tunnelIsNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x4000L) != 0) {
                if(tunnelIsNull) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        // The fragment's context is read only when a non-null tunnel's flag will be loaded
        // (0x4000000), and it stays null when the fragment is null.
        if ((dirtyFlags & 0x4010000L) != 0) {
                if ((dirtyFlags & 0x4000000L) != 0) {
                        if ((fragment) != (null)) {
                                // read fragment.getContext()
                                fragmentGetContext = fragment.getContext();
                        }
                }
        }
        // Each tunnel-dependent read sits behind the branch bit that needs it, so getState,
        // getTunnelCountryCity and getFlagDrawable run only when their result is used.
        if ((dirtyFlags & 0x15010040L) != 0) {

            if ((dirtyFlags & 0x10000L) != 0) {
                    if ((fragment) != (null)) {
                            // read fragment.getTunnelCountryCity(tunnel)
                            locationText = fragment.getTunnelCountryCity(tunnel);
                    }
            }
            if ((dirtyFlags & 0x11000040L) != 0) {
                    if ((tunnel) != (null)) {
                            // read tunnel.state
                            tunnelState = tunnel.getState();
                    }
                // UP is checked only when isGettingConfig is false and the tunnel exists
                // (0x10000000). A state other than UP sets 0x400000000, so the DOWN-based label
                // below gets computed.
                if((dirtyFlags & 0x10000000L) != 0) {
                        // read tunnel.state == Tunnel.State.UP
                        tunnelStateUp = (tunnelState) == (Tunnel.State.UP);
                    if((dirtyFlags & 0x10000000L) != 0) {
                        if(tunnelStateUp) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                }
                // The state drives the two icons in opposite ways: DOWN makes animationView
                // VISIBLE and imgState INVISIBLE, and any other state does the reverse.
                if((dirtyFlags & 0x1000040L) != 0) {
                        // read tunnel.state == Tunnel.State.DOWN
                        tunnelStateDown = (tunnelState) == (Tunnel.State.DOWN);
                    if((dirtyFlags & 0x1000000L) != 0) {
                        if(tunnelStateDown) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0x40L) != 0) {
                        if(tunnelStateDown) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0x400000000L) != 0) {
                        if(tunnelStateDown) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    if((dirtyFlags & 0x1000000L) != 0) {
                            // read tunnel.state == Tunnel.State.DOWN ? View.VISIBLE : View.INVISIBLE
                            animationViewVisibility = ((tunnelStateDown) ? (View.VISIBLE) : (View.INVISIBLE));
                    }
                    if((dirtyFlags & 0x40L) != 0) {
                            // read tunnel.state == Tunnel.State.DOWN ? View.INVISIBLE : View.VISIBLE
                            imgStateVisibility = ((tunnelStateDown) ? (View.INVISIBLE) : (View.VISIBLE));
                    }
                }
            }
            // A null tunnel skips this, and the ic_earth fallback is picked below.
            if ((dirtyFlags & 0x4000000L) != 0) {
                    if ((tunnel) != (null)) {
                            // read tunnel.getFlagDrawable(fragment.getContext())
                            flagDrawable = tunnel.getFlagDrawable(fragmentGetContext);
                    }
            }
        }

        // Layers the imgState choice: a null tunnel gives VISIBLE, otherwise the state-based value
        // applies. When 0x400000 is clear (isGettingConfig true), the value is reset here and
        // replaced at the 0x39 step.
        if ((dirtyFlags & 0x400000L) != 0) {
                // read tunnel == null ? View.VISIBLE : imgStateVisibility
                imgStateVisibility = ((tunnelIsNull) ? (View.VISIBLE) : (imgStateVisibility));
        }
        else {
                imgStateVisibility = 0;
        }
        if ((dirtyFlags & 0x23L) != 0) {
                // read tunnel == null ? @string/main_choose_location : fragment.getTunnelCountryCity(tunnel)
                locationText = ((tunnelIsNull) ? (tvChooseLocation.getResources().getString(R.string.main_choose_location)) : (locationText));
                // read tunnel == null ? @drawable/ic_earth : tunnel.getFlagDrawable(fragment.getContext())
                flagDrawable = ((tunnelIsNull) ? (AppCompatResources.getDrawable(ivFlag.getContext(), R.drawable.ic_earth)) : (flagDrawable));
        }
        else {
                locationText = null;
                flagDrawable = null;
        }
        // The same layering for animationView: a null tunnel gives INVISIBLE, otherwise the
        // state-based value applies.
        if ((dirtyFlags & 0x40000000L) != 0) {
                // read tunnel == null ? View.INVISIBLE : animationViewVisibility
                animationViewVisibility = ((tunnelIsNull) ? (View.INVISIBLE) : (animationViewVisibility));
        }
        else {
                animationViewVisibility = 0;
        }
        // isGettingConfig overrides both icons. Example: a non-null tunnel in state UP with
        // isGettingConfig false gives imgState VISIBLE and animationView INVISIBLE; the same
        // tunnel with isGettingConfig true gives INVISIBLE and VISIBLE.
        if ((dirtyFlags & 0x39L) != 0) {
                // read isGettingConfig ? View.INVISIBLE : imgStateVisibility
                imgStateVisibility = ((isGettingConfigBoolean) ? (View.INVISIBLE) : (imgStateVisibility));
                // read isGettingConfig ? View.VISIBLE : animationViewVisibility
                animationViewVisibility = ((isGettingConfigBoolean) ? (View.VISIBLE) : (animationViewVisibility));
        }
        else {
                imgStateVisibility = 0;
                animationViewVisibility = 0;
        }
        // Reached only for a non-null tunnel whose state isn't UP, with isGettingConfig false.
        // DOWN picks main_connecting and any other state picks connect.
        if ((dirtyFlags & 0x400000000L) != 0) {
                // read tunnel.state == Tunnel.State.DOWN
                tunnelStateDownConnecting = (tunnelState) == (Tunnel.State.DOWN);
            if((dirtyFlags & 0x1000000L) != 0) {
                if(tunnelStateDownConnecting) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(tunnelStateDownConnecting) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x400000000L) != 0) {
                if(tunnelStateDownConnecting) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }


                // read tunnel.state == Tunnel.State.DOWN ? @string/main_connecting : @string/connect
                toggleVpnText = btnToggleVpn.getResources().getString(((tunnelStateDownConnecting) ? (R.string.main_connecting) : (R.string.connect)));
        }
        // Button label, traced in order: isGettingConfig true gives main_connecting; else a null
        // tunnel gives connect; else state UP gives disconnect; else DOWN gives main_connecting;
        // else connect. Example: state UP sets 0x10000000, so disconnect replaces the null left by
        // the skipped step above. It then survives the 0x4000 step because the tunnel isn't null,
        // and the 0x39 step because isGettingConfig is false.
        if ((dirtyFlags & 0x10000000L) != 0) {
                // read tunnel.state == Tunnel.State.UP ? @string/disconnect : toggleVpnText
                toggleVpnText = ((tunnelStateUp) ? (btnToggleVpn.getResources().getString(R.string.disconnect)) : (toggleVpnText));
        }
        else {
                toggleVpnText = null;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                // read tunnel == null ? @string/connect : toggleVpnText
                toggleVpnText = ((tunnelIsNull) ? (btnToggleVpn.getResources().getString(R.string.connect)) : (toggleVpnText));
        }
        else {
                toggleVpnText = null;
        }
        if ((dirtyFlags & 0x39L) != 0) {
                // read isGettingConfig ? @string/main_connecting : toggleVpnText
                btnToggleVpnText = ((isGettingConfigBoolean) ? (btnToggleVpn.getResources().getString(R.string.main_connecting)) : (toggleVpnText));
        }
        // batch finished
        if ((dirtyFlags & 0x39L) != 0) {

            // All writes happen after every value is computed, and each group is gated by the mask
            // that computed its values, so views whose inputs didn't change keep their state.
            this.animationView.setVisibility(animationViewVisibility);
            TextViewBindingAdapter.setText(this.btnToggleVpn, btnToggleVpnText);
            this.imgState.setVisibility(imgStateVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.btnToggleVpn.setOnClickListener(fragmentChangeVpnStateAndroidViewView);
            this.layoutChooseLocation.setOnClickListener(fragmentShowChooseCountyDialogAndroidViewView);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.btnTryPremium.setVisibility(isFreeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imgState, tunnelIsNullStateDrawable);
            this.tvChooseLocation.setTextColor(tunnelIsNullTextColor);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivFlag, flagDrawable);
            TextViewBindingAdapter.setText(this.tvChooseLocation, locationText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valdarix.fragment.MainFragment value;
        /**
         * Points the listener at a fragment and returns it, or returns null for a null fragment so
         * that no listener is attached.
         */
        public OnClickListenerImpl setValue(com.valdarix.fragment.MainFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the fragment's changeVpnState.
            this.value.changeVpnState(arg0); 
        }
    }
    /**
     * The same wrapper for the choose-location row, forwarding to showChooseCountyDialog.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.valdarix.fragment.MainFragment value;
        public OnClickListenerImpl1 setValue(com.valdarix.fragment.MainFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showChooseCountyDialog(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
