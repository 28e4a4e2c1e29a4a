/*
 * Main-looper Handler that receives the outcome of a ConnectivityMonitor.sendRequest task and is
 * also called directly when queuing fails. Message what 0 carries an Object[] of status code,
 * header map and body bytes. What 1 carries an Object[] of throwable and content string and goes
 * to onFailure. onFailure resends the request once through the monitor while its hashed flag is
 * set, clearing the flag first.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

import app.http.HttpStatusException;

import app.manager.ConnectivityMonitor;

import app.telemetry.RequestParams;

public final class ResponseHandler extends Handler {
    public final boolean async;
    public final RequestCallback callback;
    public final RequestParams params;
    public final ConnectivityMonitor monitor;
    public final String url;

    public ResponseHandler(ConnectivityMonitor cm,
                           Looper looper,
                           boolean async,
                           RequestParams params,
                           String url,
                           RequestCallback callback) {
        super(looper);
        this.monitor = cm;
        this.params = params;
        this.url = url;
        this.callback = callback;
        this.async = async;
    }

    public final void onFailure(Throwable error) {
        if (error instanceof HttpStatusException) {
            // A 304 status clears the flag, so no retry is made for it.
            if (304 == ((HttpStatusException) error).statusCode) {
                monitor.hashed = false;
            }
        }

        // Retry once while the hashed flag is still set
        if (monitor.hashed) {
            // The flag is cleared before resending, so if the second attempt also fails it finds
            // hashed false and stops. Two failures therefore give exactly one retry.
            monitor.hashed = false;
            monitor.sendRequest(this.url, this.callback, this.params);
            return;
        }
        if (error != null) {
            String msg = error.getClass().getSimpleName();
            "SSLPeerUnverifiedException".equals(msg);
        }
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                Object[] response1 = (Object[]) message.obj;
                // Expects the array laid out as status code, header map, body bytes. A null body
                // ends handling.
                int statusCode = (int) response1[0];
                HashMap<String, String> headers = (HashMap<String, String>) response1[1];
                byte[] responseBody = (byte[]) response1[2];

                if (responseBody == null) {
                    return;
                }

                // The body bytes are decoded with the platform default charset.
                String body = new String(responseBody);
                break;
            case 1:
                Object[] erroResponse = (Object[]) message.obj;
                Throwable throwable = (Throwable) erroResponse[0];
                String content = (String) erroResponse[1];
                onFailure(throwable);
                break;
            default:
                // Any other what value is ignored.
                break;

        }
    }


}
