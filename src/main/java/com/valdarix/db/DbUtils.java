/*
 * Turns API nodes and package names into table rows and hands each list to its DAO's transactional
 * updateData, so the stored rows always equal the last list saved.
 */
package com.valdarix.db;

import android.content.Context;

import com.valdarix.api.models.answers.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces the stored node list and excluded apps; observers of the DAO LiveData get the new rows.
 */
public class DbUtils {

    /**
     * A null list throws in the loop, and an empty list leaves the table empty. The write runs on
     * the calling thread.
     */
    public static void saveNodes(Context context, List<Node> nodes) {
        List<NodeTable> nodeTables = new ArrayList<>();
        for (Node node : nodes) {
            nodeTables.add(new NodeTable(node));
        }
        AppDatabase.getInstance(context).nodeDao().updateData(nodeTables);
    }

    /**
     * Duplicate package names become separate rows, because nothing makes appPackageName unique.
     */
    public static void saveExcludedAppsPackages(Context context, List<String> packages) {
        List<ExcludedAppTable> excludedApps = new ArrayList<>();
        for (String packageName : packages) {
            excludedApps.add(new ExcludedAppTable(packageName));
        }
        AppDatabase.getInstance(context).excludedAppDao().updateData(excludedApps);
    }
}
