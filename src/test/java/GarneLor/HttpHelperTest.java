/*
 * Runs a local HTTP server that echoes each request's method, path and body, and checks
 * HttpHelper's blocking and callback-based calls against it, plus its null result and error
 * reporting on a server error or an unresolvable host.
 */
package GarneLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, read back below into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] in = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            // The body is "METHOD PATH BODY", so a GET with no body ends in a trailing space.
            byte[] out = (exchange.getRequestMethod() + " " + path + " " + new String(in, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            // Only /fail answers 500; every other path gets 200.
            exchange.sendResponseHeaders(path.equals("/fail") ? 500 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void getAndPostJsonReturnTheBody() {
        assertEquals("GET /a ", HttpHelper.get(base + "/a"));
        assertEquals("POST /b {\"k\":1}", HttpHelper.postJson(base + "/b", "{\"k\":1}"));
    }

    @Test
    public void asyncGetAndFormPostReachTheCallback() throws Exception {
        assertEquals("GET /c ", await(callback -> HttpHelper.getAsync(base + "/c", callback)));
        assertEquals("POST /d ", await(callback -> HttpHelper.postFormAsync(base + "/d", callback)));
    }

    @Test
    public void refusedPostAndUnknownHostGiveNullAndAreReported() {
        // A 500 answer and an unresolvable host both give null; the reserved .invalid domain never
        // resolves.
        assertNull(HttpHelper.postJson(base + "/fail", "{}"));
        assertNull(HttpHelper.get("http://no-such-host.invalid/"));
        // Counted with >= because the two failures above need not be the only recordException
        // entries under that tag.
        long reports = ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
                .filter(log -> log.msg.startsWith("recordException")).count();
        assertTrue(reports >= 2);
    }

    private interface Request {
        void send(Callback callback);
    }

    /**
     * Turns a callback request into a blocking call: the future completes with the body or with
     * the IO error.
     */
    private static String await(Request request) throws Exception {
        CompletableFuture<String> body = new CompletableFuture<>();
        request.send(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                body.completeExceptionally(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                body.complete(response.body().string());
            }
        });
        // Waits up to ten seconds; a timeout throws TimeoutException, and a failed call comes out
        // wrapped in ExecutionException.
        return body.get(10, TimeUnit.SECONDS);
    }
}
