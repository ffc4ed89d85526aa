package network;

import http.Address;
import http.Call;
import http.ConnectionPool;
import http.ConnectionSpec;
import http.Headers;
import http.HttpClient;
import http.HttpUrl;
import http.Request;
import http.Response;
import http.Route;

import extension.ClientExtension;

import com.appsflyer.events.okhttp3.internal.connection.VdluRl1_eggsmerge_2;
import com.appsflyer.events.okhttp3.internal.connection.XLh7BNs_eggsmerge_2;
import com.appsflyer.events.okhttp3.internal.connection.ghBmfLu_eggsmerge_2;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

public abstract class NetworkPlatform {
    public abstract void attachListener(HttpClient.Builder connection, ClientExtension listener);

    public abstract VdluRl1_eggsmerge_2 createFailureTracker(ConnectionPool pool);

    public abstract XLh7BNs_eggsmerge_2 newRealConnection(ConnectionPool pool, Address route, ghBmfLu_eggsmerge_2 call, Route listener);

    public abstract ghBmfLu_eggsmerge_2 extractStream(Call stream);

    public abstract boolean isEligible(ConnectionPool pool, XLh7BNs_eggsmerge_2 connection);

    public abstract void trackConnection(ConnectionPool pool, XLh7BNs_eggsmerge_2 connection);

    public abstract boolean isSameDomain(Address first, Address second);

    public abstract Call newStream(HttpClient connection, Request request);

    public abstract Socket openSocket(ConnectionPool pool, Address route, ghBmfLu_eggsmerge_2 call);

    public abstract void logRequest(Headers.Builder request, String message);

    public abstract void logRequestWithDetail(Headers.Builder request, String message, String detail);

    public abstract int protocolRank(Response.Builder protocol);

    public abstract HttpUrl resolveUrl(String url) throws MalformedURLException, UnknownHostException;

    public abstract void configureTls(ConnectionSpec spec, SSLSocket socket, boolean isFallback);

    public static void initializeInstanceForTests() {
        new HttpClient();
    }

    public static NetworkPlatform instance;
}
