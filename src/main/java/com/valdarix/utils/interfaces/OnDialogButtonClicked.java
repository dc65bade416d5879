/*
 * Dialog button callback; the request code tells which dialog was answered.
 */
package com.valdarix.utils.interfaces;

public interface OnDialogButtonClicked {
    void onYesClicked(int requestCode);

    void onNoClicked(int requestCode);
}
