/* Replacement for RxLife (not served): ends an Rx subscription with the life of what it serves, a LifecycleOwner
   (when its lifecycle reaches DESTROYED) or a View (when it is detached from its window). */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    private RxLife() {
    }

    /**
     * Bound to the owner's lifecycle. A null owner (e.g. a presenter whose view is gone) gives an unbound
     * subscription, since there is no lifecycle to follow.
     */
    public static <T> RxConverter<T> to(LifecycleOwner owner) {
        return new RxConverter<>(owner == null ? null : lifecycle(owner.getLifecycle()), false);
    }

    /**
     * Bound to the view's attachment: disposed when it is detached from its window (a view not attached yet is
     * waited for). With onMain, items are also delivered on the main thread.
     */
    public static <T> RxConverter<T> to(View view, boolean onMain) {
        return new RxConverter<>(view(view), onMain);
    }

    private static RxConverter.Scope lifecycle(Lifecycle lifecycle) {
        return end -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    end.run();
                }
            };
            onMain(() -> {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    end.run();
                } else {
                    lifecycle.addObserver(observer);
                }
            });
            return () -> onMain(() -> lifecycle.removeObserver(observer));
        };
    }

    private static RxConverter.Scope view(View view) {
        return end -> {
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    end.run();
                }
            };
            onMain(() -> view.addOnAttachStateChangeListener(listener));
            return () -> onMain(() -> view.removeOnAttachStateChangeListener(listener));
        };
    }

    /**
     * Lifecycles and views are touched on the main thread only.
     */
    private static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
