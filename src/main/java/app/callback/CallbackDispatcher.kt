/*
 * Routes a single-argument callback to one of many behaviours chosen by an integer kind, with the
 * receiver stored beforehand as target. A caller builds a CallbackDispatcher with a kind and a
 * target, then passes it wherever a one-argument function is expected. When invoke runs, it casts
 * target and the argument to the types that kind expects and acts on them. Most kinds fill an
 * activity's or fragment's view binding from a data model. Others store values through MmkvStore,
 * add a disposable, compare two models, format a collection element or evaluate a predicate. No
 * state is kept between calls other than the two constructor values.
 */
package app.callback

import android.graphics.Color
import android.util.Log
import android.view.View
import com.fentetix.common.ui.setting.AhfwSettingActivity
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.model.AccountkeepModel
import com.brivenor.zbqstcps.model.DeliveryOrderDetailData
import com.brivenor.zbqstcps.model.GetDeUserInfoModel
import com.brivenor.zbqstcps.model.QuestionsBean
import com.brivenor.zbqstcps.ui.main.MainActivity
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity
import com.brivenor.zbqstcps.ui.qishou.OrderListQiShouDetailActivity
import com.brivenor.zbqstcps.ui.qishou.exam.AnswerQuestionsActivity
import com.brivenor.zbqstcps.ui.weather.WeatherActivity
import app.core.MmkvStore
import app.oaid.MultiTypeHandler
import app.ui.handlers.ClickHandler
import app.auth.OrderDetailClickListener
import app.order2.OrderDetailQiShouClickListener
import app.events.LoginEvent
import app.state.RiderStateHolder
import home.HomeQishouFragment
import home.MineFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import utils.hide
import utils.show

/**
 * A one-argument function whose behaviour is fixed by kind. target holds whatever that kind acts
 * on: a view, a container, a previous value or another function. Both kind and target are read on
 * every call and never change, so one instance always does the same thing. A mismatch between kind
 * and the runtime type of target or p1 fails with ClassCastException at the first cast in that
 * branch.
 */
class CallbackDispatcher(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    /**
     * Wraps a no-argument lambda as kind 19, so invoke ignores its argument, runs the lambda and
     * returns the lambda's own result.
     */
    constructor(action: () -> Any?) : this(19, action)

    /**
     * Fills the rider's order-list detail screen from one DeliveryOrderDetailData. It first writes
     * the fields common to every status, then lets order_status pick the title, the visible
     * buttons and their click listeners. The two casts happen before the try, so a wrong target or
     * argument type reaches the caller. Any exception thrown while binding is only printed, and
     * whatever was already written stays on screen.
     */
    private fun showOrderListDetail(p1: Any?): Any? {
        val activity = target as OrderListQiShouDetailActivity
        val orderDetail = p1 as DeliveryOrderDetailData
        try {
            activity.orderDetail = orderDetail
            // The start place is shown only when the rider did not choose it and the order is not
            // a delivery_type 2 order with a blank start_place. For example, delivery_type 2 with
            // start_place "  " shows the placeholder text 就近购买, while delivery_type 1 with
            // is_rider_choice 0 shows start_place as given.
            activity.mBinding.tvStartPlace.text =
                if (orderDetail.is_rider_choice != 1 &&
                    (orderDetail.delivery_type != 2 || !orderDetail.start_place.isBlank())
                ) {
                    orderDetail.start_place
                } else {
                    "就近购买"
                }
            activity.mBinding.tvEndPlace.text = orderDetail.end_place
            activity.mBinding.tvGoodsType.text = orderDetail.goods_type
            // Strips both the half-width and the full-width yuan sign and then prefixes one
            // half-width sign, so "￥12.5", "¥12.5" and "12.5" all display as "¥12.5".
            activity.mBinding.tvFee.text =
                "¥" + orderDetail.order_fee.replace("¥", "").replace("￥", "")
            activity.mBinding.tvGoodsDesc.text = orderDetail.comment
            activity.mBinding.tvOrderNo.text = orderDetail.order_no
            activity.mBinding.tvDistance.text = "${orderDetail.distance}km"
            activity.mBinding.tvWpzl.text = "${orderDetail.goods_weight}kg"
            activity.mBinding.tvCreateTime.text = orderDetail.create_time
            // delivery_type 1 selects one icon and every other value, including 0 or unknown
            // codes, selects the other. The next check applies the same split to the second icon.
            if (orderDetail.delivery_type == 1) {
                activity.mBinding.ivType.setImageResource(R.mipmap.ic_bangsong)
            } else {
                activity.mBinding.ivType.setImageResource(R.mipmap.ic_bangmai)
            }
            if (orderDetail.delivery_type == 1) {
                activity.mBinding.ivOrderType.setImageResource(R.mipmap.tc50)
            } else {
                activity.mBinding.ivOrderType.setImageResource(R.mipmap.tc51)
            }
            // Images are shown only when the list is non-empty. An empty list does not hide
            // llGoodsImages, so it keeps whatever visibility the layout or an earlier call gave
            // it.
            if (orderDetail.goods_img.isNotEmpty()) {
                activity.mBinding.llGoodsImages.show()
                activity.showGoodsImages(orderDetail.goods_img)
            }
            // Statuses outside 0 to 5 match no branch, so only the common fields above are set and
            // all buttons keep their previous state.
            when (orderDetail.order_status) {
                0 -> { // 待接单
                    activity.mBinding.tvTitle.text = "订单详情-待接单"
                    activity.mBinding.tvPayType.text = "待接单"
                    activity.mBinding.btnContact.show()
                    activity.mBinding.btnPay.show()
                    activity.mBinding.btnPay.text = "去抢单"
                    // The integer passed to OrderDetailClickListener selects the action that
                    // listener performs. Each status here wires a different code, 1 to 9, to
                    // btnPay or btnNavigation.
                    activity.mBinding.btnPay.setOnClickListener(OrderDetailClickListener(activity, 1))
                    if (orderDetail.goods_img.isNotEmpty()) {
                        activity.mBinding.llGoodsImages.show()
                        activity.showGoodsImages(orderDetail.goods_img)
                    }
                }
                1 -> { // 已接单
                    activity.mBinding.tvTitle.text = "订单详情-已接单"
                    activity.mBinding.tvPayType.text = "已接单"
                    activity.mBinding.btnCancel.show()
                    activity.mBinding.btnPay.show()
                    activity.mBinding.btnPay.text = "开始送货"
                    activity.mBinding.btnPay.setOnClickListener(OrderDetailClickListener(activity, 2))
                }
                2 -> { // 待取货
                    activity.mBinding.tvTitle.text = "订单详情-待取货"
                    activity.mBinding.tvPayType.text = "待取货"
                    activity.mBinding.btnContact.show()
                    activity.mBinding.btnCancel.show()
                    activity.mBinding.btnPay.show()
                    activity.mBinding.btnPay.text = "已取货,开始配送"
                    // This branch reads tvStartPlace back from the view, so it depends on the
                    // start-place text having been written at the top of this method.
                    if (orderDetail.delivery_type == 2) {
                        if (activity.mBinding.tvStartPlace.text.equals("就近购买")) {
                            activity.mBinding.llBuyHint.hide()
                        } else {
                            activity.mBinding.llBuyHint.hide()
                        }
                        activity.mBinding.clMap.hide()
                        activity.mBinding.llPickupAddress.hide()
                        activity.mBinding.ivPickupIcon.setImageResource(R.mipmap.ic_qishou_shou)
                        activity.mBinding.tvPickupTitle.text = "收货地址"
                        activity.mBinding.tvPickupAddress.text = orderDetail.end_place
                        activity.mBinding.btnNavigation.setOnClickListener(OrderDetailClickListener(activity, 3))
                        // updateLocationButton runs after the navigation listener is attached, in
                        // each status that still shows navigation: 2 and 3.
                        activity.updateLocationButton()
                    } else {
                        activity.mBinding.clMap.hide()
                        activity.mBinding.llPickupAddress.hide()
                        activity.mBinding.ivPickupIcon.setImageResource(R.mipmap.ic_qishou_qu)
                        activity.mBinding.tvPickupTitle.text = orderDetail.start_place
                        activity.mBinding.tvPickupAddress.text = orderDetail.start_place
                        activity.mBinding.btnNavigation.setOnClickListener(OrderDetailClickListener(activity, 4))
                        activity.updateLocationButton()
                    }
                    activity.mBinding.btnPay.setOnClickListener(OrderDetailClickListener(activity, 5))
                }
                3 -> { // 配送中
                    activity.mBinding.tvTitle.text = "订单详情-配送中"
                    activity.mBinding.tvPayType.text = "配送中"
                    activity.mBinding.clMap.hide()
                    activity.mBinding.btnContact.show()
                    activity.mBinding.btnPay.show()
                    activity.mBinding.btnPay.text = "送达"
                    activity.mBinding.llPickupAddress.hide()
                    activity.mBinding.ivPickupIcon.setImageResource(R.mipmap.ic_qishou_shou)
                    activity.mBinding.tvPickupTitle.text = "收货地址"
                    activity.mBinding.tvPickupAddress.text = orderDetail.end_place
                    activity.mBinding.btnNavigation.setOnClickListener(OrderDetailClickListener(activity, 6))
                    // For an order in delivery, the pay button gets ClickHandler kind 12 together
                    // with the order data itself, not a bare action code as the other statuses
                    // use.
                    activity.mBinding.btnPay.setOnClickListener(ClickHandler(12, activity, orderDetail))
                    if (orderDetail.img_list.isNotEmpty()) {
                        activity.mBinding.llQhImages.show()
                        activity.showQhImages(orderDetail.img_list)
                    }
                    activity.updateLocationButton()
                }
                4 -> { // 已完成
                    activity.mBinding.tvTitle.text = "订单详情-已完成"
                    activity.mBinding.tvPayType.text = "已完成"
                    activity.mBinding.llPickCode.show()
                    activity.mBinding.tvPickCode.text = orderDetail.pick_code
                    activity.mBinding.btnPay.show()
                    activity.mBinding.btnPay.text = "去抢单大厅抢单"
                    activity.mBinding.btnPay.setOnClickListener(OrderDetailClickListener(activity, 8))
                    if (orderDetail.goods_img.isNotEmpty()) {
                        activity.mBinding.llGoodsImages.show()
                        activity.showGoodsImages(orderDetail.goods_img)
                    }
                    if (orderDetail.img_list.isNotEmpty()) {
                        activity.mBinding.llQhImages.show()
                        activity.showQhImages(orderDetail.img_list)
                    }
                    activity.mBinding.clMap.hide()
                    activity.mBinding.btnNavigation.hide()
                }
                5 -> { // 已取消
                    activity.mBinding.tvTitle.text = "订单详情-已取消"
                    activity.mBinding.tvPayType.text = "已取消"
                    activity.mBinding.btnPay.show()
                    activity.mBinding.btnPay.text = "去接单"
                    activity.mBinding.btnPay.setOnClickListener(OrderDetailClickListener(activity, 9))
                    activity.mBinding.clMap.hide()
                    activity.mBinding.btnNavigation.hide()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns Unit so the result fits the Any? return type of invoke.
        return Unit
    }

    /**
     * Selects the behaviour by kind. There are branches for 0, 2 to 5 and 12 to 19. Kind 1 and
     * kinds 6 to 11 have no branch of their own and fall through to the predicate branch at the
     * end. Unit-returning kinds are used only for their side effects, while kinds 4, 5 and the
     * predicate branch return a value that the caller uses.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as CompositeDisposable).add(p1 as Disposable)
                Unit
            }
            2 -> {
                val activity = target as WeatherActivity
                val cityName = p1 as String
                val content = activity.binding
                // Shows the city name first, then records it under "currentCity" before starting
                // both weather queries with the same name.
                content.tvWeatherLocaltion.text = cityName
                Log.d(activity.TAG, "cityName:$cityName")
                // Stores the city through MmkvStore.putNonEmpty under the key "currentCity".
                MmkvStore.putNonEmpty("currentCity", cityName)
                activity.searchLiveWeather(cityName)
                activity.searchForecastWeather(cityName)
                Unit
            }
            // The result of this kind is whatever showOaid returns for the given settings activity
            // and string.
            3 -> AhfwSettingActivity.showOaid(target as AhfwSettingActivity, p1 as String)
            4 -> run {
                val previous = target as AccountkeepModel
                val current = p1 as AccountkeepModel
                // target is the earlier AccountkeepModel and p1 the new one. The result is true
                // only when both time and price are equal; for example, equal times with prices
                // "3" and "4" give false.
                current.time == previous.time && current.price == previous.price
            }
            // The identity check stops a collection from printing itself as an element, which
            // would recurse. This is the same "(this Collection)" marker the Kotlin standard
            // library uses in a collection's toString.
            5 -> if (p1 === target) "(this Collection)" else p1.toString()
            12 -> {
                val activity = target as MainActivity
                val idx = p1 as Int
                // Passing false switches the ViewPager page without a smooth scroll. An
                // interaction ad is then requested with the tag "tabSwitch" on every tab change.
                activity.mBinding.viewPager.setCurrentItem(idx, false)
                activity.showInteractionAd("tabSwitch")
                Unit
            }
            13 -> {
                val fragment = target as HomeQishouFragment
                val userInfo = p1 as GetDeUserInfoModel
                // review_status goes to both the fragment field and MmkvStore, so later screens
                // can read it without this callback.
                fragment.authStatus = userInfo.review_status
                MmkvStore.putInt("review_status", userInfo.review_status)
                // The exam label depends only on RiderStateHolder, not on anything in userInfo.
                if (!RiderStateHolder.isExamPassed()) {
                    fragment.mBinding.tvQks.text = "去考试"
                } else {
                    fragment.mBinding.tvQks.text = "已通过"
                }
                // Status 0 and any unknown value show the same "去认证" orange style. Only 1 and 2
                // get their own text, colour and background.
                when (userInfo.review_status) {
                    0 -> {
                        fragment.mBinding.tvQrz.text = "去认证"
                        fragment.mBinding.tvQrz.setTextColor(Color.parseColor("#FE6600"))
                        fragment.mBinding.tvQrz.setBackgroundResource(R.drawable.background_6_fdf7ee)
                    }
                    1 -> {
                        fragment.mBinding.tvQrz.text = "审核中"
                        fragment.mBinding.tvQrz.setTextColor(Color.parseColor("#1ABDFE"))
                        fragment.mBinding.tvQrz.setBackgroundResource(R.drawable.background_6_edffc)
                    }
                    2 -> {
                        fragment.mBinding.tvQrz.text = "已认证"
                        fragment.mBinding.tvQrz.setTextColor(Color.parseColor("#0261FE"))
                        fragment.mBinding.tvQrz.setBackgroundResource(R.drawable.background_6_1a0261fe)
                    }
                    else -> {
                        fragment.mBinding.tvQrz.text = "去认证"
                        fragment.mBinding.tvQrz.setTextColor(Color.parseColor("#FE6600"))
                        fragment.mBinding.tvQrz.setBackgroundResource(R.drawable.background_6_fdf7ee)
                    }

                }
                val totalNum = userInfo.total_num
                val nightNum = userInfo.night_num
                val morningNum = userInfo.morning_num

                // Update iv_type1
                val drawableResId1 = if (totalNum >= 10) R.mipmap.xpt_img36 else R.mipmap.xpt_img32
                fragment.mBinding.ivType1.setImageResource(drawableResId1)

                // Update iv_type2
                val drawableResId2 = if (totalNum >= 100) R.mipmap.xpt_img37 else R.mipmap.xpt_img33
                fragment.mBinding.ivType2.setImageResource(drawableResId2)

                // Update iv_type3
                val drawableResId3 = if (nightNum >= 5) R.mipmap.xpt_img38 else R.mipmap.xpt_img34
                fragment.mBinding.ivType3.setImageResource(drawableResId3)

                // Update iv_type4
                val drawableResId4 = if (morningNum >= 5) R.mipmap.xpt_img39 else R.mipmap.xpt_img35
                fragment.mBinding.ivType4.setImageResource(drawableResId4)
                Unit
            }
            14 -> {
                val fragment = target as MineFragment
                val event = p1 as LoginEvent

                if (event.loggedIn) {
                    fragment.mBinding.actvLoginout.visibility = View.VISIBLE
                    fragment.mBinding.actvLoginout2.visibility = View.VISIBLE

                    // The login phone comes from MmkvStore, not from the event, and is trimmed
                    // before display.
                    val tempPhoneNum = MmkvStore.getLoginPhone().trim().toString()

                    fragment.mBinding.tvUserPhone.text = tempPhoneNum
                    // isLogin is set in both branches, so it always matches the event most
                    // recently received.
                    fragment.isLogin = true
                } else {
                    fragment.mBinding.actvLoginout.visibility = View.GONE
                    fragment.mBinding.actvLoginout2.visibility = View.GONE
                    fragment.isLogin = false
                }
                Unit
            }

            15 -> {

                val handler = target as MultiTypeHandler
                val error = p1 as Throwable

                // onError receives the Throwable's toString, which is the exception class name
                // followed by its message when there is one, not the Throwable itself.
                handler.onError(error.toString())
                Unit
            }

            // Fills the rider's order-detail screen. It first sets the status label, fee and type
            // icon, then runs a per-status branch, and finally writes the address, fee and goods
            // fields for every status. Because the trailing block runs after the status branch,
            // its values overwrite any the branch set for the same views.
            16 -> {
                val activity = target as OrderDetailQiShouActivity
                val orderDetail = p1 as DeliveryOrderDetailData

                // 设置订单信息
                activity.orderDetail = orderDetail

                // 设置订单状态
                val orderStatus = orderDetail.order_status
                val payType = orderDetail.order_fee
                val id = orderDetail.delivery_type

                // Codes 4 and 6 share one label, and so do 5 and 7. Any other code shows the "未知"
                // label.
                val status = when (orderStatus) {
                    0 -> "待付款"
                    1 -> "待接单"
                    2 -> "待取货"
                    3 -> "配送中"
                    4, 6 -> "已完成"
                    5, 7 -> "已取消"
                    else -> "未知"
                }

                activity.mBinding.tvPayType.text = status
                activity.mBinding.tvPayType2.text = "订单金额："
                // This shows order_fee unformatted. The assignment further down replaces it with
                // the normalised "¥" form, so the raw value shows only if something in between
                // throws.
                activity.mBinding.tvFee.text = payType

                // delivery_type 1 picks one type icon and every other value picks the other. This
                // is a different icon pair from the ivOrderType icons set at the end.
                val imageResId = when (id) {
                    1 -> R.mipmap.pt_img13
                    else -> R.mipmap.pt_img15
                }
                activity.mBinding.ivType.setImageResource(imageResId)

                // 根据订单状态显示不同界面
                when (orderDetail.order_status) {
                    0 -> { // 待付款
                        activity.mBinding.tvTitle.text = "订单详情-待付款"

                        // 显示货物图片
                        if (orderDetail.goods_img.isNotEmpty()) {
                            activity.mBinding.llGoodsImages.show()
                            activity.showGoodsImages(orderDetail.goods_img)
                        }
                    }
                    1 -> { // 待接单
                        activity.mBinding.tvTitle.text = "订单详情-待接单"
                        activity.mBinding.btnContact.hide()

                        activity.mBinding.btnPay.show()
                        activity.mBinding.btnPay.text = "接单"

                        // 设置接单按钮点击事件
                        activity.mBinding.btnPay.setOnClickListener(
                            OrderDetailQiShouClickListener(activity, 1)
                        )

                        // 显示货物图片
                        if (orderDetail.goods_img.isNotEmpty()) {
                            activity.mBinding.llGoodsImages.show()
                            activity.showGoodsImages(orderDetail.goods_img)
                        }
                    }
                    2 -> { // 待取货
                        activity.mBinding.tvTitle.text = "订单详情-待取货"
                        activity.mBinding.btnContact.show()
                        activity.mBinding.btnCancel.show()
                        activity.mBinding.btnPay.show()

                        activity.mBinding.btnPay.text = "已取货,开始配送"

                        if (orderDetail.delivery_type == 2) {
                            // This compares against the tvStartAddress text left by an earlier
                            // call, because the start address for this order is written only after
                            // the when.
                            if (activity.mBinding.tvStartAddress.text.equals("就近购买")) {
                                activity.mBinding.llBuyHint.hide()
                            } else {
                                activity.mBinding.llBuyHint.hide()
                            }
                        } else {
                            activity.mBinding.clMap.hide()

                            // 显示取货地址
                            activity.mBinding.llPickupAddress.hide()
                            activity.mBinding.ivPickupIcon.setImageResource(R.mipmap.ic_qishou_qu)
                            activity.mBinding.tvPickupTitle.text = orderDetail.start_place
                            activity.mBinding.tvPickupAddress.text = orderDetail.start_place

                            // 设置导航按钮
                            activity.mBinding.btnNavigation.setOnClickListener(
                                OrderDetailQiShouClickListener(activity, 2)
                            )


                            activity.updateLocationButton()
                        }

                        // 设置开始配送按钮点击事件
                        activity.mBinding.btnPay.setOnClickListener(
                            OrderDetailQiShouClickListener(activity, 3)
                        )
                    }
                    3 -> { // 配送中
                        activity.mBinding.tvTitle.text = "订单详情-配送中"

                        activity.mBinding.clMap.hide()

                        activity.mBinding.btnContact.show()
                        activity.mBinding.btnPay.show()

                        activity.mBinding.btnPay.text = "送达"

                        // 显示收货地址
                        activity.mBinding.llPickupAddress.hide()
                        activity.mBinding.ivPickupIcon.setImageResource(R.mipmap.ic_qishou_shou)
                        activity.mBinding.tvPickupTitle.text = "收货地址"
                        activity.mBinding.tvPickupAddress.text = orderDetail.end_place

                        // 设置导航按钮
                        activity.mBinding.btnNavigation.setOnClickListener(
                            OrderDetailQiShouClickListener(activity, 5)
                        )

                        // 设置送达按钮点击事件
                        activity.mBinding.btnPay.setOnClickListener(
                            ClickHandler(
                                11,
                                activity,
                                orderDetail
                            )
                        )

                        // 显示货物图片
                        if (orderDetail.goods_img.isNotEmpty()) {
                            activity.showGoodsImages(orderDetail.goods_img)
                        }

                        if (orderDetail.img_list.isNotEmpty()) {
                            activity.mBinding.llQhImages.show()
                            activity.showQhImages(orderDetail.img_list)
                        }

                        activity.updateLocationButton()
                    }
                    4 -> { // 已完成
                        activity.mBinding.tvTitle.text = "订单详情-已完成"
                        // tvPayType is set again here with the same text the status mapping above
                        // already produced for code 4.
                        activity.mBinding.tvPayType.text = "已完成"

                        activity.mBinding.llPickCode.show()
                        activity.mBinding.tvPickCode.text = orderDetail.pick_code

                        activity.mBinding.btnPay.show()

                        activity.mBinding.btnPay.text = "去抢单大厅抢单"
                        activity.mBinding.btnPay.setOnClickListener(
                            OrderDetailQiShouClickListener(activity, 6)
                        )

                        // 显示货物图片
                        if (orderDetail.goods_img.isNotEmpty()) {
                            activity.mBinding.llGoodsImages.show()
                            activity.showGoodsImages(orderDetail.goods_img)
                        }

                        if (orderDetail.img_list.isNotEmpty()) {
                            activity.mBinding.llQhImages.show()
                            activity.showQhImages(orderDetail.img_list)
                        }
                        activity.mBinding.clMap.hide()
                        activity.mBinding.btnNavigation.hide()
                    }
                    5 -> { // 已取消
                        activity.mBinding.tvTitle.text = "订单详情-已取消"
                        activity.mBinding.tvPayType.text = "已取消"

                        activity.mBinding.btnContact.show()

                        // Cancelled orders also show the pick code and the contact button, which
                        // the list-screen version of this status does not.
                        activity.mBinding.llPickCode.show()
                        activity.mBinding.tvPickCode.text = orderDetail.pick_code

                        activity.mBinding.btnPay.show()

                        activity.mBinding.btnPay.text = "去接单"
                        activity.mBinding.btnPay.setOnClickListener(
                            OrderDetailQiShouClickListener(activity, 7)
                        )

                        // 显示货物图片
                        if (orderDetail.goods_img.isNotEmpty()) {
                            activity.mBinding.llGoodsImages.show()
                            activity.showGoodsImages(orderDetail.goods_img)
                        }

                        if (orderDetail.img_list.isNotEmpty()) {
                            activity.mBinding.llQhImages.show()
                            activity.showQhImages(orderDetail.img_list)
                        }
                        activity.mBinding.clMap.hide()
                        activity.mBinding.btnNavigation.hide()
                    }
                    else -> {
                        if (orderDetail.order_status == 5) {
                            activity.mBinding.tvTitle.text = "订单详情-已取消"
                            activity.mBinding.btnCancel.show()

                            activity.mBinding.btnCancel.text = "去接单"
                            activity.mBinding.btnCancel.setOnClickListener(
                                OrderDetailQiShouClickListener(activity, 8)
                            )
                        }
                    }

                }
                // 设置地址信息 - 适配不同配送类型
                val startAddress = if (orderDetail.delivery_type != 2 ||
                    orderDetail.is_rider_choice != 1 &&
                    !orderDetail.start_place.isBlank() &&
                    orderDetail.start_place != "0"
                ) {
                    orderDetail.start_place
                } else {
                    "就近购买"
                }
                val endAddress = orderDetail.end_place

                activity.mBinding.tvStartAddress.text = startAddress
                activity.mBinding.tvEndAddress.text = endAddress
                activity.mBinding.tvContactPhone.text = orderDetail.user_mobile

                // 设置费用信息
                activity.mBinding.tvFee.text =
                    "¥" + orderDetail.order_fee.replace("¥", "").replace("￥", "")
                activity.mBinding.tvGoodsCost.text =
                    "¥" + orderDetail.goods_price.replace("¥", "").replace("￥", "")

                // 设置商品信息
                activity.mBinding.tvGoodsType.text = orderDetail.goods_type
                activity.mBinding.tvOrderNo.text = orderDetail.order_no
                activity.mBinding.tvCreateTime.text = orderDetail.create_time
                // Unlike the list screen, the distance text here starts with a space, giving "
                // 3.2km" for a distance of 3.2.
                activity.mBinding.tvDistance.text = " ${orderDetail.distance}km"
                activity.mBinding.tvGoodsDesc.text = orderDetail.comment
                activity.mBinding.tvWpzl.text = "${orderDetail.goods_weight}kg"

                // 配送类型特殊处理
                if (orderDetail.delivery_type == 1) {
                    // 帮送类型
                    activity.mBinding.llGoodsCost.hide()
                    activity.mBinding.ivOrderType.setImageResource(R.mipmap.tc50)
                } else {
                    // 帮买类型
                    activity.mBinding.ivOrderType.setImageResource(R.mipmap.tc51)
                }
                Unit
            }


            // Kind 17 delegates to showOrderListDetail, which does its own casts of target and p1.
            17 -> showOrderListDetail(p1)

            18 -> {
                val activity = target as AnswerQuestionsActivity
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<QuestionsBean>
                // The list is replaced in place, and the index is reset before showCurrentQuestion
                // reads it. Reversing these steps would show a question from the old list or index
                // past the end of the new one. An empty list still clears the old questions before
                // showCurrentQuestion runs.
                activity.questions.clear()
                activity.questions.addAll(list)
                activity.currentIndex = 0
                activity.showCurrentQuestion()
                Unit
            }

            // p1 is ignored. The wrapped lambda's return value becomes the result of invoke.
            19 -> (target as Function0<*>).invoke()

            else -> {
                // Every other kind, including negative ones, treats target as a two-argument
                // predicate over item.index and item.value. Its result must be a Boolean or the cast
                // throws.
                @Suppress("UNCHECKED_CAST")
                val predicate = target as (Any?, Any?) -> Any?
                val item = p1 as IndexedValue<*>
                val result = predicate(item.index, item.value) as Boolean
                result
            }

        }
    }
}
