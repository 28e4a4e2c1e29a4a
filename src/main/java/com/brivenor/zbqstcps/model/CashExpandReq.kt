package com.brivenor.zbqstcps.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Request body of a withdrawal.
 */
data class CashExpandReq(
    @SerializedName("user_id") val userId: String,
    @SerializedName("amount") val amount: String
) : Serializable
