package com.brivenor.zbqstcps.model

import java.io.Serializable

/**
 * A cost entry; an expense has a negative amount.
 */
data class CostRecord(
    val type: String,
    val amount: Double,
    val date: String
) : Serializable
