/*
 * Declares the server API as Retrofit POST endpoints returning RxJava Observables, with each
 * relative path resolved against the base URL given to RetrofitClient. There are two calling
 * styles. Calls tagged with the header encode:1 send a prepared String as the raw body and get
 * back a Gson JsonPrimitive. Calls tagged encode:0 are form-encoded from a TreeMap of fields and
 * get back a typed JsonBean. Nothing is sent until an Observable is subscribed, and each
 * subscription sends the request again.
 */
package com.brarolin.sdk.utils.network;

import com.brarolin.sdk.bean.DaiJinQuanBean;
import com.brarolin.sdk.bean.DownBoxBean;
import com.brarolin.sdk.bean.GiftBean;
import com.brarolin.sdk.bean.GongGaoBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.KeFuBean;
import com.brarolin.sdk.bean.MoreGameBean;
import com.brarolin.sdk.bean.NewGiftBean;
import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.bean.TipsBean;
import com.brarolin.sdk.bean.UpdateInfoBean;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import java.util.TreeMap;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * The path has no leading slash, so with a base ending in sdk/ this becomes
     * …/sdk/v1/Login/accountLogin. The String body goes through the scalars converter as is, and
     * Gson must find a single JSON primitive in the reply, not an object or array.
     */
    @POST("v1/Login/accountLogin")
    @Headers("encode:1")
    Observable<JsonPrimitive> loginByAccount(@Body String params);
    @POST("v1/Login/accountRegister")
    @Headers("encode:1")
    Observable<JsonPrimitive> registerByAccount(@Body String params);

    /**
     * Mobile login and registration follow the same raw-body pattern; the caller builds the
     * String.
     */
    @POST("v1/Login/mobileLogin")
    @Headers("encode:1")
    Observable<JsonPrimitive> loginByMobile(@Body String params);
    @POST("v1/Login/mobileRegister")
    @Headers("encode:1")
    Observable<JsonPrimitive> registerByMobile(@Body String params);
    /**
     * Like the other encode:1 calls, this has no typed result, so the caller reads the
     * JsonPrimitive itself.
     */
    @POST("v1/Login/oneRegister")
    @Headers("encode:1")
    Observable<JsonPrimitive> registerOneClick(@Body String params);

    /**
     * 强制更新
     */
    @POST("v1/Login/forceUpdate")
    @FormUrlEncoded
    @Headers("encode:0")
    Observable<JsonBean<UpdateInfoBean>> getForceUpdateInfo(@FieldMap TreeMap<String, String> map);

    /**
     * 获取公告
     */
    @POST("v1/Notice/index")
    @FormUrlEncoded
    @Headers("encode:0")
    Observable<JsonBean<NoticeBean>> getNotices(@FieldMap TreeMap<String, String> map);
    /**
     * Setting a notice's status uses the raw-body style, unlike the form-encoded notice fetch
     * above it.
     */
    @POST("v1/Notice/setStatus")
    @Headers("encode:1")
    Observable<JsonPrimitive> setNoticeStatus(@Body String params);

    @POST("v1/Login/autoLogin")
    @Headers("encode:1")
    Observable<JsonPrimitive> autoLogin(@Body String params);
    /**
     * Listing, defaulting and adding alternate accounts all use raw bodies and return
     * JsonPrimitive.
     */
    @POST("v1/AltAccount/list")
    @Headers("encode:1")
    Observable<JsonPrimitive> listAltAccounts(@Body String params);
    @POST("v1/AltAccount/setDefault")
    @Headers("encode:1")
    Observable<JsonPrimitive> setDefaultAltAccount(@Body String params);
    @POST("v1/Remission/index")
    @Headers("encode:1")
    Observable<JsonPrimitive> getRemissionIndex(@Body String params);
    @POST("v1/Remission/getDefault")
    @Headers("encode:1")
    Observable<JsonPrimitive> getDefaultRemission(@Body String params);

    /**
     * The five Voice calls differ only in path; each is a separate POST with its own body.
     */
    @POST("v1/Voice/list")
    @Headers("encode:1")
    Observable<JsonPrimitive> listVoice(@Body String params);
    @POST("v1/Voice/add")
    @Headers("encode:1")
    Observable<JsonPrimitive> addVoice(@Body String params);
    @POST("v1/Voice/delete")
    @Headers("encode:1")
    Observable<JsonPrimitive> deleteVoice(@Body String params);
    @POST("v1/Voice/power")
    @Headers("encode:1")
    Observable<JsonPrimitive> setVoicePower(@Body String params);
    @POST("v1/Voice/apply")
    @Headers("encode:1")
    Observable<JsonPrimitive> applyVoice(@Body String params);

    @POST("v1/DataStream/sdkConfig")
    @Headers("encode:1")
    Observable<JsonPrimitive> fetchSdkConfig(@Body String params);

    /**
     * 更多游戏
     */
    @POST("v1/game/index")
    @FormUrlEncoded
    @Headers("encode:0")
    Observable<JsonBean<MoreGameBean>> getMoreGames(@FieldMap TreeMap<String, String> map);

    /**
     * 添加小号
     */
    @POST("v1/AltAccount/add")
    @Headers("encode:1")
    Observable<JsonPrimitive> addAltAccount(@Body String params);

    /**
     * 代金券列表
     */
    @POST("v1/Coupon/index")
    @FormUrlEncoded
    @Headers("encode:0")
    Observable<JsonBean<DaiJinQuanBean>> getCouponIndex(@FieldMap TreeMap<String, String> map);

    /**
     * 获取福利tips
     */
    @POST("v1/Tips/welfare")
    @FormUrlEncoded
    @Headers("encode:0")
    Observable<JsonBean<TipsBean>> getWelfareTips(@FieldMap TreeMap<String, String> map);

    /**
     * The RealName calls, including the login, out and setTime ones below, all use the raw-body
     * style.
     */
    @POST("v1/RealName/getRealName")
    @Headers("encode:1")
    Observable<JsonPrimitive> getRealName(@Body String params);
    @POST("v1/RealName/check")
    @Headers("encode:1")
    Observable<JsonPrimitive> checkRealName(@Body String params);

    /**
     * SDK客服
     */
    @POST("v1/Service/index")
    @FormUrlEncoded
    @Headers("encode:0")
    Observable<JsonBean<KeFuBean>> getCustomerService(@FieldMap TreeMap<String, String> map);

    @POST("v1/Login/checkUser")
    @Headers("encode:1")
    Observable<JsonPrimitive> checkUser(@Body String params);

    /**
     * 修改密码
     */
    @POST("v1/Login/changePassword")
    @Headers("encode:1")
    Observable<JsonPrimitive> changePassword(@Body String params);

    /**
     * Mobile and password changes are split into separate check and change calls; nothing here
     * links them, so any sequencing lies with the caller.
     */
    @POST("v1/Login/changeMobileSmsCheck")
    @Headers("encode:1")
    Observable<JsonPrimitive> verifyMobileSmsForChange(@Body String params);

    @POST("v1/Login/changeMobile")
    @Headers("encode:1")
    Observable<JsonPrimitive> changeMobile(@Body String params);

    @POST("v1/Login/changeSmsCheck")
    @Headers("encode:1")
    Observable<JsonPrimitive> verifySmsForChange(@Body String params);

    @POST("v1/Login/changePasswordSms")
    @Headers("encode:1")
    Observable<JsonPrimitive> changePasswordBySms(@Body String params);

    @POST("v1/RealName/login")
    @Headers("encode:1")
    Observable<JsonPrimitive> realNameLogin(@Body String params);
    @POST("v1/RealName/out")
    @Headers("encode:1")
    Observable<JsonPrimitive> realNameLogout(@Body String params);
    @POST("v1/RealName/setTime")
    @Headers("encode:1")
    Observable<JsonPrimitive> setRealNameTime(@Body String params);

    /**
     * The three Pay calls are independent requests; nothing here carries a result from one into
     * the next.
     */
    @POST("v1/Pay/index")
    @Headers("encode:1")
    Observable<JsonPrimitive> getPayIndex(@Body String params);

    @POST("v1/Pay/getMoney")
    @Headers("encode:1")
    Observable<JsonPrimitive> getPayMoney(@Body String params);

    @POST("v1/Pay/getTradeNo")
    @Headers("encode:1")
    Observable<JsonPrimitive> getTradeNo(@Body String params);

    /**
     * Like every call here, the report only goes out once the returned Observable is subscribed.
     */
    @POST("v1/DataStream/report")
    @Headers("encode:1")
    Observable<JsonPrimitive> reportDataStream(@Body String params);

    /**
     * 设置角色
     */
    @POST("v1/Role/set")
    @Headers("encode:1")
    Observable<JsonPrimitive> setRole(@Body String params);

    /**
     * 礼包列表
     */
    @POST("v1/Gift/index")
    @FormUrlEncoded
    @Headers("encode:0")
    Observable<JsonBean<GiftBean>> getGiftIndex(@FieldMap TreeMap<String, String> map);

    /**
     * TreeMap keeps its keys sorted, so the form fields go out in ascending key order; Retrofit
     * rejects a null map, key or value.
     */
    @POST("v1/Gift/tips")
    @FormUrlEncoded
    @Headers("encode:0")
    Observable<JsonBean<NewGiftBean>> getNewGiftTips(@FieldMap TreeMap<String, String> map);

    /**
     * 领取礼包
     */
    @POST("v1/Gift/take")
    @Headers("encode:1")
    Observable<JsonPrimitive> takeGift(@Body String params);

    /**
     * Taking a coupon uses a raw body even though the coupon list is form-encoded.
     */
    @POST("v1/Coupon/take")
    @Headers("encode:1")
    Observable<JsonPrimitive> takeCoupon(@Body String params);

    /**
     * 获取聊天群组信息
     */
    @POST("v1/ChatTools/getGroup")
    @Headers("encode:1")
    Observable<JsonPrimitive> getChatGroup(@Body String params);

    /**
     * 红包领取信息
     */
    @POST("v1/ChatTools/takePacketsInfo")
    @Headers("encode:1")
    Observable<JsonPrimitive> fetchPacketsInfo(@Body String params);

    /**
     * 发红包
     */
    @POST("v1/ChatTools/packets")
    @Headers("encode:1")
    Observable<JsonPrimitive> sendPackets(@Body String params);

    /**
     * 抢红包
     */
    @POST("v1/ChatTools/takePackets")
    @Headers("encode:1")
    Observable<JsonPrimitive> receivePackets(@Body String params);

    @POST("v1/ChatTools/updateUser")
    @Headers("encode:1")
    Observable<JsonPrimitive> updateChatUser(@Body String params);

    @POST("v1/Toolbox/send")
    @Headers("encode:1")
    Observable<JsonPrimitive> sendToolbox(@Body String params);
    /**
     * The type argument of JsonBean tells Gson what to build from the reply, here DownBoxBean.
     */
    @POST("v1/Toolbox/downBox")
    @FormUrlEncoded
    @Headers("encode:0")
    Observable<JsonBean<DownBoxBean>> getDownBox(@FieldMap TreeMap<String, String> map);

    /**
     * 聊天公告列表
     */
    @POST("v1/ChatTools/noticeList")
    @FormUrlEncoded
    @Headers("encode:0")
    Observable<JsonBean<GongGaoBean>> getNoticeList(@FieldMap TreeMap<String, String> map);

}
