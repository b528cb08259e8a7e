/*
 * A subscriber base that turns every BtbutlerResponse and every stream error into one of two
 * callbacks: onResponse with the data on code 0, or onFail with a BtbutlerNetException. onNext
 * rejects a null response and turns non-zero codes into exceptions. On success it first hands the
 * data to BthomePretreatment for caching. onError maps the throwable to an app error code, may
 * send the user to a login screen, and then calls onFail.
 */
package com.talmerel.home.net;

import com.talmerel.home.fragment.login.LoginSelectFragment;
import com.talmerel.home.fragment.login.MobileLoginPwdFragment;
import com.talmerel.home.utils.LoginStatusInfo;
import com.talmerel.home.utils.SystemUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonParseException;
import com.dalbezo.arch.net.base.XApi;
import com.dalbezo.arch.net.valid.ValidException;

import io.reactivex.rxjava3.subscribers.ResourceSubscriber;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import org.json.JSONException;

/**
 * 网络请求结果与错误的统一回调
 */
public abstract class ApiSubscriber<T> extends ResourceSubscriber<BtbutlerResponse<T>> {

    public static final String TAG = "ApiSubscriber";

    @Override
    protected void onStart() {
        super.onStart();
        // onRequest runs once when the subscription starts, before any response arrives.
        onRequest();
    }

    protected void onRequest() {

    }

    @Override
    public void onNext(BtbutlerResponse<T> response) {
        if (Objects.isNull(response)) {
            onError(new BtbutlerNetException(BtbutlerNetException.APP_NO_DATA_ERROR, "Response is no data."));
            return;
        }
        // code is an Integer, so it is compared with Objects.equals rather than ==.
        if (!Objects.equals(response.getCode(), 0)) {
            // 返回码为 1 时错误内容在 data 中
            if (Objects.equals(response.getCode(), 1)) {
                // For code 1 the data field is expected to be a String holding the error text.
                onError(new BtbutlerNetException(response.getCode(), (String) response.getData()));
                return;
            }
            onError(new BtbutlerNetException(response.getCode(), response.getMsg()));
            return;
        }
        // Device mappings are cached before onResponse, so code in onResponse can already look
        // them up by device id or iotId.
        BthomePretreatment.processing(response.getData());
        onResponse(response.getData());
    }


    @Override
    public void onError(Throwable e) {
        // 请求异常处理
        if (e != null) {
            BtbutlerNetException nse;
            // Exceptions thrown by onNext pass through unchanged. For example, an
            // UnknownHostException becomes code 602 with a fixed message.
            if (e instanceof BtbutlerNetException) {
                nse = (BtbutlerNetException) e;
            } else if (e instanceof UnknownHostException) {
                LogUtils.eTag(TAG, e);
                nse = new BtbutlerNetException(BtbutlerNetException.APP_NO_CONNECT_ERROR, "网络连接异常");
            } else if (e instanceof JSONException
                    || e instanceof JsonParseException) {
                //  对应 App 数据解析错误
                LogUtils.eTag(TAG, e);
                nse = new BtbutlerNetException(BtbutlerNetException.APP_PARSE_ERROR, "JSON解析异常");
            } else if (e instanceof ValidException) {
                nse = new BtbutlerNetException(BtbutlerNetException.APP_VALID_ERROR, e.getMessage());
            } else if (e instanceof SocketTimeoutException) {
                nse = new BtbutlerNetException(BtbutlerNetException.APP_VALID_ERROR, "网络连接超时");
            } else {
                LogUtils.eTag(TAG, e);
                // App 其他异常
                nse = new BtbutlerNetException(BtbutlerNetException.APP_OTHER_ERROR, e.getMessage());
            }

            // The login redirect runs only when the subclass keeps the common handler and a common
            // provider is configured, and onFail is called in either case.
            if (useCommonErrorHandler()) {
                if (XApi.getCommonProvider() != null) {
                    handleError(nse);
                }
            }
            // When e is null, neither the redirect nor onFail runs.
            onFail(nse);
        }
    }

    /**
     * 返回 true 将执行基础方法,否则不接收
     *
     * @return true base method
     */
    protected boolean useCommonErrorHandler() {
        return true;
    }


    private void handleError(BtbutlerNetException e) {
        // Only NOT_LOGIN (10403) is acted on: the back stack is cleared and one of two login
        // screens opens, chosen by the LoginStatusInfo flag.
        if (Objects.equals(e.getCode(), BtbutlerNetException.NOT_LOGIN)) {
            LogUtils.d(TAG, "handleError: not login");
            if (LoginStatusInfo.getInstance().isSupportUmengLogin()) {
                SystemUtils.startFragmentAndPopAll(LoginSelectFragment.class);
            } else {
                SystemUtils.startFragmentAndPopAll(MobileLoginPwdFragment.class);
            }
        }
    }


    @Override
    public void onComplete() {
        // Nothing
    }

    protected abstract void onResponse(T t);

    protected abstract void onFail(BtbutlerNetException e);
}
