/*
 * Mirrors an ObservableKeyedList in a RecyclerView. setList moves one list-change callback from
 * the old list to the new one and refreshes every row; after that each list event becomes the
 * matching RecyclerView notification, with moves and whole-list changes refreshed in full. Every
 * row is inflated from the one layout fixed at construction, and onBindViewHolder sets the
 * collection, key and item variables, flushes them, then calls the optional row handler. The
 * constructor and setters are package-private, so BindingAdapters in the same package creates and
 * feeds it.
 */
package com.wireguard.android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdarix.BR;
import com.wireguard.android.util.Keyed;
import com.wireguard.android.util.ObservableKeyedList;

/**
 * RecyclerView adapter over an ObservableKeyedList. Each row inflates the given data-binding
 * layout and gets the variables collection, key and item; list changes update the rows.
 */
public class ObservableKeyedRecyclerViewAdapter<K, E extends Keyed<? extends K>>
        extends RecyclerView.Adapter<ObservableKeyedRecyclerViewAdapter.ViewHolder> {
    /**
     * A single instance, so the removal in setList finds the same object that was added.
     */
    private final ObservableList.OnListChangedCallback<ObservableList<E>> callback =
            new ObservableList.OnListChangedCallback<ObservableList<E>>() {
                @Override
                public void onChanged(final ObservableList<E> sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(final ObservableList<E> sender, final int positionStart, final int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(final ObservableList<E> sender, final int positionStart, final int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(final ObservableList<E> sender, final int fromPosition, final int toPosition, final int itemCount) {
                    // notifyItemMoved moves one item only, so a moved range of itemCount items is
                    // reported as a full change.
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(final ObservableList<E> sender, final int positionStart, final int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            };
    private final int layoutId;
    private final LayoutInflater layoutInflater;
    @Nullable private ObservableKeyedList<K, E> list;
    @Nullable private RowConfigurationHandler rowConfigurationHandler;

    ObservableKeyedRecyclerViewAdapter(final Context context, final int layoutId) {
        this.layoutId = layoutId;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // With no list there are zero rows, so onBindViewHolder never runs while list is null.
        return list != null ? list.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // RecyclerView attaches rows itself, hence attachToParent false.
        return new ViewHolder(DataBindingUtil.inflate(layoutInflater, layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // list is non-null here because getItemCount returned zero otherwise.
        final E item = list.get(position);
        holder.binding.setVariable(BR.collection, list);
        holder.binding.setVariable(BR.key, item.getKey());
        holder.binding.setVariable(BR.item, item);
        // Applies the bindings now so the row is measured with its values and the handler sees
        // bound views.
        holder.binding.executePendingBindings();
        // The field holds the raw interface type, so this call is unchecked and the handler must
        // accept this layout's binding class and E.
        if (rowConfigurationHandler != null)
            rowConfigurationHandler.onConfigureRow(holder.binding, item, position);
    }

    void setList(@Nullable final ObservableKeyedList<K, E> newList) {
        if (list != null)
            list.removeOnListChangedCallback(callback);
        list = newList;
        if (list != null)
            list.addOnListChangedCallback(callback);
        // Old and new lists may differ at every position, so all rows are rebound.
        notifyDataSetChanged();
    }

    void setRowConfigurationHandler(@Nullable final RowConfigurationHandler rowConfigurationHandler) {
        this.rowConfigurationHandler = rowConfigurationHandler;
    }

    /**
     * Lets the screen finish a row after its variables are bound.
     */
    public interface RowConfigurationHandler<B extends ViewDataBinding, T> {
        void onConfigureRow(B binding, T item, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Read directly by onBindViewHolder to set the row's variables.
         */
        final ViewDataBinding binding;

        ViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
