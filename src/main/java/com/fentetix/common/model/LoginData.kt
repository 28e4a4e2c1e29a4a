/*
 * Serializable login data; the token and both dates may be null.
 */
package com.fentetix.common.model

import java.io.Serializable

data class LoginData(
    val user_id: Int,
    val token_id: String?,
    val is_vip: Boolean,
    val start_date: String?,
    val expire_date: String?,
) : Serializable
