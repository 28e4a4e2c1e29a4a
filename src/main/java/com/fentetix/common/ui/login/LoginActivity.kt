/*
 * Runs a phone-number and SMS-code login screen. The code button checks the number and the
 * agreement box, starts a 60-second countdown and sends the SMS request, while the login button
 * checks both fields and submits them. sendCode and submit each read the stored OAID, fetch one on
 * a worker thread when it is empty, then return to the UI thread to build and send the request.
 * The login response goes through CallbackDispatcher kind 0 to handleLoginResult, which stores
 * user and VIP fields, publishes a LoginEvent and opens the first main activity found in the
 * manifest.
 */
package com.fentetix.common.ui.login

import android.content.Intent
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.widget.Toast
import ads.AdRegistry
import app.callback.DisposableRegistry
import app.callback2.AppCallbackHolder
import app.config.AppConfig
import app.core.AppLog
import app.core.MmkvStore
import app.events.Events
import app.events.LoginEvent
import app.http.RequestClient2
import app.http.ResultObserver
import app.policy.PolicyUrlProvider
import app.runtime.UmengHelper
import com.fentetix.common.base.AhfwBaseActivity
import com.fentetix.common.base.AhfwBaseMainActivity
import com.fentetix.common.databinding.ActivityLoginBinding
import com.fentetix.common.model.Login
import com.fentetix.common.model.LoginData
import com.fentetix.common.model.ResultResBean
import com.fentetix.common.model.SmsCode
import com.fentetix.common.ui.WebBrowerActivity
import com.fentetix.common.ui.login.vm.LoginViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern

class LoginActivity() : AhfwBaseActivity<ActivityLoginBinding, LoginViewModel>(ActivityLoginBinding::inflate, LoginViewModel::class.java) {
    
    /**
     * Holds the single running countdown; it is replaced on each send and cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    private var isSendCode = false
    
    override fun initData() {
    }
    
    override fun initView() {
        // Defaults to false, so the interstitial ad is shown only when the launching intent asks
        // for it.
        val isShowAd = intent.getBooleanExtra("isShowAd", false)
        if(isShowAd){
            //插页
            AdRegistry.showInteractionDefault(this,"detailOpenInsert")
        }

        // 获取验证码按钮点击事件
        mBinding.getCodeButton.setOnClickListener {
            val phone = mBinding.phoneInput.text.toString().trim()
            // Requires exactly 11 characters, all digits, after trimming: 12345678901 passes,
            // while a 10-digit value or one with an inner space fails.
            if (phone.length == 11 && Pattern.compile("\\d+").matcher(phone).matches()) {
                // 检查是否勾选了同意协议
                if (!mBinding.cbCheck.isChecked()) {
                    // The agreement check comes after the number check, so an invalid number
                    // reports the number error even when the box is unchecked.
                    Toast.makeText(this, "未勾选同意隐私协议和用户协议", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                
                sendVerificationCode(phone)
                isSendCode = true
            } else {
                Toast.makeText(this, "请输入有效的11位手机号", Toast.LENGTH_SHORT).show()
            }
        }
        
        // 登录按钮点击事件
        mBinding.loginButton.setOnClickListener {
            // Here the checkbox is tested first and only emptiness is checked; the code format is
            // checked in performLogin.
            if (mBinding.cbCheck.isChecked()) {
                val phone = mBinding.phoneInput.text.toString().trim()
                val code = mBinding.codeInput.text.toString().trim()
                if (phone.isEmpty() || code.isEmpty()) {
                    showToast("手机号或验证码不能为空")
                } else {
                    performLogin(phone, code)
                }
            } else {
                showToast("请先勾选隐私协议和用户协议")
            }
        }
        
        // 隐私政策点击事件
        mBinding.privacyLink.setOnClickListener { openPrivacyActivity("privacy_policy") }
        
        // 用户协议点击事件
        mBinding.userLink.setOnClickListener { openPrivacyActivity("user_agreement") }
        
        // 返回按钮点击事件
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }
    
    private fun performLogin(phone: String, code: String) {
        // Accepts exactly six digits: 123456 passes, while 12345 or 12a456 shows a format error
        // and nothing is sent.
        if (code.length != 6 || !Pattern.compile("\\d+").matcher(code).matches()) {
            Toast.makeText(this, "验证码格式错误", Toast.LENGTH_SHORT).show()
            return
        }
        
        // 直接调用登录接口
        submit(phone, code)
    }
    
    private fun sendVerificationCode(phone: String) {
        // 禁用获取验证码按钮
        mBinding.getCodeButton.isEnabled = false
        
        // 开始倒计时
        countDownTimer?.cancel()
        // Runs for 60000 ms with a tick every 1000 ms; integer division shows whole seconds, so
        // 59999 ms left shows 59s.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                mBinding.getCodeButton.setText("${seconds}s")
            }
            
            override fun onFinish() {
                // Only onFinish re-enables the button, so even a failed send waits out the full
                // countdown.
                mBinding.getCodeButton.isEnabled = true
                mBinding.getCodeButton.setText("获取验证码")
            }
        }.start()

        // The timer starts before the request is made, so the button is locked whatever the
        // request's outcome.
        sendCode(phone)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    // 在清单声明的 Activity 中查找 AhfwBaseMainActivity 的子类
    private fun findMainActivityClass(): Class<out AhfwBaseMainActivity<*, *>> {
        // Walks the manifest's activities in the order PackageManager returns them and returns the
        // first strict subclass of AhfwBaseMainActivity. Names that fail Class.forName are
        // skipped, and any other failure or no match falls back to AhfwBaseMainActivity itself.
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            packageInfo.activities?.forEach {
                val candidate = try {
                    @Suppress("UNCHECKED_CAST")
                    Class.forName(it.name) as Class<out AhfwBaseMainActivity<*, *>>
                } catch (e: Throwable) {
                    null
                }
                if (candidate != null && AhfwBaseMainActivity::class.java.isAssignableFrom(candidate) && candidate != AhfwBaseMainActivity::class.java) {
                    return candidate
                }
            }
        } catch (e: Throwable) {
            // ignore
        }
        return AhfwBaseMainActivity::class.java
    }

    fun openPrivacyActivity(type: String) {
        MmkvStore.putBoolean("isOpenPolicy", true)
        val urlProvider = PolicyUrlProvider(this)
        // An unknown type yields an empty url, which is still passed to WebBrowerActivity.
        val url = when (type) {
            "privacy_policy" -> urlProvider.getPrivacyPolicyUrl(false)
            "user_agreement" -> urlProvider.getUserAgreementUrl(false)
            else -> ""
        }
        val intent = Intent(this, WebBrowerActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    // 发送短信验证码
    fun sendCode(phoneNum: String){
        // Package and channel names are read on the UI thread before the worker starts; only the
        // OAID lookup runs on the worker.
        val packageName = this.packageName

        val channelName = AppConfig.getChannelName(this)
        val oaid = MmkvStore.getString("OAID","")
        Thread {
        var oaidFinal = oaid
        // With no stored OAID, the worker blocks on a one-count latch handed to requestOaid with
        // the result array. result[0] is then read with toString, so a null entry becomes the text
        // "null".
        if(oaid.isEmpty()){
            val latch: CountDownLatch
            latch = CountDownLatch(1)
            val result = arrayOfNulls<String>(1)
            val callbackHolder = AppCallbackHolder(1,result,latch)
            UmengHelper.requestOaid(this.applicationContext, callbackHolder);

            try {
                // 等待回调线程执行结束
                latch.await()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            oaidFinal = result[0].toString()
        }


        runOnUiThread {
        // The activity may be destroyed while the worker waited, so the request is skipped in that
        // case.
        if (isDestroyed) return@runOnUiThread
        val model = SmsCode(channelName,packageName,phoneNum,oaidFinal)
        val request = RequestClient2.getClient().sendSmsCode(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // 订阅时登记到当前页面的 CompositeDisposable
        val disposable = DisposableRegistry.disposables[this]
            ?: throw IllegalStateException("LifecycleOwner not registered")
        // The disposable is added to the page's CompositeDisposable as soon as subscription
        // starts. If DisposableRegistry has no entry for this activity, the throw above fires
        // before anything is sent.
        request
            .doOnSubscribe { disposable.add(it) }
            .subscribe(object : ResultObserver<String>() {
                // A successful send needs no action because the countdown is already running.
                override fun onResult(result: String?) {
                }

                override fun onError(e: String, errorCode: Int): Boolean {
                    showToast("验证码发送失败")
                    // After the toast, the base ResultObserver's handling decides the returned
                    // flag.
                    return super.onError(e, errorCode)
                }
            })
        }
        }.start()

    }

    //提交登录信息
    fun submit(phoneNum:String,code:String) {
    // This try only covers setup and starting the thread; the UI-thread block has its own try
    // around the request.
    try {
        val packageName = this.packageName
        val appName = AppConfig.getAppName(this)
        val channelName = AppConfig.getChannelName(this)
        val oaid = MmkvStore.getString("OAID","")
        Thread {
        var oaidFinal = oaid
        if(oaid.isEmpty()){
            val latch: CountDownLatch
            latch = CountDownLatch(1)
            val result = arrayOfNulls<String>(1)
            val callbackHolder = AppCallbackHolder(1,result,latch)
            UmengHelper.requestOaid(this.applicationContext, callbackHolder);

            try {
                // 等待回调线程执行结束
                latch.await()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            oaidFinal = result[0].toString()
        }

        runOnUiThread {
        if (isDestroyed) return@runOnUiThread
        try {
        val model = Login(appName,channelName,packageName,phoneNum,code,oaidFinal)
        // Errors reported by the observable go to handleSubmitError instead of this dispatcher.
        val onResult = CallbackDispatcher(0,phoneNum,this)
        RequestClient2.getClient().login(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onResult(it) }, { handleSubmitError(it) })
        } catch (e:Exception){
            e.printStackTrace()
        }
        }
        }.start()
    } catch (e:Exception){
        e.printStackTrace();
    }
    }

    internal fun handleLoginResult(
        phoneNum: String,
        loginResBean: ResultResBean?
    ) {
        AppLog.debug("res:${loginResBean?.code}")
        // A null response is only logged, and the user sees no message.
        if (loginResBean != null) {
            // Only code 0 counts as success; any other code shows msg, or an empty toast when msg
            // is null.
            if (loginResBean.code == 0) {
                // 登录成功，保存用户信息
                val loginData = loginResBean.res as LoginData?
                val userId = loginData?.user_id ?: 0
                // Missing fields fall back to 0, empty strings and false, so a null res still
                // marks the user as logged in with those defaults.
                val tokenId = loginData?.token_id ?: ""
                val isVip = loginData?.is_vip ?: false
                val startDate = loginData?.start_date ?: ""
                val expireDate = loginData?.expire_date ?: ""

                MmkvStore.put("userId", userId)
                MmkvStore.putNonEmpty("userTokenId", tokenId)
                MmkvStore.putNonEmpty("loginPhone", phoneNum)
                MmkvStore.putBoolean("isLogin", true)
                MmkvStore.putBoolean("isVip", isVip)
                // 保存VIP时间
                MmkvStore.putNonEmpty("vipStartDate", startDate)
                MmkvStore.putNonEmpty("vipExpireDate", expireDate)

                // 发送登录事件
                val loginEvent = LoginEvent(true)
                // All values are stored before the event is published.
                Events.events.onNext(loginEvent)

                // 跳转到主页
                val intent = Intent(this, findMainActivityClass())
                startActivity(intent)
                // Finishing removes the login screen, so going back from the main activity does
                // not return here.
                finish()
            } else {
                // 登录失败，提示错误信息
                showToast(loginResBean.msg ?: "")
                AppLog.error("login error1: ${loginResBean.msg}")
            }
        }
    }

    private fun handleSubmitError(e: Throwable) {
        // Errors from the request are only logged; no toast is shown.
        AppLog.error("login error2: ${e.message}")
    }

}
