/*
 * Callback asking its implementer to show a titled message with strategy.
 */
package com.valdarix.utils.interfaces;

import com.valdarix.dialogs.SimpleAlertDialog;

public interface ErrorHandlerListener {
    void showSimpleMessage(String title, String message, SimpleAlertDialog.ResolveStrategy strategy);
}
