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
        // two-letter codes have close hashes: spread them over the colour range
        int hash = countryCode.hashCode() * 0x9E3779B1;
        bitmap.eraseColor(0xFF000000 | ((hash ^ (hash >>> 16)) & 0xFFFFFF));
        return bitmap;
    }
}
