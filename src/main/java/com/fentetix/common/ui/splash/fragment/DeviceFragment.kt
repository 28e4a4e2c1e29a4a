/*
 * Shows the device id read from MmkvStore in tvDeviceId when the view is set up; initData has
 * nothing to load.
 */
package com.fentetix.common.ui.splash.fragment

import app.core.MmkvStore
import com.fentetix.common.base.AhfwBaseFragment
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.databinding.FragmentDeviceBinding

class DeviceFragment : AhfwBaseFragment<FragmentDeviceBinding, AhfwViewModel>(FragmentDeviceBinding::inflate, AhfwViewModel::class.java) {
    override fun initData() {
    }

    override fun initView() {
        mBinding.tvDeviceId.text = MmkvStore.getDeviceId()
    }
}
