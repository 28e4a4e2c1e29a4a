package com.brivenor.zbqstcps.net

/**
 * Result of a RequestFactory call: onFinish with the data, or onError with the error text.
 */
interface RequestCallback<in T> {
    fun onFinish(data: T)

    fun onError(e: String?)
}
