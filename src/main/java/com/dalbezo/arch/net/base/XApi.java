/*
 * Keeps one lazily made instance, which caches a Retrofit per base URL and adapter choice and
 * shares one OkHttp client among them. registerProvider drops the instance, so the next
 * getInstance starts with an empty cache and builds a new client from the new provider. Callers
 * that still hold an older instance keep its clients.
 */
package com.dalbezo.arch.net.base;

import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.net.converter.gson.GsonValidConverterFactory;
import com.google.gson.GsonBuilder;
import com.talmerel.arch.net.base.NetProvider;
import com.talmerel.arch.net.base.XInterceptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * 网络请求入口: Retrofit clients for base URLs given by the caller, all built on the OkHttp client configured by the
 * registered {@link NetProvider}. Request bodies are validated before they are sent.
 */
public class XApi {
    private static NetProvider commonProvider;
    private static XApi instance;
    /**
     * Built lazily on first use and shared by every Retrofit of this instance.
     */
    private OkHttpClient client;
    /**
     * Concurrent, because getRetrofit may be called from several threads.
     */
    private final Map<String, Retrofit> retrofits = new ConcurrentHashMap<>();

    public static synchronized XApi getInstance() {
        if (instance == null) {
            instance = new XApi();
        }
        return instance;
    }

    /**
     * Sets the network configuration; clients created after this use it.
     */
    public static synchronized void registerProvider(NetProvider provider) {
        commonProvider = provider;
        // Dropping the instance is what makes the new provider take effect; cached clients are not
        // rebuilt.
        instance = null;
    }

    public static NetProvider getCommonProvider() {
        return commonProvider;
    }

    /**
     * Requests run on the IO threads and deliver on the main thread.
     */
    public static <T> FlowableTransformer<T, T> getScheduler() {
        // Applied with compose on a Flowable.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * One client per base URL (which must end with "/"); useRx adds the RxJava call adapter, so services may return
     * Flowable.
     */
    public Retrofit getRetrofit(String baseUrl, boolean useRx) {
        // The key is the URL text followed by the flag, so one URL with useRx true and one with
        // false are cached as two separate clients.
        return retrofits.computeIfAbsent(baseUrl + useRx, key -> {
            GsonBuilder gson = new GsonBuilder();
            if (commonProvider != null) {
                // Without a provider, Gson keeps its default date handling.
                gson.setDateFormat(commonProvider.formatDate());
            }
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient())
                    .addConverterFactory(GsonValidConverterFactory.create(gson.create()));
            if (useRx) {
                builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
            }
            return builder.build();
        });
    }

    /**
     * Synchronized because computeIfAbsent may build clients for different keys at the same time;
     * it ensures only one OkHttp client is created.
     */
    private synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Read once into a local, so every setting below comes from the same provider.
            NetProvider provider = commonProvider;
            if (provider != null) {
                builder.connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS)
                        .readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS);
                if (provider.configInterceptors() != null) {
                    // The provider's interceptors are added first, so they run before the handler
                    // and log interceptors.
                    builder.interceptors().addAll(provider.configInterceptors());
                }
                if (provider.configHandler() != null) {
                    builder.addInterceptor(new XInterceptor(provider.configHandler()));
                }
                if (provider.configCookie() != null) {
                    builder.cookieJar(provider.configCookie());
                }
                if (provider.configLogEnable()) {
                    // Added last among the interceptors; it logs method, URL and status code for
                    // each request once the response comes back.
                    builder.addInterceptor(chain -> {
                        okhttp3.Response response = chain.proceed(chain.request());
                        LogUtils.dTag("XApi", chain.request().method() + " " + chain.request().url() + " -> " + response.code());
                        return response;
                    });
                }
                // Called last, so it can change anything set above before the client is built.
                provider.configHttps(builder);
            }
            client = builder.build();
        }
        return client;
    }
}
