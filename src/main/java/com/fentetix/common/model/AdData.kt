package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Ad configuration: each entry of ad_list is stored as JSON under its scene_alias.
 */
data class AdData(
    @SerializedName("ad_list")
    val adList: List<AdItem>,
    @SerializedName("app_info")
    val appInfo: AppInfo,
    @SerializedName("is_black")
    val isBlack: Int,
    @SerializedName("ad_all_status")
    val adAllStatus: Boolean,
    @SerializedName("is_init_ad")
    val isInitAd: Boolean?
):Serializable {
    data class AdItem(
        @SerializedName("scene_alias")
        val scene_alias: String
    ):Serializable
}
