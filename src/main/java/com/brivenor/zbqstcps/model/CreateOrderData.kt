/*
 * Answer to order creation, carrying only the new order's number.
 */
package com.brivenor.zbqstcps.model

import java.io.Serializable

data class CreateOrderData(
    val order_no: String//订单编号
) : Serializable
