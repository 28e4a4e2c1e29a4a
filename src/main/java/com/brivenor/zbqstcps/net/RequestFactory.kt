/*
 * Performs the app's two network steps and reports each one to a RequestCallback. The first step
 * fetches an access token from the app server; the second sends an image to one of four
 * classification endpoints. Every request subscribes on the io scheduler and is observed on the
 * Android main thread, so callbacks run on the UI thread. Private companion helpers turn each
 * Throwable into its toString text and a null result list into an empty list. recognize takes the
 * token as a plain string, which getAccessToken can supply.
 */
package com.brivenor.zbqstcps.net

import android.content.Context

import app.config.AppConfig

import app.core.MmkvStore

import com.fentetix.common.model.ResultBean
import com.brivenor.zbqstcps.model.Access
import com.brivenor.zbqstcps.model.OcrBran
import com.brivenor.zbqstcps.model.OcrResultBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RequestFactory {

    fun getAccessToken(context: Context, requestCallback: RequestCallback<String>) {
        val packageName2 = AppConfig.getPackageName2(context)
        val channelName = AppConfig.getChannelName(context)
        val oaid = MmkvStore.getString("OAID", "")
        // A null or empty stored OAID becomes an empty string, so the request always gets a
        // non-null value.
        val newOaid = if (oaid.isNullOrEmpty()) "" else oaid

        // Sends the package name, channel and OAID; onAccessTokenResult then pulls the token out
        // of the ResultBean.
        RequestClient.serviceApi.getAccessToken(packageName2, channelName, newOaid)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onAccessTokenResult(requestCallback, it) },
                { onAccessTokenError(requestCallback, it) }
            )
    }


    fun recognize(
        access_token: String,
        ocrType: Int,
        ima: String,
        requestCallback: RequestCallback<List<OcrBran>>
    ) {

        // 1 is animal, 2 is classify/ingredient, 3 is plant and 4 is car. Any other value matches
        // no branch, so no request is sent and the callback is never called.
        when (ocrType) {
            1 -> {
                RequestClient.baiduOcrApi.ocrAnimal(access_token, ima)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onOcrAnimalResult(requestCallback, it) },
                        { onOcrAnimalError(requestCallback, it) })
            }
            2 -> {
                RequestClient.baiduOcrApi.ocrFruitsVegetables(access_token, ima)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { onOcrFruitsResult(requestCallback, it) },
                        { onOcrFruitsError(requestCallback, it) }
                    )
            }
            3 -> {
                RequestClient.baiduOcrApi.ocrPlant(access_token, ima)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { onOcrPlantResult(requestCallback, it) },
                        { onOcrPlantError(requestCallback, it) }
                    )
            }
            4 -> {
                RequestClient.baiduOcrApi.ocrCar(access_token, ima)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { onOcrCarResult(requestCallback, it) },
                        { onOcrCarError(requestCallback, it) }
                    )
            }
        }
    }

    companion object {
        /**
         * t.toString() gives the class name and message, for example
         * "java.net.SocketTimeoutException: timeout", so the caller receives text and not the
         * exception.
         */
        private fun onOcrAnimalError(requestCallback: RequestCallback<List<OcrBran>>, t: Throwable) {
            requestCallback.onError(t.toString())
        }

        private fun onOcrAnimalResult(
            requestCallback: RequestCallback<List<OcrBran>>,
            ocrResultBean: OcrResultBean<OcrBran>
        ) {
            // A null result becomes an empty list, so a missing result and zero matches both reach
            // onFinish the same way.
            requestCallback.onFinish(ocrResultBean.result ?: emptyList())
        }

        /**
         * Network or parse failures of the token call arrive here, not in onAccessTokenResult.
         */
        private fun onAccessTokenError(requestCallback: RequestCallback<String>, t: Throwable) {
            requestCallback.onError(t.toString())
        }

        private fun onAccessTokenResult(
            requestCallback: RequestCallback<String>,
            bean: ResultBean<Access>
        ) {
            // If data or its token is null, onError is called instead of onFinish.
            val token = bean.data?.access_token
            if (token == null) {
                requestCallback.onError("access_token missing in response")
            } else {
                // toString() turns whatever type access_token has into the String the callback
                // expects.
                requestCallback.onFinish(token.toString())
            }
        }

        /**
         * Same handling as onOcrAnimalError, for the classify/ingredient call.
         */
        private fun onOcrFruitsError(
            requestCallback: RequestCallback<List<OcrBran>>,
            t: Throwable
        ) {
            requestCallback.onError(t.toString())
        }

        /**
         * Same null-to-empty rule as onOcrAnimalResult, for ocrType 2.
         */
        private fun onOcrFruitsResult(
            requestCallback: RequestCallback<List<OcrBran>>,
            ocrResultBean: OcrResultBean<OcrBran>
        ) {
            requestCallback.onFinish(ocrResultBean.result ?: emptyList())
        }

        /**
         * Same handling as onOcrAnimalError, for the car call.
         */
        private fun onOcrCarError(requestCallback: RequestCallback<List<OcrBran>>, t: Throwable) {
            requestCallback.onError(t.toString())
        }

        /**
         * Same null-to-empty rule as onOcrAnimalResult, for ocrType 4.
         */
        private fun onOcrCarResult(
            requestCallback: RequestCallback<List<OcrBran>>,
            ocrResultBean: OcrResultBean<OcrBran>
        ) {
            requestCallback.onFinish(ocrResultBean.result ?: emptyList())
        }

        /**
         * Same handling as onOcrAnimalError, for the plant call.
         */
        private fun onOcrPlantError(requestCallback: RequestCallback<List<OcrBran>>, t: Throwable) {
            requestCallback.onError(t.toString())
        }

        /**
         * Same null-to-empty rule as onOcrAnimalResult, for ocrType 3.
         */
        private fun onOcrPlantResult(
            requestCallback: RequestCallback<List<OcrBran>>,
            ocrResultBean: OcrResultBean<OcrBran>
        ) {
            requestCallback.onFinish(ocrResultBean.result ?: emptyList())
        }
    }
}
