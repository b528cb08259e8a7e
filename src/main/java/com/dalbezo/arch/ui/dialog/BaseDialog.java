/*
 * Base for AppCompat dialogs whose content comes from a ViewBinding class named by a DialogBinder
 * annotation on the subclass, or from onCreateView when no class is annotated. The constructor
 * runs initData and then builds the content, while initView and initListener wait for onCreate.
 * The content is wrapped in two LinearLayouts. The outer one fills the window, and its clicks
 * count as outside touches that dismiss the dialog, subject to the cancel flags. The inner one,
 * llControlHeight, holds the bound root.
 */
package com.dalbezo.arch.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBinding;

import com.dalbezo.arch.annotation.DialogBinder;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Method;

@SuppressWarnings("unused")
public abstract class BaseDialog<B extends ViewBinding> extends AppCompatDialog {
    private B binder;

    /**
     * Mirrors the platform cancelable flag so that subclasses and the outside-click handler can
     * read it; onSetCancelable fires only when the flag changes.
     */
    protected boolean mCancelable = true;
    private boolean canceledOnTouchOutside = true;
    /**
     * canceledOnTouchOutside only has meaning once this is true, set either by
     * setCanceledOnTouchOutside or by the lazy theme lookup.
     */
    private boolean canceledOnTouchOutsideSet = false;
    /**
     * Field initializers run after the AppCompatDialog constructor, so getContext works here and
     * dm is ready before newBind uses it.
     */
    private final DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

    protected LinearLayout llControlHeight;

    public BaseDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * initData runs inside this superclass constructor, before any subclass field initializers, so
     * it must not rely on them.
     */
    public BaseDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initData();
        newBind();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        if (mCancelable != flag) {
            mCancelable = flag;
            onSetCancelable(flag);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Allowing outside cancel also turns cancelable back on.
        if (cancel && !mCancelable) {
            mCancelable = true;
        }
        canceledOnTouchOutside = cancel;
        canceledOnTouchOutsideSet = true;
    }

    /**
     * Reads windowCloseOnTouchOutside from the dialog's theme once, defaulting to true, and caches
     * the result. An earlier setCanceledOnTouchOutside call takes precedence over the theme.
     */
    protected boolean shouldWindowCloseOnTouchOutside() {
        if (!canceledOnTouchOutsideSet) {
            TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
            canceledOnTouchOutside = a.getBoolean(0, true);
            a.recycle();
            canceledOnTouchOutsideSet = true;
        }
        return canceledOnTouchOutside;
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    protected void onSetCancelable(boolean flag) {

    }

    /**
     * Unwraps the context one level, since the dialog's context may wrap the activity. If that
     * gives an Activity that is destroyed or finishing, the dismiss is skipped; in the
     * non-Activity case, any Throwable from the platform dismiss is discarded.
     */
    @Override
    public void dismiss() {
        Context context = getContext();
        if (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed() || ((Activity)context).isFinishing()) {
                return;
            }

            super.dismiss();
        }
        else {
            try {
                super.dismiss();
            } catch (Throwable e) {

            }
        }
    }

    public B getBinder() {
        return binder;
    }

    @SuppressWarnings("unchecked")
    private void newBind() {
        LinearLayout contentView = new LinearLayout(getContext());
        contentView.setGravity(Gravity.CENTER);
        llControlHeight = new LinearLayout(getContext());
        llControlHeight.setOrientation(LinearLayout.VERTICAL);
        llControlHeight.setGravity(Gravity.CENTER);
        View viewContent;
        Class<B> viewBindingClass = getViewBindingClass();
        // Without an annotation, the subclass must return a view from onCreateView, and the window
        // feature, background and dim flag below are left unchanged.
        if (viewBindingClass == null) {
            viewContent = onCreateView();
        }
        else {
            // requestWindowFeature has to come before setContentView, which runs further down.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            Method inflate;
            try {
                inflate = viewBindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // Inflates against llControlHeight without attaching, so the root gets layout
                // params from that parent. Any reflection failure leaves the content null, which
                // ends in the exception below.
                binder = (B) inflate.invoke(null, getLayoutInflater(), llControlHeight, false);
                viewContent = binder.getRoot();
            } catch (Exception e) {
                e.printStackTrace();
                viewContent = null;
            }
        }
        if (viewContent == null) {
            throw new NullPointerException("content view is null");
        }
        //设置内容点击事件不向下传递
        viewContent.setClickable(true);
        viewContent.setFocusable(true);
        llControlHeight.addView(viewContent);
        contentView.addView(llControlHeight);
        // The content box takes 95% of the screen width and 95% of the height left after the
        // status bar. For example, 1080 by 2340 pixels with an 80-pixel status bar gives 1026 by
        // 2147.
        int height = dm.heightPixels - ImmersionBar.getStatusBarHeight(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) ((dm.widthPixels) * (0.95)), (int) (height * (0.95)));
        setContentView(contentView, layoutParams);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Honours the cancelable state and falls back to the theme value when unset.
                if (mCancelable && shouldWindowCloseOnTouchOutside()) {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Once the dialog is attached, llControlHeight gets the full screen width and wraps its
        // content's height inside the outer box.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        llControlHeight.setLayoutParams(layoutParams);
    }

    protected View onCreateView() {
        return null;
    }

    @SuppressWarnings("unchecked")
    private Class<B> getViewBindingClass() {
        // Walks from the runtime class up toward BaseDialog, stopping before it, and returns the
        // binding of the first annotated class, so the most derived annotation wins. Returns null
        // when no class is annotated.
        Class<?> applicationThemeClz = this.getClass();
        while (applicationThemeClz != null && applicationThemeClz != BaseDialog.class && BaseDialog.class.isAssignableFrom(applicationThemeClz)) {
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
