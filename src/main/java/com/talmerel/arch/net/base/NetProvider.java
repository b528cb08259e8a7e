/*
 * Configuration contract the networking layer reads: interceptors, timeouts, logging, HTTPS,
 * cookies, date format, progress dispatch and a request handler. Only handleError has a default.
 */
package com.talmerel.arch.net.base;

import java.util.List;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 网络配置信息
 */
public interface NetProvider {


    /**
     * 设置处理的拦截器
     */
    List<Interceptor> configInterceptors();

    /**
     * 连接超时时长
     */
    long configConnectTimeoutMills();

    /**
     * 读取超时时长
     */
    long configReadTimeoutMills();

    /**
     * 是否开启日志打印
     */
    boolean configLogEnable();

    /**
     * 配置自定义的HTTPS
     */
    void configHttps(OkHttpClient.Builder builder);

    /**
     * 配置Cookie
     */
    CookieJar configCookie();


    /**
     * The default returns false without acting, so implementers override it only to react to a
     * NetErrorException.
     */
    default boolean handleError(NetErrorException e) {
        return false;
    }

    /**
     * Date format used when (de)serialising dates.
     */
    String formatDate();


    /**
     * 是否开启文件上传/下载进度监听
     */
    boolean dispatchProgressEnable();

    /**
     * XInterceptor calls this handler's hooks around each request.
     */
    RequestHandler configHandler();
}
