/*
 * Lifecycle template on top of PlugFragment that runs the IGFragment hooks in a fixed order:
 * onAttach calls initData, and onCreateView logs, registers with EventBus when isRegisterEventBus
 * opts in, and calls initView before super builds the view. onViewCreated then calls loadData, and
 * the end of the first enter animation calls loadDataAfterAnimation on this fragment and on its
 * direct child GFragments. Start data travels through the process-wide CacheMemoryUtils cache
 * under keys made of the target class's simple name plus an index. onDestroy undoes the EventBus
 * registration.
 */
package com.dalbezo.arch.fragment;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.eventbus.EventBus;

import java.util.List;

/**
 * 1、增加对ViewBinding的支持，可配合@FragmentBinder注解快速构建一个Fragment类，省下样板代码的书写
 * 2、增加对MVP的默认支持，通过泛型指定对应的ViewBinding与Presenter
 * 3、一般情况下，不建议使用XML里使用< ... /fragment >引用本类型的Fragment，而是通过QMUIFragment里的startFragment进行加载
 * 4、增加对初始化与数据加载情况的区分，对于一些较为耗时的View初始化，使用loadData方法实现，直接initView方法可用于一些便于开始显示的初始化操作
 *
 * @see GPresenter
 */
public abstract class GFragment<B extends ViewBinding, P extends GPresenter<? extends Fragment>> extends PlugFragment<B, P> implements IGFragment {
    /**
     * Simple name of the runtime subclass, so each subclass logs under its own tag.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * Cleared after the first enter animation, so later enter animations do not run the
     * after-animation loading again.
     */
    private boolean firstAnimation = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initData();
    }

    @Override
    public View onCreateView() {
        //初始化之前执行
        LogUtils.dTag(TAG, TAG + "页面初始化");
        // isRegisterEventBus is checked again in onDestroy, so it must return the same value at
        // both points or register and unregister will not pair up.
        if (isRegisterEventBus()) {
            //需要注册事件总线时在这里添加
            EventBus.getDefault().register(this);
        }
        //初始化View之前执行
        initView();
        //初始化View
        return super.onCreateView();
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        //视图创建完执行
        loadData();
    }

    @Override
    public void onEnterAnimationEnd(Animator animator) {
        super.onEnterAnimationEnd(animator);
        if (firstAnimation) {
            //在进入页面的动画执行完整后执行
            loadDataAfterAnimation();
            // Only fragments held directly by this fragment's child manager are reached;
            // grandchildren are not called from here.
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof GFragment) {
                    IGFragment gFragment = (IGFragment) fragment;
                    gFragment.loadDataAfterAnimation();
                }
            }
            firstAnimation = false;
        }
    }

    /**
     * 配合startFragmentWithData、getStartData来获取Fragment内所要使用的数据，该数据仅能使用一次，之后则被删除
     * 通过get方法获取到的数据实质是同一个，如果其中一个更改了值，另外一个Fragment获取的数据也会受到影响
     */
    public void startFragmentWithData(GFragment fragment, Object... data) {
        // Keys are the target's simple name plus index: starting a DetailFragment with ("a", 5)
        // stores "a" under "DetailFragment0" and 5 under "DetailFragment1". Two targets of the
        // same class share these keys, so a later call overwrites earlier entries.
        startFragment(fragment);
        for (int i = 0; i < data.length; i++) {
            CacheMemoryUtils.getInstance().put(fragment.getClass().getSimpleName() + i, data[i]);
        }
    }

    public void startAndDestroyFragmentWithData(GFragment fragment, Object... data) {
        // Here the data is cached before the switch is requested, whereas startFragmentWithData
        // requests the switch first.
        for (int i = 0; i < data.length; i++) {
            CacheMemoryUtils.getInstance().put(fragment.getClass().getSimpleName() + i, data[i]);
        }
        startFragmentAndDestroyCurrent(fragment);
    }

    public <T> T getStartData(int index) {
        // Reading removes the entry, so a second call with the same index no longer finds the
        // value. The cast is unchecked, so a wrong T fails only where the caller uses the result.
        Object data = CacheMemoryUtils.getInstance().get(getClass().getSimpleName() + index);
        CacheMemoryUtils.getInstance().remove(getClass().getSimpleName() + index);
        return (T) data;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        LogUtils.dTag(TAG, TAG + "页面已销毁");
    }

    //以下是一些预设的扩展操作
    public boolean isRegisterEventBus() {
        return false;
    }
}
