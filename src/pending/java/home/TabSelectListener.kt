package home

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import z7.e
import z7.i_2

// index 0：切换首页服务模式；1：联动 ViewPager；其他：联动 ViewPager2
class TabSelectListener(val index: Int, val target: Any) : e {
    private fun onTabEventOne(tab: i_2) {}

    private fun onTabEventTwo(tab: i_2) {}

    private fun onTabEventThree(tab: i_2) {}

    private fun onTabEventFour(tab: i_2) {}

    /**
     * a and b ignore the tab. Only c acts.
     */
    override fun a(tab: i_2) {}

    override fun b(tab: i_2) {}

    override fun c(tab: i_2) {
        when (index) {
            0x0 -> {
                // target must match index, or this cast throws ClassCastException.
                val fragment = target as HomeKehuFragment
                // Only 0 and 1 change the mode, setting orderMode to 1 or 2. Other values leave
                // both fields untouched.
                when (tab.b) {
                    0x0 -> {
                        fragment.serviceMode = ServiceMode.BangSong
                        fragment.orderMode = 0x1
                    }
                    0x1 -> {
                        fragment.serviceMode = ServiceMode.BangMai
                        fragment.orderMode = 0x2
                    }
                }
            }
            0x1 -> {
                val viewPager = target as ViewPager
                // tab.b is used directly as the page index, with no bounds check.
                viewPager.currentItem = tab.b
            }
            else -> {
                val viewPager = target as ViewPager2
                viewPager.setCurrentItem(tab.b, true)
            }
        }
    }
}
