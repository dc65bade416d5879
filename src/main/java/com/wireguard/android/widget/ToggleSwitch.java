package com.wireguard.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The "toggle all" switch of the tunneling apps screen, inflated from its layout.
 */
public class ToggleSwitch extends SwitchCompat {
    public ToggleSwitch(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
