// Stand-in for Google Mobile Ads SDK AdSize: an ad's width and height in dp.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Unlike the SDK's AdSize, only BANNER and no getWidthInPixels or getHeightInPixels.
 */
public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdSize && ((AdSize) o).width == width && ((AdSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @NonNull
    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
