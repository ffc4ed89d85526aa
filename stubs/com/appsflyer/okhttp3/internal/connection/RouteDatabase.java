// Stand-in for OkHttp's route database, which OkHttp 3.14 keeps package-private: the type
// that the internal-access hooks (lorraNex/InternalApi, network/NetworkPlatform) hand back.
package com.appsflyer.okhttp3.internal.connection;

public final class RouteDatabase {
}
