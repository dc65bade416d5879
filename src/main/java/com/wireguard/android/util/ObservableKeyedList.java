package com.wireguard.android.util;

import androidx.databinding.ObservableArrayList;

/**
 * Observable list of keyed elements, used as the items of ObservableKeyedRecyclerViewAdapter.
 */
public class ObservableKeyedList<K, E extends Keyed<? extends K>> extends ObservableArrayList<E> {
}
