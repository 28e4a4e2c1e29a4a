/*
 * Gson model of one scene entry; status has no SerializedName, so Gson maps it from the JSON key
 * status.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FuncItem(
    @SerializedName("scene_alias")
    val sceneAlias: String,
    @SerializedName("scene_name")
    val sceneName: String,
    @SerializedName("scene_uuid")
    val sceneUuid: String,
    val status: Int
):Serializable
