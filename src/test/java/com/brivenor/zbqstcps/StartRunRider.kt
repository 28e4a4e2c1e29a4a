package com.brivenor.zbqstcps

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.core.MmkvStore
import app.order2.OrderListQiShouFragment
import com.brivenor.zbqstcps.feature.QiShouRzActivity
import com.brivenor.zbqstcps.feature.SelfInfoActivity
import com.brivenor.zbqstcps.feature.TestResultActivity
import com.brivenor.zbqstcps.model.QuestionsBean
import com.brivenor.zbqstcps.ui.main.MainActivity
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity
import com.brivenor.zbqstcps.ui.qishou.QiShouMyOrderListActivity
import com.brivenor.zbqstcps.ui.qishou.exam.AnswerQuestionsActivity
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
import org.robolectric.shadows.ShadowToast
import stubserver.AppServer
import stubserver.Riders
import java.io.File

// A rider's job from the start command: certification, exam, the home's contact/fatigue/safety/medals,
// then an order grabbed in the hall, picked up with a photo and delivered with the pick code.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRunRider {
    private val app = RuntimeEnvironment.getApplication()
    private fun <T : Activity> open(from: Activity, cls: Class<T>): T =
        Robolectric.buildActivity(cls, AppStart.waitFor { shadowOf(from).nextStartedActivity }).setup().get()
    private fun home(main: Activity) = main.findViewById<TextView>(R.id.tv_qrz)!!.text.toString()
    private fun show(name: String, a: Activity) { AppStart.settle(); AppStart.screen("rider-$name", a.window.decorView) }
    private fun showDialog(name: String, a: Activity) =
        AppStart.settle().also { AppStart.screen("rider-$name", a.window.decorView, ShadowDialog.getLatestDialog().window!!.decorView) }
    // back on the main screen: its tab away and back again, so the page resumes
    private fun back(main: MainActivity, tab: Int = 0) {
        main.mBinding.bottomTab.run { getChildAt(1 - tab).performClick(); getChildAt(tab).performClick() }
        AppStart.settle()
    }

    @Test
    fun riderJob() {
        AppServer.login(app, 7101)
        MmkvStore.putString("ossEndpoint", AppServer.server.baseUrl())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val photo = File(app.cacheDir, "p.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3388CC.toInt()) }.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        val main = AppStart.toMain()
        main.findViewById<View>(R.id.tv_qsd)!!.performClick()
        show("1-home", main)
        assertEquals("去认证", home(main))

        // certification: name and ID number, three photos from the gallery, submit
        main.findViewById<View>(R.id.relat_sfrz)!!.performClick()
        val hub = open(main, QiShouRzActivity::class.java)
        show("2-hub", hub)
        hub.findViewById<View>(R.id.relat1)!!.performClick()
        val self = open(hub, SelfInfoActivity::class.java)
        self.binding.edName.setText("王五")
        self.binding.edPhone.setText("34010219900101123X")
        show("3-name-id", self)
        self.binding.textNext.performClick()
        for ((slot, done) in listOf(self.binding.imageZm to { self.frontUploaded }, self.binding.imageFm to { self.backUploaded },
                self.binding.imageZs1 to { self.vehicleUploaded })) {
            slot.performClick()
            val picker = AppStart.waitFor { shadowOf(self).nextStartedActivityForResult }
            shadowOf(self).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            AppStart.waitFor { done().takeIf { it } }
        }
        show("4-photos", self)
        self.binding.textNext2.performClick()
        show("5-submit", self)
        self.binding.textNext3.performClick()
        AppStart.waitFor { AppServer.call("/api/delivery/getDeUserInfo", "user_id" to 7101)["review_status"].asInt.takeIf { it == 1 } }
        back(main)
        show("6-in-review", main)
        assertEquals("审核中", home(main))

        // the exam, through the hub while the review is pending
        main.findViewById<View>(R.id.relat_pxks)!!.performClick()
        val hub2 = open(main, QiShouRzActivity::class.java)
        hub2.findViewById<View>(R.id.iv_ks_type)!!.performClick()
        val set = open(hub2, com.brivenor.zbqstcps.feature.ExamSet1Activity::class.java)
        show("7-exam-start", set)
        set.mBinding.btnStartExam.performClick()
        val exam = open(set, AnswerQuestionsActivity::class.java)
        AppStart.waitFor { exam.questions.takeIf { it.isNotEmpty() } }
        exam.questions.forEachIndexed { i, q ->
            val right = (q as QuestionsBean).answer.toInt() - 1
            AppStart.waitFor { exam.mBinding.rvList.findViewHolderForAdapterPosition(right) }.itemView.performClick()
            if (i == 0) show("8-question", exam)
            (if (i < exam.questions.size - 1) exam.mBinding.ivNext else exam.mBinding.ivSubmit).performClick()
        }
        showDialog("9-submit", exam)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_ok)!!.performClick()
        val result = open(exam, TestResultActivity::class.java)
        show("10-passed", result)
        assertEquals("考试通过", result.mBinding.tvState.text.toString())

        // the back office approves the review
        AppServer.server.approveReview("7101")
        back(main)
        show("11-certified", main)
        assertEquals("已认证", home(main))

        // emergency contact, fatigue toggle, a safety page
        main.findViewById<View>(R.id.tv_jjlxr)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_phone)!!.setText("13912345678")
        showDialog("12-contact", main)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        main.findViewById<View>(R.id.iv_pltx)!!.performClick()
        (main.findViewById<View>(R.id.tv_jjlxr)!!.parent.parent.parent as android.widget.ScrollView).scrollTo(0, 2000)
        show("13-contact-fatigue", main)
        assertEquals("13912345678", MmkvStore.getString("jjlxr_phone", ""))
        assertEquals(false, MmkvStore.getBoolean("fatigue_enabled", true))
        main.findViewById<View>(R.id.iv_an1)!!.performClick()
        show("14-safety", open(main, com.brivenor.zbqstcps.feature.AnQuanValueActivity::class.java))

        // another customer's paid order in the grab hall
        val no = Riders.paidOrder(7100, 1)
        main.mBinding.bottomTab.getChildAt(1).performClick()
        back(main, 1)
        val hall = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<OrderListQiShouFragment>().first()
        hall.mBinding.tabBangSong.performClick()
        AppStart.waitFor { hall.adapter.items.takeIf { l -> l.any { it.order_no == no } } }
        show("15-hall", main)
        assertEquals(listOf(1), hall.adapter.items.map { it.delivery_type }.distinct())
        AppStart.waitFor { hall.mBinding.llOrderList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val detail = open(main, OrderDetailQiShouActivity::class.java)
        show("16-order", detail)
        detail.mBinding.btnPay.performClick()
        AppStart.waitFor { detail.takeIf { it.mBinding.tvTitle.text.toString() == "订单详情-待取货" } }
        show("17-grabbed", detail)

        // the pickup photo: the picker hands back one picture
        detail.mBinding.btnPay.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_take_photo)!!.performClick()
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(
            arrayListOf(LocalMedia.generateLocalMedia(app, photo.path)))
        AppStart.waitFor { detail.pendingImageUrls.takeIf { it.isNotEmpty() } }
        showDialog("18-photo", detail)
        dialog.findViewById<View>(R.id.btn_save)!!.performClick()
        AppStart.waitFor { detail.takeIf { it.mBinding.btnPay.text.toString() == "送达" } }
        show("19-delivering", detail)

        // the pick code: a wrong one is refused, the right one delivers
        val code = Riders.order(7100, no)["pick_code"].asString
        for (c in listOf(((code.toInt() + 1) % 10000).toString().padStart(4, '0'), code)) {
            detail.mBinding.btnPay.performClick()
            val d = ShadowDialog.getLatestDialog()
            listOf(R.id.et_code1, R.id.et_code2, R.id.et_code3, R.id.et_code4).forEachIndexed { i, id -> d.findViewById<EditText>(id)!!.setText(c.substring(i, i + 1)) }
            showDialog(if (c == code) "21-right-code" else "20-wrong-code", detail)
            d.findViewById<View>(R.id.btn_submit)!!.performClick()
            AppStart.settle()
            if (c != code) assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        }
        AppStart.waitFor { detail.takeIf { it.mBinding.tvTitle.text.toString() == "订单详情-已完成" } }
        show("22-delivered", detail)
        assertEquals(4, Riders.order(7101, no)["order_status"].asInt)

        // my orders: the floating button, the third tab
        val fab = hall.mBinding.ivFloatMyOrder
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        val mine = open(main, QiShouMyOrderListActivity::class.java)
        mine.mBinding.tabCancelled.performClick()
        AppStart.waitFor { mine.mBinding.rvOrderList.takeIf { it.childCount == 1 } }
        show("23-my-orders", mine)

        // the medals count the delivered order
        main.mBinding.bottomTab.getChildAt(0).performClick()
        main.findViewById<View>(R.id.tv_mo_xz)!!.performClick()
        val medals = open(main, com.brivenor.zbqstcps.feature.XunZhangActivity::class.java)
        AppStart.waitFor { medals.takeIf { it.binding.progressBar2.progress == 1 } }
        show("24-medals", medals)
    }
}
