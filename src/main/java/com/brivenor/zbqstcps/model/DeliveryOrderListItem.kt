package com.brivenor.zbqstcps.model

import java.io.Serializable

/**
 * One row of an order list: the fields of DeliveryOrderDetailData that the lists show.
 */
data class DeliveryOrderListItem(
    val order_no: String,//订单编号
    val start_place: String,//取件地址
    val end_place: String,//送货地址
    val goods: String,//货物
    val goods_type: String,//物品类型
    val goods_price: String,//物品实际价格
    val goods_weight: String,//货物重量
    val delivery_time: String,//配送时间
    val delivery_type: Int,//配送类型
    val order_fee: String,//订单费用
    val comment: String,//留言
    val order_status: Int,//订单状态
    val payment_countdown: Int = 0,//支付倒计时（秒）
    val distance: String//配送距离
) : Serializable
