/*
 * Rewrites marked Retrofit GET requests so that their first method argument becomes the URL query.
 * Any request that is not a GET, lacks the marker, has no Retrofit Invocation tag or has no
 * arguments is passed on unchanged. The same applies if the rebuilt URL fails to parse.
 */
package com.talmerel.arch.net.base;

import com.talmerel.arch.utils.RetrofitUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Invocation;

/**
 * 将带有get_query_key标记的GET请求的第一个参数拼接到URL上
 */
public class GetParamsInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(newRequest(request));
    }

    private Request newRequest(Request request) {
        // The commons-lang equals tolerates null, so a missing method falls through as a non-GET.
        if (!StringUtils.equals(request.method(), "GET")) {
            //如果不是GET请求，直接返回，不作处理
            return request;
        }
        String url = request.url().toString();
        if (!StringUtils.contains(url, "?get_query_key")) {
            //如果不包含get_query_key字符串，不作处理
            return request;
        }
        //调用的什么方法
        Invocation invocation = request.tag(Invocation.class);
        // Requests not built by Retrofit carry no Invocation tag.
        if (invocation == null) {
            return request;
        }
        List<?> arguments = invocation.arguments();
        if (arguments.isEmpty()) {
            return request;
        }
        Object param = arguments.get(0);
        // The split is on the literal marker (the ? is escaped for the regex), and only the text
        // before it is kept; "/user/list?get_query_key&x=1" keeps "/user/list", so anything after
        // the marker is dropped.
        HttpUrl newurl = HttpUrl.parse(url.split("\\?get_query_key")[0] + RetrofitUtils.toUrl(param));
        // HttpUrl.parse returns null for an unparseable string; the original request is then sent
        // rather than failing.
        if (newurl == null) {
            return request;
        }
        return request.newBuilder()
                .url(newurl)
                .build();
    }

}
