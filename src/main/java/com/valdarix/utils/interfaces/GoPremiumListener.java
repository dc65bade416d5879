/*
 * Callback with one no-argument method, goPremium, carrying no data.
 */
package com.valdarix.utils.interfaces;

public interface GoPremiumListener {
    void goPremium();
}
