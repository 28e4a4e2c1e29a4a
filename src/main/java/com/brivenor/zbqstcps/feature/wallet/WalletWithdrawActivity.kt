/*
 * Collects a withdrawal amount and an 11-digit mobile number, validates both, and asks
 * WalletWithdrawViewModel to submit them. Each onResume refreshes the balance. The balance held in
 * mViewModel.oBalanceExpandResp gates both the fill-all button and submission, and a missing value
 * counts as 0.0. After onCashExpandSuccess the activity opens the withdrawal records and closes
 * itself.
 */
package com.brivenor.zbqstcps.feature.wallet

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.hjq.bar.TitleBar
import com.brivenor.zbqstcps.databinding.ActivityWalletWithdrawBinding
import com.fentetix.common.ui.WebBrowerActivity
import com.brivenor.zbqstcps.model.BalanceExpandResp
import app.support.AppContext
import app.deviceid.ReportClient
import com.hjq.bar.OnTitleBarListener
import java.math.BigDecimal
import java.util.Locale
import java.util.regex.Pattern
import app.toast.ToastUtils

class WalletWithdrawActivity : AppCompatActivity(), WalletWithdrawViewModel.ViewModelAction {

    lateinit var binding: ActivityWalletWithdrawBinding

    lateinit var mViewModel: WalletWithdrawViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mViewModel = ViewModelProvider(this).get(WalletWithdrawViewModel::class.java)
        // Registers this activity for the view model's callbacks before onResume starts the first
        // request.
        mViewModel.setViewModelAction(this)
        binding.page = this
        binding.viewModel = mViewModel
        binding.lifecycleOwner = this

        binding.tbHead.setOnTitleBarListener( object: OnTitleBarListener {

            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onTitleClick(titleBar: TitleBar) {}

            // The title bar's right button opens the withdrawal record list.
            override fun onRightClick(titleBar: TitleBar) {
                // 跳转记录页
                val intent = Intent(this@WalletWithdrawActivity, WithdrawRecordActivity::class.java)
                startActivity(intent)
            }

        })

        binding.tvLxkf.setOnClickListener {
            val rc = ReportClient(this, 15)
            val feedbackUrl = rc.buildFeedbackUrl()
            if (feedbackUrl.isNotEmpty()) {
                val intent = Intent(this, WebBrowerActivity::class.java)
                intent.putExtra("url", feedbackUrl)
                intent.putExtra("title", "联系客服")
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the balance each time the screen returns, so the balance checks below use
        // recent data.
        mViewModel.getBalanceExpandList(this)
    }

    /**
     * The balance is read from mViewModel.oBalanceExpandResp when a button is tapped, so this
     * callback does nothing.
     */
    override fun loadBalanceExpandListSuccess(result: BalanceExpandResp) {}

    /**
     * Finishing after opening the records means Back does not return to the filled-in form.
     */
    override fun onCashExpandSuccess() {
        startActivity(Intent(this, WithdrawRecordActivity::class.java))
        finish()
    }

    override fun loadBalanceExpandListError(msg: String) {}

    /**
     * Checks connectivity through activeNetworkInfo. With a positive balance, it fills etMoney
     * with the balance formatted to two decimals. Locale.US keeps the separator a dot, which the
     * amount pattern in sureWithdraw requires. Example: 12.5 becomes "12.50".
     */
    fun onClickAllWithdraw(view: View) {
        val connectivityManager = AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
        val isNetworkConnected = networkInfo != null && networkInfo.isConnected
        if (isNetworkConnected) {
            // A null response and a null balance are both treated as 0.0, so the user gets the
            // zero-balance toast.
            if ((mViewModel.oBalanceExpandResp.value?.totalBalance ?: 0.0) > 0) {
                val totalBalance = mViewModel.oBalanceExpandResp.value?.totalBalance ?: 0.0
                binding.etMoney.setText(java.lang.String.format(Locale.US, "%.2f", totalBalance))
            } else {
                ToastUtils.show("余额为0，无法提现")
            }
        } else {
            ToastUtils.show("网络不可用")
        }
    }

    fun onClickSureWithdraw(view: View) {
        sureWithdraw()
    }

    /**
     * Example: "13812345678" passes; "12812345678" fails on the second digit; a 10-digit input
     * stops at the length check.
     */
    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // 1. 基础校验：长度必须为 11 位
        if (phoneNumber.length != 11) {
            return false
        }

        // 2. 格式校验：仅支持中国大陆号码格式
        // 正则说明：
        // ^1       - 必须以1开头
        // [3-9]    - 第二位是3-9的数字（包含13/14/15/16/17/18/19）
        // \d{9}    - 剩余9位是数字
        // $        - 匹配结尾
        val chinaPhoneRegex = "^1[3-9]\\d{9}$"
        val pattern = Pattern.compile(chinaPhoneRegex)
        return pattern.matcher(phoneNumber).matches()
    }

    fun onClickJumpQQ(view: View) {
        // 检查QQ是否安装
        if (isQQInstalled()) {
            // 跳转到QQ聊天页面（替换为你的QQ号）
            try {
                val qqNumber: String = "123456789" // 修改为你的QQ号
                val uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qqNumber")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.show("无法打开QQ，请确保QQ应用正常")
            }
        } else {
            ToastUtils.show("未安装QQ，请先安装QQ应用")
        }
    }

    /**
     * 检查手机是否安装了QQ
     */
    private fun isQQInstalled(): Boolean {
        return try {
            packageManager.getPackageInfo("com.tencent.mobileqq", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 对外提供的方法（可由按钮点击调用，也可以在其他逻辑中直接调用）
     */
    fun sureWithdraw() {
        // 一、金额校验
        val rawMoney = binding.etMoney.text.toString().trim()

        // 定义最小/最大金额
        val minAmount = BigDecimal("0.01")
        val maxAmount = BigDecimal("10000.00") // 可根据实际业务修改

        // 金额规则：仅数字和小数点、最多两位小数、不能以0开头（0.xx除外）、范围0.01~10000.00
        val input = rawMoney.trim()
        // Yields the first failing rule as (false, message) through return@run, or (true, ...)
        // when every rule passes.
        val polyVal: Pair<Boolean, String> = run {
            // 非空校验
            if (input.isEmpty()) {
                return@run Pair(false, "请输入金额")
            } else if (input == ".") {
                return@run Pair(false, "金额格式错误，不能仅输入小数点")
            }
            // 正则判断
            val regex = Pattern.compile("^\\d+(\\.\\d{0,2})?$") // 数字，可带最多两位小数
            val matcher = regex.matcher(input)
            if (!matcher.matches()) {
                return@run Pair(false, "金额仅支持数字和小数点，且小数点后最多两位")
            }
            // 以0开头判断
            if (input.startsWith("0") && input.length > 1) {
                // 若输入以0开头且不是0.xx格式，视为格式错误
                if (input[1] != '.') {
                    return@run Pair(false, "金额不能以0开头（0.xx除外）")
                }
            }
            // BigDecimal校验
            val inputAmount: BigDecimal? = try {
                input.toBigDecimal()
            } catch (e: Exception) {
                null
            }
            if (inputAmount == null) {
                return@run Pair(false, "金额格式错误")
            }
            // BigDecimal comparison ignores scale, so "10000" and "10000.00" are both accepted,
            // while "10000.01" is rejected.
            if (inputAmount < minAmount) {
                return@run Pair(false, "金额不能小于${minAmount}元")
            }
            if (inputAmount > maxAmount) {
                return@run Pair(false, "金额不能超过${maxAmount}元")
            }
            // 经过以上所有校验，输入合法
            Pair(true, "金额合法")
        }
        val moneyValid = polyVal.first
        val moneyMsg = polyVal.second
        if (!moneyValid) {
            Toast.makeText(this, moneyMsg, Toast.LENGTH_SHORT).show()
            binding.etMoney.requestFocus()
            return
        }

        // 格式化金额用于后续逻辑
        val money: String = run {
            val clean = rawMoney.trim()
            if (clean.isEmpty() || clean == ".") "0.00" else (try {
                BigDecimal(clean).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            } catch (e: Exception) {
                "0.00"
            })
        }

        // 二、手机号校验
        val account = binding.etAccount.text.toString().trim()

        if (TextUtils.isEmpty(money)) {
            Toast.makeText(this, "提现金额不能为空！", Toast.LENGTH_SHORT).show()
            return
        }

        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "提现账号不能为空！", Toast.LENGTH_SHORT).show()
            return
        }

        // The account must be a mainland mobile number as checked by isValidPhoneNumber; focus
        // returns to the field on failure.
        if (!isValidPhoneNumber(account)) {
            Toast.makeText(this, "请输入正确的11位手机号码！", Toast.LENGTH_SHORT).show()
            binding.etAccount.requestFocus()
            return
        }

        // Connectivity and a positive balance are checked again at submit time. The amount itself
        // is only range-checked above, not compared with the balance.
        val connectivityManager = AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
        val isNetworkConnected = networkInfo != null && networkInfo.isConnected
        if (isNetworkConnected) {
            if ((mViewModel.oBalanceExpandResp.value?.totalBalance ?: 0.0) > 0) {
                // Sends the two-decimal string; on success the view model calls
                // onCashExpandSuccess.
                mViewModel.cashExpand(this, money)
            } else {
                ToastUtils.show("余额为0，无法提现")
            }
        } else {
            ToastUtils.show("网络不可用")
        }
    }

}
