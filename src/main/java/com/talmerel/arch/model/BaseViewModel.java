/*
 * Links a view model to its fragment through a weak reference and offers helpers bound to that
 * fragment. getRxLife ties Rx streams to the fragment's lifecycle, and getCompose applies the
 * shared network scheduler. getString prefers the fragment's resources. setView only attaches when
 * no reference is held, and clear drops the reference so another view can be attached.
 */
package com.talmerel.arch.model;

import com.talmerel.arch.fragment.GFragment;
import com.dalbezo.arch.net.base.XApi;
import com.blankj.utilcode.util.StringUtils;
import com.rxjava.rxlife.RxConverter;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.core.FlowableTransformer;

import java.lang.ref.WeakReference;

/**
 * ViewModel的抽象类
 */
public abstract class BaseViewModel<V extends GFragment<?, ?>> {

    public static final String TAG = BaseViewModel.class.getSimpleName();
    /**
     * Weak, so the view model does not keep the fragment alive; getView returns null once it is
     * collected.
     */
    private WeakReference<V> viewWeakReference;

    public <T> RxConverter<T> getRxLife() {
        // The binding uses whatever getView returns at call time, which is null before setView or
        // after clear.
        return RxLife.to(getView());
    }

    public <T> FlowableTransformer<T, T> getCompose() {
        return flowable -> flowable
                .compose(XApi.getScheduler());
    }

    public String getString(int res) {
        V view = getView();
        if (view == null || !view.isAdded()) {
            // Falls back to application resources when the view is unset, detached or already
            // collected.
            return StringUtils.getString(res);
        }
        return view.getString(res);
    }

    public V getView() {
        return viewWeakReference == null ? null : viewWeakReference.get();
    }

    public void setView(V view) {
        // Later calls are ignored while a reference exists, even one whose fragment has been
        // collected, until clear resets it.
        if (viewWeakReference == null) {
            viewWeakReference = new WeakReference<>(view);
        }
    }

    public void clear() {
        // Expects setView to have run earlier.
        viewWeakReference.clear();
        viewWeakReference = null;
    }

}
