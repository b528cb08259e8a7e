/*
 * Wraps the cloud IoT API client in RxJava so that a request is sent only after a successful login
 * and its outcome arrives as one AliyunResult. request chains the login Flowable into a send made
 * on each subscription. The SDK callback fills a result, emits it once and completes. Transport
 * errors and non-200 codes arrive as failed results rather than onError, so subscribers check the
 * result flag.
 */
package com.talmerel.home.aliyun.iot;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.talmerel.home.aliyun.AliyunResult;
import com.talmerel.home.aliyun.AliyunUtils;
import com.talmerel.home.aliyun.ExecuteTypeEnum;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;

import org.reactivestreams.Publisher;

public class RxIotApiClient {

    private static final String TAG = RxIotApiClient.class.getSimpleName();

    /**
     * Created once per RxIotApiClient in the constructor and reused for every send.
     */
    private final IoTAPIClient ioTAPIClient;

    public RxIotApiClient() {
        LogUtils.dTag(TAG, "初始化");
        ioTAPIClient = new IoTAPIClientFactory().getClient();
    }

    /**
     * Holder idiom: the JVM builds the instance on the first getInstance call, using thread-safe
     * class initialization without locking.
     */
    private static final class InstanceHolder {
        static final RxIotApiClient instance = new RxIotApiClient();
    }

    public static RxIotApiClient getInstance() {
        return RxIotApiClient.InstanceHolder.instance;
    }

    /**
     * 登录阿里云后发送接口请求
     *
     * @param request 阿里云平台的http接口请求
     */
    public Flowable<AliyunResult> request(IoTRequest request) {
        return AliyunUtils.loginAndResult().flatMap(new Function<AliyunResult, Publisher<? extends AliyunResult>>() {
            @Override
            public Publisher<? extends AliyunResult> apply(AliyunResult result) throws Throwable {
                // Inside this anonymous class, request resolves to the private helper below, not
                // the outer method, so this sends the call instead of logging in again.
                if (result.getResult()) {
                    return request(request);
                }else{
                    // A failed login result is passed downstream unchanged, and no API call is
                    // made.
                    return Flowable.just(result);
                }
            }

            private Flowable<AliyunResult> request(IoTRequest request) {
                // Each subscription sends a fresh request. LATEST is enough because at most one
                // item is emitted.
                return Flowable.create(new FlowableOnSubscribe<AliyunResult>() {
                    @Override
                    public void subscribe(FlowableEmitter<AliyunResult> emitter) throws Throwable {
                        // Tagged IOT_REQUEST; the callback fills it with either the response data
                        // or a failure message.
                        final AliyunResult result = new AliyunResult(ExecuteTypeEnum.IOT_REQUEST);
                        ioTAPIClient.send(request, new IoTCallback() {
                            @Override
                            public void onFailure(IoTRequest ioTRequest, Exception e) {
                                /**
                                 * 接口调用遇到错误
                                 */
                                result.fail(e.getMessage());
                                // Emitting is skipped once the subscriber has cancelled; nothing
                                // here cancels the send itself.
                                if (!emitter.isCancelled()) {
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                }
                            }

                            // A non-200 reply with code 401 fails with the localized message
                            // followed by "(401)".
                            @Override
                            public void onResponse(IoTRequest ioTRequest, IoTResponse response) {
                                /**
                                 * code为200为成功
                                 */
                                if (response.getCode() == 200) {
                                    /**
                                     * 调用成功，获取返回的数据
                                     */
                                    LogUtils.dTag(TAG,ioTRequest.getPath(), String.valueOf(response.getData()));
                                    result.success(response.getData());
                                } else {
                                    /**
                                     * 调用失败，获取返回的code
                                     */
                                    result.fail(response.getLocalizedMsg() + "(" + response.getCode() + ")");
                                }
                                if (!emitter.isCancelled()) {
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                }
                            }
                        });
                    }
                }, BackpressureStrategy.LATEST);}
        });
    }

}
