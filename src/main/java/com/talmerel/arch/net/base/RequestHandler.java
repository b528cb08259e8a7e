package com.talmerel.arch.net.base;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * 请求处理器
 */
public interface RequestHandler {

    /**
     * 请求服务器之前，可以对请求做一些操作
     */
    Request onBeforeRequest(Request request, Interceptor.Chain chain);

    /**
     * 服务器返回之后，可以对返回做一些操作
     */
    okhttp3.Response onAfterRequest(okhttp3.Response response, Interceptor.Chain chain);
}
