/*
 * Declares the backend calls as a Retrofit interface, one method per call, each returning an
 * RxJava Observable of HttpResult that wraps the payload type. Every path starts with a slash, so
 * Retrofit resolves it from the root of the base URL's host and drops any path the base URL has.
 * Lookups use GET. Login posts a form body built from a map. The write calls, such as adding
 * products or completing replenishment, send all their arguments as query parameters, even on POST
 * and PUT. The map-based calls (login, getCode, getOrderList, saveCommodityDown) send whatever
 * keys the caller puts in the map.
 */
package com.zennedor.foodworkshoptallyman.http

import com.zennedor.foodworkshoptallyman.bean.DataStatisticsBean
import com.zennedor.foodworkshoptallyman.bean.MsgCodeBean
import com.zennedor.foodworkshoptallyman.bean.ObjBean
import com.zennedor.foodworkshoptallyman.bean.OrderBean
import com.zennedor.foodworkshoptallyman.bean.OssKeyEntity
import com.zennedor.foodworkshoptallyman.bean.PageBean
import com.zennedor.foodworkshoptallyman.bean.SysBean
import com.zennedor.foodworkshoptallyman.bean.UserBean
import com.zennedor.library.http.HttpResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation at runtime. The returned Observables are cold, so no request
 * is made until something subscribes, as HttpRequest.send does.
 */
interface HttpService {

    //获取OSS
    @GET("/user/common/getOSSInfo")
    fun getOss(): Observable<HttpResult<OssKeyEntity>>

    /**
     * The phone number goes out as the query parameter phone, URL-encoded by Retrofit, and the
     * payload is a bare String.
     */
    @GET("/distribution/common/getTimestamp")
    fun getTimestamp(
        @Query("phone") phone: String
    ): Observable<HttpResult<String>>

    //登录
    @FormUrlEncoded
    @POST("/distribution/userApi/login")
    fun login(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<UserBean>>

    //获取验证码
    @GET("/distribution/common/getMsgCode")
    fun getCode(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<MsgCodeBean>>

    //首页
    @GET("/distribution/home/getDistributionHome")
    fun getHomeData(
        @Query("state") state:String
    ): Observable<HttpResult<ObjBean>>

    /**
     * Both key and type are non-null Kotlin strings, so both query parameters are always present
     * in the request.
     */
    @GET("/distribution/common/getCode")
    fun getSysCode(
        @Query("key") key: String,
        @Query("type") type: String
    ): Observable<HttpResult<SysBean>>


    //售货机
    @GET("/distribution/cookMachine/getCookMachineDetail")
    fun getCookMachineDetail(
        @Query("id") id: String
    ): Observable<HttpResult<ObjBean>>

    //商品详情
    @GET("/distribution/cookMachine/getCookMachineCargoLaneProduct")
    fun getCommodityDetail(
        @Query("cookMachineCargoLaneId") cookMachineCargoLaneId: String,
        @Query("cookMachineId") cookMachineId: String,
    ): Observable<HttpResult<ObjBean>>


    /**
     * Takes no arguments, so this request carries no query string of its own.
     */
    @GET("/distribution/distributionIndent/getDistributionCountVO")
    fun getOrderStatistics(): Observable<HttpResult<DataStatisticsBean>>

    //订单列表
    @GET("/distribution/distributionIndent/getDistributionIndentVOList")
    fun getOrderList(
        @QueryMap map: Map<String, String>
    ): Observable<HttpResult<PageBean<OrderBean>>>

    //订单详情
    @GET("/distribution/distributionIndent/getDistributionIndentDetail")
    fun getOrderDetail(
        @Query("id") id: String
    ): Observable<HttpResult<ObjBean>>


    //开锁
    @GET("/distribution/common/openLock")
    fun openLock(
        @Query("cookMachineId") cookMachineId: String,
        @Query("id") id: String,
    ): Observable<HttpResult<Any>>

    //添加商品
    @POST("/distribution/cookMachine/saveCookMachineCargoLaneProduct")
    fun saveScanCommodity(
        @Query("id") id: String,
        @Query("cookMachineId") cookMachineId: String/*售货机id*/,
        @Query("distributionIndentId") distributionIndentId: String/*订单id*/,
        @Query("number") number: String,
    ): Observable<HttpResult<Any>>

    //补充餐具
    @PUT("/distribution/distributionIndent/tablewareReplenishment")
    fun replenishmentTableware(
        @Query("cookMachineCargoLaneId") cookMachineCargoLaneId: String,
        @Query("cookMachineId") cookMachineId: String,
        @Query("id") id: String,
    ): Observable<HttpResult<Any>>

    //完成补货
    @PUT("/distribution/distributionIndent/completeReplenishment")
    fun replenishmentCommodity(
        @Query("id") id: String,
    ): Observable<HttpResult<Any>>

    //商品落地
    @PUT("/distribution/cookMachineDownIndent/saveCookMachineDownIndent")
    fun saveCommodityDown(
        @QueryMap map: Map<String, String>
    ): Observable<HttpResult<Any>>
}
