/*
 * Gson wrapper for a list of FuncItem entries plus a version string that may be null.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FuncData(
    @SerializedName("list")
    val list: List<FuncItem>,
    @SerializedName("version")
    val version: String?
):Serializable
