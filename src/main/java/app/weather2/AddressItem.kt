package app.weather2

/**
 * 列表数据类，承载所有字段
 */
data class AddressItem(
    val title: String?,            // 标题
    val subTitle: String,          // 副标题
    val distanceMeters: Float?,    // 距离（米）
    val provinceName: String?,     // 省份
    val cityName: String?,         // 城市
    val adName: String?,           // 区/县
    val latitude: Double,          // 纬度
    val longitude: Double          // 经度
)
