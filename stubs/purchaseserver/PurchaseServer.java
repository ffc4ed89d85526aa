// A stand-in for the purchase server, not rebuilt here: a plain HTTP server on this machine.
package purchaseserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Answers http.ApiClient's posts on 127.0.0.1. The code's paths are hidden ("" here), so every
 * request comes to one address and is told apart by its body: a product list (the products the
 * run or a test put in with addProduct), an order (a new order id), a consume (done), a purchase
 * or a subscription report: unpaid (code 1) unless a test's own call of the package-private
 * markPaid has marked the report's store order paid, then done. Answers carry code 0, or code 1
 * and a message for every request once refuse(true) is asked. It logs and keeps what it receives.
 */
public class PurchaseServer {
    private static HttpServer server;
    private static boolean refusing;
    private static long nextOrder = 1000;
    private static final Set<String> paid = new HashSet<>();
    private static final JSONArray inApp = new JSONArray();
    private static final JSONArray subs = new JSONArray();
    public static final List<String> received = Collections.synchronizedList(new ArrayList<>());

    /** Starts the stand-in on the port (0: a free one), with no products, and returns its URL. */
    public static synchronized String start(int port) throws Exception {
        shutdown();
        received.clear();
        refusing = false;
        paid.clear();
        while (inApp.length() > 0) inApp.remove(0);
        while (subs.length() > 0) subs.remove(0);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", PurchaseServer::answer);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void shutdown() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** A product the server sells: its server id and store product id, in-app or subscription. */
    public static synchronized void addProduct(long id, String productId, boolean subscription) throws Exception {
        (subscription ? subs : inApp).put(new JSONObject().put("id", id).put("skuInfo", new JSONObject().put("productId", productId)));
    }

    /** From now on every request is refused (code 1), or answered again. */
    public static synchronized void refuse(boolean refuse) {
        refusing = refuse;
    }

    /** Not public: only a test's own call (by reflection) marks a store order paid; no run can. */
    static synchronized void markPaid(String orderId) {
        paid.add(orderId);
    }

    private static void answer(HttpExchange exchange) {
        try {
            String body = read(exchange.getRequestBody());
            received.add(body);
            System.out.println("[purchase server] got " + body);
            JSONObject request = new JSONObject(body);
            JSONObject reply = new JSONObject().put("code", 0);
            synchronized (PurchaseServer.class) {
                if (refusing) {
                    reply.put("code", 1).put("message", "refused");
                } else if (request.has("types")) {
                    reply.put("data", new JSONObject().put("inAppProducts", inApp).put("subscriptionProducts", subs));
                } else if (request.has("itemId")) {
                    reply.put("data", new JSONObject().put("id", nextOrder++));
                } else {
                    JSONObject report = request.has("purchase") ? request.getJSONObject("purchase") : request.optJSONObject("subscription");
                    if (report != null && !paid.contains(new JSONObject(report.getString("purchaseJson")).optString("orderId"))) {
                        reply.put("code", 1).put("message", "unpaid");
                    }
                }
            }
            System.out.println("[purchase server] sent " + reply);
            byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            System.out.println("[purchase server] " + e);
            exchange.close();
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
