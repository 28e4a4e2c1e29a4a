/*
 * Wrapper the saved-address list answer is parsed into, one item per address.
 */
package com.brivenor.zbqstcps.model

import java.io.Serializable

data class DeliveryAddressListData(
    val list: List<DeliveryAddressItem>
) : Serializable
