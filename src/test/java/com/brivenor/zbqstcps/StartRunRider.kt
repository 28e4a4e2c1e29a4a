/*
 * Logs in rider 7101 and drives the rider side. It covers identity certification with three photo
 * uploads, the exam answered from each question's answer field, and the home's contact, fatigue,
 * safety and medals. Then an order that customer 7100 paid through Riders.paidOrder is grabbed,
 * picked up with a photo and delivered by pick code. The stub server is both seeded (paidOrder,
 * approveReview) and read back (getDeUserInfo, Riders.order) to confirm each state. back
 * re-resumes a tab page so it reloads after server changes, and one cached photo file serves as
 * every camera or gallery result.
 */
package com.brivenor.zbqstcps

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import app.core.MmkvStore
import app.order2.OrderTabFragment
import com.brivenor.zbqstcps.feature.*
import com.brivenor.zbqstcps.model.QuestionsBean
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity
import com.brivenor.zbqstcps.ui.qishou.QiShouMyOrderListActivity
import com.brivenor.zbqstcps.ui.qishou.exam.AnswerQuestionsActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.AppServer
import stubserver.Riders
import java.io.File

// A rider from the start command: certification and exam, the home's contact, fatigue, safety and
// medals, then another customer's paid order grabbed, picked up with a photo and delivered by pick code.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRunRider {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Follows the activity this one started, captures it under rider-png and returns it, so
     * navigation calls can chain.
     */
    private inline fun <reified T : Activity> Activity.next(png: String): T = AppStart.follow(this, T::class.java).get().also { show(png, it) }
    private fun Activity.tap(id: Int) = findViewById<View>(id)!!.performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * With dialog set, the currently shown dialog's window is captured over the activity.
     */
    private fun show(png: String, a: Activity, dialog: Boolean = false) {
        AppStart.settle()
        AppStart.screen("rider-$png", a.window.decorView, *listOfNotNull(if (dialog) AppStart.dialog().window!!.decorView else null).toTypedArray())
    }

    @Test
    fun riderJob() {
        AppServer.login(app, 7101)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES)
        val photo = File(app.cacheDir, "p.jpg")
        // A 40×40 JPEG in the cache dir; every picker result below points to this file.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.RGB_565).apply { eraseColor(-0xcc7734) }.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        val main = AppStart.toMain()
        // back on the main screen: a tab away and back, so the page resumes
        val back = { tab: Int -> main.mBinding.bottomTab.run { getChildAt(1 - tab).performClick(); getChildAt(tab).performClick() }; AppStart.settle() }
        main.tap(R.id.tv_qsd)
        show("1-home", main)
        // Before certification, the home shows 去认证.
        assertEquals("去认证", main.text(R.id.tv_qrz))

        main.tap(R.id.relat_sfrz)
        val self = main.next<QiShouRzActivity>("2-hub").apply { tap(R.id.relat1) }.next<SelfInfoActivity>("3-certify")
        with(self.binding) {
            edName.setText("王五")
            edPhone.setText("34010219900101123X")
            show("3-name-id", self)
            textNext.performClick()
            // Each slot is paired with a flag on the certification screen; after the photo is
            // returned, the test waits for that flag.
            for ((slot, done) in listOf(imageZm to { self.frontUploaded }, imageFm to { self.backUploaded }, imageZs1 to { self.vehicleUploaded })) {
                slot.performClick()
                // Waits for the activity started for a result, then answers it with RESULT_OK and
                // the photo's file URI, as a picker would.
                shadowOf(self).receiveResult(AppStart.waitFor { shadowOf(self).nextStartedActivityForResult }.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
                AppStart.waitFor { done().takeIf { it } }
            }
            show("4-photos", self)
            textNext2.performClick()
            show("5-submit", self)
            textNext3.performClick()
        }
        // Submitting makes the server's review_status 1; back(0) then reloads the home, which
        // shows 审核中.
        AppStart.waitFor { AppServer.call("/api/delivery/getDeUserInfo", "user_id" to 7101)["review_status"].asInt.takeIf { it == 1 } }
        back(0)
        show("6-in-review", main)
        assertEquals("审核中", main.text(R.id.tv_qrz))

        // the exam, reached through the hub while the review is pending
        main.tap(R.id.relat_pxks)
        val set = main.next<QiShouRzActivity>("7-hub").apply { tap(R.id.iv_ks_type) }.next<ExamSet1Activity>("8-exam")
        set.mBinding.btnStartExam.performClick()
        val exam = set.next<AnswerQuestionsActivity>("9-question")
        // Each answer is 1-based, so row answer − 1 is tapped. Every question but the last moves
        // on with ivNext; the last one submits.
        exam.questions.forEachIndexed { i, q ->
            AppStart.waitFor { exam.mBinding.rvList.findViewHolderForAdapterPosition((q as QuestionsBean).answer.toInt() - 1) }.itemView.performClick()
            (if (i < exam.questions.size - 1) exam.mBinding.ivNext else exam.mBinding.ivSubmit).performClick()
        }
        show("10-submit", exam, true)
        AppStart.dialog().findViewById<View>(R.id.iv_ok)!!.performClick()
        // Answering every question correctly leads to 考试通过.
        val result = exam.next<TestResultActivity>("11-passed")
        assertEquals("考试通过", result.mBinding.tvState.text.toString())
        result.mBinding.tvAnswer.performClick()
        result.next<AnswerQuestionsListActivity>("12-answers")

        // Approving on the server, then back(0), makes the home reload and show 已认证.
        AppServer.server.approveReview("7101")
        back(0)
        show("13-certified", main)
        assertEquals("已认证", main.text(R.id.tv_qrz))

        main.tap(R.id.tv_jjlxr)
        AppStart.dialog().findViewById<EditText>(R.id.et_phone)!!.setText("13912345678")
        show("14-contact", main, true)
        AppStart.dialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        main.tap(R.id.iv_pltx)
        (main.findViewById<View>(R.id.tv_jjlxr)!!.parent.parent.parent as ScrollView).scrollTo(0, 2000)
        show("15-contact-fatigue", main)
        // The saved phone shows its first three and last four digits, the middle masked.
        assertEquals("139****5678", main.text(R.id.tv_jjlxr_phone))
        // The stored default read here is true, so only a saved false passes; the earlier tap on
        // iv_pltx is what precedes it.
        assertEquals(false, MmkvStore.getBoolean("fatigue_enabled", true))
        main.tap(R.id.iv_an1)
        main.next<AnQuanValueActivity>("16-safety")

        // Creates a paid type-1 order from customer 7100 and returns its order number.
        val no = Riders.paidOrder(7100, 1)
        back(1)
        // The rider's hall fragment inside the Orders tab; it must exist once that tab is resumed.
        val hall = (main.mViewModel.fragments[1] as OrderTabFragment).qiShouFragment!!
        hall.mBinding.tabBangSong.performClick()
        // The hall reloads asynchronously; the wait lasts until the new order appears among its
        // items.
        AppStart.waitFor { hall.adapter.items.takeIf { l -> l.any { it.order_no == no } } }
        show("17-hall", main)
        // Every item in this tab has delivery_type 1.
        assertEquals(listOf(1), hall.adapter.items.map { it.delivery_type }.distinct())
        AppStart.waitFor { hall.mBinding.llOrderList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val detail = main.next<OrderDetailQiShouActivity>("18-order")
        // Waits until the title reads 订单详情- plus the stage, then captures the screen. Each btnPay
        // tap advances one stage.
        val step = { title: String, png: String -> AppStart.waitFor { detail.takeIf { it.mBinding.tvTitle.text.toString() == "订单详情-$title" } }; show(png, detail) }
        detail.mBinding.btnPay.performClick()
        step("待取货", "19-grabbed")

        // the pickup photo: the picker hands back one picture
        detail.mBinding.btnPay.performClick()
        val photoDialog = AppStart.dialog()
        photoDialog.findViewById<View>(R.id.btn_take_photo)!!.performClick()
        // The picker's result listener gets the photo directly; the upload then fills
        // pendingImageUrls.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(app, photo.path)))
        AppStart.waitFor { detail.pendingImageUrls.takeIf { it.isNotEmpty() } }
        show("20-photo", detail, true)
        photoDialog.findViewById<View>(R.id.btn_save)!!.performClick()
        step("配送中", "21-delivering")

        // The real pick code, read from the server for the customer's order.
        val code = Riders.order(7100, no)["pick_code"].asString
        // The wrong code comes first: (code + 1) % 10000, padded to four digits, so 0427 becomes
        // 0428 and 9999 becomes 0000. The real code follows.
        for (c in listOf(((code.toInt() + 1) % 10000).toString().padStart(4, '0'), code)) {
            detail.mBinding.btnPay.performClick()
            // One character into each of the four code boxes.
            listOf(R.id.et_code1, R.id.et_code2, R.id.et_code3, R.id.et_code4).forEachIndexed { i, id -> AppStart.dialog().findViewById<EditText>(id)!!.setText(c.substring(i, i + 1)) }
            show(if (c == code) "23-right-code" else "22-wrong-code", detail, true)
            AppStart.dialog().findViewById<View>(R.id.btn_submit)!!.performClick()
            AppStart.settle()
            if (c != code) assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        }
        step("已完成", "24-delivered")
        // After delivery the order's status on the server is 4, read here under the rider's id.
        assertEquals(4, Riders.order(7101, no)["order_status"].asInt)

        // my orders: a tap on the floating button, then the 已完成 tab
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) hall.mBinding.ivFloatMyOrder.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 5f, 5f, 0))
        // The DOWN and UP events dispatched at (5, 5) on the floating button open the rider's
        // order list.
        val mine = main.next<QiShouMyOrderListActivity>("25-my-orders-pickup")
        mine.mBinding.tabCompleted.performClick()
        // After this one delivery, the 已完成 tab lists exactly one row.
        AppStart.waitFor { mine.mBinding.rvOrderList.takeIf { it.childCount == 1 } }
        show("26-my-orders-done", mine)

        back(0)
        main.tap(R.id.tv_mo_xz)
        // The wait lasts until progressBar2 reaches 1.
        main.next<XunZhangActivity>("27-medals").let { m -> AppStart.waitFor { m.binding.progressBar2.progress.takeIf { it == 1 } } }

        // a 帮买 order in the hall's 帮买 tab, and its detail
        val bought = Riders.paidOrder(7100, 2)
        back(1)
        hall.mBinding.tabBangMai.performClick()
        AppStart.waitFor { hall.adapter.items.takeIf { l -> l.map { it.order_no } == listOf(bought) } }
        AppStart.waitFor { hall.mBinding.llOrderList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        main.next<OrderDetailQiShouActivity>("28-order-bangmai")
    }
}
