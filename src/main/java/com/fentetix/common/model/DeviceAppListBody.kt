/*
 * Request body pairing the device identifiers oaid and an_id with an app alias, a channel and a
 * list of AppList entries, each written by Gson under its snake_case key.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeviceAppListBody(
    @SerializedName("oaid")
    val oaid: String,
    @SerializedName("an_id")
    val anId: String,
    @SerializedName("app_alias")
    val appAlias: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("app_list")
    val appList: List<AppList>
):Serializable
