package com.wireguard.android.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wireguard.android.util.Keyed;
import com.wireguard.android.util.ObservableKeyedList;

/**
 * Binding adapters used by the generated bindings.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * Shows the list in the RecyclerView, one row per element inflated from layoutId. The adapter
     * is created on first use or when the layout changes; otherwise it only gets the new list.
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter({"items", "layout", "configurationHandler"})
    public static <K, E extends Keyed<? extends K>> void setItems(final RecyclerView view,
            @Nullable final ObservableKeyedList<K, E> oldList, final int oldLayoutId,
            @Nullable final ObservableKeyedRecyclerViewAdapter.RowConfigurationHandler oldRowConfigurationHandler,
            @Nullable final ObservableKeyedList<K, E> newList, final int newLayoutId,
            @Nullable final ObservableKeyedRecyclerViewAdapter.RowConfigurationHandler newRowConfigurationHandler) {
        if (view.getLayoutManager() == null)
            view.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        ObservableKeyedRecyclerViewAdapter<K, E> adapter = null;
        if (oldLayoutId == newLayoutId && view.getAdapter() instanceof ObservableKeyedRecyclerViewAdapter)
            adapter = (ObservableKeyedRecyclerViewAdapter<K, E>) view.getAdapter();
        if (adapter == null) {
            adapter = new ObservableKeyedRecyclerViewAdapter<>(view.getContext(), newLayoutId);
            view.setAdapter(adapter);
        }
        adapter.setRowConfigurationHandler(newRowConfigurationHandler);
        adapter.setList(newList);
    }
}
