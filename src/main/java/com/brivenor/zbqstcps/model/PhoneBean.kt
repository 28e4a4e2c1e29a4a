/*
 * A display name paired with its phone number, both as text.
 */
package com.brivenor.zbqstcps.model

import java.io.Serializable

data class PhoneBean(
    val name: String,
    val phone: String
) : Serializable
