/*
 * Passes a fragment and a backStack flag to the implementer's navigation.
 */
package com.valdarix.utils.interfaces;

import androidx.fragment.app.Fragment;

public interface OnFragmentInteractionListener {
    void navigateToFragment(Fragment fragment, boolean backStack);
}
