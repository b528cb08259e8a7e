/*
 * Base fragment that calls the IView hooks at fixed points of the lifecycle. initData runs after
 * attach, initView and the optional EventBus registration run when the view is created, loadData
 * runs once the view exists, and loadDataAfterAnimation runs once after the first enter animation.
 * On the first layout it pins the binding root's height to the measured pixels. Subclasses opt in
 * to EventBus by overriding isRegisterEventBus.
 */
package com.talmerel.arch.fragment;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.viewbinding.ViewBinding;

import com.talmerel.arch.model.BaseViewModel;
import com.blankj.utilcode.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class GFragment<B extends ViewBinding, M extends BaseViewModel<?>> extends PlugFragment<B, M>
        implements IView
{
    public final String TAG = getClass().getSimpleName();
    
    @Override
    protected View onCreateView() {
        LogUtils.dTag(TAG, TAG + "页面初始化");
        // Registration is attempted on every view creation but unregistration only in onDestroy, so
        // a recreated view skips registering when the instance is already registered.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView runs before super.onCreateView, which only returns the view built during
        // onAttach, so the binding is already usable here.
        initView();
        
        GFragment.this.getBind().getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public synchronized void onGlobalLayout() {
                // The binding is cleared on detach, so a layout pass after that returns without
                // touching the view.
                if(GFragment.this.getBind() == null) {
                    return;
                }
                // Removing the listener first makes the height pinning happen once per created
                // view.
                GFragment.this.getBind().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = getBind().getRoot().getLayoutParams();
                // Swaps the height rule for fixed pixels. For example, a match-parent root laid
                // out at 1920 px is set to exactly 1920 px.
                layoutParams.height = getBind().getRoot().getHeight();
                getBind().getRoot().setLayoutParams(layoutParams);
            }
        });
        
        return super.onCreateView();
    }
    
    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        loadData();
    }
    
    @Override
    protected void onEnterAnimationEnd(Animator animator) {
        super.onEnterAnimationEnd(animator);
        // The flag belongs to the instance, so a later enter animation does not load again.
        if (firstAnimation) {
            loadDataAfterAnimation();
            firstAnimation = false;
        }
    }
    
    private boolean firstAnimation = true;
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initData();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        LogUtils.dTag(TAG, TAG + "页面已销毁");
    }
    
    @Override
    public boolean isRegisterEventBus() {
        return false;
    }
}
