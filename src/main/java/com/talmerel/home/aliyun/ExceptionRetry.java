/*
 * Decides, as an RxJava retryWhen handler, whether each upstream error is retried after a fixed
 * delay or ends the stream. apply routes every error through onRetry, where a timer tick asks for
 * resubscription and an error terminates.
 */
package com.talmerel.home.aliyun;

import android.util.Log;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class ExceptionRetry implements Function<Flowable<Throwable>, Publisher<?>> {

    private static final String TAG = ExceptionRetry.class.getSimpleName();
    private final int maxRetries;
    private final int retryDelayMillis;
    private final Class<? extends Exception> exceptionClass;
    /**
     * This count is shared by every subscription that uses this instance and is never reset.
     * checkRetry bumps it even when the exception class then fails to match.
     */
    private int retryCount = 0;

    /**
     * 构造方法.
     *
     * @param maxRetries 最大重试次数
     * @param retryDelayMillis 重试间隔
     * @param exceptionClass 捕获处理的异常
     */
    public ExceptionRetry(int maxRetries, int retryDelayMillis, Class<? extends Exception> exceptionClass) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.exceptionClass = exceptionClass;
    }

    private boolean checkRetry(){
        //-1无限重试，不管重试几次都返回true
        if(maxRetries == -1){
            return true;
        }
        //检测重试次数，超过限制次数会返回false
        return ++retryCount <= maxRetries;
    }

    /**
     * apply()在这里是处理异常的逻辑，被观察者会通过这里转换并判断最终是回调onError()还是onNext()
     *
     * @param objectFlowable 上游抛出的异常
     * @return 符合条件则重试，否则下游结束
     */
    @Override
    public Publisher<?> apply(Flowable<Throwable> objectFlowable) {
        //onErrorResumeNext() 接收Flowable.error()，直接回调onError()结束。
        return objectFlowable.flatMap(this::onRetry).onErrorResumeNext(Flowable::error);
    }

    public Flowable<Long> onRetry(Throwable e){
        Log.e(TAG, e.getMessage() + " RetryCount:" + retryCount);
        // Only an exact class match is retried, so subclasses end the stream. With maxRetries 2,
        // the third error sees count 3 and ends.
        if(checkRetry() && e.getClass().equals(exceptionClass)){
            return Flowable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
        }
        return Flowable.error(e);
    }
}
