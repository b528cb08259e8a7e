/*
 * Runs UI timers on the main thread with RxJava, tying each subscription to the given view through
 * RxLife. countdown reports the remaining seconds down to zero and then finishes. The
 * positiveCountdown variants count upward with no end and return a Disposable for the caller to
 * dispose. All variants report through OnCountdownListener.
 */
package com.talmerel.home.utils;

import android.view.View;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subscribers.ResourceSubscriber;

import java.util.concurrent.TimeUnit;

public class CountdownUtils {
    public static void countdown(int time, View actionView, final OnCountdownListener onCountdownListener) {
        // intervalRange emits time + 1 values from 0 with no initial delay, one per second. For
        // example, time 3 gives 0 to 3, reported as 3, 2, 1, 0, followed by onComplete.
        Flowable.intervalRange(0, time + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(actionView, true))
                .subscribe(new ResourceSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        long seconds = time - aLong;
                        onCountdownListener.onNext(seconds);
                    }

                    @Override
                    public void onError(Throwable t) {
                        onCountdownListener.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        onCountdownListener.onFinish();
                    }
                });

    }

    public static Disposable positiveCountdown(View actionView, OnCountdownListener onCountdownListener) {
        // The first tick, with value 0, arrives after one second. Only a Consumer is supplied, so
        // this variant calls only onNext and never calls onError or onFinish.
        return Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(actionView, false))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onCountdownListener.onNext(aLong);
                    }
                });
    }


    /**
     * period is in milliseconds. onFinish fires once on tick number totalTime, but ticks keep
     * coming until disposed.
     */
    public static Disposable positiveCountdown(View actionView, int period, int totalTime, OnCountdownListener onCountdownListener) {
        return Observable.interval(period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(actionView, false))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onCountdownListener.onNext(aLong);
                        // Ticks start at 0, so with period 100 and totalTime 10, onFinish fires on
                        // the eleventh tick, about 1100 ms in.
                        if (aLong == totalTime) {
                            onCountdownListener.onFinish();
                        }
                    }
                });
    }

    public interface OnCountdownListener {
        void onNext(long seconds);

        void onError(Throwable t);

        void onFinish();
    }

}
