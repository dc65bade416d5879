/*
 * Shows the cities of one country as a RecyclerView list, with one extra "optimal location" row on
 * top. The constructor sorts the given nodes by city name, and getItemCount and getItem shift
 * every city down by one row so the header can take position 0. Clicking the header hands the
 * whole sorted list to the header listener, and clicking a city hands that single node to the item
 * listener. Both rows inflate the same layout, and city rows mark the node whose city matches the
 * selected node.
 */
package com.valdarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valdarix.R;
import com.valdarix.databinding.LocationItemBinding;
import com.valdarix.db.NodeTable;
import com.valdarix.utils.Log;
import com.valdarix.utils.StringUtils;
import com.valdarix.utils.interfaces.OnHeaderClickListener;
import com.valdarix.utils.interfaces.OnItemClickObjectListener;
import com.valdarix.utils.ui.ImageUtils;

import java.util.Collections;
import java.util.List;

public class ChooseCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = ChooseCityAdapter.class.getSimpleName();

    /**
     * This is the caller's own list object, and the constructor reorders it in place, so the
     * caller sees the sorted order too.
     */
    List<NodeTable> cityList;
    private Context context;
    private OnItemClickObjectListener itemClickListener;
    private OnHeaderClickListener onHeaderClickListener;
    private NodeTable selectedNode;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public ChooseCityAdapter(Context context, NodeTable selectedNode, List<NodeTable> cityList) {
        this.context = context;
        this.cityList = cityList;
        this.selectedNode = selectedNode;
        // The sort is a plain String compareTo on getCity, so it is case-sensitive: "Zurich" sorts
        // before "amsterdam". A node with a null city throws a NullPointerException here.
        Collections.sort(cityList, (c1, c2) -> c1.getCity().compareTo(c2.getCity()));
    }

    /**
     * Must be set before the user taps a city row, because the click lambda calls it without a
     * null check.
     */
    public void setItemClickListener(OnItemClickObjectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Must be set before the header is tapped, because the header click lambda calls it without a
     * null check.
     */
    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LocationItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.location_item, parent, false);
        if (viewType == TYPE_ITEM) {
            return new LocationViewHolder(binding.getRoot(), binding);
        } else {
            return new HeaderViewHolder(binding.getRoot(), binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type was fixed by getItemViewType, so only position 0 reaches the header
        // branch and every other position reaches getItem.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.bind(position, cityList);
        } else {
            LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
            locationViewHolder.bind(position, getItem(position));
        }
    }

    // Position 0 is the header, so list items are shifted by one
    public NodeTable getItem(int position) {
        return cityList.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // One row more than there are cities. With 3 cities there are 4 rows: row 0 is the header
        // and rows 1 to 3 map to list indexes 0 to 2.
        return cityList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        LocationItemBinding binding;

        HeaderViewHolder(View itemView, LocationItemBinding binding) {
            super(itemView);
            this.itemView = itemView;
            this.binding = binding;
        }

        void bind(int position, List<NodeTable> cityList) {
            // The header takes its country from the first sorted node, so the list must not be
            // empty. With no cities this throws IndexOutOfBoundsException as soon as the header
            // binds.
            String text = cityList.get(0).getCountry() + "-" + context.getString(R.string.location_list_optimal_location);
            binding.tvCountry.setText(text);

            // The header passes the whole sorted list, not a single node, so the listener receives
            // every city of the country.
            itemView.setOnClickListener(v -> onHeaderClickListener.onItemsClicked(cityList));

            binding.ivFlag.setImageResource(R.drawable.ic_speedometer);

            // The header reuses the city layout but never shows the selection checkmark.
            binding.ivSuccess.setVisibility(View.GONE);
        }
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        LocationItemBinding binding;

        LocationViewHolder(View itemView, LocationItemBinding binding) {
            super(itemView);
            this.itemView = itemView;
            this.binding = binding;
        }

        void bind(int position, NodeTable node) {

            // The text is built from the location_selected format string, which takes the country
            // and the city display name.
            String countryCityString = StringUtils.getParameterizedStringTwoParams(context, R.string.location_selected, node.getCountry(), node.getCityDisplayName());
            binding.tvCountry.setText(countryCityString);
            // The node is captured per bind, so a recycled view always reports the node it
            // currently shows.
            itemView.setOnClickListener(v -> itemClickListener.onItemClicked(node));

            Log.d(TAG, "country name " + node.getCountry());
            if (position == 0) {
                binding.ivFlag.setImageResource(R.drawable.ic_speedometer);
            } else {
                binding.ivFlag.setImageBitmap(ImageUtils.getFlagImage(node.getCountry(), context));
            }

            // Selection matches on the city string alone. If the selected node's city is "Paris",
            // every row whose city equals "Paris" gets the checkmark, whatever its country.
            if (selectedNode != null && selectedNode.getCity().equals(node.getCity())) {
                binding.ivSuccess.setVisibility(View.VISIBLE);
            } else {
                // Hiding the mark explicitly matters because recycled holders keep the visibility
                // they had for the previous node.
                binding.ivSuccess.setVisibility(View.GONE);
            }
        }
    }
}
