/*
 * Gson model holding a service phone number, which defaults to an empty string.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackConfigBean(
    @SerializedName("service_phone")
    val servicePhone: String = ""
) : Serializable
