package com.brivenor.zbqstcps.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * type 1 is order income, 2 a withdrawal, anything else a task reward.
 */
data class BalanceExpandBean(
    @SerializedName("type") val type: Int,
    @SerializedName("order_no") val orderNo: String?,
    @SerializedName("amount") val amount: Double,
    @SerializedName("record_date") val recordDate: String
) : Serializable
