package com.fentetix.common.model

import java.io.Serializable

/**
 * 登录接口的返回：code 为 0 表示成功，res 为登录数据
 */
data class ResultResBean(
    val code: Int,
    val msg: String?,
    val res: LoginData?,
) : Serializable
