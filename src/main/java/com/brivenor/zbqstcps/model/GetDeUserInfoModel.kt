package com.brivenor.zbqstcps.model

import java.io.Serializable

data class GetDeUserInfoModel(
    val review_status: Int,//认证状态：0 未认证，1 审核中，2 已认证
    val total_num: Int,//完成订单总数
    val night_num: Int,//夜间订单数
    val morning_num: Int//早间订单数
) : Serializable
