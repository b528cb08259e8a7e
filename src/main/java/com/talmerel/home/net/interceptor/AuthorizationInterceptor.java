/*
 * Decorates every outgoing OkHttp request with shared headers and keeps the session token current.
 * intercept builds a copy of the request carrying the value stored under the "Authorization" key
 * of the default MMKV store, plus language, time-zone and AppTag headers, then proceeds. When the
 * response carries an Authorization header, that value overwrites the stored one, so later
 * requests send the renewed token.
 */
package com.talmerel.home.net.interceptor;

import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.TimeZoneUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class AuthorizationInterceptor implements Interceptor {

    public static final String TAG = "AuthorizationInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException{
        Request newRequest = addAuthorization(chain);
        Response response = chain.proceed(newRequest);
        // Runs after proceed, so a renewed token only affects requests made after this one.
        renewalAuthorization(response);
        return response;
    }

    /**
     * 添加授权和公共请求头
     *
     * @param chain 请求链
     * @return 请求
     */
    private Request addAuthorization(Chain chain) {
        Request request = chain.request();

        Request.Builder builder = request.newBuilder();
        //添加authorization
        String authorization = MMKV.defaultMMKV().decodeString("Authorization", "");
        if (StringUtils.isNotEmpty(authorization)) {
            // addHeader appends rather than replaces, so a request that already carries
            // Authorization would send both values.
            builder.addHeader("Authorization", authorization);
        }
        builder.addHeader("Accept-Language", AppUserInfo.getInstance().getLocale().getLanguage());
        builder.addHeader("Time-Zone", TimeZoneUtils.getCurrentTimeZone());
        builder.addHeader("AppTag", "");
        return builder.build();
    }

    /**
     * 更新token
     *
     * @param response 响应
     */
    private void renewalAuthorization(Response response) {
        String authorization = response.header("Authorization");
        if (StringUtils.isNotEmpty(authorization)) {
            LogUtils.dTag(TAG, "自动续期Authorization");
            MMKV.defaultMMKV().encode("Authorization", authorization);
        }
    }
}
