package com.brivenor.zbqstcps

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.core.MmkvStore
import com.brivenor.zbqstcps.feature.AddressActiivty
import com.brivenor.zbqstcps.feature.SelectAddressActivity
import com.brivenor.zbqstcps.ui.main.MainActivity
import com.fentetix.common.ui.login.LoginActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
    private lateinit var main: MainActivity
    private lateinit var started: Intent

    private fun <T : View> v(id: Int): T = main.findViewById<T>(id)!!

    /** The activity the app started last, set up as the system starts it. */
    private fun <A : Activity> follow(from: Activity, cls: Class<A>): A {
        started = AppStart.waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(cls.name, started.component!!.className)
        return Robolectric.buildActivity(cls, started).setup().get()
    }

    private fun pickSaved(button: Int, position: Int) {
        v<View>(button).performClick()
        val list = AppStart.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.rv_address) }
        AppStart.waitFor { list.findViewHolderForAdapterPosition(position) }!!.itemView.performClick()
    }

    @Test
    fun ordersAnErrand() {
        main = AppStart.toMain()
        MmkvStore.putString("ossEndpoint", AppServer.server.baseUrl())
        // the form sends a guest to the login screen
        v<View>(R.id.btnPickCommon).performClick()
        val login = follow(main, LoginActivity::class.java)
        val phone = "13800002222"
        login.mBinding.phoneInput.setText(phone)
        login.mBinding.cbCheck.isChecked = true
        login.mBinding.getCodeButton.performClick()
        login.mBinding.codeInput.setText(AppStart.waitFor { AppServer.server.smsCode(phone) })
        login.mBinding.loginButton.performClick()
        AppStart.waitFor { login.isFinishing.takeIf { it } }
        val user = MmkvStore.getInt("userId")
        // an address the customer saved before
        AppServer.call("/api/delivery/saveAddress", "user_id" to user, "address" to "上海市 黄浦区人民广场",
            "detail" to "1号", "name" to "张三", "mobile" to "13800000001", "lonlat" to "121.4726,31.2317")

        // a second address, added on the spot through place search
        v<View>(R.id.btnDropCommon).performClick()
        val dialog = AppStart.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        AppStart.screen("customer-1-addresses", main.window.decorView, dialog.window!!.decorView)
        dialog.findViewById<View>(R.id.tv_add_address)!!.performClick()
        val form = follow(main, AddressActiivty::class.java)
        form.mBinding.clAddressRow.performClick()
        val search = follow(form, SelectAddressActivity::class.java)
        search.mBinding.etKeyword.setText("上海站")
        AppStart.waitFor { search.mBinding.rvAddress.findViewHolderForAdapterPosition(0) }
        AppStart.screen("customer-2-place-search", search.window.decorView)
        search.mBinding.rvAddress.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(form).receiveResult(started, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        form.mBinding.etDoorNo.setText("南广场")
        form.mBinding.etContact.setText("李四")
        form.mBinding.etPhone.setText("13900000002")
        form.mBinding.tvConfirm.performClick()
        AppStart.waitFor { form.isFinishing.takeIf { it } }

        pickSaved(R.id.btnPickCommon, 0)
        pickSaved(R.id.btnDropCommon, 1)
        v<View>(R.id.lltype).performClick()
        AppStart.waitFor { v<RecyclerView>(R.id.rv_goods_type).findViewHolderForAdapterPosition(1) }!!.itemView.performClick()
        v<View>(R.id.lltype).performClick()
        v<android.widget.EditText>(R.id.et_goods_weight).setText("3")
        v<android.widget.EditText>(R.id.et_goods_desc).setText("两本书")
        // a photo: the user allows the camera and album, and picks one in the gallery
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        AppStart.waitFor { v<RecyclerView>(R.id.rvImages).findViewHolderForAdapterPosition(0) }!!.itemView.performClick()
        val photo = File.createTempFile("goods", ".jpg").apply { writeBytes(ByteArray(64)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(main, photo.path)))
        AppStart.waitFor { v<RecyclerView>(R.id.rvImages).adapter!!.itemCount.takeIf { it == 2 } }
        v<View>(R.id.llTime).performClick()
        val time = AppStart.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        time.findViewById<View>(R.id.ll_today)!!.performClick()
        time.findViewById<View>(R.id.ok_btn)!!.performClick()
        AppStart.settle()
        AppStart.screen("customer-3-form", main.window.decorView)
        var scroll = v<View>(R.id.btnCreateOrder).parent
        while (scroll !is NestedScrollView) scroll = scroll.parent
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        AppStart.screen("customer-4-fee", main.window.decorView)

        v<View>(R.id.btnCreateOrder).performClick()
        AppStart.settle()
        println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val pay = AppStart.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tv_pay) != null } }
        AppStart.screen("customer-5-payment", main.window.decorView, pay.window!!.decorView)
        val order = AppServer.call("/api/delivery/getUserOrderList", "user_id" to user, "user_type" to "1")["list"].asJsonArray.single().asJsonObject
        println(order)
        pay.findViewById<View>(R.id.tv_pay)!!.performClick()
        AppStart.settle()
        AppStart.screen("customer-6-unpaid", main.window.decorView)
    }
}
