package com.brivenor.zbqstcps.model

/**
 * Defaulted fields sit among required ones, so callers omitting payment_countdown, img_list or
 * create_time must name later arguments. The var coordinates count in equals and hashCode, so
 * changing them changes an instance's hash.
 */
data class DeliveryOrderDetailData (
    val order_user_id:Int,//下单用户ID
    val order_no: String,//订单编号
    val start_place: String,//取件地址
    val end_place:String,//送货地址
    val goods: String,//货物
    val goods_type:String,//物品类型
    val goods_price: String,//物品实际价格
    val goods_weight:String,//货物重量
    val delivery_time: String,//配送时间
    val delivery_type: Int,//配送类型
    val order_fee:String,//订单费用
    val order_end_time: String,//完成时间
    val start_place_lonlat: String,//取件地址经纬度
    val end_place_lonlat: String,//送货地址经纬度
    val comment: String,//留言
    val order_status: Int,//订单状态
    val payment_countdown:Int = 0,
    val goods_img: String,//物品照片
    val img_list:String = "",
    val create_time: String = "",//下单时间
    val user_mobile: String, //下单用户电话号码
    val driver_name:String,
    val driver_mobile: String, //配送员电话
    val target_mobile: String,//用户电话号码
    val grab_time:Long,//抢单时间，时间戳
    val distance:String,//配送距离
    val perhaps_time: String,//预计时间
    val pick_code: String ,// 取件码
    var rider_lat:Double,// 骑手经纬度
    var rider_lng:Double,
    var store_lat:Double,// 商家经纬度
    var store_lng:Double,
    var is_rider_choice:Int// 是否是骑手配送订单
)
