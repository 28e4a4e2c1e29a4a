/*
 * Wrapper the order list answer is parsed into, one item per order row.
 */
package com.brivenor.zbqstcps.model

import java.io.Serializable

data class DeliveryOrderListData(
    val list: List<DeliveryOrderListItem>
) : Serializable
