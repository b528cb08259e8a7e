/*
 * Adapts a RequestHandler into an OkHttp interceptor. The handler may replace the request before
 * it proceeds and the response afterwards. A null handler passes both through unchanged.
 */
package com.talmerel.arch.net.base;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

public class XInterceptor implements Interceptor {

    RequestHandler handler;

    public XInterceptor(RequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (handler != null) {
            // Whatever the handler returns is sent as is.
            request = handler.onBeforeRequest(request, chain);
        }
        okhttp3.Response proceed = chain.proceed(request);
        if (null != handler) {
            okhttp3.Response proceed1 = handler.onAfterRequest(proceed, chain);
            // A null result from onAfterRequest keeps the network response.
            if (proceed1 != null) {
                return proceed1;
            }
        }
        return proceed;
    }
}
