/*
 * Shows a rider's delivery order detail on a map with photo strips. initData reads orderNo from
 * the intent and wires click listeners that carry numeric codes, and loadOrderDetail hides the
 * optional sections before asking OrderDetailViewModel for the detail through a
 * CallbackDispatcher. onCreate binds the AMap view, turns off its built-in controls and creates a
 * RouteSearch whose ride results go to RideRouteListener. The marker helpers keep one marker per
 * role in fields and also append each to mapMarkers, which zoomToMarkers frames and clearMarkers
 * empties. The activity forwards its lifecycle calls to the MapView, and location requests go
 * through PermissionRequester.
 */
package com.brivenor.zbqstcps.ui.qishou

import permission.PermissionRequester
import android.Manifest
import android.app.Activity
import app.callback.CallbackDispatcher
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.fentetix.common.base.AhfwBaseActivity
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RouteSearch
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.makeramen.roundedimageview.RoundedImageView
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ActivityOrderListQiShouDetailNewBinding
import com.brivenor.zbqstcps.model.DeliveryOrderDetailData
import com.brivenor.zbqstcps.ui.order.vm.OrderDetailViewModel
import app.ui.handlers.GlideEngine
import app.callback2.AppCallbackHolder
import app.order2.OrderMarkerClickListener
import app.order2.PermissionCheckFunction
import app.auth.OrderDetailClickListener
import app.auth.QiShouDetailAction
import app.auth.ImagePreviewClickListener
import app.auth.NoInfoWindowAdapter
import app.auth.RideRouteListener
import permission.PermissionUtils
import utils.hide
import utils.load
import utils.show

class OrderListQiShouDetailActivity : AhfwBaseActivity<ActivityOrderListQiShouDetailNewBinding, OrderDetailViewModel>(ActivityOrderListQiShouDetailNewBinding::inflate,
    OrderDetailViewModel::class.java) {

    /**
     * This stays null until onCreate assigns it. Every marker, camera and listener call uses ?.,
     * so those calls do nothing before then.
     */
    var map: AMap?=null // AMap 类是地图的控制类，开发者可以通过 AMap 控制地图的地图视图、标注、折线、多边形等地图元素以及 获取地图的各种状态。
    /**
     * Each role field holds at most the latest marker, because each show method removes the
     * previous one before adding a new one.
     */
    var deliveryMarker: Marker?=null // 收货地址标记点
    var myLocationMarker: Marker?=null // 当前位置标记点
    var merchantMarker: Marker?=null // 商家位置标记点
    /**
     * This is created in onCreate. planRide silently does nothing while it is null.
     */
    var routeSearch: RouteSearch?=null // 路线搜索
    @JvmField
    var orderDetail: DeliveryOrderDetailData? = null // 订单详情数据
    /**
     * If the intent has no "orderNo" extra, this stays empty and loadOrderDetail sends the empty
     * string to the view model.
     */
    @JvmField
    var orderNo: String = "" // 订单号
    // 相机与相册读取权限
    @JvmField
    val cameraPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    /**
     * Only coarse location is requested. The three request methods and updateLocationButton each
     * turn this array into a fresh mutable list.
     */
    @JvmField
    val locationPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
    var pendingPath: String = ""
    /**
     * Every non-null marker added by the three show methods is appended here. zoomToMarkers reads
     * this list and clearMarkers empties it.
     */
    val mapMarkers = mutableListOf<Marker>() // 地图上的标记点列表
    val polylines = mutableListOf<Polyline>() // 地图上的路线列表
    /**
     * These sizes are in dp and createMarkerIcon turns them into pixels. For example, 50dp at
     * density 3.0 becomes a 150px square icon.
     */
    val deliveryIconSize = 50 // dp，收货地址图标大小
    val myLocationIconSize = 38 // dp，我的位置图标大小
    val merchantIconSize = 38 // dp，商家图标大小
    @JvmField
    val goodsImages = ArrayList<String>() // 商品图片列表
    @JvmField
    val qhImages = ArrayList<String>() // 取货图片列表

    override fun initData() {
        mBinding.tvTitle.text = "订单详情"
        // orderNo must be read here before loadOrderDetail runs, because that method sends it with
        // the request.
        intent.getStringExtra("orderNo")?.let { orderNo = it }
        mBinding.btnContact.setOnClickListener(OrderDetailClickListener(this@OrderListQiShouDetailActivity, 10))
        mBinding.btnCancel.setOnClickListener(OrderDetailClickListener(this@OrderListQiShouDetailActivity, 11))
        mBinding.llLocation.setOnClickListener(OrderDetailClickListener(this@OrderListQiShouDetailActivity, 12))
        loadOrderDetail()
        showInteractionAd("detailOpenInsert")
    }

    override fun initView() {
        // 状态栏适配
        val immersionBar = ImmersionBar.with(this@OrderListQiShouDetailActivity)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        // 返回按钮
        mBinding.ivBack.setOnClickListener(OrderDetailClickListener(this@OrderListQiShouDetailActivity, 0))
        // 刷新按钮
        mBinding.ivRefresh.setOnClickListener(OrderDetailClickListener(this@OrderListQiShouDetailActivity, 7))
    }



    fun showDeliveryMarker(position: LatLng) {
        // 删除旧标记
        this@OrderListQiShouDetailActivity.deliveryMarker?.remove()
        val iconRes = R.mipmap.ic_qishou_shou // 收货图标

        val iconBitmap = createMarkerIcon(iconRes,deliveryIconSize)
        this@OrderListQiShouDetailActivity.deliveryMarker = map?.addMarker(
            MarkerOptions()
                .position(position)
                .icon(iconBitmap)
                .title("收货地址")
                .snippet("终点")
                .anchor(0.5f, 0.5f)// 设置锚点为中心
        )
        // Only a marker that was actually added is recorded for zoomToMarkers.
        this@OrderListQiShouDetailActivity.deliveryMarker?.let { mapMarkers.add(it) }
    }

    fun showMyLocationMarker(position: LatLng) {
        // 删除旧标记
        this@OrderListQiShouDetailActivity.myLocationMarker?.remove()
        val iconRes = R.mipmap.ic_map_qishou_logo // 我的位置图标

        val iconBitmap = createMarkerIcon(iconRes,myLocationIconSize)
        this@OrderListQiShouDetailActivity.myLocationMarker = map?.addMarker(
            MarkerOptions()
                .position(position)
                .icon(iconBitmap)
                .title("我的位置")
                .snippet("当前位置")
                .anchor(0.5f, 0.5f)
        )
        this@OrderListQiShouDetailActivity.myLocationMarker?.let { mapMarkers.add(it) }
    }



    fun showMerchantMarker(position: LatLng) {
        // 删除旧标记
        this@OrderListQiShouDetailActivity.merchantMarker?.remove()
        val iconRes = R.mipmap.ic_qishou_qu // 商家图标

        val iconBitmap = createMarkerIcon(iconRes,merchantIconSize)
        this@OrderListQiShouDetailActivity.merchantMarker = map?.addMarker(
            MarkerOptions()
                .position(position)
                .icon(iconBitmap)
                .title("商家位置")
                .snippet("取货地点")
                .anchor(0.5f, 0.5f)
        )
        this@OrderListQiShouDetailActivity.merchantMarker?.let { mapMarkers.add(it) }
    }



    fun zoomToMarkers() {
        // Returning early means the bounds builder is never built with no points.
        if (mapMarkers.isEmpty()) return

        // 创建边界构建器
        val builder = LatLngBounds.Builder()
        mapMarkers.forEach { marker ->
            marker.position?.let { position ->
                builder.include(position)
            }
        }

        // 构建边界并缩放
        val bounds = builder.build()
        // The 100 is padding in pixels around the bounds, so markers near the edge stay visible
        // after the animated move.
        map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
    }


    /**
     * Removes every recorded marker from the map and nulls the role fields. Later show calls then
     * have no stale marker to remove.
     */
    fun clearMarkers() {
        mapMarkers.forEach { it.remove() }
        mapMarkers.clear()
        this@OrderListQiShouDetailActivity.deliveryMarker = null
        this@OrderListQiShouDetailActivity.myLocationMarker = null
        this@OrderListQiShouDetailActivity.merchantMarker = null
    }



    /**
     * 创建自定义标记图标，缩放至指定dp大小
     */
    fun createMarkerIcon(iconRes: Int, sizeDp: Int): BitmapDescriptor {
        val originalBitmap = BitmapFactory.decodeResource(resources, iconRes)
        val density = resources.displayMetrics.density
        // toInt truncates. For example, 38dp at density 2.75 gives 104.5, which becomes 104px.
        // Width and height both use this value, so the icon is always square.
        val sizePx = (sizeDp * density).toInt()
        val scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, sizePx, sizePx, true)
        // The decoded source is released here unless scaling returned it unchanged; only the
        // scaled bitmap goes into the descriptor.
        if (scaledBitmap !== originalBitmap) originalBitmap.recycle()
        return BitmapDescriptorFactory.fromBitmap(scaledBitmap)
    }

    /**
     * 显示商品照片
     */
    fun showGoodsImages(imgList: String) {
        // 默认隐藏，有内容再显示
        mBinding.llGoodsImages.hide()
        mBinding.llImagesContainer.removeAllViews()
        goodsImages.clear()

        if (imgList.isEmpty()) {
            return
        }

        // 按逗号分割
        val parts = imgList.split(",")

        if (parts.isEmpty()) {
            return
        }

        // 过滤掉空白项
        goodsImages.addAll(parts.filter { it.trim().orEmpty().isNotEmpty() })
        mBinding.llGoodsImages.show()

        // 动态添加图片容器
        goodsImages.forEachIndexed { index, url ->
            val imageView = RoundedImageView(this).apply {
                // 240×240 are raw pixels, while the margin and corner radius go through dpToPx.
                layoutParams = LinearLayout.LayoutParams(240, 240).apply {
                    setMargins(0, 0, dpToPx(10), 0)
                }
                scaleType = ImageView.ScaleType.CENTER_CROP
                cornerRadius = dpToPx(8).toFloat()

                // 加载图片
                load(url,R.mipmap.ic_goods_photo_default,R.mipmap.ic_goods_photo_default)

                // 点击预览
                setOnClickListener(ImagePreviewClickListener(this@OrderListQiShouDetailActivity, index, 0))
            }

            mBinding.llImagesContainer.addView(imageView)
        }
    }

    /**
     * 显示取货照片
     */
    fun showQhImages(imgUrl: String) {
        // 默认隐藏，有内容再显示
        mBinding.llQhImages.hide()
        mBinding.llImagesContainerQh.removeAllViews()
        qhImages.clear()

        if (imgUrl.isEmpty()) {
            return
        }

        // The whole string is taken as one URL without splitting, so this strip shows at most one
        // thumbnail.
        qhImages.add(imgUrl)
        mBinding.llQhImages.show()

        // 动态添加图片容器
        qhImages.forEachIndexed { index, url ->
            val imageView = RoundedImageView(this).apply {
                layoutParams = LinearLayout.LayoutParams(240, 240).apply {
                    setMargins(0, 0, dpToPx(10), 0)
                }
                // 允许拉伸填满（裁剪以居中显示）
                scaleType = ImageView.ScaleType.CENTER_CROP
                // 设置圆角
                cornerRadius = dpToPx(8).toFloat()
                //加载图片
                load(url,R.mipmap.ic_goods_photo_default,R.mipmap.ic_goods_photo_default)
                // 点击预览
                setOnClickListener(ImagePreviewClickListener(this@OrderListQiShouDetailActivity, index, 1))
            }
            mBinding.llImagesContainerQh.addView(imageView)
        }
    }

    /**
     * 规划路线
     */
    fun planRide(start: LatLng, end: LatLng) {
        // The route is calculated asynchronously. Its result comes back through the
        // RideRouteListener set in onCreate, not from this call.
        val startPoint = LatLonPoint(start.latitude, start.longitude)
        val endPoint = LatLonPoint(end.latitude, end.longitude)
        val fromAndTo = RouteSearch.FromAndTo(startPoint, endPoint)
        val query = RouteSearch.RideRouteQuery(fromAndTo)
        routeSearch?.calculateRideRouteAsyn(query)
    }


    override fun onBackPressed() {
        // The result is set before super.onBackPressed so the caller receives RESULT_OK with
        // showBackAd set to true.
        val intent = Intent().apply {
            putExtra("showBackAd", true)
        }
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
        finish()
    }


    // ==================== 地图生命周期管理 ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView must receive onCreate with the saved state before its map is read on the
        // next line.
        mBinding.map.onCreate(savedInstanceState)
        this@OrderListQiShouDetailActivity.map = mBinding.map.map
        // 禁用地图上的缩放按钮、指南针、比例尺和定位按钮
        map?.uiSettings?.apply {
            isZoomControlsEnabled = false
            isCompassEnabled = false
            isScaleControlsEnabled = false
            isMyLocationButtonEnabled = false
        }
        map?.setInfoWindowAdapter(NoInfoWindowAdapter())
        // 初始化路线搜索
        this@OrderListQiShouDetailActivity.routeSearch =
            RouteSearch(this@OrderListQiShouDetailActivity).apply {
                setRouteSearchListener(RideRouteListener(this@OrderListQiShouDetailActivity))
            }
        // 设置标记点击事件
        this@OrderListQiShouDetailActivity.map?.setOnMarkerClickListener(OrderMarkerClickListener(this@OrderListQiShouDetailActivity, 2))


    }

    override fun onResume() {
        super.onResume()
        mBinding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.map.onPause()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存地图状态
        mBinding.map.onSaveInstanceState(outState)
    }

    /**
     * Markers and route polylines are removed before the MapView is destroyed, and super.onDestroy
     * runs last.
     */
    override fun onDestroy() {
        // 清理地图标记点
        clearMarkers()

        // 清理路线
        polylines.forEach { it.remove() }
        polylines.clear()
        mBinding.map.onDestroy()
        super.onDestroy()
    }

    fun dpToPx(dp: Int): Int {
        // This truncates like createMarkerIcon does. For example, 10dp at density 1.5 gives 15px.
        return (dp * resources.displayMetrics.density).toInt()
    }



    fun loadOrderDetail() {
        // All optional buttons and sections are hidden before the request. Content from an earlier
        // load, for example before a refresh, is therefore not left on screen while the new
        // request is pending.
        mBinding.btnPay.hide()
        mBinding.btnCancel.hide()
        mBinding.btnContact.hide()
        mBinding.clMap.hide()
        mBinding.llBuyHint.hide()
        mBinding.llPickupAddress.hide()
        mBinding.llQhImages.hide()
        mBinding.llGoodsImages.hide()
        // 请求订单详情接口
        mViewModel.getOrderDetail(orderNo, CallbackDispatcher(17,this@OrderListQiShouDetailActivity))
    }

    fun requestRouteLocation() {
        // The three request methods differ only in the explanation text, the first
        // PermissionCheckFunction code and the QiShouDetailAction code that runs afterwards.
        PermissionRequester.request(
            this@OrderListQiShouDetailActivity,
            locationPermissions.toMutableList(),
            "定位权限使用说明：用于跳转高德地图导航",
            "未获取到权限",
            PermissionCheckFunction(13),
            PermissionCheckFunction(16),
            QiShouDetailAction(this@OrderListQiShouDetailActivity, 3)
        )
    }

    fun requestRouteLocationRetry() {
        // This matches requestRouteLocation except for check code 11 and action code 0.
        PermissionRequester.request(
            this@OrderListQiShouDetailActivity,
            locationPermissions.toMutableList(),
            "定位权限使用说明：用于跳转高德地图导航",
            "未获取到权限",
            PermissionCheckFunction(11),
            PermissionCheckFunction(16),
            QiShouDetailAction(this@OrderListQiShouDetailActivity, 0)
        )
    }

    fun requestMyLocationPermission() {
        PermissionRequester.request(
            this@OrderListQiShouDetailActivity,
            locationPermissions.toMutableList(),
            "定位权限使用说明：用于显示地图标记",
            "未获取到权限",
            PermissionCheckFunction(15),
            PermissionCheckFunction(16),
            QiShouDetailAction(this@OrderListQiShouDetailActivity, 8)
        )
    }

    fun updateLocationButton() {
        // With permission already held, the location prompt is hidden and
        // requestMyLocationPermission still goes through PermissionRequester. Otherwise the prompt
        // is shown so the user can tap it.
        val isGranted = PermissionUtils.hasPermissions(this, locationPermissions.toMutableList())
        if (isGranted) {
                mBinding.llLocation.hide()
                requestMyLocationPermission()
            } else {
                mBinding.llLocation.show()
            }
    }

    /**
     * 打开相册选择一张图片，结果交给回调处理
     */
    fun pickImage(function: ((String) -> Any?)?) {
        // The picker is limited to one image and shows a camera entry. The pick result goes to
        // AppCallbackHolder with code 16 together with the given function, which may be null.
        PictureSelector.create(this@OrderListQiShouDetailActivity)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .isDisplayCamera(true)
            .setImageEngine(GlideEngine)
            .forResult(AppCallbackHolder(16, this@OrderListQiShouDetailActivity, function))
    }

    companion object {

        @JvmField
        val defaultTag: Int = 0

    }
}
