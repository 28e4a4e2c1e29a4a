/*
 * Server answer to a text check, read through its single flag.
 */
package com.brivenor.zbqstcps.model

import java.io.Serializable

data class CheckSensitiveModel(
    val is_sensitive: Boolean//文本是否含敏感词
) : Serializable
