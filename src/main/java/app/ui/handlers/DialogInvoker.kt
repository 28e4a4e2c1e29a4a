/*
 * Acts as a two-argument callback whose p1 and p2 change meaning with kind. For kinds 0 and 1 they
 * are a view binding and its AlertDialog, and it wires up their buttons. For kinds 2 to 6 they are
 * an upload's success flag and a string, and it hands them either to a result handler for the host
 * or, on success, to a background job.
 */
package app.ui.handlers

import androidx.camera.video.internal.DispatchRunnable
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.click.ImageUploadResultRunnable
import permission.PermissionDialogFragment
import app.toast.ToastUtils
import com.fentetix.permission.databinding.DialogOpenPermissionBinding
import com.brivenor.zbqstcps.databinding.DialogBottomCallPhoneBinding
import com.brivenor.zbqstcps.feature.GoodsDetailActivity
import com.brivenor.zbqstcps.model.DeliveryOrderDetailData
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity
import com.brivenor.zbqstcps.ui.qishou.AuthenticationActivity
import com.brivenor.zbqstcps.ui.qishou.OrderListQiShouDetailActivity
import home.BindingDialogAction
import home.HomeKehuFragment

class DialogInvoker(
  val kind: Int,
  val first: Any,
  val second: Any,
) : (Any?, Any?) -> Unit {

  override fun invoke(p1: Any?, p2: Any?) {
    when (kind) {
      0 -> {
        val context = first as Context
        val data = second as DeliveryOrderDetailData
        val binding = p1 as DialogBottomCallPhoneBinding
        val dialog = p2 as AlertDialog
        // The last argument 0, 1 or 2 selects sender, pickup or receiver, matching the button each
        // listener is set on.
        binding.btnCallSender.setOnClickListener(CallPhoneClickListener(context, data, dialog, 0))
        binding.btnCallPickup.setOnClickListener(CallPhoneClickListener(context, data, dialog, 1))
        binding.btnCallReceiver.setOnClickListener(CallPhoneClickListener(context, data, dialog, 2))
        binding.ivClose.setOnClickListener(DismissDialogClickListener(dialog, 0))
      }

      1 -> {
        val permission = first as PermissionDialogFragment
        val activity = second as FragmentActivity
        val db    = p1 as DialogOpenPermissionBinding
        val dialog = p2 as AlertDialog
        db.tvDesc.text = permission.description
        db.tvCancel.setOnClickListener(DismissDialogClickListener(dialog, 3))
        // Goes through ClickHandler's dialog-first constructor and gives kind 1: dismiss the
        // dialog, then open this app's settings page.
        db.tvSetting.setOnClickListener(ClickHandler(dialog, activity, 1))
      }

      2 -> {
        val activity   = first  as GoodsDetailActivity
        val localPath  = second as String
        val success    = p1     as Boolean
        val failReason = p2     as String
        // runOnUiThread runs the handler at once on the main thread and posts it otherwise; the
        // trailing 0, 1 or 2 differs for each host type.
        activity.runOnUiThread(ImageUploadResultRunnable(success, activity, localPath, failReason, 0))
      }

      3 -> {
        val fragment   = first  as HomeKehuFragment
        val localPath  = second as String
        val success    = p1     as Boolean
        val failReason = p2     as String
        fragment.requireActivity().runOnUiThread(ImageUploadResultRunnable(success, fragment, localPath, failReason, 1))
      }

      4 -> {
        val activity = first  as OrderDetailQiShouActivity
        @Suppress("UNCHECKED_CAST")
        val callback = second as (Any?) -> Unit
        val success  = p1     as Boolean
        val fileUrl  = p2     as String
        // A failed upload does nothing here, not even a toast, both in this branch and in the kind
        // 6 branch.
        if (success) {
          ToastUtils.show("图片审核中...")
          val action = BindingDialogAction(activity, fileUrl, callback, 1)
          // Each successful upload starts a new plain thread running DispatchRunnable code 11 with
          // the file URL and the dialog action.
          Thread(DispatchRunnable(11, fileUrl, action)).start()
        }
      }

      5 -> {
        val activity   = first  as AuthenticationActivity
        val localPath  = second as String
        val success    = p1     as Boolean
        val failReason = p2     as String
        activity.runOnUiThread(ImageUploadResultRunnable(success, activity, localPath, failReason, 2))
      }

      else -> {
        // kind == 6: OrderListQiShouDetailActivity
        val activity = first  as OrderListQiShouDetailActivity
        @Suppress("UNCHECKED_CAST")
        val callback = second as (Any?) -> Unit
        val success  = p1     as Boolean
        val fileUrl  = p2     as String
        if (success) {
          ToastUtils.show("图片审核中...")
          // Matches kind 4 except for the host type and BindingDialogAction code 2.
          val action = BindingDialogAction(activity, fileUrl, callback, 2)
          Thread(DispatchRunnable(11, fileUrl, action)).start()
        }
      }
    }
  }
}
