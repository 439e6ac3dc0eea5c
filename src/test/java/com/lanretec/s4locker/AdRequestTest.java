/*
 * Tests the ad SDK's request helpers against a local HTTP server, and CheckInternet. Each test
 * points the static URLs b.k or b.l at the server. The delegate records each outcome as "success
 * value", and the server records each path it was asked for, so the two lists show both what was
 * reported and which requests were really made. The static URLs are cleared after each test.
 */
package com.lanretec.s4locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.appflood.AppFlood;
import com.appflood.c.ReplaceIndexCallback;
import com.appflood.c.SimpleCallback;
import com.appflood.c.b;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** The ad SDK's request helpers against a server of the test's own, and CheckInternet. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestTest {
	private HttpServer server;
	private String url;
	private final List<String> paths = new ArrayList<String>();
	private final List<String> reports = new ArrayList<String>();
	private final AppFlood.AFRequestDelegate delegate = new AppFlood.AFRequestDelegate() {
		public void onFinish(boolean success, int value) {
			reports.add(success + " " + value);
		}
	};

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, and the base URL is built from the port
		// actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			paths.add(path);
			// The body is the last path segment, so "/ok/42" answers "42".
			byte[] body = path.substring(path.lastIndexOf('/') + 1).getBytes("UTF-8");
			// Paths under /error answer 500, which the helpers must report as a failure.
			exchange.sendResponseHeaders(path.startsWith("/error") ? 500 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
		// b.k and b.l are static and would otherwise carry a stopped server's URL into the next
		// test.
		b.k = null;
		b.l = null;
	}

	@Test
	public void simpleCallbackReportsTheParsedBody() {
		// With b.k still null no request is made, since paths ends up with only three entries, and
		// the delegate gets false -1.
		new SimpleCallback(delegate).a();
		b.k = url + "/ok/42";
		new SimpleCallback(delegate).a();
		b.k = url + "/error/42";
		new SimpleCallback(delegate).a();
		b.k = url + "/ok/none";
		// A body that is not a number still counts as success, but with -1 as its value.
		new SimpleCallback(delegate).a();
		assertEquals("[false -1, true 42, false -1, true -1]", reports.toString());
		assertEquals("[/ok/42, /error/42, /ok/none]", paths.toString());
	}

	@Test
	public void replaceIndexCallbackRequestsTheIndexedUrl() {
		// With b.l null the delegate gets false -5 and no request is sent.
		new ReplaceIndexCallback(delegate, 3).a();
		b.l = url + "/ok/{1}";
		// "{1}" is replaced by the index, so the request goes to "/ok/3" and reports true 3.
		new ReplaceIndexCallback(delegate, 3).a();
		b.l = url + "/error/{1}";
		// A 500 answer here also reports -5, not the HTTP code.
		new ReplaceIndexCallback(delegate, 3).a();
		assertEquals("[false -5, true 3, false -5]", reports.toString());
		assertEquals("[/ok/3, /error/3]", paths.toString());
	}

	@Test
	public void networkIsConnectedOnlyWithAnActiveNetwork() {
		Context app = RuntimeEnvironment.getApplication();
		assertTrue(CheckInternet.isNetworkConnected(app));
		// Clearing the active network makes isNetworkConnected false.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertFalse(CheckInternet.isNetworkConnected(app));
	}
}
