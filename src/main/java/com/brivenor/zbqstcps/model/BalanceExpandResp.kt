/*
 * Balance answer; the total is shown with two decimals, and a missing list stays null.
 */
package com.brivenor.zbqstcps.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BalanceExpandResp(
    @SerializedName("total_balance") val totalBalance: Double,
    @SerializedName("balance_list") val balanceList: List<BalanceExpandBean>?
) : Serializable
