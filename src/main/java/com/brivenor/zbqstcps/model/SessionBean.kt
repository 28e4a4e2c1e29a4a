package com.brivenor.zbqstcps.model

import java.io.Serializable

/**
 * OAuth token answer of the image-recognition service.
 */
data class SessionBean(
    val access_token: String?,
    val expires_in: Long
) : Serializable
