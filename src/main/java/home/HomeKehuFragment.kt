/*
 * Drives the customer order form laid over a map, with two tabs that switch between a
 * pickup-and-deliver mode and a buy-for-me mode. Addresses, goods type and mode live in fields
 * that setServiceMode, updateEtaText and updateFeeText read. The ETA is recomputed whenever the
 * addresses, tab or nearby checkbox change, and each successful ETA estimate then reruns the fee.
 * The MapView's lifecycle is forwarded from onViewCreated through onResume, onPause and
 * onDestroyView, and after each camera stop, location fix or resume the single cameraMarker is
 * replaced by a freshly drawn bubble bitmap. Address loading and order status changes go through
 * RequestClient on the io scheduler, with results observed on the main thread.
 */
package home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.fentetix.common.base.AhfwBaseFragment
import com.fentetix.common.ui.login.LoginActivity
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.google.android.material.tabs.TabLayout
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.DialogOrderOkBinding
import com.brivenor.zbqstcps.databinding.DialogTimeSelectBinding
import com.brivenor.zbqstcps.databinding.FragmentHomeKehuBinding
import com.brivenor.zbqstcps.model.DeliveryAddressItem
import com.brivenor.zbqstcps.net.RequestClient

import adapter.GoodsTypeAdapter
import adapter.GoodsTypeItem
import adapter.GoodsTypeListener
import adapter.ImageSelectAdapter
import app.core.MmkvStore
import app.dialog.BindingDialog
import app.location.LocationListener
import app.location.LocationManager
import utils.ViewUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import kotlin.math.max
import kotlin.random.Random

/**
 * 客户首页，处理帮取送和帮买的下单操作。
 */
class HomeKehuFragment : AhfwBaseFragment<FragmentHomeKehuBinding, OrderViewModel>(HomeKehuBindingInflater.INFLATER, OrderViewModel::class.java) {

    /**
     * Set from the MapView in onViewCreated and null before then; placeMarker returns early while
     * it is null.
     */
    var map: AMap? = null
    /**
     * The estimate bubble on the map. Every path here that draws a new bubble removes this one
     * first, so these paths keep at most one on screen.
     */
    var cameraMarker: Marker? = null
    /**
     * Flipped to true by the map-loaded listener registered in onViewCreated.
     */
    private var isMapReady = false
    // set while an order is being created (FormClickHandler kind 2 until HomeCallback kind 5)
    var isSubmitting = false

    /**
     * Created on first access in initView, where it gets the fixed list of twelve goods types.
     */
    private val goodsTypeAdapter by lazy { GoodsTypeAdapter() }
    /**
     * Holds the picked images. onRemoveClick and resetForm edit its images list in place and then
     * call notifyDataSetChanged themselves.
     */
    val imageAdapter by lazy {
        ImageSelectAdapter()
    }

    // 位置权限
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    // 相册和拍照权限
    val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES
    )

    /**
     * Set by the goods type listener and cleared by resetForm.
     */
    var selectedGoodsType: GoodsTypeItem? = null
    /**
     * Each address carries a lonlat string that is split on a comma into two numbers for the
     * estimates. While either address is null, both the ETA and the fee are skipped.
     */
    var pickupAddress: DeliveryAddressItem? = null
    var dropAddress: DeliveryAddressItem? = null
    /**
     * Cleared together with the addresses by onActivityResult and resetForm.
     */
    var pickupAddressCode: String = ""
    var dropAddressCode: String = ""

    // 订单类型，为 2 时运费中计入商品价格
    var orderMode: Int = 1

    /**
     * Exposed as a plain Java field. loadDeliveryAddresses dismisses any open instance before it
     * starts a new request.
     */
    @JvmField
    var addressDialog: AlertDialog? = null
    var isLocating: Boolean = false
    /**
     * Set true when an address request starts. While it stays true, later loadDeliveryAddresses
     * calls return without requesting.
     */
    var isRequesting: Boolean = false

    /**
     * Wires every form control and ends with setServiceMode(BangSong), so the nearby checkbox and
     * goods price row start hidden to match the first tab.
     */
    override fun initView() {
        // The second argument selects a tab only when none exist yet, so the first tab becomes
        // selected. The listener is attached after both addTab calls, so this first selection
        // fires no callback.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().apply { text = "帮取送" }, mBinding.tabLayout.tabCount == 0)
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().apply { text = "帮买" }, mBinding.tabLayout.tabCount == 0)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab 0 maps to orderMode 1 and tab 1 to orderMode 2. Any other position leaves
                // orderMode as it was but still reruns the ETA.
                when (tab?.position) {
                    0 -> {
                        orderMode = 1
                        // By now the tab is already selected, so setServiceMode does not call
                        // selectTab and this listener is not re-entered.
                        setServiceMode(ServiceMode.BangSong)
                    }
                    1 -> {
                        orderMode = 2
                        setServiceMode(ServiceMode.BangMai)
                    }
                }
                // The mode decides the start point and whether the goods price counts.
                updateEtaText()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Each control gets its own FormClickHandler, built with this fragment and a distinct int
        // code.
        mBinding.btnCreateOrder.setOnClickListener(FormClickHandler(this, 2))

        // Toggling nearby purchase changes both the ETA start point and the fee inputs, so the
        // whole estimate is rerun.
        mBinding.cbDropAddress.setOnCheckedChangeListener { _, _ ->
            updateEtaText()
        }

        mBinding.btnPickCommon.setOnClickListener(FormClickHandler(this, 4))

        mBinding.tvPickAddress.setOnClickListener(FormClickHandler(this, 5))

        mBinding.tvDropAddress.setOnClickListener(FormClickHandler(this, 6))

        mBinding.btnDropCommon.setOnClickListener(FormClickHandler(this, 7))

        // Both location controls run the same one-shot fix. A null result leaves the existing
        // marker as it is.
        mBinding.llLocation.setOnClickListener {
            requestLocation { location ->
                if (location != null) {
                    placeMarker(location)
                }
            }
        }

        mBinding.btnLocation.setOnClickListener {
            requestLocation { location ->
                if (location != null) {
                    placeMarker(location)
                }
            }
        }
        // Tapping the type row toggles the goods list between shown and removed from layout.
        mBinding.lltype.setOnClickListener {
            mBinding.rvGoodsType.visibility =
                if (mBinding.rvGoodsType.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        mBinding.rvGoodsType.adapter = goodsTypeAdapter
        goodsTypeAdapter.updateItems(
            listOf(
                GoodsTypeItem("食品", R.mipmap.ic_type_sp),
                GoodsTypeItem("文件", R.mipmap.ic_type_wj),
                GoodsTypeItem("日用品", R.mipmap.ic_type_ryp),
                GoodsTypeItem("服饰", R.mipmap.ic_type_fs),
                GoodsTypeItem("数码", R.mipmap.ic_type_sm),
                GoodsTypeItem("生鲜", R.mipmap.ic_type_sx),
                GoodsTypeItem("蛋糕", R.mipmap.ic_type_dg),
                GoodsTypeItem("鲜花", R.mipmap.ic_type_xh),
                GoodsTypeItem("快递", R.mipmap.ic_type_kd),
                GoodsTypeItem("钥匙", R.mipmap.ic_type_ys),
                GoodsTypeItem("药品", R.mipmap.ic_type_yp),
                GoodsTypeItem("其他", R.mipmap.ic_type_qt)
            )
        )
        // Keeps the tapped item for the order and shows its name. The position argument is
        // ignored.
        goodsTypeAdapter.listener = GoodsTypeListener { item, _ ->
            selectedGoodsType = item
            mBinding.tvType.text = item.name
        }
        mBinding.rvImages.adapter = imageAdapter
        // Adds a dp_8 gap to the right and bottom of every image cell, with no gap on the left or
        // top.
        mBinding.rvImages.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val space = resources.getDimensionPixelSize(R.dimen.dp_8)
                outRect.set(0, 0, space, space)
            }
        })
        // Adding an image is delegated to PickerAction, built with this fragment and code 0.
        imageAdapter.onAddClick = {
            PickerAction(this, 0).invoke()
        }
        // Rebuilds the list without the tapped index. An out-of-range position leaves the list
        // unchanged, but the adapter is still refreshed.
        imageAdapter.onRemoveClick = { position ->
            val list = imageAdapter.images.toMutableList()
            if (position in list.indices) {
                list.removeAt(position)
            }
            imageAdapter.images.clear()
            imageAdapter.images.addAll(list)
            imageAdapter.notifyDataSetChanged()
        }
        mBinding.llTime.setOnClickListener {
            selectDeliveryTime()
        }
        // Weight and goods price affect only the fee, so their edits rerun updateFeeText and not
        // the ETA.
        mBinding.etGoodsWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateFeeText()
            }
        })
        mBinding.etGoodsPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateFeeText()
            }
        })
        setServiceMode(ServiceMode.BangSong)
    }

    override fun initData() {

    }

    /**
     * Request code 102 with RESULT_OK clears both addresses and their codes and unchecks nearby
     * purchase. updateEtaText then finds no addresses, so the ETA and fee labels keep their
     * previous text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            pickupAddressCode = ""
            dropAddressCode = ""
            pickupAddress = null
            dropAddress = null
            mBinding.tvPickAddress.text = ""
            mBinding.tvDropAddress.text = ""
            mBinding.cbDropAddress.isChecked = false
            updateEtaText()
        }
        // Runs for every result, whatever the request or result code.
        showInteractionAd("detailBackInsert")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view keeps its own state, so the bundle is handed to it here; onViewCreated
        // passes the same bundle back to the map's onCreate.
        mBinding.map.onSaveInstanceState(outState)

    }

    override fun onPause() {
        super.onPause()
        // The MapView must receive the fragment's pause, just as onResume forwards the resume.
        mBinding.map.onPause()

    }

    override fun onResume() {
        super.onResume()
        mBinding.map.onResume()

        // 每次回到页面时重新生成 Marker，更新时间和文本
        val m = map
        // Rebuilds only when a marker already exists. The new marker goes at the current camera
        // center with fresh random texts, so the minutes and rider count change on each return.
        val pos = cameraMarker
        if (pos != null && m != null) {
            val target = m.cameraPosition?.target
            if (target != null) {
                val (tv1, tv2) = getRandomTexts()
                val bmp = createMarkerBitmap(tv1, tv2)
                // Removes the old bubble before adding the new one, so the two never overlap.
                cameraMarker?.remove()
                // The anchor (0.5, 1) pins the bitmap's bottom center, which is the bottom of the
                // blue dot, to the target. zIndex 16 draws it above markers with lower z.
                cameraMarker = m.addMarker(
                    MarkerOptions()
                        .position(target)
                        .icon(BitmapDescriptorFactory.fromBitmap(bmp))
                        .anchor(0.5f, 1f)
                        .zIndex(16f)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate must run before the map is read. The bundle restores what onSaveInstanceState
        // stored.
        mBinding.map.onCreate(savedInstanceState)
        map = mBinding.map.map
        map?. let {
            val settings = it.uiSettings
            // Hides the built-in zoom, compass, scale and my-location controls; the form supplies
            // its own location buttons.
            settings?.run {
                isZoomControlsEnabled = false
                isCompassEnabled = false
                isScaleControlsEnabled = false
                isMyLocationButtonEnabled = false
            }
        }

        // onCameraChange is left empty. Only onCameraChangeFinish redraws, so the bubble is
        // replaced once each time the camera stops.
        map?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition?) {
            }

            override fun onCameraChangeFinish(position: CameraPosition) {
                val target = position.target
                val (tv1, tv2) = getRandomTexts()
                val bmp = createMarkerBitmap(tv1, tv2)
                cameraMarker?.remove()
                cameraMarker = map?.addMarker(
                    MarkerOptions()
                        .position(target)
                        .icon(com.amap.api.maps.model.BitmapDescriptorFactory.fromBitmap(bmp))
                        .anchor(0.5f, 1f)
                        .zIndex(16f)
                )
            }
        })

        // The map-loaded callback only records readiness.
        map?.setOnMapLoadedListener { isMapReady = true }
    }

    /**
     * Pauses and destroys the map view before the base class tears down the view.
     */
    override fun onDestroyView() {
        mBinding.map.onPause()
        mBinding.map.onDestroy()
        super.onDestroyView()
    }

    /**
     * 在地图中心创建预计接单提示 Marker
     */
    fun placeMarker(amap: AMapLocation) {
        // Returns when there is no map. The current camera center takes priority; the fix's
        // coordinates are used only if the camera has no target, and the camera itself is never
        // moved.
        val m = map ?: return
        val target = m.cameraPosition?.target ?: LatLng(amap.latitude, amap.longitude)

        val (tv1, tv2) = getRandomTexts()
        val bmp = createMarkerBitmap(tv1, tv2)

        // 移除旧 Marker，避免重叠
        cameraMarker?.remove()
        cameraMarker = m.addMarker(
            MarkerOptions()
                .position(target)
                .icon(com.amap.api.maps.model.BitmapDescriptorFactory.fromBitmap(bmp))
                .anchor(0.5f, 1f)
                .zIndex(16f)
        )
    }

    /**
     * 根据两个动态文本，构建白底气泡 + 蓝色小细线 + 蓝色圆点
     */
    private fun createMarkerBitmap(text1: String, text2: String): Bitmap {
        // Dimensions use density and text sizes use scaledDensity, so the bubble follows the
        // user's font scale. At density 2, the horizontal padding is 28 px, the vertical padding
        // 20 px and the dot radius 12 px.
        val density = resources.displayMetrics.density

        val paddingH = 14f * density
        val paddingV = 10f * density
        val textSize1 = 16f * resources.displayMetrics.scaledDensity
        val textSize2 = 12f * resources.displayMetrics.scaledDensity

        // 画笔
        val whiteTextPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#222222")
            textSize = textSize1
            typeface = Typeface.DEFAULT_BOLD
        }

        val orangeTextPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#FF690F")
            textSize = textSize1
            typeface = Typeface.DEFAULT_BOLD
        }

        val subTextPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#9E9E9E")
            textSize = textSize2
        }

        // 为固定前缀预留空间
        val prefix1 = "预计"
        // Line one is three runs drawn side by side: a fixed prefix, the variable time and a fixed
        // suffix. Each run is measured with its own paint.
        val suffix1 = "内接单"
        val prefix1Width = whiteTextPaint.measureText(prefix1)
        val text1Width = orangeTextPaint.measureText(text1)
        val suffix1Width = whiteTextPaint.measureText(suffix1)

        // 第一行总宽度 = 前缀 + 动态时间 + 后缀
        val line1Width = prefix1Width + text1Width + suffix1Width
        val line2Width = if (text2.isEmpty()) 0f else subTextPaint.measureText(text2)

        // The bubble is as wide as its longer line. When text2 is empty, as for logged-out users,
        // only line one counts.
        val bubbleContentWidth = max(line1Width, line2Width)

        // 气泡尺寸
        val bubbleWidth = (bubbleContentWidth + paddingH * 2).toInt()

        // 计算气泡高度
        val line1Height = whiteTextPaint.fontMetrics.run { bottom - top }
        // Line two's height and its 4 dp gap both collapse to 0 when text2 is empty, so the bubble
        // is a single line tall.
        val line2Height = if (text2.isEmpty()) 0f else subTextPaint.fontMetrics.run { bottom - top }
        val line2Space = if (text2.isEmpty()) 0f else 4f * density
        // At density 2, with a 40 px line one and a 30 px line two: 20 + 40 + 8 + 30 + 20 = 118
        // px.
        val bubbleHeight = paddingV + line1Height + line2Space + line2Height + paddingV

        // 画布需要额外高度，放置蓝色小细线 + 蓝色圆点
        val lineHeight = paddingV
        val dotSize = 6f * density
        // Below the bubble come a stem as long as the vertical padding and a dot 2 × dotSize tall.
        // At density 2 that makes 118 + 20 + 24 = 162 px in total.
        val totalHeight = bubbleHeight + lineHeight + dotSize * 2

        // Width and height are truncated to whole pixels when the bitmap is created.
        val bitmap = Bitmap.createBitmap(bubbleWidth, totalHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 阴影画笔
        val shadowPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            setShadowLayer(6f * density, 0f, 2f * density, Color.parseColor("#22000000"))
        }

        // 绘制气泡矩形
        val bubbleRect = RectF(0f, 0f, bubbleWidth.toFloat(), bubbleHeight)
        // The corner radius reuses the vertical padding, 20 px at density 2.
        val radius = paddingV
        canvas.drawRoundRect(bubbleRect, radius, radius, shadowPaint)

        // 第一行：黑色前缀 + 橙色动态时间 + 黑色后缀
        val text1Top = paddingV - whiteTextPaint.fontMetrics.top
        var currentX = paddingH

        // 绘制黑色前缀
        canvas.drawText(prefix1, currentX, text1Top, whiteTextPaint)
        // currentX advances by the measured width of each run, so the prefix, the time and the
        // suffix sit flush against each other.
        currentX += prefix1Width

        // 绘制橙色动态时间
        canvas.drawText(text1, currentX, text1Top, orangeTextPaint)
        currentX += text1Width

        // 绘制黑色后缀
        canvas.drawText(suffix1, currentX, text1Top, whiteTextPaint)

        // 第二行：灰色文本（独占一行）
        if (text2.isNotEmpty()) {
            // The baseline for line two is found the same way, starting below line one and the 4
            // dp gap.
            val text2Top = paddingV + line1Height + line2Space - subTextPaint.fontMetrics.top
            canvas.drawText(text2, paddingH, text2Top, subTextPaint)
        }

        // 画蓝色竖线
        val centerX = bubbleWidth / 2f
        // The stem runs from the bubble's bottom edge down through its horizontal center, the same
        // x as the marker anchor.
        val lineTop = bubbleHeight
        val lineBottom = lineTop + lineHeight

        val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#0550F8")
            strokeWidth = 2f * density
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        canvas.drawLine(centerX, lineTop, centerX, lineBottom, linePaint)

        // 画蓝色圆点
        val dotPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            style = android.graphics.Paint.Style.FILL
            color = Color.parseColor("#0550F8")
        }
        // The dot's center sits one radius below the stem, so the dot's bottom reaches the
        // bitmap's bottom edge, which is the point anchored on the map.
        val dotCenter = lineBottom + dotSize
        canvas.drawCircle(centerX, dotCenter, dotSize, dotPaint)

        // 圆点中心再画一个小白点
        val centerPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            style = android.graphics.Paint.Style.FILL
            color = Color.WHITE
        }
        // A white center of radius 2.5 dp is drawn over the blue dot.
        canvas.drawCircle(centerX, dotCenter, 2.5f * density, centerPaint)

        return bitmap
    }

    /**
     * 生成 Marker 的两行文本：
     *  已登录时 text1 = "x分钟"，text2 = "附近超过x位骑手"
     *  未登录时为占位文本
     */
    private fun getRandomTexts(): Pair<String, String> {
        // A stored userId above 0 counts as logged in. The upper bound of nextInt is exclusive, so
        // minutes run from 3 to 6 and riders are 1 or 2.
        val isLoggedIn = MmkvStore.getInt("userId") > 0
        val timeMinutes = Random.nextInt(3, 7)
        val riderCount = Random.nextInt(1, 3)
        return if (isLoggedIn) {
            Pair("${timeMinutes}分钟", "附近超过${riderCount}位骑手")
        } else {
            // When logged out, a placeholder time is returned with an empty second line, which
            // gives a single-line bubble.
            Pair("xxx", "")
        }
    }

    /**
     * 加载收货地址列表
     * @param nextAction 之后要执行的回调
     */
    fun loadDeliveryAddresses(nextAction: (Any?) -> Unit) {
        // With an empty token it opens login with request code 0 and loads nothing.
        if (MmkvStore.getToken().isEmpty()) {
            startActivityForResult(Intent(requireContext(), LoginActivity::class.java), 0)
            return
        }
        // A load already in flight makes later calls return without doing anything.
        if (isRequesting) return

        // Closes any earlier address dialog before the new request starts.
        addressDialog?.dismiss()
        isRequesting = true
        // Fetches the list for the stored userId and this app's package name. AddressQueryCallback
        // receives nextAction and this fragment.
        RequestClient.serviceApi
            .getDeliveryAddressList(MmkvStore.getInt("userId").toString(), requireContext().packageName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AddressQueryCallback(nextAction, this))
    }

    /**
     * 定位
     */
    fun requestLocation(onSuccess: (AMapLocation?) -> Unit) {
        // Turns off the cache and clears the stored last fix before a one-shot request. The
        // listener is registered before startLocation is called.
        LocationManager.useCache = false
        LocationManager.lastLocation = null
        LocationManager.enableOnceLocation()
        LocationManager.requestLocation(object : LocationListener {
            override fun onLocationResult(location: AMapLocation?) {
                // A null fix is passed through unchanged; both callers in initView ignore it.
                onSuccess(location)
            }
        })
        LocationManager.startLocation()
    }

    /**
     * 切换帮取送 / 帮买模式，同步选项卡与相关控件的显示
     */
    fun setServiceMode(mode: ServiceMode) {
        // Maps each mode to the index of its tab.
        val position = when (mode) {
            ServiceMode.BangSong -> 0
            ServiceMode.BangMai -> 1
        }
        // Selecting only when the position differs prevents a loop with the tab listener, which
        // calls this method itself.
        if (mBinding.tabLayout.selectedTabPosition != position) {
            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position), true)
        }
        // The nearby checkbox and the goods price row belong only to buy mode. Hiding the checkbox
        // does not uncheck it, but both estimates ignore it while orderMode is 1.
        when (mode) {
            ServiceMode.BangSong -> {
                ViewUtils.hide(mBinding.cbDropAddress)
                ViewUtils.hide(mBinding.llGoodsPrice)
            }
            ServiceMode.BangMai -> {
                ViewUtils.show(mBinding.cbDropAddress)
                ViewUtils.show(mBinding.llGoodsPrice)
            }
        }
    }

    /**
     * 根据取送地址计算预计送达时间段
     */
    fun updateEtaText() {
        // When nearby purchase is checked in buy mode, the start point is the drop address shifted
        // by 0.02 in both coordinates, e.g. "120.10,30.20" gives a start of 120.12, 30.22. The
        // method returns here even if parsing fails; if no drop address is set yet, it falls
        // through to the pickup-to-drop path.
        if (mBinding.cbDropAddress.isChecked && orderMode == 2) {
            val drop = dropAddress
            if (drop != null) {
                try {
                    // 就近购买：以收货地址附近的偏移点作为起点
                    val from = drop.lonlat.split(",")
                    val to = dropAddress!!.lonlat.split(",")
                    mBinding.tvEtaTimeRange.text = viewModel.estimateTimeRange(
                        from[0].toDouble() + 0.02,
                        from[1].toDouble() + 0.02,
                        to[0].toDouble(),
                        to[1].toDouble()
                    )
                    updateFeeText()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
        }
        // The normal path estimates from pickup to drop. Without both addresses, the label keeps
        // its previous text.
        val pickup = pickupAddress
        if (pickup != null && dropAddress != null) {
            try {
                val from = pickup.lonlat.split(",")
                val to = dropAddress!!.lonlat.split(",")
                // A lonlat with no comma throws an index error, and a non-numeric part throws a
                // NumberFormatException. Both are caught and printed, and then the label and the
                // fee stay as they were.
                mBinding.tvEtaTimeRange.text = viewModel.estimateTimeRange(
                    from[0].toDouble(),
                    from[1].toDouble(),
                    to[0].toDouble(),
                    to[1].toDouble()
                )
                // The fee is recomputed only after an ETA estimate succeeds.
                updateFeeText()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 计算并显示运费，帮买模式下加上商品价格
     */
    fun updateFeeText() {
        // A blank or non-numeric weight leaves weight at 0.0 rather than stopping the estimate.
        var goodsPrice = 0.0
        var weight = 0.0
        try {
            weight = mBinding.etGoodsWeight.text.toString().toDouble()
        } catch (e: Exception) {
        }
        // Nearby-buy pricing needs both the checkbox and orderMode 2. It has no pickup address:
        // the fee is computed from the drop address, without a distance part.
        val pickup = if (mBinding.cbDropAddress.isChecked && orderMode == 2) dropAddress else pickupAddress
        // Without both addresses, the fee label keeps its previous text.
        if (pickup != null && dropAddress != null) {
            try {
                val from = pickup.lonlat.split(",")
                val to = dropAddress!!.lonlat.split(",")
                val buyNearby = mBinding.cbDropAddress.isChecked && orderMode == 2
                // In buy mode, an estimateFee result of 12.5 plus a goods price of 30 shows
                // ¥42.50. In mode 1 the price field is not read at all.
                var fee = viewModel.estimateFee(
                    from[0].toDouble(),
                    from[1].toDouble(),
                    to[0].toDouble(),
                    to[1].toDouble(),
                    weight,
                    buyNearby
                ).toDouble()
                // The goods price is added in buy mode whether or not nearby purchase is checked.
                // A blank price adds 0.
                if (orderMode == 2) {
                    try {
                        goodsPrice = mBinding.etGoodsPrice.text.toString().toDouble()
                    } catch (e: Exception) {
                    }
                    fee += goodsPrice
                }
                // Always shows two decimals after the currency sign.
                mBinding.tvFeeAmount.text = String.format("¥%.2f", fee)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 选择配送时间
     */
    @SuppressLint("SetTextI18n")
    private fun selectDeliveryTime() {
        val dialog = BindingDialog(DialogTimeSelectBinding::class.java)
        // Choosing Today or Tomorrow rebuilds the slot list. showTimePicker calls back at once
        // with a default slot, so OK already works before any tap, and each slot tap replaces OK's
        // listener with that slot.
        dialog.onBindingReady = { binding, alertDialog ->
            binding.llToday.setOnClickListener {
                binding.llToday.isSelected = true
                binding.llTomorrow.isSelected = false
                binding.tvToday.setTextColor(resources.getColor(R.color.color_025DFA))
                binding.tvTomorrow.setTextColor(resources.getColor(R.color.color_333333))

                mBinding.tvTime.visibility = View.VISIBLE
                // Today writes its label at once, while Tomorrow changes tvTime's text only when
                // OK is pressed.
                mBinding.tvTime.text = "今天"
                // 显示今天剩余的时段
                showTimePicker(binding, 0) { hour, _ ->
                    binding.okBtn.setOnClickListener {
                        // Keeps only the starting hour, so "14:00-15:00" becomes "14点".
                        val time = hour.split(":")[0] + "点"
                        mBinding.tvTime.text = time + " " + "|" + " " + "今天"
                        alertDialog.dismiss()
                    }
                }
            }
            binding.llTomorrow.setOnClickListener {
                binding.llTomorrow.isSelected = true
                binding.llToday.isSelected = false
                binding.tvTomorrow.setTextColor(resources.getColor(R.color.color_025DFA))
                binding.tvToday.setTextColor(resources.getColor(R.color.color_333333))
                // 显示24小时选项
                mBinding.tvTime.visibility = View.VISIBLE

                // Tomorrow shows all 24 slots, and its default is the first one.
                showTimePicker(binding, 1) { hour, _ ->
                    binding.okBtn.setOnClickListener {
                        val time = hour.split(":")[0] + "点"
                        mBinding.tvTime.text = time + " " + "|" + " " + "明天"
                        alertDialog.dismiss()
                    }
                }
            }
        }
        // The dialog layout is inflated from DialogTimeSelectBinding, and the handlers above are
        // attached once its binding is ready.
        dialog.show(requireContext())
    }

    /**
     * Sends status "1" for the given order under the stored userId. Success is not handled, and
     * errors are only printed.
     */
    fun changeOrderStatus(orderId: String) {
        RequestClient.serviceApi
            .deOrderStatusChange(MmkvStore.getInt("userId").toString(), orderId, "1", "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { it.printStackTrace() })
    }


    /**
     * A confirmation dialog whose only wired control is the close button.
     */
    fun showOrderOkDialog() {
        val dialog = BindingDialog(DialogOrderOkBinding::class.java)
        dialog.onBindingReady = {binding, alertDialog ->
            binding.close.setOnClickListener {
                alertDialog.dismiss()
            }
        }
        dialog.show(requireContext())
    }

    /**
     * 展示时间选择
     * @param day 1为明天 0为今天
     * @param onClick 回调所选时间段，以及是否为当前时段
     */
    @SuppressLint("SetTextI18n")
    fun showTimePicker(binding: DialogTimeSelectBinding, day: Int, onClick: (String, Boolean) -> Unit) {
        // Removes the rows from an earlier day choice, so switching between Today and Tomorrow
        // does not stack the lists.
        binding.llTimes.removeAllViews()

        // For regular rows: turns every row grey, highlights the tapped one and reports its tag
        // with false. The cast holds because this method adds only TextViews to llTimes.
        val clickListener = View.OnClickListener {

            // 恢复所有时间段的默认颜色
            for (j in 0 until binding.llTimes.childCount) {
                val other = binding.llTimes.getChildAt(j) as TextView
                other.setTextColor(binding.root.context.getColor(R.color.color_333333))
            }
            val tv = it as TextView
            tv.setTextColor(binding.root.context.getColor(R.color.color_025DFA))
            onClick(tv.tag as String, false)

        }

        // The current-slot row reports its tag with true and leaves every row's color unchanged.
        val clickListener1 = View.OnClickListener {
            val tv = it as TextView
            val w = tv.tag as String
            onClick(w, true)

        }
        // 生成时间范围文本
        val timeRanges = if (day == 0) { // 今天
            // Today lists slots from the current hour through 23. At 22:xx that gives 22:00-23:00
            // and 23:00-00:00.
            val now = Calendar.getInstance()
            val currentHour = now.get(Calendar.HOUR_OF_DAY)
            (currentHour..23).map { hour ->
                val nextHour = if (hour == 23) 0 else hour + 1
                // %02d zero-pads the hours, so hour 9 gives "09:00-10:00", and hour 23 wraps its
                // end to 00.
                val rangeText = String.format("%02d:00-%02d:00", hour, nextHour)
                rangeText
            }
        } else { // 明天
            (0..23).map { hour ->
                val nextHour = if (hour == 23) 0 else hour + 1
                val rangeText = String.format("%02d:00-%02d:00", hour, nextHour)
                rangeText
            }
        }

        // 标记当前选中项
        if (day == 0) { // 只在今天标记当前时间
            // The current slot is rebuilt here as its own highlighted first row and reported at
            // once with true. The loop below skips the equal range, so that slot is not listed
            // twice.
            val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            val nextHour = if (currentHour == 23) 0 else currentHour + 1
            val selection = String.format("%02d:00-%02d:00", currentHour, nextHour)
            val textView = TextView(requireContext())
            // 设置布局参数
            textView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                textView.resources.getDimensionPixelSize(R.dimen.dp_40)
            ).apply {
                bottomMargin = textView.resources.getDimensionPixelSize(R.dimen.dp_8)
            }

            textView.gravity = Gravity.CENTER

            textView.text = selection
            textView.textSize = 14f
            textView.setTextColor(textView.resources.getColor(R.color.color_025DFA))
            textView.tag = selection
            textView.setOnClickListener(clickListener1)
            binding.llTimes.addView(textView)
            // Reports the default before any tap, which lets the caller wire OK right away.
            onClick(selection,true)
            for (range in timeRanges) {
                if (range != selection) {
                    val textView = TextView(requireContext())
                    // 设置布局参数
                    textView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        textView.resources.getDimensionPixelSize(R.dimen.dp_40)
                    ).apply {
                        bottomMargin = textView.resources.getDimensionPixelSize(R.dimen.dp_8)
                    }

                    textView.gravity = Gravity.CENTER

                    textView.text = range
                    textView.textSize = 14f
                    textView.setTextColor(textView.resources.getColor(R.color.color_333333))
                    textView.tag = range
                    textView.setOnClickListener(clickListener)
                    binding.llTimes.addView(textView)
                }
            }
        } else {
            // Any day value other than 0 is treated as tomorrow. All 24 slots are listed, and the
            // first, 00:00-01:00, is highlighted.
            timeRanges.forEachIndexed { index, text ->
            val textView = TextView(requireContext())
            // 设置布局参数
            textView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                textView.resources.getDimensionPixelSize(R.dimen.dp_40)
            ).apply {
                bottomMargin = textView.resources.getDimensionPixelSize(R.dimen.dp_8)
            }

            textView.gravity = Gravity.CENTER

            textView.text = text
            textView.textSize = 14f
            if (index == 0) textView.setTextColor(textView.resources.getColor(R.color.color_025DFA))
                else textView.setTextColor(textView.resources.getColor(R.color.color_333333))
            textView.tag = text
            textView.setOnClickListener(clickListener)
            binding.llTimes.addView(textView)
        }
            // This list always has 24 entries, so index 0 exists. The first slot becomes the
            // default, reported with false.
            onClick(timeRanges[0],false)
        }
    }

    companion object {
        /**
         * Clears the addresses, codes, goods type, text fields, nearby checkbox and images. It
         * then calls updateEtaText, which finds no addresses and changes nothing. The tab,
         * orderMode, tvTime and the ETA and fee labels keep their values.
         */
        fun resetForm(w:HomeKehuFragment) {
            w.pickupAddressCode = ""
            w.dropAddressCode = ""
            w.pickupAddress = null
            w.dropAddress = null
            w.selectedGoodsType = null

            w.mBinding.tvPickAddress.text = ""
            w.mBinding.tvDropAddress.text = ""
            w.mBinding.tvType.text = ""
            w.mBinding.etGoodsWeight.setText("")
            w.mBinding.etGoodsDesc.setText("")
            w.mBinding.etGoodsPrice.setText("")
            w.mBinding.cbDropAddress.isChecked = false

            w.imageAdapter.images.clear()
            w.imageAdapter.images.addAll(emptyList())
            w.imageAdapter.notifyDataSetChanged()

            w.updateEtaText()
        }
    }
}
