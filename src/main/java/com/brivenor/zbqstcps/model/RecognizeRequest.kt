package com.brivenor.zbqstcps.model

import java.io.Serializable

/**
 * Body of an ID-card recognition: typeid picks the card side, pic is the Base64 image.
 */
data class RecognizeRequest(
    val typeid: Int,
    val pic: String
) : Serializable
