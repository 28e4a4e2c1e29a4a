/*
 * Reacts to tab selection by casting target according to index and updating it. A target of the
 * wrong type for its index throws ClassCastException on the first selection, not at construction.
 */
package home

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

// index 0：切换首页服务模式；1：联动 ViewPager；其他：联动 ViewPager2
class TabSelectListener(val index: Int, val target: Any) : TabLayout.OnTabSelectedListener {
    private fun onTabEventOne(tab: TabLayout.Tab) {}

    private fun onTabEventTwo(tab: TabLayout.Tab) {}

    private fun onTabEventThree(tab: TabLayout.Tab) {}

    private fun onTabEventFour(tab: TabLayout.Tab) {}

    /**
     * onTabUnselected and onTabReselected ignore the tab. Only onTabSelected acts.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (index) {
            0x0 -> {
                val fragment = target as HomeKehuFragment
                when (tab.position) {
                    // Tab 0 selects BangSong with orderMode 1, and tab 1 selects BangMai with
                    // orderMode 2. setServiceMode is called before orderMode changes. Any other
                    // tab position leaves both unchanged.
                    0x0 -> {
                        fragment.setServiceMode(ServiceMode.BangSong)
                        fragment.orderMode = 0x1
                    }
                    0x1 -> {
                        fragment.setServiceMode(ServiceMode.BangMai)
                        fragment.orderMode = 0x2
                    }
                }
            }
            0x1 -> {
                val viewPager = target as ViewPager
                // tab.position is used directly as the page index, with no bounds check.
                viewPager.currentItem = tab.position
            }
            else -> {
                val viewPager = target as ViewPager2
                // Passing true makes ViewPager2 animate the scroll to the selected page.
                viewPager.setCurrentItem(tab.position, true)
            }
        }
    }
}
