/*
 * Request body whose fields Gson writes under snake_case keys; a null oaid is left out, since Gson
 * skips nulls by default.
 */
package com.brivenor.zbqstcps.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Review2(
    @SerializedName("app_alias") val appAlias: String,
    @SerializedName("channel") val channel: String,
    @SerializedName("oaid") val oaid: String?,
    @SerializedName("mobile") val mobile: String,
    @SerializedName("user_name") val userName: String
) : Serializable
