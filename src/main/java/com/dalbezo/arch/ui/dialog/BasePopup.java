/*
 * Shows a QMUINormalPopup backed by a ViewBinding next to an anchor view whenever that view is
 * clicked. The constructor sets the anchor's click listener, runs initData and inflates the
 * binding named by a DialogBinder annotation. The popup itself is built lazily on the first show,
 * and only then do initView and initListener run, once.
 */
package com.dalbezo.arch.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.popup.QMUINormalPopup;

import java.lang.reflect.Method;

public abstract class BasePopup<B extends ViewBinding> {
    private B binder;
    private final Context context;
    private QMUINormalPopup homeSelectPopup;
    private final View anchor;

    public BasePopup(View view) {
        this.context = view.getContext();
        this.anchor = view;
        // Replaces any click listener the anchor already had.
        this.anchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show();
            }
        });
        initData();
        setViewBinding();
    }


    @SuppressWarnings({"unchecked"})
    private void setViewBinding() {
        // Uses the one-argument inflate, so the root has no parent. With no annotation the class
        // is null and the call throws inside the try, so binder stays null after the stack trace
        // is printed.
        try {
            final Method inflate;
            Class<B> bindingClass = getViewBindingClass();
            inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
            binder = (B) inflate.invoke(null, LayoutInflater.from(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public B getBinder() {
        return binder;
    }
     /**
      * The first call builds and configures the popup, and later calls reuse it with the same
      * settings.
      */
     public void show() {
         if (homeSelectPopup == null)
             init();
         homeSelectPopup.show(anchor);
     }

     public void dismiss(){
         // Does nothing if called before the first show, because the popup does not exist yet.
         if (homeSelectPopup != null)
             homeSelectPopup.dismiss();
     }

    /**
     * Called once, from show. The binding root becomes the popup's content, so binder must be set
     * by then.
     */
    private void init() {
        homeSelectPopup = new QMUINormalPopup(getContext(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 弹出方向
        homeSelectPopup.preferredDirection(1);
        homeSelectPopup.view(binder.getRoot());
        homeSelectPopup.radius(SizeUtils.dp2px(8));
        homeSelectPopup.edgeProtection(SizeUtils.dp2px(20));
        homeSelectPopup.dimAmount(0.7f);
        // 动画样式
        homeSelectPopup.animStyle(3);
        initView();
        initListener();
    }

    protected abstract void initData();

    protected abstract  void initView();

    protected abstract void initListener();

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    private Class<B> getViewBindingClass() {
        Class<?> applicationThemeClz = this.getClass();
        // The most derived annotated class wins, and the search stops before BasePopup itself.
        while (applicationThemeClz != null && applicationThemeClz != BasePopup.class && BasePopup.class.isAssignableFrom(applicationThemeClz)) {
            if (applicationThemeClz.isAnnotationPresent(DialogBinder.class)) {
                final DialogBinder binder = applicationThemeClz.getAnnotation(DialogBinder.class);
                if (binder != null) {
                    return (Class<B>) binder.viewBinding();
                }
            }
            applicationThemeClz = applicationThemeClz.getSuperclass();
        }
        return null;
    }
}
