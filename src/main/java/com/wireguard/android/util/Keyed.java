package com.wireguard.android.util;

/**
 * An object with a key that identifies it in an {@link ObservableKeyedList}.
 */
public interface Keyed<K> {
    K getKey();
}
