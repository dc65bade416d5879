/*
 * Callback handing the chosen excluded apps over as a string list.
 */
package com.valdarix.utils.interfaces;

import java.util.List;

public interface AppExclusionListener {
    void onExcludedAppsSelected(List<String> excludedApps);
}
