package com.valdarix.utils.ui;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * There is no flag artwork: each country gets a plain 3:2 tile of a colour derived from its code,
 * the same colour for the same code.
 */
public class ImageUtils {
    private static final int FLAG_WIDTH = 48;
    private static final int FLAG_HEIGHT = 32;

    public static Bitmap getFlagImage(String countryCode, Context context) {
        Bitmap bitmap = Bitmap.createBitmap(FLAG_WIDTH, FLAG_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF000000 | (countryCode.hashCode() & 0xFFFFFF));
        return bitmap;
    }
}
