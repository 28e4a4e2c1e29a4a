/*
 * Handles the delivery-address query result for HomeKehuFragment. It clears the fragment's
 * isRequesting flag. When data is non-null, it builds a bottom-anchored address dialog with a
 * transparent background, has BindingDialogAction kind 0 fill the dialog's content, and stores the
 * shown dialog in the fragment's addressDialog.
 */
package home

import app.dialog.BindingDialog
import app.dialog.DialogGravity
import app.core.AppLog
import app.http.ResultObserver
import com.brivenor.zbqstcps.databinding.DialogAddressCommonBinding
import com.brivenor.zbqstcps.model.DeliveryAddressListData

class AddressQueryCallback(val callback: (Any?) -> Unit, val fragment: HomeKehuFragment) : ResultObserver<DeliveryAddressListData>() {
    /**
     * 地址查询返回后，展示地址选择对话框
     */
    override fun onResult(data: DeliveryAddressListData?) {
        // This is cleared before the null check, so a null result still ends the request.
        fragment.isRequesting = false

        AppLog.debugTagged(fragment.TAG, "getAppInfo: $data")

        if (data == null) {
            return
        }

        val bindingDialog = BindingDialog(DialogAddressCommonBinding::class.java)

        bindingDialog.gravity = DialogGravity.BOTTOM

        bindingDialog.transparentBackground = true

        bindingDialog.onBindingReady = BindingDialogAction(data, fragment, callback, 0x0)

        // The shown dialog is kept in addressDialog. requireContext throws if the fragment is
        // detached when the result arrives.
        fragment.addressDialog = bindingDialog.show(fragment.requireContext())
    }
}
