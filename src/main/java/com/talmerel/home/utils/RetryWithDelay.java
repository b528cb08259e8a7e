/*
 * RxJava retryWhen handler that resubscribes after TimeoutException or NullPointerException and
 * passes every other error downstream. maxRetries is either a positive limit or one of the
 * TYPE_RETRY constants; retryCount lives on the instance and is never reset, so one instance
 * counts attempts across its whole life.
 */
package com.talmerel.home.utils;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.reactivestreams.Publisher;

public class RetryWithDelay implements Function<Flowable<Throwable>, Publisher<?>> {
    private static final int DEFAULT_RETRIES = 4;
    //retry default
    public static final int TYPE_RETRY_DEFAULT = -1;
    /**
     * For ENDLESS and TIME, checkRetry always allows another attempt; ENDLESS uses the backoff
     * table, TIME the fixed delay given to the constructor.
     */
    public static final int TYPE_RETRY_ENDLESS = -2;
    public static final int TYPE_RETRY_TIME = -3;

    private int retryCount = 0;
    private int maxRetries;
    private int retryDelayMillis;

    public RetryWithDelay(final int maxRetries, final int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    public RetryWithDelay(final int maxRetries) {
        this(maxRetries, 0);
    }

    /**
     * Increments before testing, so retryCount is the number of the attempt being decided: with a
     * limit of 3, attempts 1 to 3 pass and the fourth fails. A limit of 0, or a negative value
     * other than the constants, allows none.
     */
    private boolean checkRetry() {
        retryCount++;
        if (maxRetries == TYPE_RETRY_DEFAULT && retryCount <= DEFAULT_RETRIES) {
            return true;
        }
        if (maxRetries == TYPE_RETRY_ENDLESS || maxRetries == TYPE_RETRY_TIME) {
            return true;
        }
        if (retryCount <= maxRetries) {
            return true;
        }
        return false;
    }

    private int getDelay() {
        // Backoff table: the default of four retries waits 0, 1000, 4000 and 10000 ms, and endless
        // mode continues at 30000 ms from the fifth retry on. A positive limit keeps the
        // constructor delay.
        if (maxRetries == TYPE_RETRY_DEFAULT || maxRetries == TYPE_RETRY_ENDLESS) {
            switch (retryCount) {
                case 1:
                    retryDelayMillis = 0;
                    break;
                case 2:
                    retryDelayMillis = 1000;
                    break;
                case 3:
                    retryDelayMillis = 4000;
                    break;
                case 4:
                    retryDelayMillis = 10000;
                    break;
                default:
                    retryDelayMillis = 30000;
                    break;
            }
        }
        return retryDelayMillis;
    }

    @Override
    public Publisher<?> apply(final Flowable<Throwable> attempts) throws Throwable {
        return attempts
                .flatMap(new Function<Throwable, Publisher<?>>() {
                    @Override
                    public Publisher<?> apply(Throwable throwable) {
                        LogUtils.d(throwable.getLocalizedMessage() + retryCount);
                        if (checkRetry() && throwable instanceof TimeoutException) {
                            // A timer emission triggers resubscription, while Flowable.error ends
                            // retrying with that error.
                            return Flowable.timer(getDelay(), TimeUnit.MILLISECONDS);
                        }
                        if (checkRetry() && throwable instanceof NullPointerException) {
                            return Flowable.timer(getDelay(), TimeUnit.MILLISECONDS);
                        }
                        return Flowable.error(throwable);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, Publisher<?>>() {
                    @Override
                    public Publisher<?> apply(Throwable throwable) throws Throwable {
                        return Flowable.error(throwable);
                    }
                });
    }
}
