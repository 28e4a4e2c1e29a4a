/*
 * Handles the buttons of a three-step identity screen, with each instance bound to one action
 * code. Steps 1 and 2 validate input, show an interstitial ad and advance with goToStep. Step 3
 * waits off the UI thread for an OAID, then submits through the view model and caches the entries
 * in MmkvStore. Actions 4, 5 and any other code set a request code and open the picker.
 */
package app.click

import android.util.Log
import android.view.View
import android.widget.Toast
import ads.AdRegistry
import app.core.MmkvStore
import app.runtime.UmengHelper
import callback.OaidLatchCallback
import app.ui.handlers.BookkeepHelper
import com.brivenor.zbqstcps.feature.SelfInfoActivity
import java.util.concurrent.CountDownLatch

class SelfInfoClickListener(
    private val activity: SelfInfoActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // Every action except 0 returns early once the activity is no longer alive.
                if (!activity.isAlive) return
                // The checks run in order, so only the first missing item is reported.
                if (activity.binding.edName.text
                        .toString()
                        .trim()
                        .isEmpty()
                ) {
                    showToast("请输入姓名")
                } else if (activity.binding.edPhone.text.toString().trim().isEmpty()) {
                    showToast("请输入身份证号")
                } else {
                    AdRegistry.showInteractionDefault(activity, "detailOpenInsert")
                    activity.goToStep(2)
                }
            }
            2 -> {
                if (!activity.isAlive) return
                if (!activity.frontUploaded) {
                    showToast("请上传身份证正面")
                } else if (!activity.backUploaded) {
                    showToast("请上传身份证反面")
                } else if (!activity.vehicleUploaded) {
                    showToast("请上传配送专用电动车照片")
                } else {
                    AdRegistry.showInteractionDefault(activity, "detailOpenInsert")
                    activity.goToStep(3)
                }
            }
            3 -> {
                if (!activity.isAlive) return
                // A reviewState of 1 just closes the screen without submitting.
                if (activity.reviewState == 1) {
                    activity.finish()
                    return
                }
                Log.v("ssss","图片："+ activity.certificateUrl)
                // isReview is stored as 2 when the saved login phone equals this fixed number, and
                // as 1 otherwise. A missing login phone defaults to empty and gives 1.
                if ("13000000000" == MmkvStore.getString("loginPhone", "")) {
                    MmkvStore.put("isReview", 2)
                } else {
                    MmkvStore.put("isReview", 1)
                }
                // These values are read on the UI thread before the worker starts, and they are
                // the ones passed to reviewSubmit.
                val name = activity.binding.edName.text.toString().trim()
                val phone = activity.binding.edPhone.text.toString().trim()
                val vm = activity.viewModel
                // One-slot array filled through OaidLatchCallback. It is read only after the await
                // below. If the wait is interrupted, whatever the slot holds, possibly null, is
                // submitted.
                val oaid = arrayOfNulls<String>(1)
                val latch = CountDownLatch(1)
                UmengHelper.requestOaid(activity, OaidLatchCallback(oaid, latch))
                // A worker thread waits until the callback releases the latch
                Thread {
                try {
                    latch.await()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                // Submission and all view access are posted back to the UI thread, because Android
                // views may only be touched there.
                activity.runOnUiThread {
                // A null OAID slot is sent as an empty string, and a PendingAction with code 12 is
                // passed along.
                vm.reviewSubmit(
                    activity,
                    name,
                    phone,
                    oaid[0] ?: "",
                    activity.certificateUrl,
                    androidx.savedstate.PendingAction(12, activity)
                )
                // Cached values are written only while the activity is alive. The URLs are skipped
                // when null or empty, and the certificate URL is written only when vehicleUploaded
                // is set.
                if (activity.isAlive) {
                    val storedName = activity.binding.edName.text.toString().trim()
                    val storedIdCard = activity.binding.edPhone.text.toString()
                    MmkvStore.putNonEmpty("certName", storedName)
                    val f = activity.frontUrl
                    if (!f.isNullOrEmpty()) MmkvStore.putNonEmpty("idCardFrontOssUrl", f)
                    val b = activity.backUrl
                    if (!b.isNullOrEmpty()) MmkvStore.putNonEmpty("idCardBackOssUrl", b)
                    if (activity.vehicleUploaded) {
                        val h = activity.certificateUrl
                        if (!h.isNullOrEmpty()) MmkvStore.putNonEmpty("certificate1OssUrl", h)
                    }
                    // isCertified is written right after reviewSubmit is called, without checking
                    // any result.
                    MmkvStore.putBoolean("isCertified", true)
                }
                activity.finish()
                }
                }.start()
            }
            4 -> {
                if (!activity.isAlive) return
                activity.pendingRequest = 101
                activity.launchPicker()
            }
            5 -> {
                if (!activity.isAlive) return
                activity.pendingRequest = 102
                activity.launchPicker()
            }
            else -> {
                if (!activity.isAlive) return
                activity.pendingRequest = 103
                activity.launchPicker()
            }
        }
    }

    // Reuses one shared Toast so a new message replaces the current one
    private fun showToast(text: String) {
        val current = BookkeepHelper.toast
        if (current == null) {
            BookkeepHelper.toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
        } else {
            current.setText(text)
        }
        // The non-null assertion holds because the branch above has just ensured that a Toast is
        // stored.
        BookkeepHelper.toast!!.show()
    }
}
