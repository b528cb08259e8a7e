/*
 * Runs one payment at a time through Alipay or WeChat and reports success or failure to a single
 * stored listener. pay stores the listener and dispatches on the request's source; Alipay's result
 * comes back on a worker thread and is posted to the main-thread handler, while a WeChat result
 * arrives only when wxpayResult is called. Either path calls the listener once and then clears it,
 * so a further result with no new pay call is dropped.
 */
package com.talmerel.home.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.talmerel.home.net.entity.request.CreatePayOrderRequest;
import com.talmerel.home.net.entity.response.CreatePayOrderResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.apache.commons.lang3.StringUtils;

import java.util.Map;

public class PayUtils {

    private OnPayResultListener onPayResultListener;
    public Integer source;
    public PayUtils(){}

    /**
     * Bound to the main looper so onResult runs on the UI thread, whichever thread posted the
     * message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1 -> {
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    if (onPayResultListener != null) {
                        // Only resultStatus "9000" counts as success; any other status, including
                        // a missing one, reports false.
                        onPayResultListener.onResult(StringUtils.equals(result.get("resultStatus"), "9000"));
                        onPayResultListener = null;
                    }
                }
            }
        }
    };

    private static final class InstanceHolder {
        static final PayUtils instance = new PayUtils();
    }

    public static PayUtils getInstance() {
        return InstanceHolder.instance;
    }

    public void pay(CreatePayOrderRequest request, CreatePayOrderResponse data, OnPayResultListener onPayResultListener) {
        // Stored before dispatch; a source other than 1 or 2 starts no payment but still replaces
        // the stored listener.
        this.onPayResultListener = onPayResultListener;
        if (request.getSource() == 1) {
            alipay(data);
        } else if (request.getSource() == 2) {
            wxpay(data);
        }
    }

    private void wxpay(CreatePayOrderResponse data) {
        // The order response's prepayId field carries a JSON object whose partnerId, prepayId,
        // packageValue, noncestr, timestamp and sign entries are copied into the WeChat request.
        JsonObject jsonObject = new Gson().fromJson(data.getPrepayId(), JsonObject.class);
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = jsonObject.get("partnerId").getAsString();
        request.prepayId= jsonObject.get("prepayId").getAsString();
        request.packageValue = jsonObject.get("packageValue").getAsString();
        request.nonceStr= jsonObject.get("noncestr").getAsString();
        request.timeStamp= jsonObject.get("timestamp").getAsString();
        request.sign= jsonObject.get("sign").getAsString();
        WxUtils.getInstance().getWxApi().sendReq(request);
    }

    private void alipay(CreatePayOrderResponse data) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(SystemUtils.getActivity());
            Map<String, String> result = alipay.payV2(data.getOrderInfoStr(), true);
            Message msg = new Message();
            // 1 is the only code handleMessage acts on.
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void wxpayResult(boolean b) {
        if (onPayResultListener != null) {
            onPayResultListener.onResult(b);
            onPayResultListener = null;
        }
    }

    public interface OnPayResultListener {
        /**
         * 支付结果
         *
         * @param isSuccess 是否支付成功
         */
        void onResult(boolean isSuccess);
    }
}
