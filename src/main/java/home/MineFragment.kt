/*
 * Builds the profile and settings screen. initView reads flags and the login phone from MmkvStore,
 * shows the cache size, connects the setting rows to onClick and the remaining buttons to
 * MineClickListener, and subscribes to LoginEvent on the event bus. onResume refreshes the device
 * id and the icons that depend on the tab type. The subscription kept in loginDisposable is
 * disposed both before it is replaced and in onDestroyView, so at most one subscriber is live for
 * this fragment.
 */
package home

import android.os.Environment
import android.view.View
import android.widget.Toast
import app.cache.CacheUtils
import app.callback.CallbackDispatcher
import app.callback3.ForwardingConsumer
import permission.PermissionUtils
import app.core.AppLog
import app.core.MmkvStore
import app.events.LoginEvent
import app.events.Events
import app.policy.PolicyUrlProvider
import app.text.StringUtils2
import app.toast.ToastUtils
import androidx.savedstate.serialization.LogCallback
import com.fentetix.common.base.AhfwBaseFragment
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.ui.WebBrowerActivity
import com.fentetix.common.ui.mine.AboutUsActivity
import com.fentetix.common.ui.mine.ConnectUsActivity
import com.fentetix.common.ui.mine.FeedbackActivity
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.FeatureFragmentMineBinding
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import utils.ViewUtils

class MineFragment : AhfwBaseFragment<FeatureFragmentMineBinding, AhfwViewModel>(MineBindingInflater, AhfwViewModel::class.java),
    View.OnClickListener {
    /**
     * JvmField exposes this as a plain field to Java callers. It is set true only when a stored
     * phone is non-empty and is never reset to false here.
     */
    @JvmField
    var isLogin: Boolean = false
    var phone: String = ""
    private var loginDisposable: Disposable? = null

    override fun initData() {
    }

    override fun initView() {
        // The connect-us row becomes visible only when isBlack is 0 and isShowAllAd is true;
        // otherwise it keeps its layout visibility.
        val isBlack = MmkvStore.decodeInt("isBlack")
        val isShowAllAd = MmkvStore.decodeBool("isShowAllAd", false)
        if (isBlack == 0 && isShowAllAd) {
            mBinding.rlActvConnectUs.visibility = View.VISIBLE
        }

        // "0B" stays on screen if reading the cache size throws.
        var cache = "0B"
        try {
            cache = CacheUtils.getCacheSize(getContext())
        } catch (ex: Exception) {
            // 读取失败时显示默认值
        }
        mBinding.tvCacheSize.setText(cache)
        phone = MmkvStore.getLoginPhone()
        AppLog.debug(phone)
        // An empty phone means not logged in; the phone text and logout rows then keep their
        // layout defaults.
        if (phone != "") {
            isLogin = true
            mBinding.tvUserPhone.setText(StringUtils2.normalize(phone).toString())
            mBinding.actvLoginout.visibility = View.VISIBLE
            mBinding.actvLoginout2.visibility = View.VISIBLE
        }
        mBinding.tvCheckUpdate.setOnClickListener(this)
        mBinding.tvClearCache.setOnClickListener(this)
        mBinding.tvPrivateZC.setOnClickListener(this)
        mBinding.tvUserXY.setOnClickListener(this)
        mBinding.tvAboutUs.setOnClickListener(this)
        mBinding.actvFeedback.setOnClickListener(this)
        mBinding.rlActvConnectUs.setOnClickListener(this)
        mBinding.ivQiShouMyOrder.setOnClickListener(MineClickListener(this, 0))
        mBinding.ivQiShouMyMoney.setOnClickListener(MineClickListener(this, 1))
        mBinding.ivHeader.setOnClickListener(MineClickListener(this, 2))
        mBinding.tvUserPhone.setOnClickListener(MineClickListener(this, 3))
        mBinding.actvLoginout.setOnClickListener(MineClickListener(this, 4))
        mBinding.actvLoginout2.setOnClickListener(MineClickListener(this, 5))
        mBinding.wodd.setOnClickListener(MineClickListener(this, 6))

        // Disposing first keeps repeated initView calls from stacking subscribers. BUFFER holds
        // events a slow consumer has not taken yet, and ofType lets only LoginEvent through, to
        // CallbackDispatcher(14, this), while errors go to LogCallback.
        loginDisposable?.dispose()
        loginDisposable = Events.events.toFlowable(BackpressureStrategy.BUFFER)
            .ofType(
                LoginEvent::class.java
            )
            .subscribe(
                ForwardingConsumer(
                    27,
                    CallbackDispatcher(14, this)
                ), ForwardingConsumer(0, LogCallback(10))
            )


    }

    override fun onClick(view: View?) {
        // A null view is ignored, since there is no id to match.
        if (view == null) {
            return
        }
        when (view.getId()) {
            R.id.tvCheckUpdate -> {
                Toast.makeText(getContext(), "已是最新版本", Toast.LENGTH_SHORT).show()
            }

            R.id.tvClearCache -> {
                val context = getContext()!!

                // Internal cache is always deleted. External cache is deleted only when storage is
                // mounted, and the toast depends only on that result, so no toast appears when
                // storage is unmounted even though internal cache was cleared.
                CacheUtils.deleteDir(context.getCacheDir())

                val state = Environment.getExternalStorageState()
                val cleared = if (Environment.MEDIA_MOUNTED == state) {
                    CacheUtils.deleteDir(context.getExternalCacheDir())
                } else {
                    false
                }
                if (cleared) {
                    ToastUtils.show("清理成功")
                }
                // The size is read again after deletion so the label shows what is left.
                val cacheSize1 = CacheUtils.getCacheSize(getContext())
                mBinding.tvCacheSize.setText(cacheSize1)
            }

            R.id.tvPrivateZC -> {
                // 隐私政策
                val context = getContext()
                if (context != null) {
                    val state = PolicyUrlProvider(context)
                    val privacyUrl = state.getPrivacyPolicyUrl(true)
                    // Both policy rows write isOpenPolicy before opening the browser; nothing
                    // happens if the fragment has no context.
                    MmkvStore.putBool("isOpenPolicy", true)
                    WebBrowerActivity.start(requireContext(), privacyUrl)
                }
            }

            R.id.tvUserXY -> {
                // 用户协议
                val context = getContext()
                if (context != null) {
                    val state = PolicyUrlProvider(context)
                    val utilsUrl = state.getUserAgreementUrl(true)
                    MmkvStore.putBool("isOpenPolicy", true)
                    WebBrowerActivity.start(requireContext(), utilsUrl)
                }
            }

            R.id.tvAboutUs -> {
                AboutUsActivity.start(requireContext())
            }

            R.id.actvFeedback -> {
                FeedbackActivity.start(requireContext())
            }

            R.id.rlActvConnectUs -> {
                ConnectUsActivity.start(requireContext())
            }
        }
    }

    override fun onDestroyView() {
        // Disposing here stops login events from reaching this fragment after its binding is gone.
        loginDisposable?.dispose()
        loginDisposable = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val deviceId = MmkvStore.getDeviceId()
        mBinding.tvDeviceId.setText(("ID：$deviceId"))
        // All three icons are hidden first and then shown by tab type: "1" shows wodd only, and
        // any other value shows the money and order icons. This runs on every resume, so a changed
        // tab type is picked up.
        ViewUtils.hide(mBinding.wodd)
        ViewUtils.hide(mBinding.ivQiShouMyMoney)
        ViewUtils.hide(mBinding.ivQiShouMyOrder)

        if (PermissionUtils.getTabType() == "1") {
            ViewUtils.show(mBinding.wodd)
        } else {
            ViewUtils.show(mBinding.ivQiShouMyMoney)
            ViewUtils.show(mBinding.ivQiShouMyOrder)
        }
    }
}
