/*
 * Declares the Retrofit service contract for the backend: each method maps to one HTTP endpoint.
 * @Query values are appended to the URL, @Field values are form-encoded, and @Body objects are
 * serialized by whichever converter the Retrofit instance has. Most methods return an RxJava
 * Single or Observable that sends nothing until subscribed, while the suspend methods run inside
 * coroutines and return the decoded body directly. Most responses are wrapped in ResultBean, whose
 * code the callers in this package compare with 200; getQuestions returns GetQuestionsModel
 * unwrapped.
 */
package com.brivenor.zbqstcps.net

import com.fentetix.common.model.ResultBean
import com.brivenor.zbqstcps.model.Access
import com.brivenor.zbqstcps.model.BalanceExpandResp
import com.brivenor.zbqstcps.model.CashExpandReq
import com.brivenor.zbqstcps.model.CheckSensitiveModel
import com.brivenor.zbqstcps.model.CreateOrderData
import com.brivenor.zbqstcps.model.DeliveryAddressListData
import com.brivenor.zbqstcps.model.DeliveryOrderDetailData
import com.brivenor.zbqstcps.model.DeliveryOrderListData
import com.brivenor.zbqstcps.model.EmptyData
import com.brivenor.zbqstcps.model.GetDeUserInfoModel
import com.brivenor.zbqstcps.model.GetQuestionsModel
import com.brivenor.zbqstcps.model.JisuApiResponse
import com.brivenor.zbqstcps.model.OrderBean
import com.brivenor.zbqstcps.model.RecognizeRequest
import com.brivenor.zbqstcps.model.Review2
import com.brivenor.zbqstcps.model.WithdrawRecordListBean
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime; a Kotlin caller that omits a defaulted parameter,
 * such as is_common or pick_code, sends that default value.
 */
interface ServerAPI {
    /**
     * Returns an Observable, not a Single; the whole Review2 object becomes the request body.
     */
    @POST("api/review/submit")
    fun submitReview(@Body review: Review2): Observable<ResultBean<String>>
    /**
     * The phone number travels in the URL query string of a GET request.
     */
    @GET("api/login/sendCode")
    fun sendCode(@Query("phone") phone: String): Single<ResultBean<String>>
    @POST("api/car/reviewSubmit")
    fun reviewSubmit(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Single<ResultBean<Any>>

    /**
     * A POST with no body: type and user_id are both query parameters.
     */
    @POST("api/delivery/receiveTaskReward")
    fun receiveTaskReward(@Query("type") type: Int, @Query("user_id") userId: String): Single<ResultBean<Any>>

    @GET("api/delivery/getDeUserInfo")
    fun getDeUserInfo(
        @Query("user_id") userId: String,
        @Query("pkg_name") packageName: String
    ): Single<ResultBean<GetDeUserInfoModel>>
    /**
     * A leading slash resolves the path from the host root, dropping any path segment in the base
     * URL, whereas relative paths like api/review/submit are appended to it.
     */
    @GET("/api/car/balanceExpandList")
    fun balanceExpandList(
        @Query("user_id") user_id: String,
        @Query("pkg_name") packageName: String,
    ): Single<ResultBean<BalanceExpandResp>>
    /**
     * Mixes a serialized request body with a pkg_name query parameter; the response data is a list
     * of strings.
     */
    @POST("/api/car/cashExpand")
    fun cashExpand(
        @Body userInfo: CashExpandReq,
        @Query("pkg_name") packageName: String,
    ): Single<ResultBean<List<String>>>
    @GET("/api/car/cashList")
    fun cashList(
        @Query("user_id") user_id: String,
        @Query("pkg_name") packageName: String,
    ): Single<ResultBean<WithdrawRecordListBean>>


    /**
     * Same path as getDeliveryOrderDetail, but written as a relative path and also sending
     * user_id.
     */
    @GET("api/delivery/orderDetail")
    fun getOrderDetail(
        @Query("user_id") userId: String,
        @Query("order_no") orderNo: String
    ): Single<ResultBean<DeliveryOrderDetailData>>

    /**
     * 订单取消
     */
    @POST("/api/delivery/orderCancel")
    fun orderCancel(
        @Query("user_id") userId: String,
        @Query("order_no") orderNo: String
    ): Single<ResultBean<String>>

    /**
     * As a suspend function returning the body directly, a non-2xx HTTP status is thrown as
     * HttpException instead of being emitted as an Rx error.
     */
    @POST("/api/delivery/orderGrab")
    suspend fun orderGrab(
        @Query("user_id") userId: String,
        @Query("order_no") orderNo: String
    ): ResultBean<Any>

    /**
     * 订单状态更改
     */
    @POST("/api/delivery/deOrderStatusChange")
    fun deOrderStatusChange(
        @Query("user_id") userId: String,
        @Query("order_no") orderNo: String,
        @Query("status") status: String,
        @Query("img_list") imgList: String,
        @Query("pick_code") pickCode: String = ""
    ): Single<ResultBean<EmptyData>>
    @POST("/api/delivery/createOrder")
    @FormUrlEncoded
    suspend fun createDeliveryOrder(
        @Field("user_id") userId: String,
        @Field("pkg_name") packageName: String,
        @Field("channel") channel: String,
        @Field("start_address_id") start_address_id: String,
        @Field("end_address_id") end_address_id: String,
        @Field("delivery_type") delivery_type: String,
        @Field("goods") goods: String,
        @Field("order_end_time") order_end_time: String,
        @Field("comment") comment: String,
        @Field("goods_type") goods_type: String,
        @Field("goods_price") goods_price: Double,
        @Field("goods_weight") goods_weight: String,
        @Field("perhaps_time") perhaps_time: String,
        @Field("is_rider_choice") is_rider_choice: String,
        @Field("delivery_time") delivery_time: String,
        @Field("goods_desc") goods_desc: String,
        @Field("goods_imgs") goods_imgs: String,
        @Field("order_fee") order_fee: Double,
    ): ResultBean<CreateOrderData>
    /**
     * 保存收货地址
     *
     */
    @POST("/api/delivery/saveAddress")
    @FormUrlEncoded
    fun saveDeliveryAddress(
        @Field("user_id") user_id: String,
        @Field("address_id") address_id: String,
        @Field("pkg_name") pkg_name: String,
        @Field("address") address: String,
        @Field("detail") detail: String,
        @Field("name") name: String,
        @Field("mobile") mobile: String,
        @Field("lonlat") lonlat: String,
        @Field("is_default") is_default: Int,
        @Field("is_common") is_common: Int = 1
    ): Single<ResultBean<EmptyData>>

    /**
     * 获取收货地址列表
     */
    @GET("/api/delivery/getAddressList")
    fun getDeliveryAddressList(
        @Query("user_id") user_id: String,
        @Query("pkg_name") packageName: String,
        @Query("type") type: Int = 1

    ): Single<ResultBean<DeliveryAddressListData>>

    /**
     *获取订单列表
     *
     *  */
    @GET("/api/delivery/getOrderList")
    fun getDeliveryOrderList(
        @Query("user_id") user_id: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("delivery_type") delivery_type: Int,

    ): Single<ResultBean<DeliveryOrderListData>>
    /**
     * Asks the backend for an access key, identified by package name, channel and oaid, all sent
     * as query parameters.
     */
    @GET("api/third/baiduAccessKey")
    fun getAccessToken(
        @Query("pkg_name") packageName: String,
        @Query("channel") channel: String,
        @Query("oaid") oaid: String
    ): Single<ResultBean<Access>>
    /**
     *获取订单列表2
     *
     *  */
    @GET("/api/delivery/getOrderList")
    fun getOrderList(
        @Query("user_id") user_id: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("delivery_type") delivery_type: String,
         @Query("pkg_name") pkgName: String,
        @Query("channel") channel: String,
    ):Single<ResultBean<DeliveryOrderListData>>

    /**
     * 订单详情
     */
    @GET("/api/delivery/orderDetail")
    fun getDeliveryOrderDetail(
        @Query("order_no") order_no: String
    ): Single<ResultBean<DeliveryOrderDetailData>>

    /**
     * 删除收货地址
     */
    @POST("/api/delivery/delAddress")
    @FormUrlEncoded
    fun deleteDeliveryAddress(
        @Field("user_id")
        user_id: String,
        @Field("address_id") address_id: String
    ):Single<ResultBean<EmptyData>>

    /**
     * 获取订单
     */
    @GET("/api/delivery/getUserOrderList")
    fun getUserOrderList(
        @Query("user_id") user_id: String,
        @Query("pkg_name") packageName: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("user_type") user_type: String,
        @Query("order_status") order_status: Int,

    ):Single<ResultBean<DeliveryOrderListData>>

    /**
     * The Kotlin parameter names differ from the wire names: subjectType goes out as subject,
     * carType as model and questionType as testType.
     */
    @GET("api/third/jztk/query")
    suspend fun getQuestions(
        @Query("subject")subjectType: String,
        @Query("model")carType: String,
        @Query("testType")questionType: String
    ): GetQuestionsModel

    /**
     * The text is URL-encoded into the query string, so longer text makes the URL longer.
     */
    @GET("/api/sensitive/check")
    fun checkSensitive(@Query("text")  text: String):Single<ResultBean<CheckSensitiveModel>>

    /**
     * A POST with no body: all ten values, including amount and sign, go in the query string, and
     * packageInfo is sent under the name pay_info.
     */
    @POST("/api/pay/alipayCreateOrder")
    fun createAlipayOrder(
        @Query("user_id") userId: String,
        @Query("pkg_name") packageName: String,
        @Query("channel") channel: String,
        @Query("oaid") oaid: String,
        @Query("amount") amount: String,
        @Query("pay_info") packageInfo: String,
        @Query("product_class") productClass: String,
        @Query("product_type") productType: Int,
        @Query("product_order_id") productOrderId: String,
        @Query("sign") sign: String
    ): Observable<ResultBean<OrderBean>>

    /**
     * The RecognizeRequest becomes the request body, and the decoded data is a JisuApiResponse
     * inside ResultBean.
     */
    @POST("/api/third/idcardrecognition/recognize")
    fun recognize(@Body request: RecognizeRequest): Single<ResultBean<JisuApiResponse>>

}
