/*
 * Builds a centred dialog whose content comes either from a ViewBinding class named by a
 * DialogBinder annotation on the subclass chain, or from onCreateView. The constructor runs
 * initData and then newBind. newBind wraps the content in llControlHeight inside an outer layout
 * of screen width and screen height minus the status bar. onCreate later runs initView and
 * initListener. Taps on the outer layout, outside the clickable content, dismiss the dialog when
 * mCancelable holds and the close-on-touch-outside flag is true; that flag is either set
 * explicitly or read lazily from the theme.
 */
package com.talmerel.arch.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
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
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 居中显示的对话框基类：
 * 内容宽度为屏幕宽度，高度为内容高度，外层容器高度为屏幕高度-状态栏高度；
 * 点击内容以外区域时按设置关闭对话框。
 *
 * @param <B> 通过 DialogBinder 注解指定的 ViewBinding 类型
 */

public abstract class BaseDialog<B extends ViewBinding> extends AppCompatDialog {

    /**
     * Mirrors the platform cancelable flag so the outside-click handler can read it; it starts
     * true, matching a default dialog.
     */
    protected boolean mCancelable = true;
    /**
     * Cached outside-touch result; canceledOnTouchOutsideSet tells whether it is valid, whether it
     * came from setCanceledOnTouchOutside or from the first theme lookup.
     */
    private boolean canceledOnTouchOutside = true;
    private boolean canceledOnTouchOutsideSet = false;
    // 用于控制高度的布局
    protected LinearLayout llControlHeight;
    //获得屏幕尺寸
    private final DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
    //ViewBinding
    private B binder;

    public BaseDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * initData is called from this super constructor, so it runs before subclass field
     * initializers and before the content view is built.
     */
    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initData();
        newBind();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These hooks run at onCreate, after newBind, so getBind already returns the inflated
        // binding on the annotation path.
        initView();
        initListener();
    }

    protected void onSetCancelable(boolean cancelable) {
    }

    /**
     * onSetCancelable fires only when the value actually changes, so setting the same value twice
     * triggers no hook.
     */
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        if (mCancelable != cancelable) {
            mCancelable = cancelable;
            onSetCancelable(cancelable);
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Enabling outside cancel also forces mCancelable to true without calling onSetCancelable,
        // so the outer click handler can act.
        if (cancel && !mCancelable) {
            mCancelable = true;
        }
        canceledOnTouchOutside = cancel;
        canceledOnTouchOutsideSet = true;
    }

    /**
     * Returns the explicit setting if one exists; otherwise it reads
     * android:windowCloseOnTouchOutside from the dialog context's theme once, defaults to true,
     * and caches the result.
     */
    protected boolean shouldWindowCloseOnTouchOutside() {
        if (!canceledOnTouchOutsideSet) {
            int[] attr = new int[]{android.R.attr.windowCloseOnTouchOutside};
            TypedArray array = getContext().obtainStyledAttributes(attr);
            canceledOnTouchOutside = array.getBoolean(0, true);
            array.recycle();
            canceledOnTouchOutsideSet = true;
        }
        return canceledOnTouchOutside;
    }

    @Override
    public void dismiss() {
        // Unwraps one ContextWrapper layer. If the base is an Activity that is finishing or
        // destroyed, the call returns without dismissing. For non-Activity bases, any throwable
        // from super.dismiss is swallowed.
        Context context = getContext();
        if (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            super.dismiss();
        } else {
            try {
                super.dismiss();
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * Assembles the tree outer LinearLayout, then llControlHeight, then the content view;
     * requestWindowFeature on the annotation path has to precede the setContentView call below.
     */
    private void newBind() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setGravity(Gravity.CENTER);

        llControlHeight = new LinearLayout(getContext());
        llControlHeight.setOrientation(LinearLayout.VERTICAL);
        llControlHeight.setGravity(Gravity.CENTER);

        Class<B> clz = getViewBindingClass();

        View view = null;

        // Without an annotation, the subclass supplies the view and the window keeps its theme
        // title, background and dim settings.
        if (clz == null) {
            //高度需要自身决定
            view = onCreateView();
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            try {
                // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) with
                // attach false, so llControlHeight supplies layout params but the view is added by
                // hand below.
                binder = (B) clz.getMethod("inflate", LayoutInflater.class,
                                ViewGroup.class, boolean.class).
                        invoke(null, getLayoutInflater(), llControlHeight, false);
                view = binder.getRoot();
            } catch (Exception e) {
                // A reflection failure is only logged; view stays null and the check below throws.
                e.printStackTrace();
            }
        }
        if (view == null) {
            throw new NullPointerException("content view is null");
        }
        // A clickable content view consumes its own taps, so only taps on the surrounding outer
        // layout reach the dismiss listener.
        view.setClickable(true);
        view.setFocusable(true);
        llControlHeight.addView(view);
        linearLayout.addView(llControlHeight);
        // 外层容器高度为屏幕高度减去状态栏高度，
        // 内容布局的高度在onAttachedToWindow里面设置为WRAP_CONTENT。
        int statusHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        // Example: a 1080 by 2340 px screen with a 90 px status bar gives an outer layout of 1080
        // by 2250 px.
        int height = dm.heightPixels - statusHeight;
        setContentView(linearLayout, new AppBarLayout.LayoutParams(dm.widthPixels, height));
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Width matches the outer layout's dm.widthPixels, leaving only the height to the content.
        llControlHeight.setLayoutParams(new LinearLayout.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Walks up from the runtime class and stops at BaseDialog itself. The first class carrying
     * DialogBinder wins, so a subclass annotation overrides its parent's. Returns null if none is
     * found.
     */
    private Class<B> getViewBindingClass() {
        Class clz = getClass();
        while (clz != null) {
            //不是BaseDialog的子类，退出
            if (!(clz != BaseDialog.class
                    && BaseDialog.class.isAssignableFrom(clz))) {
                break;
            }

            //判断是否使用注解 DialogBinder
            if (!clz.isAnnotationPresent(DialogBinder.class)) {
                clz = clz.getSuperclass();
                continue;
            }

            DialogBinder binder = (DialogBinder) clz.getAnnotation(DialogBinder.class);
            if (binder != null) {
                // The raw Class cast lets the annotation's class value be narrowed to Class<B> as
                // an unchecked cast.
                return (Class<B>) (Class) binder.viewBinding();
            }

            clz = clz.getSuperclass();
        }
        return null;
    }

    /**
     * Null when the dialog takes its content from onCreateView instead of an annotation.
     */
    public B getBind() {
        return binder;
    }

    /**
     * Override to supply content when no DialogBinder annotation exists; it is called during
     * construction, and returning null makes construction throw.
     */
    protected View onCreateView() {
        return null;
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();
}
