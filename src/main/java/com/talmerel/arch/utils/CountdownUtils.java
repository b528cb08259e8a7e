/*
 * Timer helpers on RxJava that tie each subscription to a View through RxLife and deliver ticks on
 * the Android main thread to an OnCountdownListener. countdown counts down a number of seconds and
 * reports finish and errors. The positiveCountdown variants count up from zero: one ticks every
 * second, the other uses a custom period and also reports finish at a target count. Both return
 * the Disposable so callers can stop them early.
 */
package com.talmerel.arch.utils;

import android.view.View;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subscribers.ResourceSubscriber;

import java.util.concurrent.TimeUnit;

/**
 * 倒计时工具
 */
public class CountdownUtils {

  /**
   * 倒计时
   *
   * @param time 时长，秒
   * @param view 绑定 View 的生命周期
   */
  public static void countdown(
    int time,
    View view,
    OnCountdownListener onCountdownListener
  ) {
    // intervalRange emits 0 through time, starting immediately; with time 3 the listener gets 3,
    // 2, 1, 0 and then onFinish from onComplete.
    Flowable.intervalRange(0, time + 1, 0, 1, TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .to(RxLife.to(view, true))
      .subscribe(new ResourceSubscriber<Long>() {

        @Override
        public void onNext(Long aLong) {
          long seconds = time - aLong;
          onCountdownListener.onNext(seconds);
        }

        @Override
        public void onError(Throwable throwable) {
          onCountdownListener.onError(throwable);
        }

        @Override
        public void onComplete() {
          onCountdownListener.onFinish();
        }
      });
  }

  /**
   * 正序倒计时
   * @param view 绑定 View 的生命周期
   * @param onCountdownListener 倒计时监听
   * @return Disposable 使用 disposable.dispose()，可以解除绑定
   */
  public static Disposable positiveCountdown(View view, OnCountdownListener onCountdownListener) {
    // The first tick, 0, arrives after one second; the count keeps rising until the subscription
    // is disposed.
    return Observable.interval(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .to(RxLife.to(view, false))
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {
            onCountdownListener.onNext(aLong);
          }
        });
  }

  /**
   * 正序倒计时
   * @param view 绑定 View 的生命周期
   * @param period 间隔，毫秒
   * @param totalTime 计数到该值时回调 onFinish
   * @param onCountdownListener 倒计时监听
   */
  public static Disposable positiveCountdown(View view, int period, int totalTime, OnCountdownListener onCountdownListener) {
    return Observable.interval(period, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .to(RxLife.to(view, false))
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {
            onCountdownListener.onNext(aLong);
            // onFinish fires once, when the count equals totalTime, and ticks keep coming
            // afterwards; with a period of 100 and totalTime 50, it fires on the 51st tick, about
            // 5.1 seconds in.
            if (aLong == totalTime) {
              onCountdownListener.onFinish();
            }
          }
        });
  }

  /**
   * onNext receives the remaining seconds from countdown and the elapsed tick count from the
   * positiveCountdown variants; onError is called only by countdown.
   */
  public interface OnCountdownListener {
    void onNext(long t);

    void onFinish();

    void onError(Throwable t);
  }

}
