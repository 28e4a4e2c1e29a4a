/*
 * Handles clicks on the address form, and action decides what happens. Action 0 closes the screen,
 * action 1 opens SelectAddressActivity for a result under request code 100, and any other value
 * validates and submits the form. Submission reads the fields through the activity's mBinding and
 * checks them in order, stopping at the first failure with a toast. It then posts the address on
 * an IO thread and delivers the reply on the main thread to ResultCallback kind 0, which finishes
 * the activity on success.
 */
package app.click

import android.content.Intent
import android.view.View
import com.brivenor.zbqstcps.databinding.ActivityAddressBinding
import com.brivenor.zbqstcps.feature.AddressActiivty
import com.brivenor.zbqstcps.feature.SelectAddressActivity
import com.brivenor.zbqstcps.net.RequestClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Matcher
import java.util.regex.Pattern
import app.text.StringUtils2
import app.toast.ToastUtils
import app.core.MmkvStore

class AddressClickListener(val activity: AddressActiivty, val action: Int) :
    View.OnClickListener {
    public override fun onClick(view: View?) {
        when (action) {
            0 -> {
                run {
                    run {
                        activity.finish()
                    }
                }
            }

            1 -> {
                run {
                    run {
                        activity.startActivityForResult(
                            Intent(
                                activity,
                                SelectAddressActivity::class.java
                            ), 100
                        )
                    }
                }
            }

            else -> {
                run {
                    run {
                        // Each field is trimmed, and null text becomes an empty string, so input
                        // made only of whitespace counts as empty in the checks below.
                        val fullAddress: String =
                            (activity.mBinding as ActivityAddressBinding).tvAddressValue.getText()
                                ?.toString()?.let { StringUtils2.trim(it).toString() } ?: ""
                        val contact: String =
                            (activity.mBinding as ActivityAddressBinding).etContact.getText()
                                ?.toString()?.let { StringUtils2.trim(it).toString() } ?: ""
                        val phone: String =
                            (activity.mBinding as ActivityAddressBinding).etPhone.getText()
                                ?.toString()?.let { StringUtils2.trim(it).toString() } ?: ""
                        // The address is rejected both when it is empty and when it equals the
                        // prompt string, which is the same text the toast shows.
                        if (fullAddress.isEmpty() || fullAddress == "请选择收货地址") {
                            ToastUtils.show("请选择收货地址")
                            return
                        }
                        if (contact.isEmpty()) {
                            ToastUtils.show("请输入联系人姓名")
                            return
                        }
                        if (phone.isEmpty()) {
                            ToastUtils.show("请输入联系人手机号")
                            return
                        }
                        // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine
                        // more. For example, a number starting with 12 fails on its second digit,
                        // and a 10-digit number fails on length.
                        val phonePattern: String = "^1[3-9]\\d{9}\$"
                        val pattern: Pattern = Pattern.compile(phonePattern)
                        val matcher: Matcher = pattern.matcher(phone)
                        if (!matcher.matches()) {
                            ToastUtils.show("请输入正确的手机号")
                            return
                        }
                        // The door number is sent without any check, so it may be empty. The
                        // location goes as one "longitude,latitude" string, and the default switch
                        // maps to 1 when checked and 0 otherwise.
                        RequestClient.serviceApi.saveDeliveryAddress(
                            MmkvStore.getInt("userId").toString(),
                            "",
                            activity.getPackageName(),
                            (activity.mBinding as ActivityAddressBinding).tvAddressValue.getText()
                                .toString(),
                            (activity.mBinding as ActivityAddressBinding).etDoorNo.getText()
                                .toString(),
                            (activity.mBinding as ActivityAddressBinding).etContact.getText()
                                .toString(),
                            (activity.mBinding as ActivityAddressBinding).etPhone.getText()
                                .toString(),
                            "${activity.longitude},${activity.latitude}",
                            (if ((activity.mBinding as ActivityAddressBinding).switchDefault.isChecked()) 1 else 0),
                            1
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ResultCallback(0, activity))
                        return
                    }
                }
            }
        }
    }
}
