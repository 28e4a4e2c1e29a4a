/*
 * Packs deferred UI and network work into one Runnable, where kind picks the action and how the
 * two untyped arguments are cast. Kind 12 shows a permission dialog, kind 13 stores an uploaded
 * image path on the activity and confirms it with a toast, and every unlisted kind treats the
 * arguments as an activity and an upload error. Kind 13 and the fallback share one toast held in
 * BookkeepHelper and replace its text rather than creating a new toast each time. Kind 11 runs
 * image moderation and reports the result through a callback.
 */
package androidx.camera.video.internal

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.core.AppLog
import app.ui.handlers.BookkeepHelper
import app.ui.handlers.ModerationApi
import com.fentetix.common.ui.setting.AhfwSettingActivity
import com.brivenor.zbqstcps.feature.SelfInfoActivity
import permission.PermissionDialogFragment

// Runs one of several deferred actions, chosen by kind, on the two stored arguments.
class DispatchRunnable(
    val kind: Int,
    val first: Any,
    val second: Any
) : Runnable {

    override fun run() {
        // If an argument has the wrong type for the chosen kind, the cast throws
        // ClassCastException before that kind's action starts.
        when (kind) {
            7 -> AhfwSettingActivity.showOaid(first as AhfwSettingActivity, second as String)
            11 -> executeModeration(first as String, second as (Boolean, String) -> Unit)
            12 -> {
                val activity = first as FragmentActivity
                val fragment = second as PermissionDialogFragment
                val fm = activity.supportFragmentManager
                // isAdded stops a second show of the same instance. Once the fragment manager has
                // saved state, the dialog is skipped, and the request is dropped, not retried.
                if (!fragment.isAdded && !fm.isStateSaved) {
                    fragment.show(fm, "AhfwPermissionRequestFragment")
                }
            }
            13 -> {
                val activity = first as SelfInfoActivity
                val path = second as String
                // Nothing is stored and no toast appears unless isAlive reports true.
                if (activity.isAlive) {
                    // pendingRequest picks the image slot that receives path; any other value
                    // stores nothing and shows no toast.
                    when (activity.pendingRequest) {
                        101 -> {
                            activity.frontUrl = path
                            // The shared toast is created once and afterwards only has its text
                            // replaced. The !! on the following line holds because the field was
                            // either just set or already non-null.
                            if (BookkeepHelper.toast == null) {
                                BookkeepHelper.toast = Toast.makeText(activity, "\u8eab\u4efd\u8bc1\u6b63\u9762\u4e0a\u4f20\u6210\u529f", Toast.LENGTH_SHORT)
                            } else {
                                BookkeepHelper.toast!!.setText("\u8eab\u4efd\u8bc1\u6b63\u9762\u4e0a\u4f20\u6210\u529f")
                            }
                            BookkeepHelper.toast!!.show()
                        }
                        102 -> {
                            activity.backUrl = path
                            if (BookkeepHelper.toast == null) {
                                BookkeepHelper.toast = Toast.makeText(activity, "\u8eab\u4efd\u8bc1\u53cd\u9762\u4e0a\u4f20\u6210\u529f", Toast.LENGTH_SHORT)
                            } else {
                                BookkeepHelper.toast!!.setText("\u8eab\u4efd\u8bc1\u53cd\u9762\u4e0a\u4f20\u6210\u529f")
                            }
                            BookkeepHelper.toast!!.show()
                        }
                        103 -> {
                            activity.certificateUrl = path
                            if (BookkeepHelper.toast == null) {
                                BookkeepHelper.toast = Toast.makeText(activity, "\u914d\u9001\u4e13\u7528\u7535\u52a8\u8f66\u7167\u7247\u4e0a\u4f20\u6210\u529f", Toast.LENGTH_SHORT)
                            } else {
                                BookkeepHelper.toast!!.setText("\u914d\u9001\u4e13\u7528\u7535\u52a8\u8f66\u7167\u7247\u4e0a\u4f20\u6210\u529f")
                            }
                            BookkeepHelper.toast!!.show()
                        }
                    }
                }
            }
            else -> {
                val activity = first as SelfInfoActivity
                val e = second as Exception
                if (activity.isAlive) {
                    // The exception message is inserted as is, so a null message appears as
                    // "null".
                    val errorMsg = "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff1a${e.message}"
                    if (BookkeepHelper.toast == null) {
                        BookkeepHelper.toast = Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT)
                    } else {
                        BookkeepHelper.toast!!.setText(errorMsg)
                    }
                    BookkeepHelper.toast!!.show()
                    // Upload state is reset only while the activity is alive.
                    activity.resetImage()
                }
            }
        }
    }

    // Requests image moderation and reports the verdict and its message to the callback.
    private fun executeModeration(token: String, callback: (Boolean, String) -> Unit) {
        // An exception from the request, from evaluateResult or from the callback itself is caught
        // below, so after a throwing callback it is invoked again with false.
        try {
            val response = ModerationApi.moderateImage(token)
            // approved turns true only when every check passes: a non-null response, statusCode
            // 200, a non-null body, body code 200, and a true flag from evaluateResult. Every
            // other path keeps it false and sets a fixed reason.
            var approved = false
            var reason: String

            if (response != null) {
                val statusCode = response.statusCode
                // A null statusCode is treated the same as a non-200 one.
                if (statusCode != null && statusCode == 200) {
                    val body = response.body
                    if (body != null) {
                        val code = body.code
                        if (code != null && code == 200) {
                            val pair = ModerationApi.evaluateResult(body)
                            approved = pair.flag
                            reason = pair.text
                        } else {
                            // The server's msg is used as the reason when present, with fixed text
                            // as the fallback. Only this branch is logged.
                            reason = body.msg ?: "\u5ba1\u6838\u672a\u901a\u8fc7"
                            AppLog.error("\u5ba1\u6838\u5931\u8d25\uff1a$reason")
                        }
                    } else {
                        reason = "\u65e0\u8fd4\u56de\u5185\u5bb9"
                    }
                } else {
                    reason = "\u5ba1\u6838\u8bf7\u6c42\u5931\u8d25"
                }
            } else {
                reason = "\u5ba1\u6838\u8bf7\u6c42\u5931\u8d25"
            }

            // On the normal path the callback runs once, with the verdict and whichever reason the
            // branches above chose.
            callback(approved, reason)
        } catch (e: Exception) {
            AppLog.error("\u56fe\u7247\u5ba1\u6838\u5f02\u5e38: ${e.message}")
            callback(false, "\u5ba1\u6838\u5f02\u5e38")
        }
    }
}
