package com.brivenor.zbqstcps.model

import java.io.Serializable

/**
 * order_str is the signed order string handed to the Alipay SDK.
 */
data class OrderBean(
    val order_str: String?
) : Serializable
