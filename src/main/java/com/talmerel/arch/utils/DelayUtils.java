/*
 * Runs a callback once on the main thread after a delay, and cancels it if the lifecycle owner is
 * destroyed first. A one-shot RxJava timer and a lifecycle observer each undo the other: the timer
 * removes the observer when it fires, and the observer disposes the timer on ON_DESTROY.
 */
package com.talmerel.arch.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 延时工具：到时在主线程回调，owner 销毁时取消
 */
public class DelayUtils {

    public interface OnDelayEndListener {
        void onDelayEnd();
    }

    public static void create(long millis, OnDelayEndListener listener, LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        // An already destroyed owner will send no ON_DESTROY to cancel the timer, so nothing is
        // scheduled.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // A one-element array lets the observer reach the Disposable that is only assigned
        // afterwards.
        Disposable[] timer = new Disposable[1];
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this);
                    timer[0].dispose();
                }
            }
        };
        timer[0] = Flowable.timer(millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    lifecycle.removeObserver(observer);
                    listener.onDelayEnd();
                });
        // Added only after timer[0] is set, so the observer never meets a null Disposable.
        lifecycle.addObserver(observer);
    }
}
