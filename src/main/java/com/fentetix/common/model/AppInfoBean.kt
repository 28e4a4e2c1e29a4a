/*
 * Gson model of app details where every string field defaults to empty, csj_app_id is held as text
 * rather than a number, and app_status must be supplied.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppInfoBean(
    @SerializedName("app_icp_num")
    val app_icp_num: String = "",
    @SerializedName("app_name")
    val app_name: String = "",
    @SerializedName("csj_app_id")
    val csj_app_id: String = "",
    @SerializedName("product_id")
    val product_id: String = "",
    @SerializedName("app_status")
    val app_status: Int
) : Serializable
