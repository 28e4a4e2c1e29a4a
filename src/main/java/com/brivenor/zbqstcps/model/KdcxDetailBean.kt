package com.brivenor.zbqstcps.model

import java.io.Serializable

/**
 * Tracking answer of the express API: one entry per step, each with its time and status text.
 */
data class KdcxDetailBean(
    val result: ResultDTO
) : Serializable {
    data class ResultDTO(
        val list: List<ListDTO>?
    ) : Serializable {
        data class ListDTO(
            val time: String,
            val status: String
        ) : Serializable
    }
}
