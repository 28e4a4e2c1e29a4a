/*
 * Drives one customer errand end to end on a single MainActivity under Robolectric. The test sets
 * location and logs in, adds two addresses, fills the goods form with a photo and a time, creates
 * and pays the order, then follows it on the Orders tab and into its detail. Every step clicks
 * real views, then waits through AppStart.waitFor with a lambda that yields null (through takeIf
 * or a not-yet-bound view holder) until the UI or the stub server has caught up. AppServer.call
 * reads the stub server back to check what the form sent, and markPaid moves the order on between
 * detail reloads. The v and pickSaved helpers read main, so they only work after toMain has set
 * it.
 */
package com.brivenor.zbqstcps

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.order2.OrderListFragment
import app.order2.OrderListStatusFragment
import com.brivenor.zbqstcps.ui.order.ImagePreviewActivity
import com.brivenor.zbqstcps.ui.order.OrderDetailKeHuActivity
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.core.MmkvStore
import com.brivenor.zbqstcps.feature.AddressActiivty
import com.brivenor.zbqstcps.feature.SelectAddressActivity
import com.brivenor.zbqstcps.ui.main.MainActivity
import com.fentetix.common.ui.login.LoginActivity
import com.fentetix.common.ui.mine.ConnectUsActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.AppServer
import java.io.File

// A customer's errand from the app's start: logs in from the form, picks a saved address and one
// added through place search, goods, weight, a photo and a time, creates the order and pays (the
// payment answers unpaid), then follows it on the Orders tab and its detail.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRunCustomer {
    /**
     * Set once by AppStart.toMain in the test; being lateinit, any helper call before that throws
     * instead of returning null.
     */
    private lateinit var main: MainActivity

    /**
     * The !! makes a wrong id fail right at the lookup with a NullPointerException, not at some
     * later use of a null view.
     */
    private fun <T : View> v(id: Int): T = main.findViewById<T>(id)!!

    /**
     * Opens the address dialog behind the given button and taps the row at position. In this test,
     * row 0 is the address saved through the server and row 1 the one added through place search,
     * as the later start_place and end_place assertion confirms.
     */
    private fun pickSaved(button: Int, position: Int) {
        v<View>(button).performClick()
        val list = AppStart.dialog().findViewById<RecyclerView>(R.id.rv_address)!!
        // The RecyclerView binds its rows only after layout, so the lambda returns null until the
        // holder for that position exists.
        AppStart.waitFor { list.findViewHolderForAdapterPosition(position) }!!.itemView.performClick()
    }

    @Test
    fun ordersAnErrand() {
        // location allowed, the phone at 人民广场 in 上海
        val app = RuntimeEnvironment.getApplication()
        // Permissions and the last known GPS fix are set before toMain, so they are already in
        // place when the main screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLastKnownLocation("gps",
            android.location.Location("gps").apply { latitude = 31.2317; longitude = 121.4726 })
        main = AppStart.toMain()
        // the form sends a guest to the login screen
        v<View>(R.id.btnPickCommon).performClick()
        // follow takes the activity that main started and returns its controller; get() gives the
        // running instance.
        val login = AppStart.follow(main, LoginActivity::class.java).get()
        val phone = "13800002222"
        login.mBinding.phoneInput.setText(phone)
        login.mBinding.cbCheck.isChecked = true
        login.mBinding.getCodeButton.performClick()
        // The code is read back from the stub server for this phone number; the lambda returns
        // null until the server holds one for it.
        login.mBinding.codeInput.setText(AppStart.waitFor { AppServer.server.smsCode(phone) })
        login.mBinding.loginButton.performClick()
        // takeIf turns false into null, so the wait lasts until the login screen finishes itself.
        AppStart.waitFor { login.isFinishing.takeIf { it } }
        // The user id saved by the login; every later server call queries by it.
        val user = MmkvStore.getInt("userId")
        // an address the customer saved before
        AppServer.call("/api/delivery/saveAddress", "user_id" to user, "address" to "上海市 黄浦区人民广场",
            "detail" to "1号", "name" to "张三", "mobile" to "13800000001", "lonlat" to "121.4726,31.2317")

        // a second address, added on the spot through place search
        v<View>(R.id.btnDropCommon).performClick()
        // The address dialog now showing; its window is captured together with the main window.
        val dialog = AppStart.dialog()
        AppStart.screen("customer-1-addresses", main.window.decorView, dialog.window!!.decorView)
        dialog.findViewById<View>(R.id.tv_add_address)!!.performClick()
        val form = AppStart.follow(main, AddressActiivty::class.java).get()
        form.mBinding.clAddressRow.performClick()
        val search = AppStart.follow(form, SelectAddressActivity::class.java).get()
        search.mBinding.etKeyword.setText("上海站")
        AppStart.waitFor { search.mBinding.rvAddress.findViewHolderForAdapterPosition(0) }
        AppStart.screen("customer-2-place-search", search.window.decorView)
        search.mBinding.rvAddress.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Finishing the search screen does not route its result to the caller under Robolectric.
        // receiveResult passes the result code and intent it set to the form, as onActivityResult
        // would.
        shadowOf(form).receiveResult(search.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        form.mBinding.etDoorNo.setText("南广场")
        form.mBinding.etContact.setText("李四")
        form.mBinding.etPhone.setText("13900000002")
        form.mBinding.tvConfirm.performClick()
        // Confirming saves the address and closes the form; only after it finishes do the two
        // pickSaved calls below find both rows.
        AppStart.waitFor { form.isFinishing.takeIf { it } }

        // The saved address becomes the start and the searched one the end, giving the two places
        // asserted later.
        pickSaved(R.id.btnPickCommon, 0)
        pickSaved(R.id.btnDropCommon, 1)
        // Walks up from the create-order button to its nearest NestedScrollView ancestor, which is
        // used below to scroll the form for screenshots.
        var scroll = v<View>(R.id.btnCreateOrder).parent
        while (scroll !is NestedScrollView) scroll = scroll.parent
        v<View>(R.id.lltype).performClick()
        // Position 1 of the goods-type list; the order assertion expects the type 文件.
        val type = AppStart.waitFor { v<RecyclerView>(R.id.rv_goods_type).findViewHolderForAdapterPosition(1) }!!.itemView
        if (AppStart.show) {
            // the goods-type picker in view
            val picker = v<View>(R.id.rv_goods_type).let { Rect().apply { it.getDrawingRect(this); scroll.offsetDescendantRectToMyCoords(it, this) } }
            scroll.scrollTo(0, picker.top - 200)
            AppStart.screen("customer-3-goods-types", main.window.decorView)
            // Scrolls back to the top so the later steps and screenshots start from the same
            // place.
            scroll.scrollTo(0, 0)
        }
        type.performClick()
        v<View>(R.id.lltype).performClick()
        v<EditText>(R.id.et_goods_weight).setText("3")
        v<EditText>(R.id.et_goods_desc).setText("两本书")
        // a photo: the user allows the camera and album, and picks one in the gallery
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        AppStart.waitFor { v<RecyclerView>(R.id.rvImages).findViewHolderForAdapterPosition(0) }!!.itemView.performClick()
        val photo = File.createTempFile("goods", ".jpg")
        // A 64×64 single-color JPEG is written, so the picker result points to a real, readable
        // file.
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(255, 105, 15)) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Calls the picker's result listener directly, as the gallery would after a selection.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(main, photo.path)))
        // The adapter grows to two items once the photo is in; this waits until it has.
        AppStart.waitFor { v<RecyclerView>(R.id.rvImages).adapter!!.itemCount.takeIf { it == 2 } }
        v<View>(R.id.llTime).performClick()
        val time = AppStart.dialog()
        // 明天 is chosen and confirmed without changing the hour, which gives the delivery_time 00点
        // | 明天 asserted below.
        time.findViewById<View>(R.id.ll_tomorrow)!!.performClick()
        time.findViewById<View>(R.id.ok_btn)!!.performClick()
        AppStart.settle()
        AppStart.screen("customer-3-form", main.window.decorView)
        // Scrolling by the content child's full height lands at the bottom, where the fee shows.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        AppStart.screen("customer-4-fee", main.window.decorView)

        v<View>(R.id.btnCreateOrder).performClick()
        // Only the latest dialog that is showing and holds tv_pay counts, so another dialog cannot
        // be taken for the payment one.
        val pay = AppStart.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tv_pay) != null } }
        AppStart.screen("customer-5-payment", main.window.decorView, pay.window!!.decorView)
        // Lists the user's orders as user_type 1; single() throws unless there is exactly one. It
        // is a function so that later calls see the current status.
        fun order() = AppServer.call("/api/delivery/getUserOrderList", "user_id" to user, "user_type" to "1")["list"].asJsonArray.single().asJsonObject
        val order = order()
        // Fields are read as strings in the listed order. start_place joins the saved address and
        // its detail without a separator; fee 10.00 and status 0 hold before payment.
        assertEquals(listOf("上海市 黄浦区人民广场1号", "上海市 静安区上海站南广场", "文件", "3", "两本书", "00点 | 明天", "10.00", "0"),
            listOf("start_place", "end_place", "goods_type", "goods_weight", "goods", "delivery_time", "order_fee", "order_status").map { order[it].asString })
        // goods_img starting with the stub server's base URL shows that the photo was uploaded
        // there.
        assertTrue(order["goods_img"].asString.startsWith(AppServer.server.baseUrl()))
        pay.findViewById<View>(R.id.tv_pay)!!.performClick()
        // Waits until the toast is no longer the in-progress text; that last toast is the payment
        // outcome.
        AppStart.waitFor { ShadowToast.getTextOfLatestToast().takeIf { it != "正在发起支付..." } }
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast())
        // A cancelled payment leaves the order status at 0.
        assertEquals(0, order()["order_status"].asInt)

        // the Orders tab, its 待付款 page: the unpaid order with its payment countdown
        main.mBinding.bottomTab.getChildAt(1).performClick()
        // fragments[1] is the Orders tab's fragment; it is used only once it is resumed.
        val tab = AppStart.waitFor { main.mViewModel.fragments[1].takeIf { it.isResumed } }
        // The list fragment is nested under child managers, so all() searches the whole tree; tab
        // 1 is selected.
        AppStart.waitFor { all(tab.childFragmentManager).filterIsInstance<OrderListFragment>().firstOrNull() }.mBinding.tabLayout.getTabAt(1)!!.select()
        // The status-1 page (待付款) is used only once it is resumed, so its list is live.
        val page = AppStart.waitFor { all(tab.childFragmentManager).filterIsInstance<OrderListStatusFragment>().firstOrNull { it.status == 1 && it.isResumed } }
        // Looked up again on every call, since the row's view holder can be rebound between uses.
        fun row() = AppStart.waitFor { page.mBinding.recyclerView.findViewHolderForAdapterPosition(0) }.itemView
        val first = row().findViewById<TextView>(R.id.tv_djs)!!.text.toString()
        // Advancing the main looper by two seconds lets the countdown tick; the text before and
        // after must then differ.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppStart.screen("customer-6-orders", main.window.decorView)
        assertNotEquals(first, row().findViewById<TextView>(R.id.tv_djs)!!.text.toString())

        // the detail: pay again (stays unpaid), then the back office marks it paid and the page reloads
        row().performClick()
        val detail = AppStart.follow(main, OrderDetailKeHuActivity::class.java).get()
        // Waits for orderDetail to load before settling and capturing.
        AppStart.waitFor { detail.orderDetail }
        AppStart.settle()
        AppStart.screen("customer-7-detail-unpaid", detail.window.decorView)
        detail.mBinding.btnPay.performClick()
        AppStart.waitFor { ShadowToast.getTextOfLatestToast().takeIf { it != "正在发起支付..." } }
        // Paying again is cancelled too, so the title still reads 待付款.
        assertEquals("订单详情-待付款", detail.mBinding.tvTitle.text.toString())
        AppServer.server.markPaid(order["order_no"].asString)
        detail.mBinding.ivRefresh.performClick()
        // The refresh reloads the order, and the stub server marked it paid before the refresh;
        // the wait ends when the pay type reads 已支付.
        AppStart.waitFor { detail.mBinding.tvPayType.text.toString().takeIf { it == "已支付" } }
        AppStart.settle()
        AppStart.screen("customer-8-detail-paid", detail.window.decorView)

        // the photo opens in the preview
        detail.mBinding.llImagesContainer.getChildAt(0).performClick()
        // The first child of the image container is the uploaded photo; tapping it starts the
        // preview.
        val preview = AppStart.follow(detail, ImagePreviewActivity::class.java).get()
        AppStart.settle()
        AppStart.screen("customer-9-photo", preview.window.decorView)

        // cancelling asks first, then hands over to customer service
        detail.mBinding.btnCancel.performClick()
        val ask = AppStart.dialog()
        AppStart.screen("customer-10-cancel", detail.window.decorView, ask.window!!.decorView)
        // Confirming the cancel prompt starts the customer-service screen, checked by the next
        // started activity's class name.
        ask.findViewById<View>(R.id.btn_confirm)!!.performClick()
        assertEquals(ConnectUsActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    /**
     * Depth-first flattening: each fragment is followed by all of its descendants. An empty
     * manager gives an empty list.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
