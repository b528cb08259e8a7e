/*
 * Base presenter that holds its Fragment view through a weak reference, so it does not keep the
 * fragment alive. setView binds only when no reference is held; clear drops the reference, after
 * which getView returns null and setView can bind again. Helpers build on getView for strings,
 * lifecycle-bound Rx conversion and scheduler composition.
 */
package com.dalbezo.arch.presenter;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.dalbezo.arch.net.base.XApi;
import com.rxjava.rxlife.RxConverter;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.core.FlowableTransformer;

import java.lang.ref.WeakReference;

public abstract class GPresenter<V extends Fragment> {
    public static final String TAG = GPresenter.class.getSimpleName();
    private WeakReference<V> viewWeakReference = null;

    public GPresenter() {
    }

    public V getView() {
        return viewWeakReference == null ? null : viewWeakReference.get();
    }

    public void setView(Fragment view) {
        if (viewWeakReference == null) {
            viewWeakReference = new WeakReference<>((V) view);
        }
    }

    /**
     * 断开
     */
    public void clear() {
        if (viewWeakReference != null) {
            viewWeakReference.clear();
            viewWeakReference = null;
        }
    }

    /**
     * 获取string
     */
    public String getString(int id) {
        V view = getView();
        // Falls back to application resources when the fragment is gone or not added, because
        // Fragment.getString needs an attached context.
        return view == null || !view.isAdded() ? StringUtils.getString(id) : view.getString(id);
    }

    public <T> RxConverter<T> getRxLife() {
        // Ties an Rx stream to the current view's lifecycle, so setView must already have been
        // called.
        return RxLife.to(getView());
    }

    public <T> FlowableTransformer<T, T> getCompose() {
        // Wraps XApi's shared scheduler transformer so it can be passed to compose on any
        // Flowable.
        return flowable -> flowable.compose(XApi.getScheduler());
    }

}
