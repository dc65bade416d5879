/*
 * Reduces a throwable to one line of text, with an empty string for null.
 */
package com.wireguard.android.util;

import androidx.annotation.Nullable;

import com.wireguard.android.backend.BackendException;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;

/**
 * Turns an error from a tunnel state change into short readable text, e.g. "vpn not authorized".
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String get(@Nullable final Throwable throwable) {
        if (throwable == null)
            return "";
        // The loop stops at a wrapper with no cause, so that wrapper itself is described.
        Throwable error = throwable;
        // Futures wrap the real error.
        while ((error instanceof CompletionException || error instanceof ExecutionException) && error.getCause() != null)
            error = error.getCause();
        // The reason's enum name is lowercased with underscores as spaces, then any format
        // arguments follow in brackets: a reason named ABC_DEF with arguments 1 and 2 gives "abc
        // def [1, 2]".
        if (error instanceof BackendException) {
            final BackendException e = (BackendException) error;
            final String reason = e.getReason().name().toLowerCase(Locale.ROOT).replace('_', ' ');
            return e.getFormat().length == 0 ? reason : reason + " " + Arrays.toString(e.getFormat());
        }
        // Without a message the class's simple name is shown, so the result is never null.
        return error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
    }
}
