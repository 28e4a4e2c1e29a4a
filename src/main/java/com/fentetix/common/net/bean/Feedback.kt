/*
 * Feedback request body: Gson sends the package name as pkg_name, and all five fields are non-null
 * strings.
 */
package com.fentetix.common.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Feedback(
    @SerializedName("pkg_name")
    val packageName: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("oaid")
    val oaid: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("content")
    val content: String,
):Serializable
