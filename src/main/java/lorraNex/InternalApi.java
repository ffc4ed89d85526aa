package lorraNex;

import I02mKvX_calbero.ZenleZa_2;
import I02mKvX_calbero.KuDvdTK_calbero_2;
import I02mKvX_calbero.RpE3iA9_calbero_2;
import I02mKvX_calbero.VQsk5bM_calbero_2;
import I02mKvX_calbero.WLqRl56_calbero_2;
import I02mKvX_calbero.ctLDSan_calbero_2;
import I02mKvX_calbero.seldeTo_2;
import I02mKvX_calbero.iwgit77_calbero_2;
import I02mKvX_calbero.utOiN4m_calbero_2;

import com.appsflyer.okhttp3.internal.connection.ghBmfLu_eggsmerge_2;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

/**
 * 封装对内部方法的访问。
 */
public abstract class InternalApi {
    public static InternalApi instance;

    public static void initializeInstanceForTests() {
        // Needed in tests to ensure that the instance is actually pointing to something.
        new WLqRl56_calbero_2();
    }

    public abstract int code(ctLDSan_calbero_2.ObneVel_2 responseBuilder);

    public abstract RpE3iA9_calbero_2 newCall(WLqRl56_calbero_2 client, ZenleZa_2 request);

    public abstract com.appsflyer.okhttp3.internal.connection.RenvaDor_2 routeDatabase(seldeTo_2 pool);

    public abstract com.appsflyer.okhttp3.internal.connection.AlteBex_2 get(seldeTo_2 pool,
            I02mKvX_calbero.ObneVel_2 address, ghBmfLu_eggsmerge_2 streamAllocation, VQsk5bM_calbero_2 route);

    public abstract Socket deduplicate(seldeTo_2 pool, I02mKvX_calbero.ObneVel_2 address,
            ghBmfLu_eggsmerge_2 streamAllocation);

    public abstract void addHeader(KuDvdTK_calbero_2.ObneVel_2 builder, String line);

    public abstract void addHeader(KuDvdTK_calbero_2.ObneVel_2 builder, String name, String value);

    public abstract void setCache(WLqRl56_calbero_2.ObneVel_2 builder,
            da88uDT_calbero.ghBmfLu_eggsmerge_2 internalCache);

    public abstract void apply(iwgit77_calbero_2 tlsConfiguration, SSLSocket sslSocket, boolean isFallback);

    public abstract boolean equalsNonHost(I02mKvX_calbero.ObneVel_2 a,
            I02mKvX_calbero.ObneVel_2 b);

    public abstract boolean connectionBecameIdle(seldeTo_2 pool,
            com.appsflyer.okhttp3.internal.connection.AlteBex_2 connection);

    public abstract void put(seldeTo_2 pool,
            com.appsflyer.okhttp3.internal.connection.AlteBex_2 connection);

    public abstract ghBmfLu_eggsmerge_2 streamAllocation(RpE3iA9_calbero_2 call);

    public abstract utOiN4m_calbero_2 parseUrlChecked(String url) throws MalformedURLException, UnknownHostException;
}
