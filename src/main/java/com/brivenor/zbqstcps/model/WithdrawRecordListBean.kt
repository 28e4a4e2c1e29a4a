/*
 * Wraps the records that Gson reads from the JSON key list; the list can be replaced.
 */
package com.brivenor.zbqstcps.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WithdrawRecordListBean(
    @SerializedName("list") var list: List<WithdrawRecordBean>
) : Serializable
