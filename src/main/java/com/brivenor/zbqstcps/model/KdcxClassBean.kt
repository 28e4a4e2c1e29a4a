package com.brivenor.zbqstcps.model

import java.io.Serializable

/**
 * Carrier list of the express API: name is shown, type is sent back with a query.
 */
data class KdcxClassBean(
    val result: List<ResultDTO>?
) : Serializable {
    data class ResultDTO(
        val name: String,
        val type: String
    ) : Serializable
}
