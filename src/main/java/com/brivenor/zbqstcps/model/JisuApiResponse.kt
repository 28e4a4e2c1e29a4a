package com.brivenor.zbqstcps.model

import java.io.Serializable

/**
 * Recognition answer: the card side asked for and the size of the decoded image.
 */
data class JisuApiResponse(
    val typeid: String?,
    val size: Int
) : Serializable
