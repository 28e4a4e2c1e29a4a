/*
 * Handles the change-address screen's buttons by action code: code 0 checks the address, contact
 * and phone fields and saves the delivery address through the service API, and any other code
 * opens address selection. The checks read trimmed text and treat the hint strings as empty. The
 * save request runs on the io scheduler, and its result is delivered on the main thread to a
 * ResultCallback built with code 1 and this activity.
 */
package app.click

import android.content.Intent
import android.view.View
import com.brivenor.zbqstcps.feature.ChangeAddressActivity
import com.brivenor.zbqstcps.feature.SelectAddressActivity
import com.brivenor.zbqstcps.net.RequestClient
import app.core.MmkvStore
import app.toast.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern

class ChangeAddressClickListener(
    private val activity: ChangeAddressActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val street = activity.mBinding.tvAddressValue.text?.toString()?.trim() ?: ""
                val contact = activity.mBinding.tvContactValue.text?.toString()?.trim() ?: ""
                val phone = activity.mBinding.tvPhoneValue.text?.toString()?.trim() ?: ""
                if (street.isEmpty() || street == "请选择收货地址") {
                    ToastUtils.show("地址不能为空")
                    return
                }
                if (contact.isEmpty() || contact == "联系人姓名") {
                    ToastUtils.show("联系人不能为空")
                    return
                }
                if (phone.isEmpty() || phone == "联系人手机号") {
                    ToastUtils.show("手机号不能为空")
                    return
                }
                // Accepts exactly 11 digits, starting with 1 followed by a digit from 3 to 9, e.g.
                // "13812345678" passes while "12812345678" or a 10-digit number fails.
                val trim = "^1[3-9]\\d{9}$"
                val compile = Pattern.compile(trim)
                val matcher = compile.matcher(phone)
                if (!matcher.matches()) {
                    ToastUtils.show("请输入正确的手机号")
                    return
                }
                // Without an addressItem nothing is sent and no message is shown; when one is set,
                // its id goes into the request.
                if (activity.addressItem!=null)
                RequestClient.serviceApi
                    .saveDeliveryAddress(
                        MmkvStore.getInt("userId").toString(),
                        activity.addressItem!!.id,
                        activity.getPackageName(),
                        activity.mBinding.tvAddressValue.text.toString(),
                        activity.mBinding.tvDoorNoValue.text.toString(),
                        activity.mBinding.tvContactValue.text.toString(),
                        activity.mBinding.tvPhoneValue.text.toString(),
                        activity.lonlat,
                        0,
                        1
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ResultCallback(1, activity))


            }

            else -> {
                // Request code 100 marks the result coming back from SelectAddressActivity.
                activity.startActivityForResult(
                    Intent(activity, SelectAddressActivity::class.java),
                    100
                )
            }

        }
    }

}
