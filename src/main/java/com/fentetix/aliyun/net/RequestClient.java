/*
 * Provides one shared ServerAPI client, built from RequestClient2's base URL by a private factory.
 * The instance getter goes through a Kotlin lazy holder, so the factory runs on first access and
 * later callers get that same object. The static getServerApi runs the same factory without the
 * holder.
 */
package com.fentetix.aliyun.net;

import com.brivenor.zbqstcps.net.ServerAPI;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.http.RequestClient2;

public final class RequestClient {
    public static final RequestClient INSTANCE = new RequestClient();

    private static final Lazy mServiceApi$delegate;

    private RequestClient() {
    }

    static {
        // Lazily holds the ServerAPI service, created on first access
        mServiceApi$delegate = LazyKt.lazy(RequestClient::mServiceApi_delegate$lambda$0);
    }


    public final ServerAPI getMServiceApi() {
        // The first call here runs mServiceApi_delegate$lambda$0; later calls return the value
        // stored by the lazy holder.
        ServerAPI value = (ServerAPI) mServiceApi$delegate.getValue();
        return value;
    }

    private static final ServerAPI mServiceApi_delegate$lambda$0() {
        // The base URL is read when the factory runs, so a change to RequestClient2.baseUrl after
        // the first lazy access does not reach the cached service.
        String baseUrl = RequestClient2.baseUrl;
        return (ServerAPI) RequestClient2.createService(ServerAPI.class, baseUrl);
    }

    public static ServerAPI getServerApi() {
        // Skips the lazy holder and runs the factory, and so createService, on every call.
        return mServiceApi_delegate$lambda$0();
    }
}
