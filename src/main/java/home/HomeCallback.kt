/*
 * A single function object that applies a result p1 to HomeKehuFragment, with the branch picked by
 * the mode given at construction. Modes 0 and 1 set the drop address, modes 2 and 3 set the pickup
 * address, mode 4 removes an image, mode 5 handles a created order number and opens the payment
 * sheet, and the remaining modes work with an AMapLocation. Every mode except 5 casts p1 with a
 * plain cast, so a value of the wrong type throws ClassCastException. The address branches write
 * the host's fields and views and then call updateEtaText, so the estimate always reflects the
 * latest pair.
 */
package home

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import app.click.DialogDismissListener
import app.click.ActionClickListener
import app.core.MmkvStore
import app.toast.ToastUtils
import com.amap.api.location.AMapLocation
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.DialogPaymentBinding
import com.brivenor.zbqstcps.model.DeliveryAddressItem

class HomeCallback(
    private val host: HomeKehuFragment, private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Modes 0 and 1 act the same: keep the item, show its address, keep its id as
                // dropAddressCode, then refresh the ETA.
                val dropAddress = p1 as DeliveryAddressItem
                host.dropAddress = dropAddress
                host.mBinding.tvDropAddress.setText(dropAddress.getAddress())
                host.dropAddressCode = dropAddress.getId()
                // With the checkbox ticked in orderMode 2, the pickup label shows fixed text
                // instead of an address.
                if (host.mBinding.cbDropAddress.isChecked() && host.orderMode == 2) {
                    host.mBinding.tvPickAddress.setText("就近购买")
                }
                host.updateEtaText()
            }
            1 -> {
                // 收货地址处理逻辑
                val dropAddress = p1 as DeliveryAddressItem
                host.dropAddress = dropAddress
                host.mBinding.tvDropAddress.setText(dropAddress.getAddress())
                host.dropAddressCode = dropAddress.getId()
                if (host.mBinding.cbDropAddress.isChecked() && host.orderMode == 2) {
                    host.mBinding.tvPickAddress.setText("就近购买")
                }
                host.updateEtaText()
            }

            2 -> {
                val pickContact = p1 as DeliveryAddressItem
                // A picked pickup address is dropped while the checkbox is ticked in orderMode 2,
                // so it cannot overwrite the fixed label set by modes 0 and 1.
                if (!host.mBinding.cbDropAddress.isChecked() || host.orderMode != 2) {
                    val pickupAddress = pickContact
                    host.pickupAddress = pickupAddress
                    host.mBinding.tvPickAddress.setText(pickupAddress.getAddress())
                    host.pickupAddressCode = pickupAddress.getId()
                    host.updateEtaText()
                }
            }
            3 -> {
                // 取货地址处理逻辑
                val pickupAddress = p1 as DeliveryAddressItem
                if (!host.mBinding.cbDropAddress.isChecked() || host.orderMode != 2) {
                    host.pickupAddress = pickupAddress
                    host.mBinding.tvPickAddress.setText(pickupAddress.getAddress())
                    host.pickupAddressCode = pickupAddress.getId()
                    host.updateEtaText()
                }
            }


            4 -> {
                val position = p1 as Int
                val imageAdapter = host.imageAdapter
                val currentList = imageAdapter.images
                // A position outside the list throws here. With 5 images and position 1, the list
                // shrinks to 4 and items 1 to 3 are rebound so their shifted positions are right.
                currentList.removeAt(position)
                imageAdapter.notifyItemRemoved(position)
                imageAdapter.notifyItemRangeChanged(position, currentList.size - position)
            }


            5 -> {
                // isSubmitting is cleared before the type check, so submitting is enabled again
                // even when p1 is not a String and the branch returns.
                host.isSubmitting = false
                val orderNo = p1 as? String ?: return

                // 测试账号跳过支付
                if (MmkvStore.getLoginPhone() == "10000000001" || MmkvStore
                        .getLoginPhone() == "10000000002" || MmkvStore.getLoginPhone() == "10000000003"
                ) {
                    // The listed phone numbers skip the dialog and go straight to
                    // changeOrderStatus with the order number.
                    ToastUtils.show("测试账号，跳过支付流程")
                    host.changeOrderStatus(orderNo)
                    return
                }

                // A bottom sheet that spans the full width and wraps its height, built fresh for
                // each order.
                val dialog = Dialog(host.requireContext(), R.style.BottomDialog)
                val bindingPayment = DialogPaymentBinding.inflate(host.layoutInflater)
                dialog.setContentView(bindingPayment.root)

                val window = dialog.window
                window?.setGravity(Gravity.BOTTOM)
                window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // The amount is copied from the fee text already on the home screen, not worked
                // out again.
                bindingPayment.tvAmount.text = host.mBinding.tvFeeAmount.getText()

                bindingPayment.ivClose.setOnClickListener(DialogDismissListener(dialog, 3))

                // The pay button gets the order number, the sheet binding and the dialog so its
                // mode 4 handler can act on this order.
                bindingPayment.tvPay.setOnClickListener(
                    ActionClickListener(
                        host,
                        orderNo,
                        bindingPayment,
                        dialog,
                        4
                    )
                )

                dialog.show()
            }


            6 -> {
                val location = p1 as AMapLocation
                host.placeMarker(
                    location
                )
            }
            7 -> {
                val location = p1 as AMapLocation
                // The camera moves only when the map exists; it animates to zoom 20 on the
                // location and gives the same location to MarkerMoveCallback.
                if (host.map != null) {
                    host.map!!.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(location.latitude, location.longitude), 20f
                        ), MarkerMoveCallback(
                            host, location
                        )
                    )
                }
            }
            else -> {
                // Any mode above 7 or below 0 places the marker right away, the same as mode 6,
                // without moving the camera.
                val location = p1 as AMapLocation
                host.placeMarker(
                    location
                )
            }
        }
    }
}
