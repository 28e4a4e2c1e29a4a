package com.fentetix.common.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Usage-time report: duration is the foreground time in seconds.
 */
data class AppTime(
    @SerializedName("debug")
    val debug: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("pkg_name")
    val packageName: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("imei")
    val imei: String,
    @SerializedName("event_id")
    val eventId: String,
    @SerializedName("duration")
    val duration: Int,
):Serializable
