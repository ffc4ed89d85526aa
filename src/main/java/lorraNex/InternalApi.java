/*
 * Abstract bridge to internal OkHttp operations, reached through one static instance: response
 * codes, new calls, connection pooling and deduplication, header adding, cache setup, TLS spec
 * application and checked URL parsing. Callers use these operations only through instance, so a
 * concrete subclass must assign it before any method is called.
 */
package lorraNex;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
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

/**
 * 封装对内部方法的访问。
 */
public abstract class InternalApi {
    /**
     * Public and mutable, and null until something assigns it; calling through it while null
     * throws NullPointerException.
     */
    public static InternalApi instance;

    /**
     * The new client is discarded, and only the side effects of constructing it matter here.
     */
    public static void initializeInstanceForTests() {
        // Needed in tests to ensure that the instance is actually pointing to something.
        new OkHttpClient();
    }

    public abstract int code(Response.Builder responseBuilder);

    public abstract Call newCall(OkHttpClient client, Request request);

    public abstract RouteDatabase routeDatabase(ConnectionPool pool);

    public abstract RealConnection get(ConnectionPool pool,
            Address address, Transmitter streamAllocation, Route route);

    public abstract Socket deduplicate(ConnectionPool pool, Address address,
            Transmitter streamAllocation);

    public abstract void addHeader(Headers.Builder builder, String line);

    public abstract void addHeader(Headers.Builder builder, String name, String value);

    public abstract void setCache(OkHttpClient.Builder builder,
            InternalCache internalCache);

    public abstract void apply(ConnectionSpec tlsConfiguration, SSLSocket sslSocket, boolean isFallback);

    public abstract boolean equalsNonHost(Address a,
            Address b);

    public abstract boolean connectionBecameIdle(ConnectionPool pool,
            RealConnection connection);

    public abstract void put(ConnectionPool pool,
            RealConnection connection);

    public abstract Transmitter streamAllocation(Call call);

    /**
     * Both checked exceptions are declared, so every caller must handle a malformed URL and an
     * unresolved host.
     */
    public abstract HttpUrl parseUrlChecked(String url) throws MalformedURLException, UnknownHostException;
}
