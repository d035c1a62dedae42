/*
 * Declares the app's HTTP endpoints as a Retrofit interface, from which Retrofit builds the
 * implementation that sends each request. Each operation maps to one path: game listing and
 * details, token login and refresh, sign-up, password changes, SMS codes, prepaid balance top-up
 * and refund, lease orders, the user profile, balance history and notifications. Most replies are
 * unwrapped from a JsonResult envelope, but oauth/token returns a ClientToken directly.
 * Form-encoded methods send fields, while the lease-order calc and create calls send a GameSkuIds
 * object as the request body. Methods returning rx.Observable need an RxJava call adapter
 * registered on the Retrofit instance, while Call methods run through execute or enqueue.
 */
package com.dalvetia.dalvetia.api;

import com.dalvetia.dalvetia.data.model.BalanceEntity;
import com.dalvetia.dalvetia.data.model.CalcResult;
import com.dalvetia.dalvetia.data.model.ClientToken;
import com.dalvetia.dalvetia.data.model.GameBean;
import com.dalvetia.dalvetia.data.model.GameSkuIds;
import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.NotModel;
import com.dalvetia.dalvetia.data.model.OrderBean;
import com.dalvetia.dalvetia.data.model.User;

import rx.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {


    /* 游戏列表 */
    @GET("api/games/list.json")
    Observable<JsonResult<List<GameBean>>> listGames(@Query("page") String page,
                                       @Query("per_page") String per_page);

    /* 单个游戏详情 */
    @GET("api/games/info.json")
    Call<JsonResult<GameBean>> getGameInfo(@Query("id") String id);


    /* 登陆 */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<ClientToken> login(@Field("username") String username, @Field("password") String password,
                          @Field("grant_type") String grant_type);

    /**
     * Posts to the same oauth/token path as login and likewise returns a bare ClientToken rather
     * than a JsonResult. The two requests differ only by the extra refresh_token field and the
     * grant_type value the caller passes.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<ClientToken> requestToken(@Field("username") String username, @Field("password") String password,
                                   @Field("refresh_token") String refresh_token,
                                   @Field("grant_type") String grant_type);

    /* 注册 */
    @FormUrlEncoded
    @POST("api/users/sign_up.json")
    Call<JsonResult<ClientToken>> signUp(@Field("mobile") String mobile, @Field("password") String password,
                                         @Field("code") String code);



    /* 找回密码 */
    @FormUrlEncoded
    @POST("api/users/forget_password.json")
    Call<JsonResult<Boolean>> forgetPassword(@Field("mobile") String mobile, @Field("password") String password,
                                             @Field("code") String code);

    /* 更改密码 */
    @FormUrlEncoded
    @POST("api/users/change_password.json")
    Observable<JsonResult<Object>> changePassword(@Field("old_password") String old_password, @Field("new_password") String new_password);

    /* 获取短信验证码 */
    @FormUrlEncoded
    @POST("api/users/send_sms_code.json")
    Call<JsonResult<Object>> sendSmsCode(@Field("mobile") String mobile);

    /* 额度充值预下单 */
    @FormUrlEncoded
    @POST("api/prepaid_orders/charge.json")
    Call<JsonResult<String>> chargePrepaidOrder(@Field("total_amount") double totalAmout, @Field("pay_type") int pay_type);

    /* 额度退款 */
    @FormUrlEncoded
    @POST("api/prepaid_orders/refund.json")
    Observable<JsonResult<String>> refundPrepaidOrder(@Field("total_amount") String total_amount, @Field("pay_type") int pay_type,@Field("code") String code,
            @Field("alipay_account") String alipay_account,@Field("alipay_name") String alipay_name);

    /* 查询额度充值/退款订单 */
    @GET("api/prepaid_orders/info.json")
    Observable<JsonResult<String>> getPrepaidOrderInfo(@Query("serial_number") String serial_number);

    /* 创建租借游戏订单 */
    @POST("api/lease_orders/createv3.json")
    Observable<JsonResult<OrderBean>> createLeaseOrder(@Body GameSkuIds gameSkuList);

    /* 查询租借游戏订单 */
    @GET("api/lease_orders/info.json")
    Call<JsonResult<OrderBean>> getLeaseOrderInfo(@Query("serial_number") String serial_number);

    /* 计算租借订单 */
    @POST("api/lease_orders/calc.json")
    Observable<JsonResult<CalcResult>> calculateLeaseOrder(@Body GameSkuIds gameSkuIdList);


    /* 取消租借游戏订单 */
    @FormUrlEncoded
    @POST("api/lease_orders/cancel.json")
    Observable<JsonResult<OrderBean>> cancelLeaseOrder(@Field("serial_number") String serial_number);

    /* 支付租借游戏订单 */
    @FormUrlEncoded
    @POST("api/lease_orders/charge.json")
    Call<JsonResult<String>> chargeLeaseOrder(@Field("serial_number") String serial_number, @Field("pay_type") int pay_type);



    /* 退还租借游戏订单 */
    @FormUrlEncoded
    @POST("api/lease_orders/release.json")
    Observable<JsonResult<OrderBean>> releaseLeaseOrder(@Field("serial_number") String serial_number);

    /* 查询历史租借游戏订单 */
    @GET("api/lease_orders/my.json")
    Call<JsonResult<List<OrderBean>>> listMyLeaseOrders();

    /* 查询当前用户账户信息 */
    @GET("api/users/me.json")
    Observable<JsonResult<User>> observeCurrentUser();
    /**
     * Same users/me.json request as observeCurrentUser, but exposed as a Call. It can run with a
     * blocking execute or a callback enqueue instead of an Observable subscription.
     */
    @GET("api/users/me.json")
    Call<JsonResult<User>> getCurrentUser();

    /* 查询账户信息变更记录 */
    @GET("api/balance_histories/my.json")
    Observable<JsonResult<List<BalanceEntity>>> listBalanceHistories();

    /* 查询系统通知 */
    @GET("api/notifications/my.json")
    Observable<JsonResult<List<NotModel>>> listNotifications();


    /**
     * 查询当前用户最近一条通知
     * <p>
     * 	参数：nid 上次获取到的最近一条的通知 id
     */
    @GET("api/notifications/recent.json")
    Observable<JsonResult<NotModel>> getRecentNotification(@Query("nid") String nid);


    /**
     * 统计当前用户最近新通知数量
     *
     * 	参数 nid 上一次展示过的 id
     */
    @GET("api/notifications/count_recent.json")
    Observable<JsonResult<String>> countRecentNotifications(@Query("nid") String nid);



}
