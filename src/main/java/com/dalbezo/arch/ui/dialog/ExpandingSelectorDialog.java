/*
 * A full-width popup placed below an anchor. Its translucent root fills the rest of the screen and
 * dismisses the popup on tap, and a frame at the top of the root holds the subclass's ViewBinding.
 * The binding class comes from the DialogBinder annotation on the subclass chain and is inflated
 * reflectively through its static inflate method. Construction calls initData, then inflates the
 * binding, then calls initView and initListener, so getBinder returns null only during initData.
 * Each show arms a one-shot layout listener that animates the frame's height from its previous
 * height to the content's measured height.
 */
package com.dalbezo.arch.ui.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

import com.dalbezo.arch.annotation.DialogBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Method;

public abstract class ExpandingSelectorDialog<B extends ViewBinding>
        extends PopupWindow {
    private final Context context;
    private B binder;
    private int initialHeight;
    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();
    private FrameLayout llDialog;
    private ValueAnimator animator;

    public ExpandingSelectorDialog(Context context) {
        super(context);
        this.context = context;
        // Runs before any view exists. It also runs before the subclass's own field initializers,
        // which later overwrite any fields they initialise.
        initData();

        View rootView = createRootView();
        rootView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });
        View contentView = null;
        // Without a DialogBinder annotation the class is null and getMethod throws. The catch only
        // prints that exception, and the null check below then throws "content view is null".
        Class<B> bindingClass = getViewBindingClass();
        try {
            Method inflateMethod = bindingClass.getMethod("inflate",
                    LayoutInflater.class, ViewGroup.class, boolean.class);
            // The frame must already exist, because it is passed as the parent for layout params
            // without attaching, and the root is then added explicitly.
            binder = (B) inflateMethod.invoke(null, LayoutInflater.from(context), llDialog, false);
            contentView = binder.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (contentView == null) {
            throw new NullPointerException("content view is null");
        }
        llDialog.addView(contentView);
        this.setWidth(getContext().getResources().getDisplayMetrics().widthPixels);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(rootView);
        init();
    }

    private void init() {
        initView();
        initListener();
    }

    public B getBinder() {
        return binder;
    }

    /**
     * Records the frame's current height as the start of the next animation. Before the first
     * layout it is 0, so the first show grows from nothing.
     */
    public void autoHeight() {
        initialHeight = llDialog.getHeight();
        addLayoutListener();
    }

    /**
     * 显示在anchor下方
     */
    public void show(View anchor) {
        // This runs even when the popup is already showing, so a repeated show re-runs the height
        // animation without repositioning.
        autoHeight();
        if (this.isShowing()) {
            return;
        }

        //设置高度
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int winHeight = getContext().getResources().getDisplayMetrics().heightPixels;

        int statusBarHeight = ImmersionBar.getStatusBarHeight(getContext());
        // The height covers the area from the anchor's bottom to the display height, plus the
        // status bar height. Example: display 2000, anchor top 300, anchor height 100, status bar
        // 80 gives 1680.
        int height = winHeight - location[1] - anchor.getHeight() + statusBarHeight;

        this.setHeight(height);

        int yOffset = location[1] + anchor.getHeight();
        showAtLocation(anchor,
                Gravity.NO_GRAVITY,
                0,
                yOffset);
    }

    private View createRootView() {
        LinearLayout rootView = new LinearLayout(context);

        LinearLayout.LayoutParams rootLayoutParams =
                new LinearLayout
                        .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);

        rootView.setLayoutParams(rootLayoutParams);
        rootView.setBackgroundColor(0x80000000);
        rootView.setOrientation(LinearLayout.VERTICAL);

        llDialog = new FrameLayout(context);
        llDialog.setFocusable(true);
        llDialog.setClickable(true);

        LinearLayout.LayoutParams contentLayoutParams =
                new LinearLayout
                        .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

        llDialog.setLayoutParams(contentLayoutParams);


        rootView.addView(llDialog);
        return rootView;
    }

    private void addLayoutListener() {
        // Removing the listener first keeps repeated autoHeight calls from stacking copies of the
        // listener.
        llDialog.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        llDialog.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            // Remeasures at the current width with an unspecified height (mode 0) to get the
            // content's natural height.
            llDialog.measure(View.MeasureSpec.makeMeasureSpec(llDialog.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, 0));
            int height = llDialog.getMeasuredHeight();
            // A zero height returns before the listener is removed, so the next layout pass tries
            // again.
            if (height == 0) {
                return;
            }

            // end() jumps a running animation to its final value before a new one starts from
            // initialHeight.
            if (animator != null && animator.isRunning()) {
                animator.end();
            }
            animator = ValueAnimator.ofInt(initialHeight, height);

            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int currentValue = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = llDialog.getLayoutParams();
                    // Caps the frame at three quarters of the popup's height. With a popup height
                    // of 1680, it stops at 1260.
                    layoutParams.height = Math.min(currentValue, getHeight() * 3 / 4);
                    llDialog.setLayoutParams(layoutParams);
                }
            });

            animator.start();
            // Removed after the start, so layouts caused by the animation's own setLayoutParams
            // calls do not restart it.
            llDialog.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };
    /**
     * Walks up from the runtime class and stops before ExpandingSelectorDialog itself, so the
     * annotated class nearest the concrete subclass wins. Returns null when no class has the
     * annotation.
     */
    @SuppressWarnings("unchecked")
    private Class<B> getViewBindingClass() {
        Class<?> clz = getClass();
        // 遍历父类，找DialogBinder
        while (clz != null
                && clz != ExpandingSelectorDialog.class//不再尝试获取
                && ExpandingSelectorDialog.class.isAssignableFrom(clz)) {
            if (clz.isAnnotationPresent(DialogBinder.class)) {
                DialogBinder annotation =
                        clz.getAnnotation(DialogBinder.class);
                if (annotation != null) {
                    return (Class<B>) annotation.viewBinding();
                }
            }

            clz = clz.getSuperclass();
        }
        return null;
    }

    public Context getContext() {
        return context;
    }
}
