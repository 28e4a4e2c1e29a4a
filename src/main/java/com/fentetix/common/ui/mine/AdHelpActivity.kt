/*
 * First help screen: initView wires back and next to AdHelpClickListener and shows the first help
 * image in fl_content. The companion handlers either finish the screen or open step two on top of
 * it, so backing out of step two returns here.
 */
package com.fentetix.common.ui.mine

import android.content.Intent
import android.view.View
import com.fentetix.common.base.AhfwBaseActivity
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.databinding.UiActivityAdHelpBinding
import com.fentetix.common.ui.mine.fragment.AdHelpImgFragment
import com.brivenor.zbqstcps.R

/**
 * 广告帮助第一步：一张说明图，「下一步」进入 AdHelpStep2Activity
 */
class AdHelpActivity : AhfwBaseActivity<UiActivityAdHelpBinding, AhfwViewModel>(UiActivityAdHelpBinding::inflate, AhfwViewModel::class.java) {

    override fun initData() {
    }

    override fun initView() {
        mBinding.ivBack.setOnClickListener(AdHelpClickListener(this, 0))
        mBinding.tvHelp.setOnClickListener(AdHelpClickListener(this, 1))
        // Uses replace rather than add, so a recreated activity that runs initView again still
        // holds one image fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, AdHelpImgFragment(R.drawable.ui_ad_help_1))
            .commit()
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: AdHelpActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onHelpClick(activity: AdHelpActivity, view: View) {
            activity.startActivity(Intent(activity, AdHelpStep2Activity::class.java))
        }
    }
}
