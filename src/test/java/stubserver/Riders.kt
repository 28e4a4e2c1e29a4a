/*
 * Builds test data by calling the delivery and car endpoints through AppServer.call, as the app
 * would, and by calling AppServer.server directly for back-office steps. newOrder is the base that
 * paidOrder and delivered build on, and delivered also runs certify. Order numbers come from the
 * server's replies and go unchanged into later calls.
 */
package stubserver

import app.core.MmkvStore

// Set-up for order and rider tests: a customer's order, paid or not, a certified rider.
object Riders {
    /** A customer's unpaid order of this delivery type; returns its number. */
    fun newOrder(customer: Int, type: Int, fee: Any = 8): String {
        // The address_id from this reply is used below as both the start and the end address.
        val address = AppServer.call("/api/delivery/saveAddress", "user_id" to customer, "address" to "合肥市政务区",
            "detail" to "1号", "name" to "张三", "mobile" to "13800000001", "lonlat" to "117.2,31.8")
        // fee is typed Any, so a test may send 8 or a string such as "8.50" as order_fee.
        val order = AppServer.call("/api/delivery/createOrder", "user_id" to customer, "delivery_type" to type,
            "start_address_id" to address["address_id"].asString, "end_address_id" to address["address_id"].asString,
            "order_fee" to fee, "goods" to "文件")
        return order["order_no"].asString
    }

    /** The same, paid through the back office. */
    fun paidOrder(customer: Int, type: Int, fee: Any = 8) = newOrder(customer, type, fee).also { AppServer.server.markPaid(it) }

    /** The rider's review submitted and approved as a back office would; the app keeps the status. */
    fun certify(rider: Int) {
        AppServer.call("/api/car/reviewSubmit", "user_id" to rider, "name" to "李四", "id_card" to "34010219900101123X")
        // The rider id is passed as a string, so 7 becomes "7".
        AppServer.server.approveReview("$rider")
        MmkvStore.putInt("review_status", 2)
    }

    /** A paid order taken, picked up and delivered by the certified rider through the server; returns its number. */
    fun delivered(customer: Int, rider: Int, fee: Any = 8): String {
        // The delivery type is fixed at 1 here.
        val no = paidOrder(customer, 1, fee)
        certify(rider)
        AppServer.call("/api/delivery/orderGrab", "user_id" to rider, "order_no" to no)
        AppServer.call("/api/delivery/deOrderStatusChange", "user_id" to rider, "order_no" to no, "status" to 3, "img_list" to "p.jpg")
        // The pick code is read from order detail after the status-3 call and sent with status 4.
        AppServer.call("/api/delivery/deOrderStatusChange", "user_id" to rider, "order_no" to no, "status" to 4,
            "pick_code" to order(rider, no)["pick_code"].asString)
        return no
    }

    fun order(rider: Int, no: String) = AppServer.call("/api/delivery/orderDetail", "user_id" to rider, "order_no" to no)
}
