/*
 * Shows one delivery order's details over a map. onCreate prepares the map view, marker handling
 * and route search, and initData reads order_no and loads the order through RequestClient, with
 * results going to OrderDetailCallback on the main thread. Markers from showDeliveryMarker and
 * showShopMarker collect in markers, which zoomToMarkers frames and clearMarkers empties. Each
 * activity lifecycle callback is forwarded to the map view, and showImages rebuilds the goods
 * thumbnail row from a comma-separated URL string.
 */
package com.brivenor.zbqstcps.ui.order

import permission.PermissionRequester
import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.LinearLayout
import app.order2.KeHuImagePreviewListener
import app.order2.KeHuRouteSearchListener
import app.order2.NullInfoWindowAdapter
import app.order2.OrderDetailBindingInflater
import app.order2.OrderDetailCallback
import app.order2.OrderDetailClickListener
import app.order2.OrderDetailInitializer
import app.order2.OrderMarkerClickListener
import app.order2.PermissionCheckFunction
import app.toast.CountdownTask
import ads.AdRegistry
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
import com.makeramen.roundedimageview.RoundedImageView
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ActivityOrderDetailBinding
import com.brivenor.zbqstcps.model.DeliveryOrderDetailData
import com.brivenor.zbqstcps.net.RequestClient
import com.brivenor.zbqstcps.ui.order.vm.OrderDetailViewModel
import home.MapLoadedHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import utils.ViewUtils

class OrderDetailKeHuActivity : AhfwBaseActivity<ActivityOrderDetailBinding, OrderDetailViewModel>(
	OrderDetailBindingInflater,
	OrderDetailViewModel::class.java
)
{
	companion object
	{
		const val initialFlag = 0

		/**
		 * 显示货物图片
		 * @param imageUrlsStr 逗号分隔的图片URL字符串
		 */
		@JvmStatic
		fun showImages(activity: OrderDetailKeHuActivity, imageUrlsStr: String)
		{
			// Both the views and imageUrls are cleared first, so each call replaces the previous
			// set instead of adding to it.
			activity.mBinding.llImagesContainer.removeAllViews()
			activity.imageUrls.clear()
			if (imageUrlsStr.isNotEmpty())
			{
				// Blank pieces are dropped, but kept pieces are not trimmed: "a.jpg, , b.jpg"
				// yields "a.jpg" and " b.jpg".
				val urls = imageUrlsStr.split(",").filter { it.trim().isNotEmpty() }
				activity.imageUrls.addAll(urls)
				// index is the image's position in imageUrls, and the click listener receives it,
				// so a tap points at that entry in the list.
				activity.imageUrls.forEachIndexed { index, url ->
					if (url.trim().isNotEmpty())
					{
						val imageView = RoundedImageView(activity).apply {
							// The 240 size is in raw pixels, while the margin and corner radius go
							// through dpToPx.
							layoutParams = (LinearLayout.LayoutParams(
								240,
								240
							)).apply {
								marginEnd = activity.dpToPx(10)
							}
							scaleType = ImageView.ScaleType.CENTER_CROP
							cornerRadius = activity.dpToPx(8).toFloat()
							ViewUtils.loadImage(this, url, 0, 0)
							setOnClickListener(KeHuImagePreviewListener(activity, index, 0))
						}
						activity.mBinding.llImagesContainer.addView(imageView)
					}
				}
			}
		}
	}

	/**
	 * vm holds the Lazy object itself rather than a delegated value, so the ViewModel is created
	 * on the first read of vm.value.
	 */
	val vm = lazy(OrderDetailInitializer(this, 0))

	var orderNo: String = ""
	var orderDetail: DeliveryOrderDetailData? = null

	// 地图相关
	var aMap: AMap? = null
	var customerMarker: Marker? = null
	var routeMarker: Marker? = null
	var shopMarker: Marker? = null
	var routeSearch: RouteSearch? = null

	// 倒计时相关
	var countdownSeconds = 0

	var countdownHandler: Handler? = null
	var countdownTask: CountdownTask? = null

	val defaultRadius = 20f

	val imageUrls = ArrayList<String>() // 货品图片URL列表

	val qhImages = ArrayList<Any>()


	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		// The map view gets onCreate with the saved state before its map is fetched. onResume,
		// onPause, onSaveInstanceState and onDestroy are forwarded to it in the same way.
		mBinding.map.onCreate(savedInstanceState)
		aMap = mBinding.map.map
		aMap?.uiSettings?.apply {
			isZoomControlsEnabled = false
			isCompassEnabled = false
			isScaleControlsEnabled = false
			isMyLocationButtonEnabled = false
		}
		AdRegistry.showInteractionDefault(this, "detailOpenInsert")
		aMap?.setInfoWindowAdapter(NullInfoWindowAdapter())
		aMap?.setOnMarkerClickListener(OrderMarkerClickListener(this, 0))
		aMap?.setOnMapLoadedListener(MapLoadedHandler(1, this))
		// Results of the ride route query made in planRideRoute arrive asynchronously at
		// KeHuRouteSearchListener.
		routeSearch = RouteSearch(this)
		routeSearch?.setRouteSearchListener(KeHuRouteSearchListener(this))
	}

	override fun onResume()
	{
		super.onResume()
		mBinding.map.onResume()
	}

	override fun onPause()
	{
		super.onPause()
		mBinding.map.onPause()
	}

	override fun onSaveInstanceState(outState: Bundle)
	{
		super.onSaveInstanceState(outState)
		mBinding.map.onSaveInstanceState(outState)
	}

	override fun onDestroy()
	{
		// The pending countdown task is removed before its references are dropped, so it cannot
		// run after the activity is gone. Markers are cleared while the map still exists.
		countdownTask?.let { countdownHandler?.removeCallbacks(it) }
		countdownHandler = null
		countdownTask = null
		clearMarkers()
		mBinding.map.onDestroy()
		super.onDestroy()
	}

	override fun initView()
	{
		// 沉浸式状态栏
		ImmersionBar.with(this).apply {
			statusBarDarkFont(true)
			init()
		}
		// 点击事件
		mBinding.ivBack.setOnClickListener(OrderDetailClickListener(this, 0))
		mBinding.ivRefresh.setOnClickListener(OrderDetailClickListener(this, 1))
	}

	override fun initData()
	{
		// Without an order_no extra, orderNo keeps its initial empty value and the request is made
		// with it.
		intent.getStringExtra("order_no")?.let { orderNo = it }
		mBinding.btnCancel.setOnClickListener(OrderDetailClickListener(this, 2))
		mBinding.btnContact.setOnClickListener(OrderDetailClickListener(this, 3))
		mBinding.btnCallRider.setOnClickListener(OrderDetailClickListener(this, 4))
		ViewUtils.hide(mBinding.ivGoodsImage)
		mBinding.llLocation.setOnClickListener(OrderDetailClickListener(this, 5))
		loadOrderDetail()
	}

	fun loadOrderDetail()
	{
		// The request runs on the IO scheduler, and results are observed on the main thread, where
		// the callback can update views.
		RequestClient.serviceApi.getDeliveryOrderDetail(orderNo).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(OrderDetailCallback(this, 0))
	}

	fun showDeliveryMarker(location: LatLng)
	{
		// The previous delivery marker is removed first, so repeated calls leave only one on the
		// map.
		customerMarker?.remove()
		// The 50 is in dp and is converted inside createMarkerIcon; the anchor (0.5, 0.5) centres
		// the icon on the position.
		val icon = createMarkerIcon(R.mipmap.ic_map_store, 50)
		customerMarker = aMap?.addMarker(
			MarkerOptions().position(location).icon(icon).title("收货地址").snippet("终点").anchor(0.5f, 0.5f)
		)
		customerMarker?.let {
			markers.add(it)
			it.showInfoWindow()
		}
	}

	val markers = ArrayList<Marker>()

	val polylines = ArrayList<Polyline>()

	fun showShopMarker(location: LatLng)
	{
		shopMarker?.remove()
		val icon = createMarkerIcon(R.mipmap.ic_qishou_qu, 38)
		shopMarker = aMap?.addMarker(
			MarkerOptions().position(location).icon(icon).title("商家位置").snippet("取货地点").anchor(0.5f, 0.5f)
		)
		shopMarker?.let { markers.add(it) }
	}

	fun planRideRoute(from: LatLng, to: LatLng)
	{
		// The map's LatLng values are converted to the search library's LatLonPoint. The
		// calculation runs asynchronously, and nothing is requested if routeSearch is null.
		val fromPoint = LatLonPoint(from.latitude, from.longitude)
		val toPoint = LatLonPoint(to.latitude, to.longitude)
		val fromAndTo = RouteSearch.FromAndTo(fromPoint, toPoint)
		val query = RouteSearch.RideRouteQuery(fromAndTo)
		routeSearch?.calculateRideRouteAsyn(query)
	}

	fun zoomToMarkers()
	{
		// Returning early means bounds are never built from zero points.
		if (markers.isEmpty()) return
		val boundsBuilder = LatLngBounds.Builder()
		markers.forEach { it.position?.let { pos -> boundsBuilder.include(pos) } }
		val bounds = boundsBuilder.build()
		// The 100 is padding in pixels around the framed markers.
		aMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
	}

	fun clearPolylines()
	{
		polylines.forEach { it.remove() }
		polylines.clear()
	}

	fun clearMarkers()
	{
		markers.forEach { it.remove() }
		markers.clear()
		customerMarker = null
		routeMarker = null
		shopMarker = null
	}

	//region 创建标记点图标
	fun createMarkerIcon(resId: Int, size: Int): BitmapDescriptor
	{
		val originalBitmap = BitmapFactory.decodeResource(resources, resId)
		// For example, size 50 at density 3.0 gives a bitmap 150 px square.
		val sizePx = (size * resources.displayMetrics.density).toInt()
		val scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, sizePx, sizePx, true)
		// createScaledBitmap can return the source bitmap when no scaling is needed, so the source
		// is recycled only when a separate copy was made.
		if (scaledBitmap !== originalBitmap) originalBitmap.recycle()
		return BitmapDescriptorFactory.fromBitmap(scaledBitmap)
	}

	//endregion
	//region 辅助方法
	fun dpToPx(dp: Int): Int
	{
		// The result is truncated toward zero: 10 dp at density 2.75 gives 27 px.
		return (dp * resources.displayMetrics.density).toInt()
	}

	//endregion
	val permissions = arrayOf(
		Manifest.permission.ACCESS_COARSE_LOCATION
	)

	fun requestLocationPermission()
	{
		PermissionRequester.request(
			this,
			permissions.toList(),
			"定位权限使用说明：用于显示地图标记",
			"未获取到权限",
			PermissionCheckFunction(1),
			PermissionCheckFunction(0),
			OrderDetailInitializer(this, 1)
		)
	}

	fun updateCountdown()
	{
		// 3725 seconds splits into 1 h, 2 min and 5 s and shows as "01:02:05"; under an hour the
		// hours are left out, so 125 shows "02:05".
		val hours = countdownSeconds / 3600
		val minutes = (countdownSeconds % 3600) / 60
		val seconds = countdownSeconds % 60
		val timeText = if (hours > 0)
		{
			String.format("%02d:%02d:%02d", hours, minutes, seconds)
		}
		else
		{
			String.format("%02d:%02d", minutes, seconds)
		}
		mBinding.tvDjs.text = timeText
	}
}
