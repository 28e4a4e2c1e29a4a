package com.fentetix.aliyun.net;

import androidx.lifecycle.k_2;

import gb.c_2;
import gb.i_2;

import app.http.RequestClient2;

public final class RequestClient {
    public static final RequestClient INSTANCE = new RequestClient();

    private static final c_2 mServiceApi$delegate;

    private RequestClient() {
    }

    static {
        // Lazily holds the ServerAPI service, created on first access
        k_2 serviceFactory = new k_2(7);
        mServiceApi$delegate = new i_2(serviceFactory);
    }


    public final ServerAPI getMServiceApi() {
        ServerAPI value = (ServerAPI) mServiceApi$delegate.getValue();
        return value;
    }

    private static final ServerAPI mServiceApi_delegate$lambda$0() {
        // The base URL is read each time the factory runs, not when the class loads.
        String baseUrl = RequestClient2.baseUrl;
        return (ServerAPI) RequestClient2.createService(ServerAPI.class, baseUrl);
    }

    public static ServerAPI getServerApi() {
        // Calls the factory directly each time instead of reading the lazily held service.
        return mServiceApi_delegate$lambda$0();
    }
}
