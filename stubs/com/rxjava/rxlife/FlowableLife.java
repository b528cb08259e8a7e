/* Replacement for RxLife (not served): a Flowable whose subscriptions are cancelled when their scope ends. */
package com.rxjava.rxlife;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import org.reactivestreams.Subscriber;

import java.util.concurrent.atomic.AtomicReference;

public final class FlowableLife<T> {
    private final Flowable<T> upstream;
    private final RxConverter.Scope scope;

    FlowableLife(Flowable<T> upstream, RxConverter.Scope scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    public void subscribe(Subscriber<? super T> subscriber) {
        bound().subscribe(subscriber);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return bound().subscribe(onNext, onError);
    }

    private Flowable<T> bound() {
        if (scope == null) {
            return upstream;
        }
        AtomicReference<Runnable> unbind = new AtomicReference<>();
        // Cancelling the subscription seen below doFinally also ends the binding.
        return upstream.doFinally(() -> {
            Runnable action = unbind.getAndSet(null);
            if (action != null) {
                action.run();
            }
        }).doOnSubscribe(subscription -> unbind.set(scope.bind(subscription::cancel)));
    }
}
