/*
 * Gson-mapped, serializable record holding one device identifier under the JSON key device_id.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppDevices(
    @SerializedName("device_id")
    val deviceId: String,
): Serializable
