/*
 * Hosts the home screen's two child pages, HomeKehuFragment and HomeQishouFragment, and swaps them
 * inside flContent through showTab. It also takes a single AMap location fix to show the current
 * city. initView picks the first tab, wires HomeClickListener kinds 0 to 3, seeds the stored city,
 * and registers permissionLauncher, which AndroidX requires to happen before the fragment is
 * started. onResume starts a fix whenever both location permissions are granted. onLocationChanged
 * then shows the city, stores it under "currentCity" and stops the client, and onDestroy releases
 * it.
 */
package home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.fentetix.common.base.AhfwBaseFragment
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.gyf.immersionbar.ImmersionBar
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.FragmentHome2Binding
import data.PermissionBanner
import utils.ViewUtils
import kotlinx.coroutines.launch
import permission.PermissionUtils
import app.core.MmkvStore
import app.toast.ToastUtils

class HomeFragment : AhfwBaseFragment<FragmentHome2Binding, OrderViewModel>(
    HomeBindingInflater.INFLATER, OrderViewModel::class.java
), AMapLocationListener {

    /**
     * These caches hold the child pages. They stay null until found in childFragmentManager or
     * created by showTab.
     */
    private var kehuFragment: HomeKehuFragment? = null
    private var qishouFragment: HomeQishouFragment? = null
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * 切换tab，false是抢单，true是客户下单
     */
    fun showTab(isKHD: Boolean) {
        if (isKHD) {
            mBinding.ivType.setImageResource(R.mipmap.tc73)
            mBinding.tvKhd.setBackgroundResource(R.mipmap.tc7)
            mBinding.tvKhd.setTextColor(resources.getColor(R.color.white))
            mBinding.tvQsd.setTextColor(resources.getColor(R.color.color_777777))
            mBinding.tvQsd.setBackgroundResource(R.color.transparent)
        } else {
            mBinding.ivType.setImageResource(R.mipmap.tcpptss_img2)
            mBinding.tvKhd.setBackgroundResource(R.color.transparent)
            mBinding.tvKhd.setTextColor(resources.getColor(R.color.color_777777))
            mBinding.tvQsd.setTextColor(resources.getColor(R.color.white))
            mBinding.tvQsd.setBackgroundResource(R.mipmap.tc7)
        }
        // Looking up existing children first lets pages restored by the fragment manager be reused
        // instead of added a second time.
        if (kehuFragment == null) kehuFragment = childFragmentManager.fragments.filterIsInstance<HomeKehuFragment>().firstOrNull()
        if (qishouFragment == null) qishouFragment = childFragmentManager.fragments.filterIsInstance<HomeQishouFragment>().firstOrNull()
        // Both pages are hidden and then only the chosen one is shown or added, so at most one is
        // visible in flContent.
        val ft = childFragmentManager.beginTransaction()
        // 隐藏之前显示的Fragment
        if (kehuFragment != null) {
            ft.hide(kehuFragment!!)
        }
        if (qishouFragment != null) {
            ft.hide(qishouFragment!!)
        }

        if (isKHD) {
            // 创建或显示HomeKehuFragment
            if (kehuFragment == null) {
                kehuFragment = HomeKehuFragment()
                ft.add(R.id.flContent, kehuFragment!!)
            } else {
                ft.show(kehuFragment!!)
            }
        } else {
            // 创建或显示HomeQishouFragment
            if (qishouFragment == null) {
                qishouFragment = HomeQishouFragment()
                ft.add(R.id.flContent, qishouFragment!!)
            } else {
                ft.show(qishouFragment!!)
            }
        }
        // commitNow applies the change at once, so a following showTab call finds the newly added
        // page in childFragmentManager.fragments.
        ft.commitNow()

        // 安全修改布局参数
        val layoutParams = mBinding.flContent.layoutParams as? RelativeLayout.LayoutParams ?: return
        layoutParams.topMargin = ViewUtils.dpToPx(requireContext(), 182f)
        mBinding.flContent.layoutParams = layoutParams
    }

    private lateinit var locationClient: AMapLocationClient
    override fun initView() {
        ImmersionBar.with(this).autoStatusBarDarkModeEnable(true)
            .init()
        // The stored tab type picks the first page: "1" (the default) the customer page.
        showTab(PermissionUtils.getTabType() == "1")
        mBinding.btnKeFu.setOnClickListener(HomeClickListener(this, 0))
        mBinding.tvKhd.setOnClickListener(HomeClickListener(this, 1))
        mBinding.tvQsd.setOnClickListener(HomeClickListener(this, 2))
        lifecycleScope.launch {

        }
        // The value is written only when nothing is stored under "localtion", so an existing value
        // is never overwritten.
        val cityName = MmkvStore.getString("localtion", "")
        if (cityName.isEmpty()) MmkvStore.putString("localtion", "合肥")
        mBinding.llLocation.setOnClickListener(HomeClickListener(this, 3))

        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                when {
                    // Location starts only when every requested permission was granted. The next
                    // branch checks only whether fine location was in the request, so any partial
                    // denial of such a request shows the first message.
                    permissions.all { it.value } -> startLocation()
                    permissions.any { it.key == Manifest.permission.ACCESS_FINE_LOCATION } -> {
                        ToastUtils.show("定位权限被拒绝")
                    }

                    else -> {
                        ToastUtils.show("必须给予定位权限才能发起订单")
                    }
                }
            }
    }

    /**
     * Both fine and coarse location are required. onResume starts location only when all of them
     * are granted.
     */
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // showInteractionAd is called with "detailBackInsert" after every activity result,
        // whatever the request or result code.
        showInteractionAd("detailBackInsert")
    }

    var permissionBanner: PermissionBanner? = null
    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so each return to the screen triggers a fresh single
        // fix.
        if (locationPermissions.all {
                ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
            }) {
            startLocation()
        }
    }

    fun startLocation() {
        try {
            // Any previous client is destroyed before a new one is built, so repeated resumes
            // leave only one client reporting to this listener.
            if (::locationClient.isInitialized) locationClient.onDestroy()
            locationClient = AMapLocationClient(requireContext())
            locationClient.setLocationListener(this)

            val option = AMapLocationClientOption().apply {
                setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                // With once-location set, the client reports a single result to onLocationChanged.
                setOnceLocation(true)
                setInterval(2000)
                setNeedAddress(true)
            }

            locationClient.setLocationOption(option)
            locationClient.startLocation()
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(), "Location init failed: ${e.message}", Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 未获得定位权限时客户端不会被创建
        if (::locationClient.isInitialized) {
            locationClient.onDestroy()
        }
    }

    override fun initData() {

    }

    override fun onLocationChanged(location: AMapLocation?) {
        // A fix counts only when a location arrives and its errorCode equals LOCATION_SUCCESS.
        // Anything else is logged.
        if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
            // 定位成功
            val lat = location.latitude
            val lon = location.longitude
            val point = LatLonPoint(lat, lon)
            // When the city is empty, tvCity and "currentCity" keep their previous values.
            if (location.city.isNotEmpty()) {
                val cityName = location.city ?: "合肥"
                mBinding.tvCity.text = cityName
                MmkvStore.putString("currentCity", cityName)
                Log.d(TAG, "cityName:${location.toStr()}")
            }
        } else {
            // 定位失败
            val errorMessage = location?.errorInfo ?: "Unknown error"
            Log.e(TAG, "定位失败: $errorMessage")
        }

        // 如果是单次定位，可以在完成后停止定位
        locationClient.stopLocation()
    }
}
