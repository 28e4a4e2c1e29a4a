/*
 * Second help screen built on step one's layout binding: back simply finishes, the layout's next
 * button is hidden, and fl_content shows the second help image.
 */
package com.fentetix.common.ui.mine

import com.fentetix.common.base.AhfwBaseActivity
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.databinding.UiActivityAdHelpBinding
import com.fentetix.common.ui.mine.fragment.AdHelpImgFragment
import com.brivenor.zbqstcps.R
import utils.ViewUtils

/**
 * 广告帮助第二步：一张说明图，没有下一步
 */
class AdHelpStep2Activity : AhfwBaseActivity<UiActivityAdHelpBinding, AhfwViewModel>(UiActivityAdHelpBinding::inflate, AhfwViewModel::class.java) {

    override fun initData() {
    }

    override fun initView() {
        // Finishing returns to step one, which stays below in the back stack.
        mBinding.ivBack.setOnClickListener { finish() }
        ViewUtils.hide(mBinding.tvHelp)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, AdHelpImgFragment(R.drawable.ui_ad_help_2))
            .commit()
    }
}
