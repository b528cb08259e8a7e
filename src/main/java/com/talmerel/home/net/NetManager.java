/*
 * Sets up the shared HTTP client settings. init registers one anonymous NetProvider with XApi, and
 * its callbacks supply the interceptors, date pattern, logging switch, timeouts and HTTPS hook.
 */
package com.talmerel.home.net;

import com.talmerel.home.net.interceptor.AuthorizationInterceptor;
import com.blankj.utilcode.util.AppUtils;
import com.talmerel.arch.net.base.NetProvider;
import com.talmerel.arch.net.base.RequestHandler;
import com.dalbezo.arch.net.base.XApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class NetManager {

    /**
     * 初始化网络参数
     */
    public static void init() {
        XApi.registerProvider(new NetProvider() {
            @Override
            public List<Interceptor> configInterceptors() {
                // Each call builds a new list whose only entry is the authorization interceptor.
                List<Interceptor> interceptors = new ArrayList<>();
                interceptors.add(new AuthorizationInterceptor());
                return interceptors;
            }

            @Override
            public CookieJar configCookie() {
                return null;
            }

            @Override
            public String formatDate() {
                // HH gives a 24-hour clock, and every field is zero-padded, so nine seconds prints
                // as 09.
                return "yyyy-MM-dd HH:mm:ss";
            }

            @Override
            public boolean configLogEnable() {
                // Logging follows the app's debuggable flag, so a release build returns false.
                return AppUtils.isAppDebug();
            }

            @Override
            public RequestHandler configHandler() {
                return null;
            }

            @Override
            public long configConnectTimeoutMills() {
                return 5000L;
            }

            @Override
            public long configReadTimeoutMills() {
                // 20 * 1000L is 20000, four times the connect value; the L suffix keeps the
                // product a long.
                return 20 * 1000L;
            }

            @Override
            public void configHttps(OkHttpClient.Builder builder) {

            }

            @Override
            public boolean dispatchProgressEnable() {
                return false;
            }
        });
    }
}
