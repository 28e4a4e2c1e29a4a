/*
 * Gson login payload with app alias, channel, package, phone, code and oaid; every field is
 * nullable, so any of them may be absent.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Login(
    @SerializedName("app_alias")
    val app_alias: String?,
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("app_pkg")
    val app_pkg: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("oaid")
    val oaid: String?,
):Serializable
