/*
 * About screen: initView fills in the name and version text and attaches click listener objects.
 * The companion holds the static entry point and the handlers for back, the version row and the
 * policy links.
 */
package com.fentetix.common.ui.mine

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import app.config.AppConfig
import app.policy.PolicyUrlProvider
import com.fentetix.common.base.AhfwBaseActivity
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.databinding.UiActivityAboutUsBinding
import com.fentetix.common.ui.WebBrowerActivity

/**
 * 关于我们：应用名、版本，隐私政策与用户协议在 WebBrowerActivity 中打开
 */
class AboutUsActivity : AhfwBaseActivity<UiActivityAboutUsBinding, AhfwViewModel>(UiActivityAboutUsBinding::inflate, AhfwViewModel::class.java) {

    override fun initData() {
    }

    override fun initView() {
        mBinding.tvAppName.text = AppConfig.getAppName(this)
        mBinding.tvVersion.text = "当前版本 " + AppConfig.getVersionName(this)
        mBinding.ivBack.setOnClickListener(AboutUsClickListener(this, 0))
        mBinding.tvVersion.setOnClickListener(AboutUsClickListener(this, 1))
        // The policy URLs are read once here, so each listener keeps the URL that was current when
        // the screen was built.
        val urlProvider = PolicyUrlProvider(this)
        mBinding.tvPrivacy.setOnClickListener(MineClickListener(0, this, "隐私政策", urlProvider.getPrivacyPolicyUrl(false)))
        mBinding.tvAgreement.setOnClickListener(MineClickListener(0, this, "用户协议", urlProvider.getUserAgreementUrl(false)))
    }

    companion object {
        fun start(any: Context) {
            val intent = Intent(any, AboutUsActivity::class.java)
            // Starting an activity from an application context needs a new task, so only that case
            // adds FLAG_ACTIVITY_NEW_TASK; an activity context starts it in its own task.
            if (any is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            any.startActivity(intent)
        }

        @JvmStatic
        fun onBackClick(activity: AboutUsActivity, view: View) {
            activity.finish()
        }

        // 版本行：与「我的」页的检查更新相同，没有新版本可取
        @JvmStatic
        fun onItemClick(activity: AboutUsActivity, view: View) {
            activity.showToast("已是最新版本")
        }

        @JvmStatic
        fun onItemClick(activity: AboutUsActivity, title: String, url: String, view: View) {
            // Opens the given URL in WebBrowerActivity with the given title.
            WebBrowerActivity.start(activity, url, title)
        }
    }
}
