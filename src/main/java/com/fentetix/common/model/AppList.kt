/*
 * Serializable Gson entry naming one app and its package name; DeviceAppListBody carries a list of
 * these.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppList(
    @SerializedName("app_name")
    val appName: String,
    @SerializedName("package_name")
    val packageName: String,
):Serializable
