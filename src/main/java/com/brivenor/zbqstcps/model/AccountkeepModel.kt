package com.brivenor.zbqstcps.model

import java.io.Serializable

/**
 * One bookkeeping entry, stored as JSON in SharedPreferences: time is the date text, price the
 * amount as typed.
 */
data class AccountkeepModel(
    val time: String,
    val price: String
) : Serializable
