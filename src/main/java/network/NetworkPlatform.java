package network;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import okhttp3.internal.cache.InternalCache;

import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.Transmitter;

import com.appsflyer.okhttp3.internal.connection.RouteDatabase;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

public abstract class NetworkPlatform {
    public abstract void attachListener(OkHttpClient.Builder connection, InternalCache listener);

    public abstract RouteDatabase createFailureTracker(ConnectionPool pool);

    public abstract RealConnection newRealConnection(ConnectionPool pool, Address route, Transmitter call, Route listener);

    public abstract Transmitter extractStream(Call stream);

    public abstract boolean isEligible(ConnectionPool pool, RealConnection connection);

    public abstract void trackConnection(ConnectionPool pool, RealConnection connection);

    public abstract boolean isSameDomain(Address first, Address second);

    public abstract Call newStream(OkHttpClient connection, Request request);

    public abstract Socket openSocket(ConnectionPool pool, Address route, Transmitter call);

    public abstract void logRequest(Headers.Builder request, String message);

    public abstract void logRequestWithDetail(Headers.Builder request, String message, String detail);

    public abstract int protocolRank(Response.Builder protocol);

    public abstract HttpUrl resolveUrl(String url) throws MalformedURLException, UnknownHostException;

    public abstract void configureTls(ConnectionSpec spec, SSLSocket socket, boolean isFallback);

    public static void initializeInstanceForTests() {
        new OkHttpClient();
    }

    public static NetworkPlatform instance;
}
