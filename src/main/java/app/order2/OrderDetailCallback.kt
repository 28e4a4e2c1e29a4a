/*
 * Fills the order detail screen of OrderDetailKeHuActivity from a network result, or uses a result
 * from another order request only as a signal to reload that detail. A type-0 instance casts the
 * result to DeliveryOrderDetailData and stores it as the activity's orderDetail. It resets the
 * cancel, pay and pick-code views, then picks a title, visible views and margins by order_status,
 * and finally writes the fields every status shares. The payment countdown state (handler, task,
 * seconds) lives on the activity, so this callback stops any earlier task before it starts a new
 * one. Any other type reloads the detail on success, and type 1 also reloads it on error.
 */
package app.order2

import android.widget.ImageView
import android.widget.LinearLayout
import app.http.ResultObserver
import app.text.StringUtils2
import app.toast.CountdownTask
import app.ui.handlers.ClickHandler
import adapter.MultiClickListener
import com.makeramen.roundedimageview.RoundedImageView
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ActivityOrderDetailBinding
import com.brivenor.zbqstcps.model.DeliveryOrderDetailData
import com.brivenor.zbqstcps.ui.order.OrderDetailKeHuActivity
import permission.PermissionUtils
import utils.ViewUtils

/**
 * type selects the behaviour: 0 renders a loaded order and any other value only triggers a reload.
 * activity supplies the binding, the shared state and the helpers that every branch writes to.
 */
class OrderDetailCallback(val activity: OrderDetailKeHuActivity, val type: Int): ResultObserver<Any>() {
    /**
     * Runs on each successful response. All view access goes through activity.mBinding cast to
     * ActivityOrderDetailBinding, so a binding of another class would throw ClassCastException.
     */
    override fun onResult(result: Any?) {
        when(this.type) {
            0 -> {
                // The nullable cast lets a null result through, which leaves orderDetail null with
                // only the three resets below applied. A result of any other class throws
                // ClassCastException.
                var Result : DeliveryOrderDetailData? = result as DeliveryOrderDetailData?
                this.activity.orderDetail = Result
                // Cancel, pay and the pick-code row are hidden first so that each status branch below
                // decides whether to show them again. A repeated load therefore does not keep
                // views from an earlier status.
                ViewUtils.hide((this.activity.mBinding as ActivityOrderDetailBinding).btnCancel)
                ViewUtils.hide((this.activity.mBinding as ActivityOrderDetailBinding).btnPay)
                ViewUtils.hide((this.activity.mBinding as ActivityOrderDetailBinding).llPickCode)
                Result?.let {
                    // Goods images are shown from goods_img before any status branch runs. Status
                    // 4 calls showImages again when goods_img is non-empty.
                    OrderDetailKeHuActivity.showImages(activity, it.goods_img)
                    // p is the activity's permission array, checked in statuses 2 and 3. a is
                    // defaultRadius, which is passed to ViewUtils.dpToPx as the address row's top
                    // margin in every numbered status branch.
                    val p = this.activity.permissions
                    val a = this.activity.defaultRadius;

                    // The countdown row is hidden for every status, and only status 0 shows it
                    // again.
                    ViewUtils.hide((this.activity.mBinding as ActivityOrderDetailBinding).llCountdown)
                    var order_status = it.order_status
                    var order_fee = it.order_fee
                    var delivery_type = it.delivery_type


                    (this.activity.mBinding as ActivityOrderDetailBinding).tvFee.text = order_fee
                    // tvFee holds the raw order_fee only until after the status branches, where it
                    // is rewritten with a single ¥ prefix: "￥12.5", "¥12.5" and "12.5" all end as
                    // "¥12.5". Here any order_status other than 0 reads as paid.
                    if (order_status == 0) {
                        (this.activity.mBinding as ActivityOrderDetailBinding).tvPayType.text = "待支付"
                    }else{
                        (this.activity.mBinding as ActivityOrderDetailBinding).tvPayType.text = "已支付"
                    }
                    // delivery_type 1 selects pt_img13, and every other value, including ones not
                    // otherwise handled, selects pt_img15.
                    var imgResId = if (delivery_type == 1) R.mipmap.pt_img13 else R.mipmap.pt_img15
                    (this.activity.mBinding as ActivityOrderDetailBinding).ivType.setImageResource(imgResId)
                    // Each branch sets the title and its own visibility changes. After the when,
                    // the addresses, phone, fee, cost, order number, time, distance, weight,
                    // description and pick code are written for every status. For the start
                    // address, delivery_type 2 shows "就近购买" when is_rider_choice is 1, start_place
                    // is blank or start_place is "0". Otherwise start_place is shown as it is.
                    when (it.order_status) {
                        0 -> { // 待付款
                            (this.activity.mBinding as ActivityOrderDetailBinding).tvTitle.text =
                                "订单详情-待付款"

                            // The params are cast to LinearLayout.LayoutParams, which requires
                            // llAddress to sit in a LinearLayout. They are assigned back to the
                            // view after the edit so that the new top margin is applied through
                            // setLayoutParams.
                            val la = (this.activity.mBinding as ActivityOrderDetailBinding).llAddress.layoutParams
                            val lp = la as LinearLayout.LayoutParams
                            lp.topMargin = ViewUtils.dpToPx(this.activity, a)
                            (this.activity.mBinding as ActivityOrderDetailBinding).llAddress.layoutParams = lp
                            ViewUtils.show((this.activity.mBinding as ActivityOrderDetailBinding).btnCancel)
                            ViewUtils.show((this.activity.mBinding as ActivityOrderDetailBinding).btnPay)
                            ViewUtils.show((this.activity.mBinding as ActivityOrderDetailBinding).llCountdown)
                            var payment_countdown = it.payment_countdown
                            // Inside this let, it is the old CountdownTask. Removing it from the
                            // old handler takes it off the main-looper queue before a replacement
                            // is created, so a reload does not leave the earlier task pending.
                            this.activity.countdownTask ?.let {
                                this.activity.countdownHandler ?.removeCallbacks(it)
                            }
                            // Both fields are cleared before the seconds check, so an order that
                            // has already timed out leaves no handler or task on the activity.
                            this.activity.countdownHandler = null
                            this.activity.countdownTask = null
                            // countdownSeconds is activity state that updateCountdown and the task
                            // can reach through the activity. A payment_countdown of 0 or less
                            // shows the timed-out text and starts nothing.
                            this.activity.countdownSeconds = payment_countdown
                            if (this.activity.countdownSeconds <= 0) {
                                (this.activity.mBinding as ActivityOrderDetailBinding).tvDjs.text = "已超时"
                            } else {
                                // updateCountdown runs once here so the label is filled at once,
                                // before the posted task first runs.
                                this.activity.updateCountdown()
                                this.activity.countdownHandler = android.os.Handler(android.os.Looper.getMainLooper())
                                // The handler is bound to the main looper, so the posted task runs
                                // on the UI thread. The task is built with code 4 and the
                                // activity.
                                this.activity.countdownTask = CountdownTask(4, this.activity)
                                this.activity.countdownHandler ?.post(this.activity.countdownTask!!)
                            }
                            (this.activity.mBinding as ActivityOrderDetailBinding).btnPay.setOnClickListener(ClickHandler(10, this.activity, it))
                        }
                        // Status 1 hides the map and the contact button and shows cancel. The
                        // pick-code row stays hidden, as it already was after the reset at the
                        // top.
                        1 -> { // 待接单
                            (this.activity.mBinding as ActivityOrderDetailBinding).tvTitle.text =
                                "订单详情-待接单"
                            ViewUtils.hide((this.activity.mBinding as ActivityOrderDetailBinding).clMap)
                            ViewUtils.show((this.activity.mBinding as ActivityOrderDetailBinding).btnCancel)
                            ViewUtils.hide((this.activity.mBinding as ActivityOrderDetailBinding).btnContact)
                            ViewUtils.hide((this.activity.mBinding as ActivityOrderDetailBinding).llPickCode)
                        }
                        // Status 2 keeps cancel visible and shows the rider name. orderDetail was
                        // set to this same result at the top, so the let body below runs.
                        2 -> {
                            (this.activity.mBinding as ActivityOrderDetailBinding).tvTitle.text =
                                "订单详情-待取货"
                            ViewUtils.show((this.activity.mBinding as ActivityOrderDetailBinding).btnCancel)
                            ViewUtils.hide((this.activity.mBinding as ActivityOrderDetailBinding).btnContact)
                            ViewUtils.hide((this.activity.mBinding as ActivityOrderDetailBinding).llPickCode)

                            val la = (this.activity.mBinding as ActivityOrderDetailBinding).llAddress.layoutParams
                            val lp = la as LinearLayout.LayoutParams
                            lp.topMargin = ViewUtils.dpToPx(this.activity, a)
                            (this.activity.mBinding as ActivityOrderDetailBinding).llAddress.layoutParams = lp
                            // When PermissionUtils reports the activity's permissions as held, the
                            // location row is hidden and requestLocationPermission is called.
                            // Otherwise the row is shown instead. Status 3 repeats this exact
                            // check.
                            if (PermissionUtils.hasPermissions(this.activity, p.toList())) {
                                ViewUtils.hide((this.activity.mBinding as ActivityOrderDetailBinding).llLocation)
                                this.activity.requestLocationPermission()
                            } else {
                                ViewUtils.show((this.activity.mBinding as ActivityOrderDetailBinding).llLocation)
                            }
                            this.activity.orderDetail?.let { order ->
                                (this.activity.mBinding as ActivityOrderDetailBinding).tvRiderName.text = order.driver_name
                            }

                        }
                        3 -> {
                            (this.activity.mBinding as ActivityOrderDetailBinding).tvTitle.text =
                                "订单详情-配送中"
                            val la = (this.activity.mBinding as ActivityOrderDetailBinding).llAddress.layoutParams
                            val lp = la as LinearLayout.LayoutParams
                            lp.topMargin = ViewUtils.dpToPx(this.activity, a)
                            (this.activity.mBinding as ActivityOrderDetailBinding).llAddress.layoutParams = lp


                            if (PermissionUtils.hasPermissions(this.activity, p.toList())) {
                                ViewUtils.hide((this.activity.mBinding as ActivityOrderDetailBinding).llLocation)
                                this.activity.requestLocationPermission()
                            } else {
                                ViewUtils.show((this.activity.mBinding as ActivityOrderDetailBinding).llLocation)
                            }
                            this.activity.orderDetail?.let { order ->
                                (this.activity.mBinding as ActivityOrderDetailBinding).tvRiderName.text = order.driver_name
                            }
                            // Unlike statuses 1 and 2, status 3 shows the pick-code row and the
                            // pickup-image block, and the container is emptied first, so a reload
                            // replaces the thumbnails instead of appending to them.
                            ViewUtils.show((this.activity.mBinding as ActivityOrderDetailBinding).llPickCode)
                            ViewUtils.show((this.activity.mBinding as ActivityOrderDetailBinding).llQhImages)
                            var img_list: String = it.img_list
                            (this.activity.mBinding as ActivityOrderDetailBinding).llImagesContainerQh.removeAllViews()
                            if (img_list.isNotEmpty()) {
                                // Only pieces that are non-empty after trimming are kept. If split
                                // yields "a.jpg", " ", "b.jpg", the list holds two entries.
                                val list = StringUtils2.split(img_list, arrayOf(",")).filter { StringUtils2.trim(it).toString().isNotEmpty() }
                                // The copy is the list handed to each MultiClickListener, so every
                                // thumbnail's listener sees all pickup URLs.
                                val imageUrls = ArrayList<String>(list)
                                // Blank entries were already filtered out, so every entry passes
                                // the inner check. index is therefore both the URL's position in
                                // imageUrls and the thumbnail's position in the container.
                                imageUrls.forEachIndexed { index, url ->
                                    if (StringUtils2.trim(url).toString().isNotEmpty())  {
                                        val imageView = RoundedImageView(activity)
                                        // 240 is in raw pixels, since LayoutParams takes pixels.
                                        // The end margin and corner radius go through dpToPx, so
                                        // only the thumbnail size does not scale with screen
                                        // density.
                                        val layoutParams = LinearLayout.LayoutParams(240, 240)
                                        layoutParams.marginEnd = this.activity.dpToPx(10)
                                        imageView.layoutParams = layoutParams
                                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                                        imageView.cornerRadius = this.activity.dpToPx(8).toFloat()
                                        ViewUtils.loadImage(imageView, url, 0, 0)
                                        imageView.setOnClickListener(MultiClickListener(activity, imageUrls, index))

                                        (this.activity.mBinding as ActivityOrderDetailBinding).llImagesContainerQh.addView(imageView)
                                    }
                                }
                            }
                        }
                        // Status 4 hides the map, sets the rider block's top margin to 16dp, shows
                        // the pick-code row and hides tvTs.
                        4 -> {
                            (this.activity.mBinding as ActivityOrderDetailBinding).tvTitle.text =
                                "订单详情-已完成"
                            ViewUtils.hide((this.activity.mBinding as ActivityOrderDetailBinding).clMap)

                            val la = (this.activity.mBinding as ActivityOrderDetailBinding).llAddress.layoutParams
                            val lp = la as LinearLayout.LayoutParams
                            lp.topMargin = ViewUtils.dpToPx(this.activity, a)
                            (this.activity.mBinding as ActivityOrderDetailBinding).llAddress.layoutParams = lp

                            // Like llAddress, llRiderInfo must have LinearLayout.LayoutParams for
                            // this cast to succeed.
                            val lrla = (this.activity.mBinding as ActivityOrderDetailBinding).llRiderInfo.layoutParams
                            val lrlp = lrla as LinearLayout.LayoutParams
                            lrlp.topMargin = this.activity.dpToPx(16)
                            (this.activity.mBinding as ActivityOrderDetailBinding).llRiderInfo.layoutParams = lrlp
                            this.activity.orderDetail?.let { order ->
                                (this.activity.mBinding as ActivityOrderDetailBinding).tvRiderName.text = order.driver_name
                            }
                            ViewUtils.show((this.activity.mBinding as ActivityOrderDetailBinding).llPickCode)
                            ViewUtils.hide((this.activity.mBinding as ActivityOrderDetailBinding).tvTs)
                            // goods_img already went to showImages at the top. Here it also makes
                            // the goods-image row visible when non-empty.
                            if (it.goods_img.length > 0 ) {
                                ViewUtils.show((this.activity.mBinding as ActivityOrderDetailBinding).llGoodsImages)
                                OrderDetailKeHuActivity.showImages(activity, it.goods_img)
                            }
                            if (it.img_list.length > 0) {
                                ViewUtils.show((this.activity.mBinding as ActivityOrderDetailBinding).llQhImages)
                                var img_list: String = it.img_list
                                ViewUtils.hide((this.activity.mBinding as ActivityOrderDetailBinding).llQhImages)
                                (this.activity.mBinding as ActivityOrderDetailBinding).llImagesContainerQh.removeAllViews()
                                // qhImages is cleared before refilling, so it holds exactly
                                // the URLs of the views built below. Each view passes its own
                                // position in that list to the preview listener.
                                this.activity.qhImages.clear()
                                if ( img_list.isNotEmpty() ) {
                                    this.activity.qhImages.addAll(StringUtils2.split(img_list, arrayOf(",")).filter { StringUtils2.trim(it).toString().isNotEmpty() })
                                    ViewUtils.show((activity.mBinding as ActivityOrderDetailBinding).llQhImages)


                                    // One thumbnail is built per qhImages entry, with the same 240
                                    // px size, 10dp end margin and 8dp corners as in status 3.
                                    activity.qhImages.forEachIndexed { index, url ->
                                        val imageView = RoundedImageView(this.activity)
                                        val lp = LinearLayout.LayoutParams(240, 240)
                                        lp.setMargins(0, 0, this.activity.dpToPx(10), 0)
                                        imageView.layoutParams = lp
                                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                                        imageView.cornerRadius = this.activity.dpToPx(8).toFloat()
                                        ViewUtils.loadImage(imageView, url, 0, 0)
                                        imageView.setOnClickListener(KeHuImagePreviewListener(this.activity, index, 1))

                                        (this.activity.mBinding as ActivityOrderDetailBinding).llImagesContainerQh.addView(imageView)
                                    }
                                }
                            }
                        }
                        // Status 5 relabels the cancel button as "去发单" and hands its clicks to
                        // OrderDetailClickListener with code 6. The pick-code row and contact
                        // button stay hidden.
                        5 -> {
                            (this.activity.mBinding as ActivityOrderDetailBinding).tvTitle.text =
                                "订单详情-已取消"
                            val la = (this.activity.mBinding as ActivityOrderDetailBinding).llAddress.layoutParams
                            val lp = la as LinearLayout.LayoutParams
                            lp.topMargin = ViewUtils.dpToPx(this.activity, a)
                            (this.activity.mBinding as ActivityOrderDetailBinding).llAddress.layoutParams = lp
                            ViewUtils.hide((this.activity.mBinding as ActivityOrderDetailBinding).llPickCode)
                            ViewUtils.hide((this.activity.mBinding as ActivityOrderDetailBinding).btnContact)
                            ViewUtils.show((this.activity.mBinding as ActivityOrderDetailBinding).btnCancel)
                            (this.activity.mBinding as ActivityOrderDetailBinding).btnCancel.text = "去发单"
                            (this.activity.mBinding as ActivityOrderDetailBinding).btnCancel.setOnClickListener(OrderDetailClickListener(this.activity, 6))

                            // For a cancelled order the single ivGoodsImage is also loaded from
                            // goods_img, on top of the showImages call at the top.
                            if (it.goods_img.length > 0){
                                ViewUtils.show((this.activity.mBinding as ActivityOrderDetailBinding).ivGoodsImage)
                                ViewUtils.loadImage((this.activity.mBinding as ActivityOrderDetailBinding).ivGoodsImage, it.goods_img, 0, 0)
                            }
                        }
                        else -> {
                            if (it.order_status == 5) {
                                (this.activity.mBinding as ActivityOrderDetailBinding).tvTitle.text =
                                    "订单详情-已取消"
                                val la = (this.activity.mBinding as ActivityOrderDetailBinding).llAddress.layoutParams
                                val lp = la as LinearLayout.LayoutParams
                                lp.topMargin = ViewUtils.dpToPx(this.activity, a)
                                (this.activity.mBinding as ActivityOrderDetailBinding).llAddress.layoutParams = lp
                            }
                        }
                    }
                    (this.activity.mBinding as ActivityOrderDetailBinding).tvStartAddress.text = if (it.delivery_type == 2 && (it.is_rider_choice == 1 || StringUtils2.isBlank(it.start_place) || it.start_place == "0")) "就近购买" else it.start_place
                    (this.activity.mBinding as ActivityOrderDetailBinding).tvEndAddress.text = it.end_place
                    (this.activity.mBinding as ActivityOrderDetailBinding).tvContactPhone.text = it.user_mobile
                    (this.activity.mBinding as ActivityOrderDetailBinding).tvFee.text = "¥" + it.order_fee.replace("¥", "").replace("￥", "")
                    (this.activity.mBinding as ActivityOrderDetailBinding).tvGoodsCost.text = "¥" + it.goods_price.replace("¥", "").replace("￥", "")
                    (this.activity.mBinding as ActivityOrderDetailBinding).tvGoodsType.text = it.goods_type
                    (this.activity.mBinding as ActivityOrderDetailBinding).tvOrderNo.text =it.order_no
                    (this.activity.mBinding as ActivityOrderDetailBinding).tvCreateTime.text = it.create_time
                    (this.activity.mBinding as ActivityOrderDetailBinding).tvDistance.text = "${it.distance}km"
                    (this.activity.mBinding as ActivityOrderDetailBinding).tvWpzl.text = "${it.goods_weight}kg"
                    (this.activity.mBinding as ActivityOrderDetailBinding).tvGoodsDesc.text = it.comment
                    (this.activity.mBinding as ActivityOrderDetailBinding).tvPickCode.text = it.pick_code

                    // delivery_type 1 hides the goods-cost row and uses the tc50 icon. Any other
                    // value leaves that row's visibility unchanged and uses tc51.
                    if (it.delivery_type == 1) {
                        ViewUtils.hide((this.activity.mBinding as ActivityOrderDetailBinding).llGoodsCost)
                        (this.activity.mBinding as ActivityOrderDetailBinding).ivOrderType.setImageResource(R.mipmap.tc50)
                    }else{
                        (this.activity.mBinding as ActivityOrderDetailBinding).ivOrderType.setImageResource(R.mipmap.tc51)
                    }
                }
            }
            else -> {
                // For non-zero types the payload is not read. A successful request only leads to a
                // fresh loadOrderDetail call.
                this.activity.loadOrderDetail()
            }
        }
    }

    /**
     * On failure, type 1 also reloads the detail and returns false in place of the base result.
     * Every other type, including 0, defers to ResultObserver.onError.
     */
    override fun onError(e: String, code: Int): Boolean {
        return when (this.type) {
            1 -> {
                this.activity.loadOrderDetail()
                false
            }
            else -> super.onError(e, code)
        }
    }
}
