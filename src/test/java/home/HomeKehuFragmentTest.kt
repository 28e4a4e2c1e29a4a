/*
 * Logs customer 7601 in, saves three addresses on the server and opens MainActivity to drive the
 * Home order form through view ids. The 帮买 tab with 就近购买 ticked prices the goods price of 20 plus
 * 10, giving 30. Switching to 帮取送 with a pickup point changes the fee, and switching back restores
 * 30. Deleting the chosen drop address through the API makes the server refuse the order. Picking
 * the drop address again and choosing 09 tomorrow lets the order through. The order is then
 * checked on the server: no start place, fee and price as shown, status 0 and tomorrow's date.
 * Tapping pay in the payment dialog ends in the 已取消支付 toast.
 */
package home

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivenor.zbqstcps.AppStart
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.AppServer
import java.time.LocalDate

// The Home form's 帮买 order: the fee with 就近购买, after a change of tab, and a second try after the
// server refused the first, delivered the next day.
@RunWith(RobolectricTestRunner::class)
class HomeKehuFragmentTest {
    private val user = 7601
    private lateinit var main: MainActivity

    /**
     * Finds a view anywhere in MainActivity and fails at once if it is missing.
     */
    private fun <T : View> v(id: Int): T = main.findViewById<T>(id)!!
    private fun fee() = v<TextView>(R.id.tvFeeAmount).text.toString()
    /**
     * select() switches the form between its order types; tab 0 is 帮取送 and tab 1 is 帮买.
     */
    private fun tab(position: Int) = v<TabLayout>(R.id.tabLayout).getTabAt(position)!!.select()

    /**
     * Saves an address for this user through the API and returns its id. lonlat is longitude then
     * latitude, and the addresses differ only in latitude.
     */
    private fun address(place: String, lonlat: String) = AppServer.call("/api/delivery/saveAddress", "user_id" to user,
        "address" to place, "detail" to "1号", "name" to "张三", "mobile" to "13800000001", "lonlat" to lonlat)["address_id"].asString

    /**
     * Opens the saved-address picker behind the given button and taps the row at position, once
     * the row is laid out.
     */
    private fun pickSaved(button: Int, position: Int) {
        v<View>(button).performClick()
        val list = AppStart.dialog().findViewById<RecyclerView>(R.id.rv_address)!!
        AppStart.waitFor { list.findViewHolderForAdapterPosition(position) }!!.itemView.performClick()
    }

    /**
     * Clears earlier toasts so a stale one is not mistaken for this submission's result.
     */
    private fun create(): String {
        ShadowToast.reset()
        v<View>(R.id.btnCreateOrder).performClick()
        // a toast, or "" for the payment dialog
        return AppStart.waitFor { ShadowToast.getTextOfLatestToast() ?: ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tv_pay) != null }?.let { "" } }
    }

    @Test
    fun buyNearbyPricesFromTheDropAddressAndRetriesAfterARefusal() {
        AppServer.login(RuntimeEnvironment.getApplication(), user)
        address("上海市 人民广场", "121.0,31.0")
        // 31.0 to 31.09 is 0.09 degrees of latitude, about 10 km. This address's id is kept so it
        // can be deleted later.
        val gone = address("上海市 上海站", "121.0,31.09")
        address("上海市 上海站北广场", "121.0,31.09")
        main = AppStart.toMain()

        // 帮买 near the drop address: 10 yuan with no distance part, plus the price of 20
        tab(1)
        // Ticking 就近购买 drops the distance part of the fee, so only the base and the price count.
        v<CheckBox>(R.id.cbDropAddress).isChecked = true
        pickSaved(R.id.btnDropCommon, 1)
        v<View>(R.id.lltype).performClick()
        // The goods-type list opens on a click; its first row is tapped once it exists.
        AppStart.waitFor { v<RecyclerView>(R.id.rv_goods_type).findViewHolderForAdapterPosition(0) }!!.itemView.performClick()
        v<EditText>(R.id.et_goods_weight).setText("3")
        v<EditText>(R.id.et_goods_desc).setText("一瓶水")
        v<EditText>(R.id.et_goods_price).setText("20")
        // 10 base plus the price of 20 makes 30.
        assertEquals("¥30.00", fee())

        // 帮取送 from 人民广场, 10 km: 10 + 5 km × 3, no price; back to 帮买 near the drop address
        tab(0)
        pickSaved(R.id.btnPickCommon, 0)
        assertEquals("¥25.00", fee())
        tab(1)
        // Returning to 帮买 restores the earlier fee, so each tab keeps its own fee inputs.
        assertEquals("¥30.00", fee())

        // the drop address was deleted elsewhere: the server refuses, and the order goes through with another
        AppServer.call("/api/delivery/delAddress", "user_id" to user, "address_id" to gone)
        // The refusal comes from the server as a toast, and no payment dialog opens.
        assertEquals("收货地址不存在", create())
        // Picks a drop address again from the picker, now loaded after the deletion.
        pickSaved(R.id.btnDropCommon, 1)
        // delivered tomorrow at 09: the order carries tomorrow's date
        v<View>(R.id.llTime).performClick()
        val times = AppStart.dialog()
        times.findViewById<View>(R.id.ll_tomorrow)!!.performClick()
        // Child 9 of the hour row is the 09 hour, as the label checked below shows.
        times.findViewById<ViewGroup>(R.id.ll_times)!!.getChildAt(9).performClick()
        times.findViewById<View>(R.id.ok_btn)!!.performClick()
        assertEquals("09点 | 明天", v<TextView>(R.id.tvTime).text.toString())
        assertEquals("", create())
        // The user's order list must hold exactly one order, so the refused attempt created none.
        val order = AppServer.call("/api/delivery/getUserOrderList", "user_id" to user, "user_type" to "1")["list"].asJsonArray.single().asJsonObject
        // 帮买 near the drop address has no start place; the fee, the price and status 0 are stored
        // as strings.
        assertEquals(listOf("", "30.00", "20.00", "0"), listOf("start_place", "order_fee", "goods_price", "order_status").map { order[it].asString })
        // Only the date part before the space is compared, so the stored hour does not matter
        // here.
        assertEquals(LocalDate.now().plusDays(1).toString(), order["order_end_time"].asString.substringBefore(" "))
        // The test ends once the pay button's result toast appears.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_pay)!!.performClick()
        AppStart.waitUntil { ShadowToast.getTextOfLatestToast() == "已取消支付" }
    }
}
