/*
 * Wraps the payment calls: balance lookup, default coupon for an amount, order status query and
 * order creation. Each method builds a JSON object, encrypts its string with the AesCrypto
 * singleton, hands the ciphertext to a single API method and returns that Observable. The balance
 * and coupon calls read the user id from CommUtils, while the query and creation calls take it as
 * an argument. queryPayOrder sends the same payload to getPayIndex as
 * OrderRequest.checkOrderStatus.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.PayContract;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付网络请求层
 */
public class PayRequest implements PayContract.PayApi {

    /**
     * Only user and game id are sent. The balance is whatever the returned JsonPrimitive holds.
     */
    @Override
    public Observable<JsonPrimitive> getBalance() {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("userId", CommUtils.getUserId());
            dataObj.put("gameId", SdkConstants.userAgent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getPayMoney(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }

    /**
     * amount is passed as the caller's string, not a number, so a value such as "6" or "6.00"
     * reaches the server exactly as written.
     */
    @Override
    public Observable<JsonPrimitive> getDefaultCoupon(String amount) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("userId", CommUtils.getUserId());
            dataObj.put("gameId", SdkConstants.userAgent);
            dataObj.put("amount",amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getDefaultRemission(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }

    /**
     * Order numbers go under "tradeNo", the same payload and endpoint as
     * OrderRequest.checkOrderStatus.
     */
    @Override
    public Observable<JsonPrimitive> queryPayOrder(String userId, String orderNo) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("userId", userId);
            dataObj.put("tradeNo",orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getPayIndex(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }

    /**
     * Each key takes the parameter of the same name.
     */
    @Override
    public Observable<JsonPrimitive> createPayOrder(String userId, String payType, String roleId, String serverId,
                                                    String altAccount, String productName, String productDesc, String amount,
                                                    String discount, String originalPrice, String attach,
                                                    String remissionId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("userId", userId);
            // appId is filled from SdkConstants.channel, while cpsName comes from
            // CommUtils.getChannelId(), so the two channel-like fields have different sources.
            dataObj.put("appId", SdkConstants.channel);
            // deviceType is fixed to "Android", as in the other requests that send it.
            dataObj.put("deviceType", "Android");
            dataObj.put("cpsName", CommUtils.getChannelId());
            // The device id goes in as "imei", the same key CouponRequest and RedPacketRequest
            // use.
            dataObj.put("imei", CommUtils.getDeviceId());
            dataObj.put("payType", payType);
            dataObj.put("roleId", roleId);
            dataObj.put("serverId", serverId);
            dataObj.put("altAccount", altAccount);
            dataObj.put("gameId", SdkConstants.userAgent);
            dataObj.put("productName", productName);
            dataObj.put("productDesc", productDesc);
            // amount, discount and originalPrice fill "amount", "discount" and "originalPrice"
            // in that order.
            dataObj.put("amount", amount);
            dataObj.put("discount", discount);
            dataObj.put("originalPrice", originalPrice);
            dataObj.put("attach", attach);
            // A null remissionId makes put drop "remissionId", so an order without a coupon carries
            // no such key.
            dataObj.put("remissionId", remissionId);
        } catch (JSONException e) {
            // The exception is only printed; the partial object is still encrypted and passed to
            // getTradeNo.
            e.printStackTrace();
        }
        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getTradeNo(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }
}
