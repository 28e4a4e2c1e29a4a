/*
 * Runs a caller's request over a cellular network. When that network becomes available, the whole
 * process is bound to it, the callback receives the shared client from RequestClient2, and the
 * binding is then removed. If binding fails or no network turns up, the callback still gets the
 * same client over the default route. Each handled event ends by unregistering this object, so it
 * reacts to only one outcome.
 */
package app.http

import android.net.ConnectivityManager
import android.net.Network
import app.core.AppLog

class CellularNetworkCallback(
    val connectivityManager: ConnectivityManager,
    val callback: Function1<Any?, Unit>
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(cellularNetwork: Network) {
        var bindingSuccess = false
        if (connectivityManager.bindProcessToNetwork(cellularNetwork)) {
            bindingSuccess = true
        }
        if (bindingSuccess) {
            try {
                callback(RequestClient2.getClient())
            } catch (e: Exception) {
                AppLog.errorTagged(
                    "BaseRequestClient",
                    "Error executing request with cellular network"
                )
                throw e
            } finally {
                // Binding covers sockets opened while it holds, so only work the callback both
                // starts and finishes before returning is sure to go over cellular; this runs
                // whether the callback returned or threw.
                connectivityManager.bindProcessToNetwork(null)
                AppLog.debugTagged("BaseRequestClient", "Unbound from cellular network")
            }
        } else {
            AppLog.printChunked(
                5,
                "Failed to bind to cellular network, falling back to default",
                "BaseRequestClient",
                null
            )
            callback(RequestClient2.getClient())
        }
        connectivityManager.unregisterNetworkCallback(this)
    }

    /**
     * A lost network is only logged and unregistered; the callback is not invoked on this path.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        AppLog.printChunked(
            5,
            "Cellular network lost",
            "BaseRequestClient",
            null
        )
        connectivityManager.unregisterNetworkCallback(this)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        AppLog.printChunked(
            5,
            "Cellular network unavailable, falling back to WiFi",
            "BaseRequestClient",
            null
        )
        callback(RequestClient2.getClient())
        connectivityManager.unregisterNetworkCallback(this)
    }
}
