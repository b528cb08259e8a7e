/*
 * Base for Material bottom sheet dialogs whose content must come from a ViewBinding class named by
 * a DialogBinder annotation; construction fails without one. The constructor runs initData and
 * inflates the binding into llControlHeight inside an outer LinearLayout, while initView and
 * initListener wait for onCreate. Clicks on the outer layout, outside the clickable bound root,
 * dismiss the sheet when both cancel flags allow it.
 */
package com.dalbezo.arch.ui.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.viewbinding.ViewBinding;

import com.dalbezo.arch.annotation.DialogBinder;

import java.lang.reflect.Method;

@SuppressWarnings("unused")
public abstract class BottomSheetDialog<B extends ViewBinding> extends com.google.android.material.bottomsheet.BottomSheetDialog {
    private B binder;

    protected boolean mCancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean canceledOnTouchOutsideSet = false;

    private final DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

    protected LinearLayout llControlHeight;

    /**
     * Always passes theme 0. initData runs inside this superclass constructor, before subclass
     * field initializers.
     */
    public BottomSheetDialog(@NonNull Context context) {
        super(context, 0);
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
        // onSetCancelable is called only when the flag actually changes.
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
     * Reads windowCloseOnTouchOutside from the theme on first use, defaulting to true. The
     * outside-click handler reads canceledOnTouchOutside directly, so the theme value only affects
     * it after this method has run.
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
        // Unlike BaseDialog, there is no onCreateView fallback, so an unannotated subclass fails
        // here.
        if (viewBindingClass == null) {
            throw new NullPointerException("viewBindingClass is null");
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        Method inflate;
        try {
            inflate = viewBindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binder = (B) inflate.invoke(null, getLayoutInflater(), llControlHeight, false);
            viewContent = binder.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
            viewContent = null;
        }

        if (viewContent == null) {
            throw new NullPointerException("content view is null");
        }
        //设置内容点击事件不向下传递
        viewContent.setClickable(true);
        viewContent.setFocusable(true);
        llControlHeight.addView(viewContent);
        contentView.addView(llControlHeight);
        // The outer layout spans the full screen width and wraps its height, so the sheet sizes
        // itself to its content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView, layoutParams);
        // After setContentView, the outer layout has a parent container; color 0 makes that parent
        // transparent so the bound root's own background shows.
        final ViewParent parent = contentView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).setBackgroundColor(0);
        }
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canceledOnTouchOutside is true by default, so a cancelable dialog dismisses on
                // outside clicks unless told otherwise.
                if (mCancelable && canceledOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies full width and wrap-content height to llControlHeight once the dialog is
        // attached.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        llControlHeight.setLayoutParams(layoutParams);
    }


    @SuppressWarnings("unchecked")
    private Class<B> getViewBindingClass() {
        // Returns the binding of the most derived annotated class, stopping before
        // BottomSheetDialog; a null result makes newBind throw.
        Class<?> applicationThemeClz = this.getClass();
        while (applicationThemeClz != null && applicationThemeClz != BottomSheetDialog.class && BottomSheetDialog.class.isAssignableFrom(applicationThemeClz)) {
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
    /**
     * Shortcut to the string resources of the dialog's context.
     */
    public String getString(@StringRes int id) {
        return getContext().getString(id);
    }

}
