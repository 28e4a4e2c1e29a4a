/*
 * Builds the config request for an AdRequest with an empty sceneAlias. It runs the request on the
 * IO scheduler and delivers the outcome on the main thread, where AdConfigHandler mode 0 takes the
 * result and mode 1 the error. Token and user id are read from their Ref holders when invoke runs,
 * not at construction, so changes made before then are picked up.
 */
package app.callback3

import app.ads2.AdSdkHelper
import app.callback2.CallbackHolder
import app.http.AdRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

internal class ApiRequestFunction(
    private val appId: String,
    private val channel: String,
    private val version: String,
    private val deviceId: String,
    private val tokenRef: Ref.ObjectRef<String>,
    private val userRef: Ref.ObjectRef<String>,
    private val signature: String,
    private val callback: AdSdkHelper,
    private val listener: CallbackHolder,
) : Function1<AdRequest, Disposable> {
    override fun invoke(api: AdRequest): Disposable =
        api.requestConfig(
            appId = appId,
            channel = channel,
            version = version,
            deviceId = deviceId,
            sceneAlias = "",
            token = tokenRef.element,
            userId = userRef.element,
            signature = signature,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AdConfigHandler(callback, listener, 0),
                AdConfigHandler(callback, listener, 1),
            )
}
