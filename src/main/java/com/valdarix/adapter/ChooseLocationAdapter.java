/*
 * Shows one row per country group, taken from a map of country code to nodes, in the map's
 * insertion order. The init step splits the map into two parallel lists, and the row position
 * indexes both of them. The first group is drawn as the header row: its label depends on whether
 * the app is free, and a tap hands that group's nodes to the header listener. Every later row
 * shows a flag and either a city count or a single city. A tap on such a row goes to the list
 * listener when the group has several nodes, or to the item listener when it has one.
 */
package com.valdarix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valdarix.R;
import com.valdarix.databinding.LocationItemBinding;
import com.valdarix.db.NodeTable;
import com.valdarix.utils.AppUtils;
import com.valdarix.utils.Log;
import com.valdarix.utils.StringUtils;
import com.valdarix.utils.interfaces.OnHeaderClickListener;
import com.valdarix.utils.interfaces.OnItemClickObjectListener;
import com.valdarix.utils.interfaces.OnItemListClickObjectListener;
import com.valdarix.utils.ui.ImageUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChooseLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = ChooseLocationAdapter.class.getSimpleName();

    /**
     * Kept in step with countriesNodeTables: index i of this list is the key whose nodes sit at
     * index i of the other.
     */
    private List<String> countryCodes = new ArrayList<>();
    private List<List<NodeTable>> countriesNodeTables = new ArrayList<>();
    /**
     * The map is a LinkedHashMap, so its iteration order, and therefore the row order, is the
     * order in which the caller inserted the countries.
     */
    LinkedHashMap<String, List<NodeTable>> countriesList;
    private Context context;
    private OnItemClickObjectListener itemClickListener;
    private OnItemListClickObjectListener itemListClickListener;
    private OnHeaderClickListener onHeaderClickListener;
    private NodeTable selectedNode;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    // Nodes grouped by country code
    public ChooseLocationAdapter(Context context, NodeTable selectedNode, LinkedHashMap<String, List<NodeTable>> countriesList) {
        this.context = context;
        this.countriesList = countriesList;
        this.selectedNode = selectedNode;

        init();
    }

    private void init() {
        // Walks the entries once, in insertion order. For a map {US:[a,b,c], DE:[d]} this gives
        // countryCodes [US, DE] and countriesNodeTables [[a,b,c],[d]].
        for (Map.Entry<String, List<NodeTable>> entry : countriesList.entrySet()) {
            countryCodes.add(entry.getKey());
            countriesNodeTables.add(entry.getValue());
            System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
        }
    }

    public void setItemClickListener(OnItemClickObjectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemListClickListener(OnItemListClickObjectListener itemListClickListener) {
        this.itemListClickListener = itemListClickListener;
    }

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
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // The header is given the data of the first map entry. With the example map, row 0 is
            // the header and it carries US and [a,b,c].
            headerHolder.bind(position, countryCodes.get(position), countriesNodeTables.get(position));
        } else {
            LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
            locationViewHolder.bind(position, countryCodes.get(position), countriesNodeTables.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the city adapter, no extra row is added for the header. Two map entries give two
        // rows, and the first of them is the header.
        return countryCodes.size();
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

        void bind(int position, String countryCode, List<NodeTable> nodes) {
            // Free users see the "free random" label, everyone else sees "optimal location". This
            // is checked again on every bind.
            if (AppUtils.isFree(context)) {
                binding.tvCountry.setText(context.getText(R.string.location_list_free_random));
            } else {
                binding.tvCountry.setText(context.getText(R.string.location_list_optimal_location));
            }

            // The header hands over the nodes of the first group, and the header listener must be
            // set before the row is tapped.
            itemView.setOnClickListener(v -> onHeaderClickListener.onItemsClicked(nodes));

            binding.ivFlag.setImageResource(R.drawable.ic_earth);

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

        void bind(int position, String countryCode, List<NodeTable> nodes) {
            // The first node stands in for the whole group when building the text and checking
            // selection, so a group must not be empty.
            NodeTable node = nodes.get(0);

            String text;
            // A group of 3 nodes for one country shows the country with "3" through
            // location_list_country_cities. A single-node group shows its own city instead.
            if (nodes.size() > 1) {
                text = StringUtils.getParameterizedStringTwoParams(context, R.string.location_list_country_cities,
                        node.getCountry(), String.valueOf(nodes.size()));
            } else {
                String city = node.getCityDisplayName();
                // When a single node has no city display name, only the country is shown and the
                // two-parameter format is skipped.
                if (TextUtils.isEmpty(city)) {
                    text = node.getCountry();
                } else {
                    text = StringUtils.getParameterizedStringTwoParams(context, R.string.location_selected,
                            node.getCountry(), city);
                }
                binding.tvCountry.setText(text);
            }

            binding.tvCountry.setText(text);
            itemView.setOnClickListener(v -> {
                // Multi-node groups go to itemListClickListener, which is called without a null
                // check, so it must be set whenever any group has more than one node. Single nodes
                // go to itemClickListener only if it is set.
                if (nodes.size() > 1) {
                    itemListClickListener.onItemsClicked(nodes);
                } else if (itemClickListener != null) {
                    itemClickListener.onItemClicked(nodes.get(0));
                }
            });

            Log.d(TAG, "country name " + countryCode);
            // The flag comes from the map key, while the text uses the node's getCountry value.
            binding.ivFlag.setImageBitmap(ImageUtils.getFlagImage(countryCode, context));

            // Selection matches on country alone. If the selected node is in "DE", the DE row gets
            // the checkmark even when a different city of DE was chosen.
            if (selectedNode != null && selectedNode.getCountry().equals(node.getCountry())) {
                binding.ivSuccess.setVisibility(View.VISIBLE);
            } else {
                // The mark is reset for recycled holders that showed the selected country before.
                binding.ivSuccess.setVisibility(View.GONE);
            }
        }
    }
}
