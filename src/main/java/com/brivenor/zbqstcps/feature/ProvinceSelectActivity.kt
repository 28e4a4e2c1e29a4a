/*
 * Shows a fixed list of provinces in a three-column grid and returns the one tapped to the caller.
 * A tap returns RESULT_OK with the name in "addCity" and a copy of selectedCities in
 * "addCityList", then finishes. The "my city" button is handed to ProvinceClickListener with mode
 * 1. onResume refreshes that button's label from the "currentCity" value in MmkvStore. onDestroy
 * stops the shared location client only if one has been created. The "multi_select" extra is read
 * into multiSelect.
 */
package com.brivenor.zbqstcps.feature

import app.weather2.ProvinceAdapter
import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.fentetix.common.base.AhfwBaseActivity
import com.fentetix.common.base.AhfwViewModel
import com.amap.api.location.AMapLocationClient
import com.gyf.immersionbar.ImmersionBar
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ActivityAddressProvinceSelectBinding
import app.location.LocationManager
import app.click.ProvinceClickListener
import app.core.MmkvStore
import java.util.LinkedHashSet

/**
 * 省份选择页面
 */
class ProvinceSelectActivity :
    AhfwBaseActivity<ActivityAddressProvinceSelectBinding, AhfwViewModel>(
        ActivityAddressProvinceSelectBinding::inflate,
        AhfwViewModel::class.java
    ) {
    /**
     * This is copied from mBinding in initView, and onResume reads it, so initView must have run
     * before the first onResume.
     */
    lateinit var binding: ActivityAddressProvinceSelectBinding
    val locationPermissions =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    //是否多选
    var multiSelect = false
    // 多选模式下的已选集合
    val selectedCities = LinkedHashSet<String>()
    //省份集合
    private val provinces = listOf(
        "北京", "上海", "广东", "浙江", "江苏", "天津", "重庆", "河北", "山西", "辽宁",
        "吉林", "黑龙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "海南",
        "四川", "贵州", "云南", "陕西", "甘肃", "青海", "台湾", "内蒙古", "广西", "宁夏", "新疆", "西藏", "香港", "澳门"
    )

    override fun initData() {
    }

    override fun initView() {
        binding = mBinding
        setContentView(binding.root)
        //是否选择多选
        multiSelect = intent.getBooleanExtra("multi_select", false)
        //状态栏，底部导航栏颜色，状态栏图标文字颜色
        val immersionBar = ImmersionBar.with(this)
        immersionBar.fitsSystemWindows(true)
        val color = ContextCompat.getColor(this, R.color.white)
        immersionBar.statusBarColorInt(color)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        //返回按钮
        binding.ivBack.setOnClickListener {
            finish()
        }
        //设置标题
        binding.tvTitle.text = "选择城市"
        //我的城市定位
        binding.btnMyCity.setOnClickListener(ProvinceClickListener(this, 1))
        //省份列表
        val layoutManager = GridLayoutManager(this@ProvinceSelectActivity, 3)
        binding.recyclerView.layoutManager = layoutManager
        // putStringArrayListExtra needs an ArrayList, so the set is copied at the moment of the
        // tap. If nothing was added, addCityList is an empty list while addCity still holds the
        // tapped province.
        val adapter = ProvinceAdapter(provinces,selectedCities){ province ->
            //选择省份后返回结果并关闭页面
                val intent=Intent()
                intent.putExtra("addCity",province)
                intent.putStringArrayListExtra("addCityList",ArrayList(selectedCities))
                setResult(Activity.RESULT_OK,intent)
                finish()
        }
        binding.recyclerView.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        //取消定位（定位客户端已创建时）
        val client: AMapLocationClient? = try {
            LocationManager.locationClient
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        client?.stopLocation()
    }

    /**
     * The label is read again on every resume, so a city saved elsewhere shows on return. For
     * example, a stored "杭州" shows as is, while the empty-string default shows "点击定位".
     */
    override fun onResume() {
        super.onResume()
        //获取当前城市
        val currentCity: String = MmkvStore.getString("currentCity", "")
        //设置当前城市
        if (currentCity.isNotEmpty()) {
            //设置城市名称
            binding.btnMyCity.text = currentCity
        } else {
            //未定位
            binding.btnMyCity.text = "点击定位"
        }

    }
}
