/*
 * Calls MainViewModel's network and Room methods directly against the test backend and awaits each
 * LiveData reply. Together they follow a free user from token to an authenticated node. setUp
 * points the API at the backend and builds a fresh view model. tearDown restores the API setting,
 * because serverAndNetworkErrors moves it to a closed port. The best-node test changes one host's
 * load on the shared backend and puts it back in finally, so later tests see the usual loads.
 */
package com.valdarix.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import com.valdarix.TestSupport;
import com.valdarix.api.models.answers.ActivationWrapper;
import com.valdarix.api.models.answers.ApiError;
import com.valdarix.api.models.answers.AuthNodeWrapper;
import com.valdarix.api.models.answers.GetLoadWrapper;
import com.valdarix.db.NodeTable;
import com.valdarix.stub.backend.BackendStub;
import com.valdarix.utils.AppUtils;
import com.valdarix.viewmodel.MainViewModel;

import io.reactivex.disposables.CompositeDisposable;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1 token/renew/nodes and J3 best node and node auth, through MainViewModel and its repositories. */
@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryTest {
    private BackendStub backend;
    private Application app;
    private MainViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
        app = RuntimeEnvironment.getApplication();
        viewModel = new MainViewModel(app);
        viewModel.init(new CompositeDisposable());
    }

    @After
    public void tearDown() throws Exception {
        // Undoes serverAndNetworkErrors' switch to a closed port so later tests reach the test
        // backend again.
        System.setProperty("valdarix.api", backend.getApiUrl());
        TestSupport.resetSingletons();
    }

    @Test
    public void tokenRenewNodesThenBestNodeAuth() throws Exception {
        ActivationWrapper free = TestSupport.await(viewModel.getNewFreeToken(AppUtils.getFbSecret(app)));
        String token = free.getResult().getToken();
        // Stored the way a new token is saved by the app.
        AppUtils.saveToken(app, free);
        ActivationWrapper renewed = TestSupport.await(viewModel.renewToken(token));
        // Renewal keeps the same token; >= allows the expiry to stay in the same second or move
        // forward.
        assertEquals(token, renewed.getResult().getToken());
        assertTrue(renewed.getResult().getTokenExp() >= free.getResult().getTokenExp());

        // Only the absence of an error is checked here; the nodes themselves are then read back
        // from Room, so the call must have written them there.
        assertNull(TestSupport.await(viewModel.getNewNodesList(token)).getError());
        List<NodeTable> nodes = TestSupport.await(viewModel.getNodesList());
        assertEquals(3, nodes.size());
        GetLoadWrapper best = TestSupport.await(viewModel.getBestNode(nodes));
        // The endpoint carries the https prefix in front of the host.
        assertEquals("https://127.0.0.4", best.getEndpoint());
        assertEquals("new_york", best.getNodeTable().getCity());

        AuthNodeWrapper auth = TestSupport.await(viewModel.nodeAuth(best));
        assertFalse(auth.isError());
        assertEquals(backend.getNodePublicKey("127.0.0.4"), auth.getResult().getPubKey());
        // getConfig builds a WireGuard config from the auth reply; its peer endpoint host is the
        // bare host, without the https prefix.
        assertEquals("127.0.0.4", AppUtils.getConfig(auth, Collections.singletonList(app.getPackageName()))
                .getPeers().get(0).getEndpoint().get().getHost());
    }

    @Test
    public void serverAndNetworkErrors() throws Exception {
        // A token the backend does not know gives server code 4010, which is not a network error.
        ApiError unknown = TestSupport.await(viewModel.renewToken("unknown")).getError();
        assertEquals(Integer.valueOf(4010), unknown.getCode());
        assertFalse(unknown.isNetworkError());

        // Binding port 0 and closing the socket at once yields a port with nothing listening, so
        // connecting to it is refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("valdarix.api", "http://127.0.0.1:" + closedPort);
        ApiError network = TestSupport.await(viewModel.getNewFreeToken(AppUtils.getFbSecret(app))).getError();
        assertTrue(network.isNetworkError());
        // A network error carries no server code.
        assertNull(network.getCode());
    }

    @Test
    public void bestNodeIsLowestLoadAndFailedHostsLast() throws Exception {
        // The dead node is listed first, yet Frankfurt is expected, so its order in the list does
        // not get the failing host chosen.
        NodeTable dead = new NodeTable("Nowhere", "XX", "None", "none", "UTC", Arrays.asList("127.0.0.9"));
        NodeTable frankfurt = new NodeTable("Germany", "DE", "Frankfurt", "frankfurt", "Europe/Berlin", Arrays.asList("127.0.0.2"));
        NodeTable newYork = new NodeTable("United States", "US", "New York", "new_york", "America/New_York",
                Arrays.asList("127.0.0.3", "127.0.0.4"));
        backend.setLoad("127.0.0.4", 90);
        try {
            assertEquals("https://127.0.0.2", TestSupport.await(viewModel.getBestNode(Arrays.asList(dead, newYork, frankfurt))).getEndpoint());
        } finally {
            backend.setLoad("127.0.0.4", 15);
        }
    }
}
