package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Request body of the SMS code request; the keys match those of Login.
 */
data class SmsCode(
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("app_pkg")
    val app_pkg: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("oaid")
    val oaid: String?,
):Serializable
