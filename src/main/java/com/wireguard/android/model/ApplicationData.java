/*
 * Holds an installed app's icon, label and package name with one mutable flag, whether it is left
 * out of the tunnel. Only that flag is bindable: setExcludedFromTunnel notifies
 * BR.excludedFromTunnel so bound rows refresh.
 */
package com.wireguard.android.model;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valdarix.BR;
import com.wireguard.android.util.Keyed;

/**
 * One installed application in the tunnel exclusion list. Its key is the name shown in the row.
 */
public class ApplicationData extends BaseObservable implements Keyed<String> {
    private final Drawable icon;
    private final String name;
    private final String packageName;
    private boolean excludedFromTunnel;

    public ApplicationData(final Drawable icon, final String name, final String packageName,
                           final boolean excludedFromTunnel) {
        this.icon = icon;
        this.name = name;
        this.packageName = packageName;
        this.excludedFromTunnel = excludedFromTunnel;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * Keyed lists identify entries by this, so two apps with the same label have equal keys while
     * their package names differ.
     */
    @Override
    public String getKey() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    @Bindable
    public boolean isExcludedFromTunnel() {
        return excludedFromTunnel;
    }

    /**
     * Notifies even when the value is unchanged, so bound views rebind on every call.
     */
    public void setExcludedFromTunnel(final boolean excludedFromTunnel) {
        this.excludedFromTunnel = excludedFromTunnel;
        notifyPropertyChanged(BR.excludedFromTunnel);
    }
}
