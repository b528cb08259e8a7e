/* Replacement for RxLife (not served): an Observable whose subscriptions are disposed when their scope ends. */
package com.rxjava.rxlife;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final RxConverter.Scope scope;

    ObservableLife(Observable<T> upstream, RxConverter.Scope scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return bound().subscribe(onNext);
    }

    private Observable<T> bound() {
        if (scope == null) {
            return upstream;
        }
        AtomicReference<Runnable> unbind = new AtomicReference<>();
        // Disposing the subscription seen below doFinally also ends the binding.
        return upstream.doFinally(() -> {
            Runnable action = unbind.getAndSet(null);
            if (action != null) {
                action.run();
            }
        }).doOnSubscribe(disposable -> unbind.set(scope.bind(disposable::dispose)));
    }
}
