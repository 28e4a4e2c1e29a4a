/*
 * Error report body whose Gson names give the JSON keys; only the message and the stack may be
 * null, and every other field is required.
 */
package com.fentetix.common.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorLog(
    @SerializedName("oaid")
    val oaid: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("pkg_name")
    val packageName: String,
    @SerializedName("error_msg")
    val errorMsg: String?,
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("stack")
    val stack: String?,
    @SerializedName("slot_id")
    val slotId: String,
):Serializable
