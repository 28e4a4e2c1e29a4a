/*
 * Collects the goods details for a delivery order: it fills the screen from intent extras, then
 * opens the payment and time-slot dialogs. initView copies addresses, contacts, fee, coordinates
 * and deliveryType (1 or 2) from the intent into fields and views, and toggles the goods-price
 * rows by that type. Taps on the addresses, the time row, submit, and image add/remove go to
 * listener objects built from this activity and an index. The public methods are the entry points
 * into the order flow, and orderId and isSubmitting carry state between them. changeOrderStatus
 * runs its request on the IO scheduler and hands the result to ResultCallback on the main thread.
 */
package com.brivenor.zbqstcps.feature

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.click.ActionClickListener
import app.click.ActivityGoodsDetailInflater
import app.click.GoodsDetailCallback
import app.click.DialogDismissListener
import app.click.GoodsDetailClickListener
import app.click.GoodsDetailFunction
import app.click.InputTextWatcher
import app.click.ResultCallback
import app.click.SpacingDecoration
import app.click.TimeSlotClickListener2
import app.core.MmkvStore
import adapter.GoodsTypeAdapter
import adapter.GoodsTypeItem
import adapter.ImageSelectAdapter
import com.fentetix.common.base.AhfwBaseHeadActivity
import com.gyf.immersionbar.ImmersionBar
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ActivityGoodsDetailBinding
import com.brivenor.zbqstcps.databinding.DialogPaymentBinding
import com.brivenor.zbqstcps.databinding.DialogTimeSelectBinding
import com.brivenor.zbqstcps.net.RequestClient
import home.OrderViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import utils.ViewUtils

/**
 * The base header activity receives the binding inflater and the view-model class, and supplies
 * mBinding and the initView/initData hooks overridden below.
 */
class GoodsDetailActivity : AhfwBaseHeadActivity<ActivityGoodsDetailBinding, OrderViewModel>(
    ActivityGoodsDetailInflater.Companion.instance,
    OrderViewModel::class.java
) {
    /**
     * Assigned in initView from ViewModelProvider, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OrderViewModel

    /**
     * Copied from the intent in initView; each coordinate stays 0.0 when its extra is absent.
     */
    var startLng: Double = 0.0
    var startLat: Double = 0.0
    var endLng: Double = 0.0
    var endLat: Double = 0.0
    var flag: Boolean = false


    /**
     * The Lazy object itself is exposed so callers can check isInitialized(); the getter below
     * creates the adapter on first use, which happens when initView attaches it.
     */
    val typeAdapterLazy = lazy {
        GoodsTypeAdapter()
    }
    private val typeAdapter: GoodsTypeAdapter
        get() = typeAdapterLazy.value

    val imageAdapterLazy = lazy {
        ImageSelectAdapter()
    }
    val imageAdapter: ImageSelectAdapter
        get() = imageAdapterLazy.value

    /**
     * READ_MEDIA_IMAGES is a runtime permission that exists only on Android 13 and later.
     */
    val PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES
    )

    // 参数
    var deliveryType = 1 // 1=跑腿, 2=代购
    /**
     * Missing values are empty strings rather than null, because initView replaces each null extra
     * with "".
     */
    var startAddressId = ""
    var endAddressId = ""
    var orderEndTime = ""
    var feeAmount = ""
    var remark = ""
    val contactPhone = "13800000000"

    // 已创建的订单：再次提交时直接支付，不重复下单
    var orderId = ""
    var orderNo = ""
    /**
     * This class only clears isSubmitting, in startPayment; it never sets it to true.
     */
    var isSubmitting = false
    var isProcessing = false
    // 此账号下单后跳过支付
    val testAccount = "10000000001"

    /**
     * Opens the payment sheet for an existing order without touching orderId or isSubmitting,
     * unlike startPayment.
     */
    fun openOrder(orderId: String) {
        showPaymentDialog(orderId)
    }

    /**
     * Storing the order number in orderId is what lets a later submit pay this order instead of
     * placing a new one.
     */
    fun startPayment(orderNo: String) {
        orderId = orderNo
        isSubmitting = false
        showPaymentDialog(orderNo)
    }

    /**
     * A test payment and a confirmed payment end the same way, with the status change for that
     * order.
     */
    fun startTestPayment(orderNo: String) {
        changeOrderStatus(orderNo)
    }

    fun handlePaySuccess(orderNo: String) {
        changeOrderStatus(orderNo)
    }


    /**
     * Uses whatever deliveryType holds when called; initView makes the same visibility choice
     * after reading the extra, so the result does not depend on which runs first.
     */
    override fun initData() {
        if (deliveryType == 2) {
            ViewUtils.show(mBinding.llGoodsPrice)
        } else {
            ViewUtils.hide(mBinding.llGoodsPrice)
        }
    }

    override fun initView() {
        super.initView()
        // ViewModelProvider(this) is scoped to this activity, so repeated get calls return the
        // same instance and it survives configuration changes.
        viewModel = ViewModelProvider(this).get(OrderViewModel::class.java)
        setTitle("物品详情")
        // White status bar with dark icons; fitsSystemWindows keeps the content from drawing under
        // the bar.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarColorInt(ContextCompat.getColor(this, R.color.white))
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        showInteractionAd("detailOpenInsert")

        // 获取传入参数
        deliveryType = intent.getIntExtra("delivery_type", 1)
        startAddressId = intent.getStringExtra("start_address_id") ?: ""
        endAddressId = intent.getStringExtra("end_address_id") ?: ""
        orderEndTime = intent.getStringExtra("order_end_time") ?: ""
        feeAmount = intent.getStringExtra("fee_amount") ?: ""
        startLng = intent.getDoubleExtra("start_lng", 0.0)
        startLat = intent.getDoubleExtra("start_lat", 0.0)
        endLng = intent.getDoubleExtra("end_lng", 0.0)
        endLat = intent.getDoubleExtra("end_lat", 0.0)

        // This raw string is the amount to pay: showPaymentDialog copies this TextView's text into
        // the dialog.
        mBinding.tvFeeAmount.text = feeAmount

        val dateRange = intent.getStringExtra("eta_time") ?: ""
        mBinding.tvEtaTimeRange.text = dateRange

        // 动态显示今天的时间范围
        val calendar = Calendar.getInstance()
        // Calendar numbers the days from 1 (SUNDAY) to 7 (SATURDAY); the else branch is needed
        // only because the when is used as an expression.
        val dayOfWeek = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "周日"
            Calendar.MONDAY -> "周一"
            Calendar.TUESDAY -> "周二"
            Calendar.WEDNESDAY -> "周三"
            Calendar.THURSDAY -> "周四"
            Calendar.FRIDAY -> "周五"
            Calendar.SATURDAY -> "周六"
            else -> "周日"
        }
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        // The slot wraps at midnight, so at 23:xx it reads 23:00-00:00.
        val nextHour = if (currentHour == 23) 0 else currentHour + 1
        // MONTH is zero-based, hence the +1 above. Worked example: month index 2, day 5, hour 14
        // on a Tuesday give 周二 03.05 14:00-15:00.
        val timeText = "$dayOfWeek ${String.format("%02d", month)}.${String.format("%02d", day)} ${
            String.format(
                "%02d:00-%02d:00",
                currentHour,
                nextHour
            )
        }"
        mBinding.tvTime.text = timeText

        val startName = intent.getStringExtra("start_name") ?: ""
        val startMobile = intent.getStringExtra("start_mobile") ?: ""
        val startAddress = intent.getStringExtra("start_address") ?: ""

// 代购模式且地址为空，显示"就近购买"
        if (deliveryType == 2 && (startAddress.isBlank() || startAddress == "0")) {
            mBinding.tvPickAddress.text = "就近购买"
        } else {
            mBinding.tvPickAddress.text = startAddress
        }

        if (deliveryType == 2 && (startAddress.isBlank() || startAddress == "0")) {
            ViewUtils.hide(mBinding.tvPickContact)

        } else {
            mBinding.tvPickContact.text = "$startName $startMobile"
        }

        val endName = intent.getStringExtra("end_name") ?: ""
        val endMobile = intent.getStringExtra("end_mobile") ?: ""
        val endAddress = intent.getStringExtra("end_address") ?: ""
        mBinding.tvDropAddress.text = endAddress
        mBinding.tvDropContact.text = "$endName $endMobile"

        mBinding.etGoodsWeight.addTextChangedListener(InputTextWatcher(this, 0))

        // 代购模式显示代付货款信息
        if (deliveryType == 1) {
            ViewUtils.hide(mBinding.llGoodsPrice)
            ViewUtils.hide(mBinding.llPaymentHint)
        } else {
            ViewUtils.show(mBinding.llGoodsPrice)
            ViewUtils.show(mBinding.llPaymentHint)
        }

        // Twelve fixed categories, each a label and a mipmap icon; the list order is the display
        // order.
        mBinding.rvGoodsType.adapter = typeAdapter
        typeAdapter.updateItems(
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

        mBinding.rvImages.adapter = imageAdapter
        // Decorations accumulate on each call, so this must run only once for the view.
        mBinding.rvImages.addItemDecoration(SpacingDecoration(this))
        imageAdapter.onAddClick = GoodsDetailFunction(this, 1)
        imageAdapter.onRemoveClick = GoodsDetailCallback(this, 0)

        // All four taps use one listener class, told apart by the index: 0 pick-up address, 1 drop
        // address, 2 time row, 3 submit.
        mBinding.tvPickAddress.setOnClickListener(GoodsDetailClickListener(this, 0))
        mBinding.tvDropAddress.setOnClickListener(GoodsDetailClickListener(this, 1))

        mBinding.tvTime.setOnClickListener(GoodsDetailClickListener(this, 2))

        mBinding.btnSubmit.setOnClickListener(GoodsDetailClickListener(this, 3))

    }

    /**
     * 显示支付弹窗
     */
    fun showPaymentDialog(orderId: String) {
        // A new Dialog and binding are built on every call, and the activity keeps no reference to
        // either.
        val dialog = Dialog(this, R.style.BottomDialog)
        val dialogBinding = DialogPaymentBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        // 设置从底部弹出
        dialog.window?.apply {
            // Bottom gravity with full width and wrap-content height gives a bottom sheet; the
            // BottomDialog style supplies the rest of its look.
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // 设置支付金额
        dialogBinding.tvAmount.text = mBinding.tvFeeAmount.text

        // 关闭按钮
        dialogBinding.ivClose.setOnClickListener(DialogDismissListener(dialog, 0))

        // 支付按钮
        dialogBinding.tvPay.setOnClickListener(
            ActionClickListener(
                dialog,
                this,
                orderId,
                dialogBinding
            )
        )

        dialog.show()
    }

    /**
     * The Disposable from subscribe is not stored; the suppressed lint check is the one that
     * reports this.
     */
    @SuppressLint("CheckResult")
    fun changeOrderStatus(orderId: String) {
        // Arguments are the userId from MmkvStore as a string, the order id, the fixed value "1"
        // and an empty string; ResultCallback gets code 2 and this activity.
        RequestClient.serviceApi.deOrderStatusChange(
            MmkvStore.getInt("userId").toString(),
            orderId,
            "1",
            "",
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultCallback(2, this))

    }


    /**
     * 显示时间段选项
     */
    fun showTimeSlots(
        dialogBinding: DialogTimeSelectBinding,
        tabPosition: Int,
        onTimeSelected: (String, Boolean) -> Unit
    ) {
        // Clearing first means calling again with another tabPosition replaces the rows instead of
        // appending to them.
        dialogBinding.llTimes.removeAllViews()

        // The two listeners differ only in the last argument: 1 for the preselected row, 0 for
        // every other row.
        val clickListener = TimeSlotClickListener2(dialogBinding, this, onTimeSelected, 0)
        val selectedClickListener = TimeSlotClickListener2(dialogBinding, this, onTimeSelected, 1)

        // 动态生成24小时的小时范围
        val allSlots = mutableListOf<String>()
        // Tab 0 lists the hours from now to 23, and any other tab lists all 24. Example: at 21:40
        // tab 0 gives 21:00-22:00, 22:00-23:00 and 23:00-00:00.
        if (tabPosition == 0) {
            // 加急：只生成从当前时间到24点的数据
            val calendar = Calendar.getInstance()
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            for (i in currentHour..23) {
                val nextHour = if (i == 23) 0 else i + 1
                allSlots.add(String.format("%02d:00-%02d:00", i, nextHour))
            }
        } else {
            // 预约：生成完整的24小时数据
            for (i in 0..23) {
                val nextHour = if (i == 23) 0 else i + 1
                allSlots.add(String.format("%02d:00-%02d:00", i, nextHour))
            }
        }

        // 加急模式：默认使用当前时间的第一个时间段作为选中项
        if (tabPosition == 0) {
            // The current slot is added first, styled as selected, then every other slot is added
            // unselected; comparing by text keeps the current hour from appearing twice.
            val calendar = Calendar.getInstance()
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            val nextHour = if (currentHour == 23) 0 else currentHour + 1
            val currentTimeSlot = String.format("%02d:00-%02d:00", currentHour, nextHour)

            // 先添加当前时间段作为选中项
            val selectedTimeView = TextView(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.dp_40)
                ).apply {
                    bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
                }
                gravity = android.view.Gravity.CENTER
                text = currentTimeSlot
                textSize = 14f
                setTextColor(resources.getColor(R.color.color_FD6902))
                background = getDrawable(R.drawable.bg_time_selected)
                // The slot text is stored as the tag, so a listener can read the value from the
                // view.
                tag = currentTimeSlot
                setOnClickListener(selectedClickListener)
            }
            dialogBinding.llTimes.addView(selectedTimeView)
            // The callback fires while the rows are built, so the caller already has a selection
            // before any tap; true marks tab 0 here, and false marks the full-day case below.
            onTimeSelected(currentTimeSlot, true)

            // 再添加其他时间段
            allSlots.forEach { timeSlot ->
                if (timeSlot != currentTimeSlot) {
                    val timeView = TextView(this).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            resources.getDimensionPixelSize(R.dimen.dp_40)
                        ).apply {
                            bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
                        }
                        gravity = android.view.Gravity.CENTER
                        text = timeSlot
                        textSize = 14f
                        setTextColor(resources.getColor(R.color.color_333333))
                        background = getDrawable(R.drawable.bg_time_unselected)
                        tag = timeSlot
                        setOnClickListener(clickListener)
                    }
                    dialogBinding.llTimes.addView(timeView)
                }
            }
        } else {
            // 非加急模式：第一个选项默认选中
            allSlots.forEachIndexed { index, timeSlot ->
                val timeView = TextView(this).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen.dp_40)
                    ).apply {
                        bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
                    }
                    gravity = android.view.Gravity.CENTER
                    text = timeSlot
                    textSize = 14f

                    // Only the first row, 00:00-01:00, is styled as selected; the full-day list
                    // always has 24 entries, so allSlots[0] always exists when it is reported
                    // below.
                    if (index == 0) {
                        setTextColor(resources.getColor(R.color.color_FD6902))
                        background = getDrawable(R.drawable.bg_time_selected)
                    } else {
                        setTextColor(resources.getColor(R.color.color_333333))
                        background = getDrawable(R.drawable.bg_time_unselected)
                    }
                    tag = timeSlot
                    setOnClickListener(clickListener)
                }
                dialogBinding.llTimes.addView(timeView)
            }
            onTimeSelected(allSlots[0], false)
        }
    }
}
