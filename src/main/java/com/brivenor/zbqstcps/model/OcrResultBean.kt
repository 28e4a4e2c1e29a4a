package com.brivenor.zbqstcps.model

import java.io.Serializable

/**
 * Gson skips Kotlin null checks, so a missing "result" key leaves this null.
 */
data class OcrResultBean<T>(
    val result: List<T>?
) : Serializable
