/*
 * Drives the rider home screen. initView gives each clickable view a HomeClickListener2 with its
 * own action code, and initData restores the fatigue flag and icon. onResume refreshes user info
 * when a token is stored and shows the saved jjlxr_phone number. authStatus and fatigueEnabled are
 * public so the listener can read and change them.
 */
package home

import android.content.Intent
import app.callback.CallbackDispatcher
import app.core.MmkvStore
import com.fentetix.common.base.AhfwBaseFragment
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.FragmentHomeQishou3Binding
import com.brivenor.zbqstcps.ui.order.vm.OrderDetailViewModel

class HomeQishouFragment : AhfwBaseFragment<
        FragmentHomeQishou3Binding, OrderDetailViewModel>(
    BindingInflater.inflateFunction,
    OrderDetailViewModel::class.java
) {
    /**
     * HomeClickListener2 action 3 opens QiShouRzActivity only while this is 0.
     */
    var authStatus = 0
    var fatigueEnabled = true

    override fun initView() {
        mBinding.relatSfrz.setOnClickListener(HomeClickListener2(this, 3))
        mBinding.relatPxks.setOnClickListener(HomeClickListener2(this, 6))
        mBinding.ivAn1.setOnClickListener(HomeClickListener2(this, 7))
        mBinding.ivAn2.setOnClickListener(HomeClickListener2(this, 8))
        mBinding.ivAn3.setOnClickListener(HomeClickListener2(this, 9))
        mBinding.ivAn4.setOnClickListener(HomeClickListener2(this, 10))
        mBinding.ivAn5.setOnClickListener(HomeClickListener2(this, 11))

        mBinding.ivPltx.setOnClickListener(HomeClickListener2(this, 0))
        mBinding.relatQsjz.setOnClickListener(HomeClickListener2(this, 1))
        mBinding.tvJjlxr.setOnClickListener(HomeClickListener2(this, 2))
        mBinding.ivJjlxrArrow.setOnClickListener(HomeClickListener2(this, 4))
        mBinding.tvMoXz.setOnClickListener(HomeClickListener2(this, 5))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs on every return from an activity started for a result, whatever the codes, and
        // shows the detailBackInsert interaction ad.
        showInteractionAd("detailBackInsert")
    }

    override fun onResume() {
        super.onResume()
        if (MmkvStore.getToken().isNotEmpty()) {
            // User info is fetched with CallbackDispatcher code 13 as the result handler. Without
            // a token the label is reset to 去认证 instead.
            viewModel.getDeUserInfo(requireContext(), CallbackDispatcher(13, this)::invoke)
        } else {
            mBinding.tvQrz.text = "去认证"
        }
        val phone = MmkvStore.getString("jjlxr_phone", "")
        if (phone.isNotEmpty()) showPhone(phone)
    }

    override fun initData() {
        fatigueEnabled = MmkvStore.getBoolean("fatigue_enabled", true)
        MmkvStore.getInt("order_count")
        updateFatigueIcon()
    }

    fun updateFatigueIcon() {
        if (fatigueEnabled) {
            mBinding.ivPltx.setImageResource(R.mipmap.tc9)
        } else {
            mBinding.ivPltx.setImageResource(R.mipmap.xpt_img30)
        }
    }

    fun showPhone(phone: String) {
        if (phone.length >= 11) {
            // Masks the fourth to seventh digits, so 12345678901 becomes 123****8901. Shorter
            // numbers are shown as is, which also keeps substring(7) in range.
            val hidden = phone.substring(0, 3) + "****" + phone.substring(7)
            mBinding.tvJjlxrPhone.text = hidden
        } else {
            mBinding.tvJjlxrPhone.text = phone
        }
    }
}
