/*
 * Starts MainActivity with the boolean extra "navigateToOrder" and waits until the fragment at
 * index 1 of its view model's list is a resumed OrderTabFragment. Then the pager and the bottom
 * tab must both stand at index 1, and the orders fragment must have built its list.
 */
package com.brivenor.zbqstcps.ui.main

import android.content.Intent
import app.order2.OrderTabFragment
import com.brivenor.zbqstcps.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The page MainActivity opens on follows its extras.
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Runs before each test so that the activity's requests reach the stub server.
     */
    @Before
    fun settings() = AppStart.pointAtServer()

    @Test
    fun navigateToOrderOpensTheOrdersPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("navigateToOrder", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // takeIf yields null until the fragment is resumed, so waitFor keeps polling and then
        // returns the fragment itself.
        val orders = AppStart.waitFor { (main.mViewModel.fragments[1] as OrderTabFragment).takeIf { it.isResumed } }
        // Index 1 is the orders page in both the pager and the bottom tab, so both must point at
        // it.
        assertEquals(1, main.mBinding.viewPager.currentItem)
        assertEquals(1, main.mBinding.bottomTab.selectedIndex)
        // a customer (the default tab type) sees the list of their own orders
        assertNotNull(orders.listFragment)
    }
}
