/*
 * Runs an identity-verification screen. initData styles the status bar, sets the title and gives
 * the delete, upload and submit controls AuthClickListener instances, each carrying a numeric
 * code. The companion's validateRealNameAndId checks a real name and an ID number in turn, and the
 * first check that fails shows its toast and returns false.
 */
package com.brivenor.zbqstcps.ui.qishou

import android.Manifest
import com.fentetix.common.base.AhfwBaseHeadActivity
import com.gyf.immersionbar.ImmersionBar
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ActivityAuthenticationBinding
import com.brivenor.zbqstcps.ui.order.vm.OrderDetailViewModel
import app.auth.AuthClickListener
import app.toast.ToastUtils
import java.util.regex.Pattern

/**
 * 认证界面
 * 校验真实姓名和身份证号码，并处理证件照片的上传与提交。
 */
class AuthenticationActivity : AhfwBaseHeadActivity<ActivityAuthenticationBinding, OrderDetailViewModel>(
    ActivityAuthenticationBinding::inflate,
    OrderDetailViewModel::class.java,
) {

    // 相机与相册读取权限
    val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)

    var imageUrl: String = ""

    override fun initData() {
        // 状态栏适配
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.statusBarColor(R.color.white)
        immersionBar.init()
        setTitle("认证")
        mBinding.ivDelete.setOnClickListener(AuthClickListener(this, 0))

        val immersionBar5 = ImmersionBar.with(this)
        immersionBar5.statusBarDarkFont(false)
        immersionBar5.init()
        mBinding.btnUpload.setOnClickListener(AuthClickListener(this, 1))
        mBinding.ivDelete.setOnClickListener(AuthClickListener(this, 2))
        mBinding.btnSubmit.setOnClickListener(AuthClickListener(this, 3))
    }


    companion object {

        @JvmField
        val defaultCode: Int = 0

        @JvmStatic
        fun validateRealNameAndId(
            realName: String,
            idNumber: String
        ): Boolean {
            // The checks run in a fixed order: empty name, then empty ID, then format. So the user
            // only ever sees the message for the first problem.
            if (realName.isEmpty()) {
                ToastUtils.showToast("请输入真实姓名")
                return false
            }
            if (idNumber.isEmpty()) {
                ToastUtils.showToast("请输入真实身份证号码")
                return false
            }
            // 18位身份证号码的简单正则：前17位数字+最后一位数字或X
            if (idNumber.length != 18 ||
                !Pattern.compile("[0-9]{17}[0-9Xx]").matcher(idNumber).matches()) {
                // This is reached when the length isn't 18 or the pattern fails. For example, a
                // 17-digit string fails on length alone, while 17 digits followed by a lowercase x
                // pass, since both cases of X are accepted.
                ToastUtils.showToast( "请输入正确的身份证号码")
                return false
            }
            return true
        }
    }
}
