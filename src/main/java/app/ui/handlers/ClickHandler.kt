/*
 * Turns a view click into one of several actions chosen by kind: opening ConnectUsActivity or the
 * app-settings page from an AlertDialog, opening order details for verified riders, forwarding a
 * row to an adapter's listener, showing a bottom year-month-day picker that writes into a
 * TextView, running a callback before closing an OrderDialog, starting the address screen,
 * starting Alipay payment, or showing a message-code dialog. Each branch casts adp and item
 * itself, and the secondary constructors only reorder their arguments into kind, adp and item.
 */
package app.ui.handlers

import adapter.DeliveryOrderAdapter
import adapter.GrabOrderAdapter
import adapter.OrderListAdapter
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.state.RiderStateHolder
import app.text.SwitchLambda
import app.click.TravelBillClickListener2
import app.click.TravelDateClickListener
import app.click.DialogDismissListener
import app.deviceid.ReportClient
import app.dialog.BindingDialog
import app.order2.OrderListQiShouFragment
import app.toast.ToastUtils
import com.fentetix.common.ui.login.CallbackDispatcher
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.DialogMessageCodeBinding
import com.brivenor.zbqstcps.feature.TravelBillActivity
import com.brivenor.zbqstcps.model.DeliveryOrderDetailData
import com.brivenor.zbqstcps.model.DeliveryOrderListItem
import com.brivenor.zbqstcps.ui.order.OrderDetailKeHuActivity
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity
import com.brivenor.zbqstcps.ui.qishou.OrderListQiShouDetailActivity
import com.brivenor.zbqstcps.ui.qishou.QiShouMyOrderListActivity
import home.HomeKehuFragment
import java.util.Calendar

/**
 * One click listener for many screens. The kind value selects the branch and fixes the runtime
 * types of adp and item. Mismatched arguments throw ClassCastException only when the view is
 * clicked. (Kind 6, an address row returning its place to SelectAddressActivity, is gone: nothing
 * built it, and that screen's adapter answers row clicks itself.)
 */
class ClickHandler(
  val kind: Int,
  val adp: Any,
  val item: Any,
) : View.OnClickListener {

  /**
   * The dialog becomes item and the activity becomes adp, so ClickHandler(dialog, activity, 1)
   * reaches branch 1 with the casts it expects.
   */
  constructor(dialog: androidx.appcompat.app.AlertDialog, activity: Any, kind: Int) : this(kind, activity, dialog)

  // the third argument is accepted but not used
  constructor(adapter: RecyclerView.Adapter<*>, item: Any, ignored: Int, kind: Int) : this(kind, adapter, item)

  override fun onClick(v: View) {
    when (kind) {
      0 -> {
        val context = adp as android.content.Context
        val dialog  = item as androidx.appcompat.app.AlertDialog
        // ConnectUsActivity opens only when ReportClient with code 15 builds a non-empty URL; the
        // dialog is dismissed either way.
        if (ReportClient(context, 15).buildFeedbackUrl().isNotEmpty()) {
          context.startActivity(android.content.Intent(context, com.fentetix.common.ui.mine.ConnectUsActivity::class.java))
        }
        dialog.dismiss()
      }

      1 -> {
        val dialog   = item as androidx.appcompat.app.AlertDialog
        val activity = adp  as androidx.fragment.app.FragmentActivity
        // Dismisses the dialog before leaving for this package's system app-details screen.
        dialog.dismiss()
        activity.startActivity(
          android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            android.net.Uri.parse("package:${activity.packageName}")).apply {
            flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
          }
        )
      }

      2 -> {
        val adapter  = adp  as DeliveryOrderAdapter
        val data     = item as DeliveryOrderListItem
        val listener = adapter.listener
        // A null adapter listener makes the click do nothing; otherwise unverified riders only see
        // a toast.
        if (listener != null) {
          if (RiderStateHolder.isVerified()) {
            // Requires listener.host to be a QiShouMyOrderListActivity, and the extra key here is
            // orderNo, while branch 4 uses order_no.
            val activity = listener.host as QiShouMyOrderListActivity
            val orderNo  = data.order_no
            val intent   = Intent(activity, OrderListQiShouDetailActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            activity.startActivityForResult(intent, 100)
          } else {
            ToastUtils.show("请先完成认证")
          }
        }
      }

      3 -> {
        val adapter = adp  as OrderListAdapter
        val data    = item as DeliveryOrderListItem
        // There is no verification check here, and a null listener is ignored.
        adapter.listener?.invoke(data)
      }

      4 -> {
        val adapter  = adp  as GrabOrderAdapter
        val data     = item as DeliveryOrderListItem
        val listener = adapter.listener
        if (listener != null) {
          // The host cast runs before the verification check, so a wrong host throws even for
          // unverified riders.
          val fragment = listener.host as OrderListQiShouFragment
          if (RiderStateHolder.isVerified()) {
            val intent = Intent(fragment.requireActivity(), OrderDetailQiShouActivity::class.java)
            intent.putExtra("order_no", data.order_no)
            // Starting from the activity rather than the fragment sends the result to the
            // activity's onActivityResult under code 100.
            fragment.requireActivity().startActivityForResult(intent, 100)
          } else {
            ToastUtils.show("请先完成认证")
          }
        }
      }

      5 -> {
        val activity  = adp  as TravelBillActivity
        val targetTv  = item as TextView

        // Inflated with no parent, because the Dialog supplies its own window.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_date_picker, null)
        val btnCancel  = view.findViewById<TextView>(R.id.tv_cancel)!!
        val btnConfirm = view.findViewById<TextView>(R.id.tv_confirm)!!
        val llYear     = view.findViewById<LinearLayout>(R.id.ll_year)!!
        val llMonth    = view.findViewById<LinearLayout>(R.id.ll_month)!!
        val llDay      = view.findViewById<LinearLayout>(R.id.ll_day)!!

        val dialog = Dialog(activity, R.style.TransparentDialog)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.apply {
          setGravity(android.view.Gravity.BOTTOM)
          setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // These one-element arrays are handed to the list listeners and to the confirm listener,
        // so all of them share the same current values.
        val year  = intArrayOf(Calendar.getInstance().get(Calendar.YEAR))
        // Calendar.MONTH counts from 0, so March gives 2 and the box holds 3.
        val month = intArrayOf(Calendar.getInstance().get(Calendar.MONTH) + 1)
        val day   = intArrayOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))

        // 年份
        for (y in 2000..2100) {
          // Adds 101 year entries, 2000 through 2100, each with its own listener bound to its
          // value.
          val tv = activity.createDayItemView("${y}年")
          // Passes its own box first and the other two boxes after llDay; the last argument is 0
          // here and 1 for months.
          tv.setOnClickListener(TravelBillClickListener2(activity, llYear, tv, year, y, llDay, month, day, 0))
          llYear.addView(tv)
        }
        // 月份
        for (m in 1..12) {
          val tv = activity.createDayItemView("${m}月")
          tv.setOnClickListener(TravelBillClickListener2(activity, llMonth, tv, month, m, llDay, year, day, 1))
          llMonth.addView(tv)
        }
        // 初始日期
        activity.fillDayButtons(llDay, year[0], month[0], day)

        btnCancel.setOnClickListener(DialogDismissListener(dialog, 1))
        // Confirm receives the three boxes, so it sees whatever values they hold when it is
        // tapped.
        btnConfirm.setOnClickListener(TravelDateClickListener(year, month, day, targetTv, dialog))
        dialog.show()
      }

      7 -> {
        val callback = adp  as () -> Unit
        val dialog   = item as app.ui.dialog.OrderDialog
        // Runs the callback before dismissing, so the dialog is still showing while it executes;
        // branch 8 does the same.
        callback.invoke()
        dialog.dismiss()
      }

      8 -> {
        val callback = adp  as () -> Unit
        val dialog   = item as app.ui.dialog.OrderDialog
        callback.invoke()
        dialog.dismiss()
      }

      9 -> {
        val fragment = adp  as HomeKehuFragment
        val dialog   = item as androidx.appcompat.app.AlertDialog
        dialog.dismiss()
        // Starts from the fragment, so the fragment's own onActivityResult receives request code
        // 100.
        fragment.startActivityForResult(
          android.content.Intent(fragment.requireContext(), com.brivenor.zbqstcps.feature.AddressActiivty::class.java), 100
        )
      }

      10 -> {
        val activity = adp  as OrderDetailKeHuActivity
        val orderNo  = (item as DeliveryOrderDetailData).order_no
        ToastUtils.show("正在发起支付...")
        // The order number comes from item, while the fee comes from the activity's orderDetail
        // and falls back to the string 0 when that or its order_fee is null.
        activity.mViewModel
          .createAlipayOrder(orderNo, activity, activity.orderDetail?.order_fee ?: "0",
            CallbackDispatcher(6, activity, orderNo))
      }

      11 -> {
        val activity = adp  as OrderDetailQiShouActivity
        val detail   = item as DeliveryOrderDetailData
        // Apart from the activity type, CallbackDispatcher code 7 here and 8 in the else branch
        // are the only differences between the two code dialogs.
        val callback = CallbackDispatcher(7, detail, activity)
        BindingDialog<DialogMessageCodeBinding>(DialogMessageCodeBinding::class.java).apply {
          onBindingReady = SwitchLambda(3, callback)
        }.show(activity)
      }

      else -> {
        // Any kind not listed above ends up here, including 6 and negative values, so such values
        // fail on this cast unless adp is an OrderListQiShouDetailActivity.
        val activity = adp  as OrderListQiShouDetailActivity
        val detail   = item as DeliveryOrderDetailData
        val callback = CallbackDispatcher(8, detail, activity)
        BindingDialog<DialogMessageCodeBinding>(DialogMessageCodeBinding::class.java).apply {
          onBindingReady = SwitchLambda(3, callback)
        }.show(activity)
      }
    }
  }
}
