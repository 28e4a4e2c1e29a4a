package com.fentetix.common.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * logEvent is the event id made at app start, linking every event of one run.
 */
data class EventLog(
    @SerializedName("pkg_name")
    val packageName: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("oaid")
    val oaid: String,
    @SerializedName("event_id")
    val eventId: String?,
    @SerializedName("event_value")
    val eventValue: String?,
    @SerializedName("event_name")
    val eventName: String?,
    @SerializedName("slot_id")
    val slotId: String,
    @SerializedName("media_id")
    val mediaId: String,
    @SerializedName("event_type")
    val eventType: Int,
    @SerializedName("log_event")
    val logEvent: String,
):Serializable
