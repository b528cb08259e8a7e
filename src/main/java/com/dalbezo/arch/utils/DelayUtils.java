/*
 * Starts a one-shot RxJava timer on the main thread and binds its subscription to the owner's
 * lifecycle through RxLife. The subscriber passes itself to the listener before the timer runs, so
 * the caller can cancel, and calls onDelayEnd on the single emission.
 */
package com.dalbezo.arch.utils;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.ResourceSubscriber;

import java.util.concurrent.TimeUnit;

/**
 * 延时执行: runs the listener on the main thread after the delay, unless the owner is destroyed first.
 */
public class DelayUtils {

    public interface OnDelayEndListener {
        void onDelayEnd();

        /**
         * Hands over the pending delay, which disposing cancels.
         */
        void onSubscribe(Disposable d);
    }

    public static void create(long millis, OnDelayEndListener listener, LifecycleOwner owner) {
        // The timer emits one value after the delay, then completes; the scheduler puts both on
        // the main thread.
        Flowable.timer(millis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .to(RxLife.<Long>to(owner))
                .subscribe(new ResourceSubscriber<Long>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        listener.onSubscribe(this);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        listener.onDelayEnd();
                    }

                    // Errors are dropped, so onDelayEnd is not called and the listener hears
                    // nothing.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
