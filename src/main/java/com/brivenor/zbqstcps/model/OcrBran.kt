package com.brivenor.zbqstcps.model

import java.io.Serializable

/**
 * One recognition candidate; baike_info is null when the service has no encyclopedia entry.
 */
data class OcrBran(
    val name: String,
    val score: Double,
    val baike_info: BaikeInfo?
) : Serializable {
    data class BaikeInfo(
        val description: String,
        val image_url: String,
        val baike_url: String
    ) : Serializable
}
