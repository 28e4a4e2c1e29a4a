/*
 * Shows one delivery order's detail screen for the order number passed in the launching Intent. It
 * hides the action buttons and content sections, then asks the view model for the detail, with the
 * reply going to a CallbackDispatcher that holds this activity. A map view is driven through the
 * activity lifecycle, and every marker it adds is kept in one list, so framing and clearing act on
 * the same set. Two comma-separated URL strings become rows of rounded thumbnails. Location
 * permission requests and ride route searches start here, and their results come back through
 * listener objects that hold this activity.
 */
package com.brivenor.zbqstcps.ui.order

import permission.PermissionRequester
import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import ads.AdRegistry
import app.callback.CallbackDispatcher
import com.fentetix.common.base.AhfwBaseActivity
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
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
import com.brivenor.zbqstcps.databinding.ActivityOrderDetailQishouBinding
import com.brivenor.zbqstcps.model.DeliveryOrderDetailData
import com.brivenor.zbqstcps.ui.order.vm.OrderDetailViewModel
import app.ui.handlers.BookkeepHelper
import app.order2.EmptyInfoWindowAdapter
import app.order2.OrderDetailQiShouClickListener
import app.order2.OrderMarkerClickListener
import app.order2.PermissionCheckFunction
import app.order2.QiShouActionCallback
import app.order2.QiShouImagePreviewListener
import app.order2.QiShouRouteSearchListener
import app.util.SharedHelper
import permission.PermissionUtils
import utils.hide
import utils.load
import utils.show

class OrderDetailQiShouActivity :
    AhfwBaseActivity<ActivityOrderDetailQishouBinding, OrderDetailViewModel>(
        ActivityOrderDetailQishouBinding::inflate,
        OrderDetailViewModel::class.java
    ) {

    companion object {
        const val ZERO_INDEX = 0
    }

    // 订单号，从 Intent 传递
    @JvmField
    var orderNo: String = ""
    
    // 订单详情数据
    @JvmField
    var orderDetail: DeliveryOrderDetailData? = null
    
    /**
     * Assigned in onCreate from the map view and null before that, so every use goes through a
     * safe call and does nothing until onCreate has run.
     */
    var aMap: AMap? = null
    
    // 中心点标记
    var centerMarker: Marker? = null
    // 我的位置标记
    var myLocationMarker: Marker? = null
    // 店铺标记
    var storeMarker: Marker? = null
    // 地图上添加的所有标记
    val markers = ArrayList<Marker>()
    
    val polylines = ArrayList<Polyline>()
    
    // 路径规划搜索
    var routeSearch: RouteSearch? = null
    
    // 定位权限
    @JvmField
    val locationPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
    // 相机权限
    @JvmField
    val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES
    )
    var pendingImageUrls: String = ""
    // 商品图片列表
    @JvmField
    val goodsImages = ArrayList<String>()
    // 骑手取货图片列表
    @JvmField
    val qhImages = ArrayList<String>()

    /**
     * 添加我的位置标记
     */
    fun addMyLocationMarker(latLng: LatLng) {
        // The previous position marker is taken off the map before a new one is drawn, so repeated
        // calls show one position marker on the map.
        myLocationMarker?.remove()
        // 38 dp square icon; at density 3.0 createMarkerIcon makes it 114 px.
        val icon = createMarkerIcon(R.mipmap.ic_map_qishou_logo, 38)
        // Anchor 0.5, 0.5 centres the icon on the position instead of hanging it from its bottom
        // edge.
        val marker = aMap?.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(icon)
                .title("我的位置")
                .snippet("当前位置")
                .anchor(0.5f, 0.5f)
        )
        myLocationMarker = marker
        // Added to markers so that fitMarkersInView frames it and clearMarkers removes it.
        marker?.let { markers.add(it) }
    }

    /**
     * 调整镜头以显示所有标记
     */
    fun fitMarkersInView() {
        // With no tracked markers there are no points to bound, so the camera is left where it is.
        if (markers.isEmpty()) {
            return
        }
        val builder = LatLngBounds.Builder()
        markers.forEach { marker ->
            marker.position?.let { builder.include(it) }
        }
        val bounds = builder.build()
        // 100 px of padding on every side keeps the outermost markers off the map edge.
        aMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
    }

    override fun initData() {
        // 获取传递的 order_no
        intent.getStringExtra("order_no")?.let {
            // If the extra is missing, orderNo stays the empty string and loadOrderDetail still
            // sends that value.
            orderNo = it
        }

        // The buttons stay hidden until the detail arrives; loadOrderDetail hides them again on
        // every reload.
        mBinding.btnCancel.hide()
        mBinding.btnPay.hide()
        mBinding.btnContact.hide()
        // 设置按钮点击事件
        mBinding.btnCancel.setOnClickListener(OrderDetailQiShouClickListener(this, 9))
        mBinding.btnContact.setOnClickListener(OrderDetailQiShouClickListener(this, 10))
        mBinding.btnPay.setOnClickListener(OrderDetailQiShouClickListener(this, 11))
        mBinding.llLocation.setOnClickListener(OrderDetailQiShouClickListener(this, 12))
        // 加载订单详情
        loadOrderDetail()
        
    }

    override fun initView() {
        // 沉浸式状态栏
        ImmersionBar.with(this).apply {
            // Dark status bar text, for a light background behind the status bar.
            statusBarDarkFont(true)
            init()
        }
        mBinding.ivBack.setOnClickListener(OrderDetailQiShouClickListener(this, 0))
        mBinding.ivRefresh.setOnClickListener(OrderDetailQiShouClickListener(this, 4))
    }
    
    /**
     * 清除所有标记
     */
    fun clearMarkers() {
        // Every tracked marker is removed from the map first, then the list is emptied. The three
        // named references are dropped so later code cannot reuse markers that are already
        // removed.
        markers.forEach { it.remove() }
        markers.clear()
        centerMarker = null
        myLocationMarker = null
        storeMarker = null
    }
    
    /**
     * 创建 marker 图标
     */
    fun createMarkerIcon(resId: Int, sizeDp: Int): com.amap.api.maps.model.BitmapDescriptor {
        val bitmap = BitmapFactory.decodeResource(resources, resId)
        val density = resources.displayMetrics.density
        // Truncates: 38 dp at density 2.75 is 104.5, giving 104 px.
        val sizePx = (sizeDp * density).toInt()
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, sizePx, sizePx, true)
        // Only the unscaled source is recycled, and only when scaling made a new bitmap; the
        // scaled bitmap backs the returned descriptor.
        if (scaledBitmap !== bitmap) bitmap.recycle()
        return BitmapDescriptorFactory.fromBitmap(scaledBitmap)
    }
    
    /**
     * 显示商品图片列表
     */
    fun showGoodsImages(imagesStr: String) {
        // 清空图片容器和列表
        mBinding.llGoodsImages.hide()
        // The container and list are emptied first, so a refresh rebuilds the row instead of
        // appending duplicates.
        mBinding.llImagesContainer.removeAllViews()
        goodsImages.clear()
        
        // For an empty string the section stays hidden and goodsImages stays empty.
        if (imagesStr.isEmpty()) {
            return
        }
        
        // 解析图片字符串（逗号分隔），忽略空白项
        val images = imagesStr.split(",")
            .filter { it.trim().isNotEmpty() }
        
        // Entries are kept untrimmed. For "a, ,b" the split gives "a", " ", "b", and the filter
        // drops only " ", leaving two images.
        if (images.isEmpty()) {
            return
        }

        // 添加图片到列表（用于预览）
        goodsImages.addAll(images)
        
        // 显示图片列表区域
        mBinding.llGoodsImages.show()
        
        // 添加图片到容器
        images.forEachIndexed { index, imageUrl ->
            val imageView = RoundedImageView(this).apply {
                // The 240 by 240 thumbnail size is in raw pixels, while the margin and corner
                // radius go through dpToPx.
                layoutParams =
                    LinearLayout.LayoutParams(240, 240).apply {
                        setMargins(0, 0, dpToPx(10), 0)
                    }
                // 设置图片显示方式
                scaleType = ImageView.ScaleType.CENTER_CROP
                // 设置圆角半径
                cornerRadius = dpToPx(8).toFloat()
            }
            
            // 加载图片
            imageView.load(imageUrl, R.mipmap.ic_goods_photo_default, R.mipmap.ic_goods_photo_default)
            
            // 添加点击事件，预览图片
            imageView.setOnClickListener(
                QiShouImagePreviewListener(
                    this,
                    index,
                    0
                )
            )
            
            // The click index equals the image's position in goodsImages because both come from
            // the same filtered list. The third listener argument is 0 here and 1 in showQhImages.
            mBinding.llImagesContainer.addView(imageView)
        }
    }
    
    /**
     * 显示骑手取货图片列表
     */
    fun showQhImages(imagesStr: String) {
        // 清空图片容器和列表
        mBinding.llQhImages.hide()
        // Same rebuild as showGoodsImages, but with the pickup image container and qhImages.
        mBinding.llImagesContainerQh.removeAllViews()
        qhImages.clear()
        
        // Empty input leaves the section hidden and qhImages empty.
        if (imagesStr.isEmpty()) {
            return
        }
        
        // 解析图片字符串（逗号分隔），忽略空白项
        val images = imagesStr.split(",")
            .filter { it.trim().isNotEmpty() }
        
        // 添加图片到列表（用于预览）
        qhImages.addAll(images)
        
        // 显示图片列表区域
        mBinding.llQhImages.show()
        
        // 添加图片到容器
        images.forEachIndexed { index, imageUrl ->
            val imageView = RoundedImageView(this).apply {
                layoutParams =
                    LinearLayout.LayoutParams(240, 240).apply {
                        setMargins(0, 0, dpToPx(10), 0)
                    }
                // 设置图片显示方式
                scaleType = ImageView.ScaleType.CENTER_CROP
                // 设置圆角半径
                cornerRadius = dpToPx(8).toFloat()
            }
            
            // 加载图片
            imageView.load(imageUrl, R.mipmap.ic_goods_photo_default, R.mipmap.ic_goods_photo_default)
            
            // 添加点击事件，预览图片
            imageView.setOnClickListener(
                QiShouImagePreviewListener(
                    this,
                    index,
                    1
                )
            )
            
            // Listener indexes match positions in qhImages, tagged with 1.
            mBinding.llImagesContainerQh.addView(imageView)
        }
    }
    
    /**
     * dp转px
     */
    fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        // Same truncation as createMarkerIcon: 8 dp at density 2.625 is 21 px.
        return (dp * density).toInt()
    }

    /**
     * 隐藏各区域后请求订单详情
     */
    fun loadOrderDetail(){
        // Every optional section and button is hidden before the request, so the reply decides
        // from a blank state what to show.
        mBinding.btnCancel.hide()
        mBinding.btnPay.hide()
        mBinding.btnContact.hide()
        mBinding.clMap.hide()
        mBinding.llBuyHint.hide()
        mBinding.llRiderInfo.hide()
        mBinding.llQhImages.hide()
        mBinding.llGoodsImages.hide()
        // The reply goes to CallbackDispatcher with code 16, which holds this activity.
        mViewModel.getOrderDetail(
            orderNo,
            CallbackDispatcher(
                16,
                this
            )
        )
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // The map view must get onCreate with the saved state before its map object is read on the
        // next line.
        super.onCreate(savedInstanceState)
        // 初始化高德地图
        mBinding.map.onCreate(savedInstanceState)
        aMap = mBinding.map.map
        aMap?.uiSettings?.apply {
            isZoomControlsEnabled = false // 不显示缩放按钮
            isCompassEnabled = false // 不显示指南针
            isScaleControlsEnabled = false // 不显示比例尺
            // The built-in zoom, compass, scale and my-location controls are switched off, leaving
            // the layout's own location entry point.
            isMyLocationButtonEnabled = false // 确保禁用默认定位按钮
        }
        // Asks AdRegistry for its default interaction display under the key "detailOpenInsert".
        AdRegistry.showInteractionDefault(
            this,
            "detailOpenInsert"
        )
        // 设置InfoWindow适配器
        aMap?.setInfoWindowAdapter(
            EmptyInfoWindowAdapter()
        )
        // 设置marker点击监听器
        aMap?.setOnMarkerClickListener(
            OrderMarkerClickListener(
                this,
                1
            )
        )

        // 初始化路径规划搜索
        routeSearch = RouteSearch(this).apply {
            // Route results arrive asynchronously in QiShouRouteSearchListener. Until this runs,
            // routeSearch is null and planRideRoute does nothing.
            setRouteSearchListener(
                QiShouRouteSearchListener(this@OrderDetailQiShouActivity)
            )
        }

    }
    
    override fun onDestroy() {
        // 清除所有标记
        clearMarkers()

        // The map view is destroyed before super.onDestroy, matching the map-first order used in
        // onCreate.
        mBinding.map.onDestroy()
        super.onDestroy()
    }
    
    override fun onPause() {
        super.onPause()
        // Each lifecycle call is forwarded to the map view so its rendering pauses and resumes
        // with the activity.
        mBinding.map.onPause()
    }
    
    override fun onResume() {
        super.onResume()
        mBinding.map.onResume()
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view writes its own state into the same bundle that onCreate later hands back to
        // it.
        mBinding.map.onSaveInstanceState(outState)
    }
    
    /**
     * 请求定位权限，用于跳转高德地图导航
     */
    fun requestLocationForNavigation() {
        // Passes an explanation text, a denial text, two PermissionCheckFunction codes and a
        // QiShouActionCallback with code 2. requestLocationForMarkers has the same shape with
        // codes 6, 7 and 9.
        PermissionRequester.request(
            this,
            locationPermissions.toList(),
            "定位权限使用说明：用于跳转高德地图导航",
            "未获取到权限",
            PermissionCheckFunction(3),
            PermissionCheckFunction(7),
            QiShouActionCallback(this, 2)
        )
    }
    
    /**
     * 选择图片
     * @param callback 选择图片成功后的回调
     */
    fun pickImages(callback: (String?) -> Any?) {
        // Single-image gallery with a camera tile. The selection result goes to SharedHelper with
        // code 13, which receives the caller's callback.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .isDisplayCamera(true)
            .setImageEngine(BookkeepHelper.imageEngine)
            .forResult(SharedHelper(13, this, callback))
    }

    /**
     * 请求定位权限，用于显示地图标记
     */
    fun requestLocationForMarkers() {
        // Same request as requestLocationForNavigation, but with check code 6 and callback code 9
        // instead of 3 and 2.
        PermissionRequester.request(
            this,
            locationPermissions.toList(),
            "定位权限使用说明：用于显示地图标记",
            "未获取到权限",
            PermissionCheckFunction(6),
            PermissionCheckFunction(7),
            QiShouActionCallback(this, 9)
        )
    }
    
    /**
     * 规划骑行路径
     * @param startPoint 起点坐标
     * @param endPoint 终点坐标
     */
    fun planRideRoute(startPoint: LatLng, endPoint: LatLng) {
        // Map LatLng values are converted to the LatLonPoint type that the route search API takes.
        val fromPoint = LatLonPoint(startPoint.latitude, startPoint.longitude)
        val toPoint = LatLonPoint(endPoint.latitude, endPoint.longitude)
        
        // 创建骑行路径规划查询对象
        // FromAndTo: 起点和终点
        val fromAndTo = RouteSearch.FromAndTo(fromPoint, toPoint)
        val query = RouteSearch.RideRouteQuery(fromAndTo)
        
        // 开始异步骑行路径规划
        routeSearch?.calculateRideRouteAsyn(query)
    }
    
    /**
     * 更新定位按钮显示状态
     * 如果有权限，隐藏按钮；如果没有权限，显示按钮
     */
    fun updateLocationButton() {
        // 检查是否有定位权限
        val hasLocationPermission = PermissionUtils.hasPermissions(this, locationPermissions.toList())
        // With permission granted, the location entry is hidden and markers are requested straight
        // away. Without it, the entry is shown so the user can tap it.
        if (hasLocationPermission) {
            // 有权限,隐藏定位按钮
            mBinding.llLocation.hide()
            // 有权限时请求定位以显示地图标记
            requestLocationForMarkers()
        }else{
            // 没有权限,显示定位按钮
            mBinding.llLocation.show()
        }
    }
}
