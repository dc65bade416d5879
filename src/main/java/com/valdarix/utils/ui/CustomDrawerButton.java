package com.valdarix.utils.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Image button that toggles the start drawer of the DrawerLayout it is given.
 */
public class CustomDrawerButton extends AppCompatImageView {
    private DrawerLayout drawerLayout;

    public CustomDrawerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    /**
     * Opens the drawer when it is closed and closes it when it is open.
     */
    public void changeState() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
