package com.wireguard.android.util;

import java.util.Comparator;

/**
 * Keyed list that keeps its elements in comparator order: add(E) inserts at the sorted position.
 */
public class ObservableSortedKeyedList<K, E extends Keyed<? extends K>> extends ObservableKeyedList<K, E> {
    private final Comparator<? super E> comparator;

    public ObservableSortedKeyedList(final Comparator<? super E> comparator) {
        this.comparator = comparator;
    }

    @Override
    public boolean add(final E e) {
        int index = 0;
        while (index < size() && comparator.compare(get(index), e) <= 0)
            index++;
        add(index, e);
        return true;
    }
}
