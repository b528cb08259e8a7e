/*
 * Draws a dim overlay across an Activity's window with a transparent hole around one chosen view,
 * and can place an inflated layout on top. Builder collects the options and build creates the
 * view. show attaches the overlay to the decor view, measures where the focused view sits at that
 * moment and inflates the custom layout. dispatchDraw then cuts the hole from that stored
 * rectangle. hide, or a touch when closeOnTouch is set, detaches the overlay again.
 */
package com.talmerel.arch.view.custom.guidview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 引导层：在 Activity 上盖一层半透明遮罩，镂空高亮 focusOn 的 View，并显示自定义布局
 */
public class GuideCaseView extends FrameLayout {

    private final Activity activity;
    private final View focusView;
    private final FocusShape focusShape;
    private final int customLayout;
    private final OnViewInflateListener inflateListener;
    private final boolean closeOnTouch;

    /**
     * Paint, path and rectangle are reused so dispatchDraw allocates nothing per frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF focusRect = new RectF();

    private GuideCaseView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        focusView = builder.focusView;
        focusShape = builder.focusShape;
        customLayout = builder.customLayout;
        inflateListener = builder.inflateListener;
        closeOnTouch = builder.closeOnTouch;
        setFitsSystemWindows(builder.fitSystemWindows);
        // A ViewGroup skips its own drawing by default, and clearing that flag keeps the overlay
        // drawn.
        setWillNotDraw(false);
        // Clickable so the overlay takes every touch and the views beneath get none, even when
        // closeOnTouch is false.
        setClickable(true);
        // Black at alpha 0xB3 (179 of 255, about 70% opaque) dims everything outside the hole.
        paint.setColor(Color.argb(0xB3, 0, 0, 0));
        setOnClickListener(v -> {
            if (closeOnTouch) {
                hide();
            }
        });
    }

    /**
     * 显示引导层，焦点位置按显示时 focusOn 的 View 在窗口中的位置计算
     */
    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The overlay is added only when it is unattached, so a second show reuses it instead of
        // adding another.
        if (getParent() == null) {
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        int[] location = new int[2];
        // focusOn must have been set before show. Window coordinates match the decor view's own,
        // so the rectangle needs no conversion when drawn.
        focusView.getLocationInWindow(location);
        // Example: a 100x40 view at window position (20, 300) gives the rectangle 20,300 to
        // 120,340.
        focusRect.set(location[0], location[1], location[0] + focusView.getWidth(), location[1] + focusView.getHeight());
        // Drops the previous custom layout so repeated show calls do not stack copies.
        removeAllViews();
        // A layout id of 0 means no custom view was given.
        if (customLayout != 0) {
            View view = LayoutInflater.from(activity).inflate(customLayout, this, false);
            addView(view);
            if (inflateListener != null) {
                inflateListener.onViewInflated(view);
            }
        }
        setVisibility(VISIBLE);
        // Redraws so the hole follows the newly measured rectangle.
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
        removeView();
    }

    /**
     * 从窗口移除
     */
    public void removeView() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    /**
     * Truncated to int. For the example rectangle this gives a centre Y of 320 and a height of 40,
     * for placing the custom view next to the hole.
     */
    public int getFocusCenterY() {
        return (int) focusRect.centerY();
    }

    public int getFocusHeight() {
        return (int) focusRect.height();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // With EVEN_ODD fill, the area covered by both the full rectangle and the focus shape
        // counts as outside, so the shape becomes a transparent hole.
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (focusShape == FocusShape.CIRCLE) {
            // Centred on the rectangle, with radius half its longer side: the 100x40 example gets
            // radius 50, spanning the view's full width.
            path.addCircle(focusRect.centerX(), focusRect.centerY(),
                    Math.max(focusRect.width(), focusRect.height()) / 2, Path.Direction.CW);
        } else {
            // Any shape other than CIRCLE gets the view's exact bounds with 8 dp rounded corners.
            float radius = SizeUtils.dp2px(8);
            path.addRoundRect(focusRect, radius, radius, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
        // Children are drawn after the dim layer, so the custom layout is not darkened.
        super.dispatchDraw(canvas);
    }

    public static class Builder {
        private final Activity activity;
        private View focusView;
        /**
         * Defaults are a circular hole, closing on touch and no custom layout.
         */
        private FocusShape focusShape = FocusShape.CIRCLE;
        private boolean fitSystemWindows;
        private int customLayout;
        private OnViewInflateListener inflateListener;
        private boolean closeOnTouch = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            focusShape = shape;
            return this;
        }

        public Builder fitSystemWindows(boolean fit) {
            fitSystemWindows = fit;
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            customLayout = layoutResource;
            inflateListener = listener;
            return this;
        }

        public Builder closeOnTouch(boolean close) {
            closeOnTouch = close;
            return this;
        }

        public GuideCaseView build() {
            return new GuideCaseView(this);
        }
    }
}
