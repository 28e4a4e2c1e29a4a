package home

/**
 * 定位权限授予后的首页动作（kind 6、7、8，来自 PickerAction 1、3、4）：重新定位并把地图标记放到当前位置
 */
class HomeTask(private val fragment: HomeKehuFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.requestLocation { location ->
            if (location != null) {
                fragment.placeMarker(location)
            }
        }
    }
}
