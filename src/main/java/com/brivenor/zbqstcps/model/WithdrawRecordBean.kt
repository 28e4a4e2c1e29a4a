/*
 * A withdrawal record that Gson fills from JSON keys expand_time, status, amount and type, and
 * that supports Java serialization.
 */
package com.brivenor.zbqstcps.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WithdrawRecordBean(
    @SerializedName("expand_time") val expandTime: String,
    @SerializedName("status") val status: Int,
    @SerializedName("amount") val amount: Double,
    @SerializedName("type") val type: Int
) : Serializable
