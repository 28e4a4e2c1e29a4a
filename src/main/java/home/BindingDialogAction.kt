/*
 * Acts as a two-argument callback whose behaviour is chosen by kind, with first and second cast
 * differently for each kind. Kind 0 fills the address dialog built by AddressQueryCallback, with
 * p1 as the DialogAddressCommonBinding and p2 as the AlertDialog. Kind 1 and every other value
 * post an ImageReviewRunnable to the UI thread of OrderDetailQiShouActivity or
 * OrderListQiShouDetailActivity, passing p1 as a Boolean and p2 as a String. A kind that does not
 * match the argument types throws ClassCastException.
 */
package home

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.ui.handlers.ClickHandler
import app.ui.handlers.DismissDialogClickListener
import app.order2.ImageReviewRunnable
import adapter.AddressAdapter
import com.brivenor.zbqstcps.databinding.DialogAddressCommonBinding
import com.brivenor.zbqstcps.feature.ChangeAddressActivity
import com.brivenor.zbqstcps.model.DeliveryAddressListData
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity
import com.brivenor.zbqstcps.ui.qishou.OrderListQiShouDetailActivity
import utils.ViewUtils

class BindingDialogAction(val first: Any, val second: Any, val callback: Function1<*, Unit>, val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0x0 -> {
                val model = first as DeliveryAddressListData
                val fragment = second as HomeKehuFragment
                val addAddressBinding = p1 as DialogAddressCommonBinding
                val dialog = p2 as AlertDialog

                dialog.setOnDismissListener(DialogDismissListener(fragment, dialog))

                // An empty list only shows tvNoAddress and gives rvAddress no adapter, so neither
                // the edit callback nor the select callback exists in that case.
                if (model.list.isEmpty()) {
                    ViewUtils.show(addAddressBinding.tvNoAddress)
                } else {
                    ViewUtils.hide(addAddressBinding.tvNoAddress)
                    val adapter = AddressAdapter()
                    val newList = model.list
                    adapter.items.clear()
                    adapter.items.addAll(newList)
                    adapter.notifyDataSetChanged()
                    addAddressBinding.rvAddress.setAdapter(adapter)
                    // Both adapter callbacks close the dialog: editing opens the address in
                    // ChangeAddressActivity, selecting hands it to callback.
                    adapter.editCallback = {
                        dialog.dismiss()
                        fragment.startActivity(Intent(fragment.requireContext(), ChangeAddressActivity::class.java).putExtra("address", it))
                    }
                    // When the action comes from AddressQueryCallback, callback is an (Any?) ->
                    // Unit, which is what the unchecked cast below relies on.
                    adapter.selectCallback = {
                        dialog.dismiss()
                        @Suppress("UNCHECKED_CAST")
                        (callback as (Any?) -> Unit)(it)
                    }
                }

                addAddressBinding.tvAddAddress.setOnClickListener(ClickHandler(dialog, fragment, 0x9))

                addAddressBinding.ivClose.setOnClickListener(DismissDialogClickListener(dialog, 0x5))
            }
            0x1 -> {
                val activity = first as OrderDetailQiShouActivity
                val text = second as String
                val resId = p1 as Boolean
                val failReason = p2 as String

                // The two non-zero branches differ only in the activity type and in the last
                // ImageReviewRunnable argument, which is 0 here and 1 in the else branch.
                // runOnUiThread lets this action be invoked from a background thread.
                activity.runOnUiThread(ImageReviewRunnable(resId, activity, text, callback as (String) -> Unit, failReason, 0x0))
            }
            else -> {
                val activity = first as OrderListQiShouDetailActivity
                val text = second as String
                val resId = p1 as Boolean
                val failReason = p2 as String

                activity.runOnUiThread(ImageReviewRunnable(resId, activity, text, callback as (String) -> Unit, failReason, 0x1))
            }
        }
    }
}
