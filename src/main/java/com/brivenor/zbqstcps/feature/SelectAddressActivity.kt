/*
 * Searches places in a chosen city with AMap POI search, page by page, and returns the place the
 * user picks. Each keyword edit resets pageNum to 1 and calls searchPoi. An AddressScrollListener
 * bound to this activity is attached to the list, and PoiSearchResultHandler writes the results.
 * The city comes from the stored "cityName" if there is one. Otherwise it comes from a one-shot
 * location fix, with a permission request first when needed. It can also come from
 * ProvinceSelectActivity under request code 100. A pick returns title, province, city, adName and
 * coordinates with RESULT_OK.
 */
package com.brivenor.zbqstcps.feature

import app.weather2.AddressAdapter
import app.weather2.AddressItem
import app.click.PoiSearchResultHandler
import app.click.AddressScrollListener
import app.click.SelectAddressFunction
import app.click.SelectAddressLocationListener
import app.order2.PermissionCheckFunction
import android.Manifest
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dispatch.RunnableDispatcher
import com.fentetix.common.base.AhfwBaseHeadActivity
import com.fentetix.common.base.AhfwViewModel
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.gyf.immersionbar.ImmersionBar
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ActivitySelectAddressBinding
import app.location.LocationManager
import location.PoiSearchListenerAdapter
import permission.PermissionRequester
import permission.PermissionUtils
import app.core.MmkvStore
import utils.ViewUtils

/**
 * 选择地址页面
 */
class SelectAddressActivity :
    AhfwBaseHeadActivity<ActivitySelectAddressBinding, AhfwViewModel>(
        ActivitySelectAddressBinding::inflate,
        AhfwViewModel::class.java
    ) {
    var pendingSearch: RunnableDispatcher? = null

    //搜索中状态
    var searching = false

    /**
     * Both start at 0.0. They are replaced by the stored coordinates only when a city name was
     * stored.
     */
    var longitude=0.0
    var latitude=0.0

    //地址适配器
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) { AddressAdapter() }
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the adapter must be read from one thread only.
     * Here that is initData and callbacks posted to the main handler.
     */
    val adapter: AddressAdapter
        get() = adapterLazy.value

    //当前城市
    var cityName = "上海"

    // 主线程Handler
    val mainHandler = Handler(Looper.getMainLooper())

    //加载的搜索关键词
    var keyword = ""

    //当前加载的页码
    var pageNum = 1 // 当前是第几页

    //当前页面的地址列表
    val results = ArrayList<AddressItem>()

    //定位权限
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )


    override fun initData() {
        setTitle("选择地址")
        //沉浸式状态栏和底部
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.statusBarColor(R.color.white)
        immersionBar.init()
        mBinding.rvAddress.layoutManager = LinearLayoutManager(this)
        mBinding.rvAddress.adapter = adapter
        showInteractionAd("detailOpenInsert")
        //选择地址
        // The picked place goes back to the address screen that opened this one for a result.
        adapter.callback = { item, _ ->
            val intent = Intent()
            intent.putExtra("title", item.title)
            intent.putExtra("provinceName", item.provinceName)
            intent.putExtra("cityName", item.cityName)
            intent.putExtra("adName", item.adName)
            intent.putExtra("longitude", item.longitude)
            intent.putExtra("latitude", item.latitude)
            setResult(RESULT_OK, intent)
            finish()
        }
        //滚动监听
        mBinding.rvAddress.addOnScrollListener(AddressScrollListener(this))
        //搜索关键词监听
        mBinding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit restarts from page 1 with the trimmed text. An edit that leaves the field
            // blank makes searchPoi clear the list.
            override fun afterTextChanged(s: Editable?) {
                pageNum = 1
                keyword = s.toString().trim()
                searchPoi(false)
            }
        })
        //切换城市
        mBinding.tvCity.setOnClickListener {
            // Request code 100 must match the check in onActivityResult, or the chosen city is
            // ignored.
            val intent = Intent(this@SelectAddressActivity, ProvinceSelectActivity::class.java)
            startActivityForResult(intent, 100)
        }
        //判断是否有保存到缓存中
        if (!MmkvStore.getString("cityName", "").isBlank()) {
            cityName = MmkvStore.getString("cityName", "")
            mBinding.tvCity.text = cityName
            try {
                MmkvStore.getValue<Double>("latitude", 0.0)?.let { latitude = it }
                MmkvStore.getValue<Double>("longitude", 0.0)?.let { longitude = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // With permission already granted, a one-shot location starts with listener mode 0.
            // Without it, PermissionRequester shows the explanation text and hands the outcomes to
            // SelectAddressFunction modes 0 and 1 and to PermissionCheckFunction(7).
            if (PermissionUtils.hasPermissions(
                    this,
                    locationPermissions.toList()
                )
            ) {
                // 已有权限，开启定位
                LocationManager.enableOnceLocation()
                LocationManager.requestLocation(SelectAddressLocationListener(this, 0))
                LocationManager.startLocation()

            } else {
                PermissionRequester.request(this, locationPermissions.toList(), "权限使用说明：\n需要开启定位才能获取位置信息",
                    "未获得权限,无法继续", SelectAddressFunction(this, 0), PermissionCheckFunction(7), SelectAddressFunction(this, 1))
            }

        }
    }

    //搜索地址
    fun searchPoi(isLoadMore: Boolean) {
        val kw = keyword.trim()
        // A blank keyword clears the list and the searching flag and returns without any query.
        if (kw.isBlank()) {
            // 关闭加载态
            searching = false
            pageNum = 1
            results.clear()
            adapter.update(emptyList())
            return
        }

        // 如果刚才城市被清空了，填充默认城市
        if (cityName.isBlank()) {
            // An empty city falls back to "上海", the same as the field's initial value.
            cityName = "上海"
            mBinding.tvCity.text = cityName   // 更新 UI
        }
        // Only one request runs at a time; any search or load-more that arrives while one is
        // pending is dropped, and a keyword changed meanwhile is searched once it ends.
        if (searching) return
        searching = true
        // City and page are captured now, so the query uses the values from this call even if the
        // fields change before it runs.
        val city = cityName
        val page = pageNum
        // The callback may run on another thread, so all UI and state updates are posted to the
        // main thread.
        val onResult: (List<PoiItemV2>) -> Unit = { pois ->
            mainHandler.post {
                if (pois.isNotEmpty()) {
                    // A first-page search replaces the list and load-more appends to it. An empty
                    // load-more page keeps the current list, and the empty view shows only when
                    // nothing is loaded.
                    PoiSearchResultHandler(isLoadMore, this).invoke(pois)
                    mBinding.rvAddress.visibility = View.VISIBLE
                    mBinding.ivEmpty.visibility = View.GONE
                    mBinding.tvEmpty.visibility = View.GONE
                } else {
                    if (!isLoadMore) {
                        results.clear()
                        adapter.update(emptyList())
                    }
                    //判断End
                    if (adapter.itemCount == 0) {
                        mBinding.rvAddress.visibility = View.GONE
                        mBinding.ivEmpty.visibility = View.VISIBLE
                        mBinding.tvEmpty.visibility = View.VISIBLE
                    }
                }
                searching = false    // 允许下一次加载
                // For example, while "咖啡" is being searched the text becomes "咖啡店". That edit's
                // call returned early because searching was true. Here "咖啡" differs from "咖啡店", so
                // page 1 is searched again.
                if (keyword.trim() != kw) {
                    pageNum = 1
                    searchPoi(false)
                }
            }
        }
        // The query takes the keyword, an empty type and the captured city, and returns 30 results
        // per page starting at the captured page.
        val query = PoiSearchV2.Query(kw, "", city)
        query.pageSize = 30     // 页面大小
        query.pageNum = page      // 页码
        query.showFields.value = -1
        val search: PoiSearchV2
        try {
            // Building the search can throw AMapException. An empty result is then fed through
            // onResult, which clears searching and shows the empty view if nothing is loaded.
            search = PoiSearchV2(this, query)
        } catch (e: AMapException) {
            ViewUtils.showToast("搜索初始化失败: ${e.message}")
            onResult(emptyList())
            return
        }
        search.setOnPoiSearchListener(PoiSearchListenerAdapter(onResult))
        search.searchPOIAsyn()

    }

    //启动定位
    fun startLocation() {
        // The placeholder stays until the location listener sets the located city.
        mBinding.tvCity.text = "定位中..."
        // This is the same one-shot sequence as in initData, but with listener mode 1.
        LocationManager.enableOnceLocation()
        LocationManager.requestLocation(SelectAddressLocationListener(this, 1))
        LocationManager.startLocation()
    }

    //选择城市的结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // a picked city comes as addCity, the located one (the picker's 我的城市) as selected_provinces
        val city = data?.getStringExtra("addCity") ?: data?.getStringArrayListExtra("selected_provinces")?.firstOrNull()
        // The city is also saved as "cityName", so the next launch skips locating. Latitude and
        // longitude are left unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK && city != null) {
            cityName = city
            mBinding.tvCity.text = cityName
            MmkvStore.putString("cityName", cityName)
        }
    }
}
