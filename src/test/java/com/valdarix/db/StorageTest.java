/*
 * Saves two node lists and then two excluded-app lists through DbUtils, one after another. It then
 * reads Room back to check that each save replaced the earlier rows rather than adding to them.
 * The second node list carries display names and a time zone, so the check also covers that those
 * columns are stored.
 */
package com.valdarix.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;


import com.google.gson.Gson;
import com.valdarix.TestSupport;
import com.valdarix.api.models.answers.Node;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1/J5: node list and excluded apps saved through DbUtils and read back from Room. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void savedListsReplaceThePreviousOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        // Gson parses leniently, so the unquoted keys and values are accepted; this first list
        // sets only country, city and hosts.
        Node[] first = gson.fromJson("[{country:DE,city:berlin,hosts:[h1]},{country:FR,city:paris,hosts:[h2]}]", Node[].class);
        Node[] second = gson.fromJson("[{country:US,countryDisplayName:'United States',city:new_york,"
                + "cityDisplayName:'New York',timeZone:'America/New_York',hosts:['127.0.0.3','127.0.0.4']}]", Node[].class);
        DbUtils.saveNodes(app, Arrays.asList(first));
        DbUtils.saveNodes(app, Arrays.asList(second));
        DbUtils.saveExcludedAppsPackages(app, Arrays.asList("com.a", "com.b"));
        DbUtils.saveExcludedAppsPackages(app, Arrays.asList("com.c"));

        // await returns the query's first non-null result.
        List<NodeTable> nodes = TestSupport.await(AppDatabase.getInstance(app).nodeDao().getNodeTables());
        // One row: the second save replaced both rows of the first list.
        assertEquals(1, nodes.size());
        NodeTable node = nodes.get(0);
        assertEquals("United States/New York/America/New_York", node.getCountryDisplayName() + "/"
                + node.getCityDisplayName() + "/" + node.getTimeZone());
        assertEquals(Arrays.asList("127.0.0.3", "127.0.0.4"), node.getHosts());
        List<ExcludedAppTable> apps = TestSupport.await(AppDatabase.getInstance(app).excludedAppDao().getExcludedApp());
        assertEquals(1, apps.size());
        // Only com.c is left, so the second call dropped com.a and com.b.
        assertEquals("com.c", apps.get(0).getAppPackageName());
    }
}
