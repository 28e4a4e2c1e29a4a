/*
 * Gson model mapping snake_case JSON keys to an app's name, ICP number and numeric csj_app_id.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppInfo(
    @SerializedName("csj_app_id")
    val csjAppId: Int,
    @SerializedName("app_icp_num")
    val appIcpNum: String,
    @SerializedName("app_name")
    val appName: String
):Serializable
