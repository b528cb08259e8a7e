/*
 * Wraps the callback-based Aliyun PanelDevice for one iotId in RxJava Flowables that each emit a
 * single result and then complete. getProperties, setProperties and wakeup first run check(),
 * which logs in through AliyunUtils.loginAndResult and initializes the PanelDevice only if it is
 * not yet initialized. wakeup() sends the wakeUpDevice service three times, then polls the device
 * properties until the low-power status reads 1, with retries and a 20-second limit. invokeService
 * builds the service JSON, can wake the device first, and retries SDK timeouts before mapping the
 * outcome to an AliyunResult. All operations share the one panelDevice instance.
 */
package com.talmerel.home.aliyun.panel;

import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.alink.linksdk.tools.AError;
import com.talmerel.home.aliyun.AliyunResult;
import com.talmerel.home.aliyun.AliyunUtils;
import com.talmerel.home.aliyun.ExceptionRetry;
import com.talmerel.home.aliyun.ExecuteTypeEnum;
import com.talmerel.home.aliyun.WakeupDeviceException;
import com.talmerel.home.aliyun.iot.response.properties.PropertiesData;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.talmerel.arch.utils.JsonUtils;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import lombok.Data;

import org.reactivestreams.Publisher;

/**
 * Each instance is bound to one iotId and holds one PanelDevice; SDK initialization waits until
 * check() runs inside a subscribed operation.
 */
public class RxPanelDevice {
    private final static String TAG = RxPanelDevice.class.getSimpleName();

    /**
     * Public and non-final; the Flowables here read this field when they run, not when they are
     * built.
     */
    public PanelDevice panelDevice;
    /**
     * 阿里云设备iotId
     */
    private final String iotId;

    public String getIotId() {
        return iotId;
    }

    /**
     * Creates the PanelDevice but does not initialize it; init() does that lazily the first time
     * an operation passes the login step.
     */
    public RxPanelDevice(String iotId) {
        this.iotId = iotId;
        this.panelDevice = new PanelDevice(iotId);
    }

    /**
     * 反初始化，在不使用阿里云设备连接时，应当注意是否需要反初始化物模型设备
     */
    public void unInit() {
        // The isInit guard makes a repeated unInit, or one before any operation, do nothing; the
        // PanelDevice object is kept, so a later check() goes through init() again if isInit then
        // reports false.
        if (panelDevice != null && panelDevice.isInit()) {
            panelDevice.uninit();
        }
    }

    /**
     * Builds the wakeUpDevice service request as JSON with empty BaseIdentifierArgs, taking the
     * iotId from the PanelDevice rather than from the iotId field.
     */
    private String getIdentifier() {
        Identifier<BaseIdentifierArgs> identifier = new Identifier<>(panelDevice.getIotId());
        identifier.setIdentifier("wakeUpDevice");
        identifier.setArgs(new BaseIdentifierArgs());
        return JsonUtils.toJson(identifier);
    }

    /**
     * 唤醒设备
     */
    public Flowable<PanelResult> wakeup() {
        // The whole sequence, login check included, is resubscribed through ExceptionRetry with 1
        // and 500 ms when a WakeupDeviceException escapes; other errors, such as a failed login or
        // init, pass straight through.
        return _wakeup().retryWhen(new ExceptionRetry(1, 500, WakeupDeviceException.class));
    }

    /**
     * Runs check(), then the wakeup calls, then the status poll; a failed check is turned into a
     * plain Exception carrying its message, which ends the stream.
     */
    private Flowable<PanelResult> _wakeup() {
        return check()
                .flatMap(new Function<PanelResult, Publisher<? extends Boolean>>() {
                    @Override
                    public Publisher<? extends Boolean> apply(PanelResult result) throws Throwable {
                        if (result.getResult()) {
                            return wakeupNoResult();
                        }
                        return Flowable.error(new Exception(result.getMessage()));
                    }
                })
                .flatMap(new Function<Boolean, Flowable<PanelResult>>() {
                    @Override
                    public Flowable<PanelResult> apply(Boolean aBoolean) throws Throwable {
                        // The Boolean from wakeupNoResult is not inspected; whether the device
                        // woke is decided only by the property poll.
                        return getWakeupResult();
                    }
                });
    }

    /**
     * 唤醒设备
     */
    private Flowable<Boolean> wakeupNoResult() {
        // Sends the service three times, 300 ms apart, blocking the subscribing thread for about
        // 900 ms in total; the callbacks of the first two calls are ignored.
        return Flowable.create((FlowableOnSubscribe<Boolean>) emitter -> {
            LogUtils.dTag(TAG, "正在唤醒猫眼");
            panelDevice.invokeService(getIdentifier(), (success, result) -> {
            });
            Thread.sleep(300);

            LogUtils.dTag(TAG, "正在唤醒猫眼");
            panelDevice.invokeService(getIdentifier(), (success, result) -> {
            });
            Thread.sleep(300);

            LogUtils.dTag(TAG, "正在唤醒猫眼");
            // Only this third callback emits, passing the SDK success flag; if it never fires, the
            // Flowable neither emits nor completes.
            panelDevice.invokeService(getIdentifier(), (success, result) -> {
                if (!emitter.isCancelled()) {
                    emitter.onNext(success);
                    emitter.onComplete();
                }
            });
            Thread.sleep(300);
        }, BackpressureStrategy.LATEST);
    }

    /**
     * 获取唤醒设备返回结果
     */
    private Flowable<PanelResult> getWakeupResult() {
        // Queries device properties and turns them into a PanelResult; success needs the parsed
        // data to carry a lowPowerMode whose lowPowerStatus equals 1.
        return Flowable.create((FlowableOnSubscribe<PanelResult>) emitter -> {
            LogUtils.dTag(TAG, "正在查询猫眼状态");
            panelDevice.getProperties(new IPanelCallback() {
                @Override
                public void onComplete(boolean success, Object result) {
                    PanelResult _result = new PanelResult();
                    // An AError failure payload yields a message of the form msg(code); a failure
                    // whose payload is not an AError falls through to the null check or to
                    // parsing.
                    if (!success && result instanceof AError) {
                        AError error = (AError) result;
                        LogUtils.dTag(TAG, "查询猫眼状态失败：" + error.getMsg() + "，错误代码：" + error.getCode());
                        _result.fail(error.getMsg() + "(" + error.getCode() + ")");
                    } else if (result == null) {
                        LogUtils.dTag(TAG, "查询猫眼状态结果为空");
                        _result.fail("查询猫眼状态结果为空");
                    } else {
                        // The result's toString() is parsed as JSON into PropertiesData; a missing
                        // lowPowerMode counts as a failed wakeup rather than an error.
                        PropertiesData data = new Gson().fromJson(result.toString(), PropertiesData.class);
                        LogUtils.d(data.getData());
                        if (data.getData().getLowPowerMode() == null) {
                            LogUtils.dTag(TAG, "唤醒猫眼失败");
                            _result.fail("唤醒猫眼失败");
                        } else if (Objects.equals(data.getData().getLowPowerMode().getValue().getLowPowerStatus(), 1)) {
                            LogUtils.dTag(TAG, "唤醒猫眼成功");
                            _result.success();
                        } else {
                            LogUtils.dTag(TAG, "唤醒猫眼失败");
                            _result.fail("唤醒猫眼失败");
                        }
                    }
                    // The isCancelled guard drops a late SDK callback once the subscriber is gone,
                    // for example after the 20-second timeout has fired.
                    if (!emitter.isCancelled()) {
                        emitter.onNext(_result);
                        emitter.onComplete();
                    }
                }
            });
        }, BackpressureStrategy.LATEST)
                .flatMap(new Function<PanelResult, Publisher<PanelResult>>() {
                    @Override
                    public Publisher<PanelResult> apply(PanelResult result) throws Throwable {
                        // A failed status becomes WakeupDeviceException so that ExceptionRetry
                        // with 4 and 2000 ms re-queries only the properties, not the wakeup calls;
                        // the 20-second timeout wraps all of these attempts together, not each
                        // one.
                        if (result.getResult()) {
                            return Flowable.just(result);
                        }
                        return Flowable.error(new WakeupDeviceException(result.getMessage()));
                    }
                })
                .retryWhen(new ExceptionRetry(4, 2000, WakeupDeviceException.class))
                .timeout(20, TimeUnit.SECONDS);
    }


    /**
     * Calls the service with no wakeup step.
     */
    public Flowable<AliyunResult> invokeService(String identifier, BaseIdentifierArgs args) {
        return invokeService(identifier, args, false);
    }

    /**
     * 调用服务
     *
     * @param identifier 物模型
     * @param args       参数
     * @param isWakeup   是否需要先尝试唤醒
     */
    public Flowable<AliyunResult> invokeService(String identifier, BaseIdentifierArgs args, boolean isWakeup) {
        // The request JSON is built once, when this method is called, and reused by every retry.
        Identifier<BaseIdentifierArgs> _identifier = new Identifier<>(iotId);
        _identifier.setIdentifier(identifier);
        _identifier.setArgs(args);
        String json = JsonUtils.toJson(_identifier);

        // With isWakeup, the service is sent only after wakeup() emits; a wakeup error ends the
        // stream without the service being invoked.
        if (isWakeup) {
            return wakeup().flatMap(new Function<PanelResult, Publisher<? extends AliyunResult>>() {
                @Override
                public Publisher<? extends AliyunResult> apply(PanelResult result) throws Throwable {
                    if (!result.getResult()) {
                        AliyunResult aliyunResult = new AliyunResult(ExecuteTypeEnum.INVOKE_SERVICE);
                        aliyunResult.fail(result.getMessage());
                        aliyunResult.getExecuteType().setIdentifier(identifier);
                        return Flowable.just(aliyunResult);
                    }
                    return invokeServiceRetry(identifier, json);
                }
            });
        }
        // Without isWakeup, no login or initialization step runs before the service request.
        return invokeServiceRetry(identifier, json);
    }

    /**
     * 获取设备物模型属性
     */
    public Flowable<AliyunResult> getProperties() {
        // Runs check() first; a failed login or init becomes an error carrying its message rather
        // than a failed AliyunResult.
        return check().flatMap(new Function<PanelResult, Publisher<? extends AliyunResult>>() {
            @Override
            public Publisher<? extends AliyunResult> apply(PanelResult result) throws Throwable {
                if (result.getResult()) {
                    return getProperties();
                }
                return Flowable.error(new Exception(result.getMessage()));
            }

            private Flowable<AliyunResult> getProperties() {
                return Flowable.create((FlowableOnSubscribe<AliyunResult>) emitter -> {
                    LogUtils.dTag(TAG, "正在获取物模型属性");
                    panelDevice.getProperties(new IPanelCallback() {
                        @Override
                        public void onComplete(boolean success, Object result) {
                            AliyunResult panelResult = new AliyunResult(ExecuteTypeEnum.GET_PROPERTIES);

                            // On success the SDK result object is passed on unparsed as the
                            // AliyunResult value; on failure only the message is kept, not the
                            // code.
                            if (success) {
                                LogUtils.dTag(TAG, "获取物模型属性成功", result);
                                panelResult.success(result);
                            } else {
                                AError error = (AError) result;
                                LogUtils.dTag(TAG, "获取物模型属性失败：" + error.getMsg() + "，错误代码：" + error.getCode());
                                panelResult.fail(error.getMsg());
                            }
                            if (!emitter.isCancelled()) {
                                emitter.onNext(panelResult);
                                emitter.onComplete();
                            }
                        }
                    });
                }, BackpressureStrategy.LATEST);
            }

        });
    }

    /**
     * 设置设备物模型属性
     */
    public Flowable<AliyunResult> setProperties(String request) {
        // Same check-then-call pattern as getProperties; request is passed to the SDK as given.
        return check().flatMap(new Function<PanelResult, Publisher<? extends AliyunResult>>() {
            @Override
            public Publisher<? extends AliyunResult> apply(PanelResult result) throws Throwable {
                if (result.getResult()) {
                    return setProperties();
                }
                return Flowable.error(new Exception(result.getMessage()));
            }

            private Flowable<AliyunResult> setProperties() {
                return Flowable.create((FlowableOnSubscribe<AliyunResult>) emitter -> {
                    LogUtils.dTag(TAG, "正在设置物模型属性:" + request);
                    // The AliyunResult is created per subscription, before the SDK call, and
                    // filled in by the callback; a failure message has the form msg(code).
                    AliyunResult panelResult = new AliyunResult(ExecuteTypeEnum.SET_PROPERTIES);

                    panelDevice.setProperties(request, new IPanelCallback() {
                        @Override
                        public void onComplete(boolean success, Object result) {
                            if (!success) {
                                AError error = (AError) result;
                                LogUtils.dTag(TAG, "设置物模型属性失败：" + error.getMsg() + "，错误代码：" + error.getCode());
                                panelResult.fail(error.getMsg() + "(" + error.getCode() + ")");
                            } else {
                                panelResult.success();
                                LogUtils.dTag(TAG, "设置物模型属性成功");
                            }
                            if (!emitter.isCancelled()) {
                                emitter.onNext(panelResult);
                                emitter.onComplete();
                            }
                        }
                    });
                }, BackpressureStrategy.LATEST);
            }

        });
    }


    /**
     * Sends the prepared JSON and maps the reply to an AliyunResult tagged INVOKE_SERVICE with the
     * identifier. SDK error code 6205 and a silent SDK both become TimeoutException: the first
     * through the isTimeout flag, the second through the 2000 ms timeout operator, which applies
     * to each attempt because it sits before retryWhen. Those are resubscribed through
     * ExceptionRetry with 2 and 500 ms; any other SDK failure is emitted as a normal value with
     * result false.
     */
    private Flowable<AliyunResult> invokeServiceRetry(String identifier, String json) {
        return Flowable.create((FlowableOnSubscribe<PanelResult>) emitter -> {
            PanelResult result = new PanelResult();
            panelDevice.invokeService(json, new IPanelCallback() {
                @Override
                public void onComplete(boolean success, Object data) {
                    if (success) {
                        LogUtils.dTag(TAG, "物模型请求成功");
                        result.setResult(true);
                        result.setValue(data);
                    } else {
                        AError error = (AError) data;

                        LogUtils.dTag(TAG, "物模型请求失败：" + error.getMsg() + "，错误代码：" + error.getCode());
                        // Code 6205 sets only the timeout flag and leaves result unset, since the
                        // flatMap below turns it into an error before result is read.
                        if (Objects.equals(error.getCode(), 6205)) {
                            result.setTimeout(true);
                        } else {
                            result.setResult(false);
                        }
                        result.setMessage(error.getMsg() + "(" + error.getCode() + ")");
                    }

                    if (!emitter.isCancelled()) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                }
            });
        }, BackpressureStrategy.LATEST).timeout(2000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<PanelResult, Publisher<? extends PanelResult>>() {
                    @Override
                    public Publisher<? extends PanelResult> apply(PanelResult result) throws Throwable {
                        if (result.isTimeout()) {
                            return Flowable.error(new TimeoutException(result.getMessage()));
                        }
                        return Flowable.just(result);
                    }
                })
                .retryWhen(new ExceptionRetry(2, 500, TimeoutException.class))
                .flatMap(new Function<PanelResult, Publisher<? extends AliyunResult>>() {
                    @Override
                    public Publisher<? extends AliyunResult> apply(PanelResult result) throws Throwable {
                        // Copies message, result and value; the timeout flag is not carried over,
                        // because timed-out attempts never reach this step as values.
                        AliyunResult aliyunResult = new AliyunResult(ExecuteTypeEnum.INVOKE_SERVICE);
                        aliyunResult.setMessage(result.getMessage());
                        aliyunResult.setResult(result.getResult());
                        aliyunResult.setValue(result.getValue());
                        aliyunResult.getExecuteType().setIdentifier(identifier);
                        return Flowable.just(aliyunResult);
                    }
                });
    }

    /**
     * Logs in, then initializes the PanelDevice; a failed login short-circuits to a PanelResult
     * with result false and the login result's value and message, without touching the device.
     */
    private Flowable<PanelResult> check() {
        return AliyunUtils.loginAndResult()
                .flatMap(new Function<AliyunResult, Publisher<? extends PanelResult>>() {
                    @Override
                    public Publisher<? extends PanelResult> apply(AliyunResult result) throws Throwable {
                        if (!result.getResult()) {
                            PanelResult panelResult = new PanelResult();
                            panelResult.setResult(result.getResult());
                            panelResult.setValue(result.getValue());
                            panelResult.setMessage(result.getMessage());
                            return Flowable.just(panelResult);
                        }

                        return init();
                    }
                });
    }

    /**
     * Emits true at once, with no message, when the device is already initialized; otherwise calls
     * PanelDevice.init with the application from Utils.getApp() and emits the callback's success
     * flag with a matching message.
     */
    private Flowable<PanelResult> init() {
        return Flowable.create((FlowableOnSubscribe<PanelResult>) emitter -> {
            PanelResult result = new PanelResult();
            result.setResult(panelDevice.isInit());
            if (result.getResult()) {
                emitter.onNext(result);
                emitter.onComplete();
                return;
            }
            panelDevice.init(Utils.getApp(), (success, data) -> {
                result.setResult(success);
                if (result.getResult()) {
                    result.setMessage("初始化物模型成功");
                } else {
                    result.setMessage("初始化物模型失败");
                }
                if (!emitter.isCancelled()) {
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            });
        }, BackpressureStrategy.LATEST);
    }


    @Data
    public static class PanelResult {
        /**
         * Boxed, so it stays null until success, fail or setResult is called.
         */
        private Boolean result;
        private String message;
        private boolean isTimeout = false;
        private Object value;

        public void success() {
            this.result = true;
            this.message = "操作成功";
        }

        public void success(Object value) {
            this.success();
            this.value = value;
        }

        public void fail(String message) {
            this.result = false;
            this.message = message;
        }

        public void timeout() {
            this.timeout("操作超时");
        }

        /**
         * Sets the timeout flag and also fails the result, so result becomes false and message is
         * set.
         */
        public void timeout(String message) {
            this.isTimeout = true;
            this.fail(message);
        }
    }

}
