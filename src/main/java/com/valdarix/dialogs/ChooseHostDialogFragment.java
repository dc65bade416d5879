/*
 * Shows a full-screen list of server nodes grouped by country and returns the user's pick to the
 * target fragment through onActivityResult. The node list and the current selection arrive as
 * serializable arguments and are read once in onCreate. The view swaps the RecyclerView adapter
 * between the country list and one country's city list, and the binding flag isCityList tells the
 * layout and onTopButtonClick which list is showing. Each pick ends in sendResult, which reports
 * RESULT_OK and dismisses the dialog, while goPremium opens the premium screen through the host
 * activity instead.
 */
package com.valdarix.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdarix.R;
import com.valdarix.adapter.ChooseCityAdapter;
import com.valdarix.adapter.ChooseLocationAdapter;
import com.valdarix.databinding.DialogChooseHostBinding;
import com.valdarix.db.NodeTable;
import com.valdarix.fragment.PremiumFragment;
import com.valdarix.utils.AppUtils;
import com.valdarix.utils.interfaces.GoPremiumListener;
import com.valdarix.utils.interfaces.OnFragmentInteractionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Location picker. The country list starts with the optimal (random for free users) entry, a
 * country with several cities opens its city list. The choice goes back to the target fragment as
 * one node (EXTRA_CHOOSE_LOCATION) or as the nodes to pick the best of (EXTRA_CHOOSE_LOCATION_LIST).
 */
public class ChooseHostDialogFragment extends BaseDialogFragment implements GoPremiumListener {

    /**
     * Result extra holding the single NodeTable picked from a country or city row.
     */
    public static final String EXTRA_CHOOSE_LOCATION = "extra_choose_location";
    /**
     * Result extra holding an ArrayList of nodes, sent when the header entry of either list is
     * tapped.
     */
    public static final String EXTRA_CHOOSE_LOCATION_LIST = "extra_choose_location_list";
    private static final String EXTRA_SELECTED = "extra_selected";
    private static final String EXTRA_NODES = "extra_nodes";
    /**
     * Key of the header entry; the adapter shows it as the optimal location with all nodes.
     */
    private static final String HEADER_KEY = "";

    /**
     * Kept in a field so showCountries and showCities, which run later from click callbacks, can
     * swap the adapter and the isCityList flag.
     */
    private DialogChooseHostBinding binding;
    private NodeTable selectedNode;
    private ArrayList<NodeTable> nodes;

    /**
     * Both values go into the arguments as Serializable so they survive recreation; selected may
     * be null, and a null list becomes empty in onCreate.
     */
    public static ChooseHostDialogFragment newInstance(NodeTable selected, ArrayList<NodeTable> nodes) {
        ChooseHostDialogFragment fragment = new ChooseHostDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_SELECTED, selected);
        args.putSerializable(EXTRA_NODES, nodes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullscreenDialog_Transparent);
        Bundle args = getArguments();
        if (args != null) {
            selectedNode = (NodeTable) args.getSerializable(EXTRA_SELECTED);
            // Unchecked cast, which holds because newInstance stores an ArrayList of NodeTable
            // under this key.
            nodes = (ArrayList<NodeTable>) args.getSerializable(EXTRA_NODES);
        }
        // The node list may not have loaded yet.
        if (nodes == null) {
            nodes = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_choose_host, container, false);
        // Read each time the view is built rather than kept, so a rebuilt dialog reflects the
        // current free or paid state.
        boolean isFree = AppUtils.isFree(context);
        binding.setFragment(this);
        binding.setIsFree(isFree);
        binding.lockedBuyPremium.setIsFree(isFree);
        binding.lockedBuyPremium.setUnlockAllString(getString(R.string.locked_unlock_all_locations));
        binding.lockedBuyPremium.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The dialog always opens on the country list, also after recreation.
        showCountries();
        return binding.getRoot();
    }

    /**
     * Groups the nodes by country, countries in code order, after the header entry with all nodes.
     */
    private void showCountries() {
        // Sorting a copy leaves nodes in its given order, which the header entry and a header tap
        // return.
        List<NodeTable> sorted = new ArrayList<>(nodes);
        // Uses NodeTable's natural ordering, and LinkedHashMap keeps countries in the order their
        // first node appears. Example: sorted nodes DE, DE, US give the keys header, DE, US, with
        // two nodes under DE.
        Collections.sort(sorted);
        LinkedHashMap<String, List<NodeTable>> countries = new LinkedHashMap<>();
        // Put in before the loop so it is the first map entry and the first row.
        countries.put(HEADER_KEY, nodes);
        for (NodeTable node : sorted) {
            List<NodeTable> countryNodes = countries.get(node.getCountry());
            if (countryNodes == null) {
                countryNodes = new ArrayList<>();
                countries.put(node.getCountry(), countryNodes);
            }
            countryNodes.add(node);
        }
        ChooseLocationAdapter adapter = new ChooseLocationAdapter(context, selectedNode, countries);
        adapter.setOnHeaderClickListener(this::returnNodes);
        // The adapter decides whether a row opens its city list or returns one node; the casts
        // rely on it passing NodeTable items.
        adapter.setItemListClickListener(items -> showCities((List<NodeTable>) items));
        adapter.setItemClickListener(item -> returnNode((NodeTable) item));
        binding.recyclerView.setAdapter(adapter);
        binding.setIsCityList(false);
    }

    /**
     * The city list replaces the country list in the same RecyclerView; onTopButtonClick brings
     * the countries back.
     */
    private void showCities(List<NodeTable> cities) {
        // The adapter sorts the list it gets, so it gets a copy.
        ChooseCityAdapter adapter = new ChooseCityAdapter(context, selectedNode, new ArrayList<>(cities));
        adapter.setOnHeaderClickListener(this::returnNodes);
        adapter.setItemClickListener(item -> returnNode((NodeTable) item));
        binding.recyclerView.setAdapter(adapter);
        binding.setIsCityList(true);
    }

    /**
     * The back arrow of the city list returns to the countries, the cross closes the dialog.
     */
    public void onTopButtonClick(View view, Boolean isCityList) {
        // Boolean.TRUE.equals treats a null flag from the binding as false, so null closes the
        // dialog instead of failing on unboxing.
        if (Boolean.TRUE.equals(isCityList)) {
            showCountries();
        } else {
            dismissAllowingStateLoss();
        }
    }

    private void returnNode(NodeTable node) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CHOOSE_LOCATION, node);
        sendResult(intent);
    }

    private void returnNodes(List<?> items) {
        Intent intent = new Intent();
        // Copied into an ArrayList because putExtra takes a Serializable here, and ArrayList is
        // one.
        intent.putExtra(EXTRA_CHOOSE_LOCATION_LIST, new ArrayList<>(items));
        sendResult(intent);
    }

    private void sendResult(Intent intent) {
        // Without a target fragment the choice is dropped and the dialog only closes.
        Fragment target = getTargetFragment();
        if (target != null) {
            // Called directly, so the target handles the result synchronously before the dismiss
            // below.
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void goPremium() {
        // The dialog closes even when the host activity cannot navigate.
        if (getActivity() instanceof OnFragmentInteractionListener) {
            ((OnFragmentInteractionListener) getActivity()).navigateToFragment(PremiumFragment.newInstance(), true);
        }
        dismissAllowingStateLoss();
    }
}
