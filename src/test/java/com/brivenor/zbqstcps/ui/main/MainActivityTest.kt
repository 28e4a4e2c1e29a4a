package com.brivenor.zbqstcps.ui.main

import android.content.Intent
import app.order2.OrderTabFragment
import com.brivenor.zbqstcps.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The page MainActivity opens on follows its extras, and a tap on a bottom tab moves the pager there.
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun settings() = AppStart.pointAtServer()

    private fun open(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    @Test
    fun navigateToOrderOpensTheOrdersPage() {
        val main = open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("navigateToOrder", true))
        val orders = AppStart.waitFor { (main.mViewModel.fragments[1] as OrderTabFragment).takeIf { it.isResumed } }
        assertEquals(1, main.mBinding.viewPager.currentItem)
        assertEquals(1, main.mBinding.bottomTab.selectedIndex)
        // a customer (the default tab type) sees the list of their own orders
        assertNotNull(orders.listFragment)
    }

    @Test
    fun tappingATabMovesThePager() {
        val main = open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        assertEquals(0, main.mBinding.viewPager.currentItem)
        main.mBinding.bottomTab.getChildAt(3).performClick()
        AppStart.waitFor { main.mViewModel.fragments[3].takeIf { it.isResumed } }
        assertEquals(3, main.mBinding.viewPager.currentItem)
        assertEquals(3, main.mBinding.bottomTab.selectedIndex)
    }
}
