/*
 * Keeps the checked state in one field that only setChecked writes. setChecked redraws and tells
 * the listener, and toggle and performClick both go through it. onMeasure asks for a 20 dp square,
 * while onDraw derives the circle and tick from the view's actual size, so a larger box scales its
 * drawing.
 */
package com.dalbezo.arch.ui.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dalbezo.arch.R;

/**
 * 圆形复选框: a round box, filled and ticked when checked; a tap toggles it (before any click listener runs).
 * Colours and stroke width come from the scb_* attributes. The state changes at once, without animation.
 */
public class SmoothCheckBox extends View implements Checkable {

    /**
     * Called only when the state really changes, after the redraw has been requested.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    /**
     * One paint serves fill and stroke; onDraw sets its style and colour before each shape.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused and reset on each draw, so onDraw allocates no path.
     */
    private final Path tick = new Path();
    private final int colorChecked;
    private final int colorTick;
    private final int colorUnchecked;
    private final int colorUncheckedStroke;
    /**
     * In pixels; defaults to 1 dp converted for the screen density.
     */
    private final float strokeWidth;
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmoothCheckBox, defStyleAttr, 0);
        colorChecked = a.getColor(R.styleable.SmoothCheckBox_scb_color_checked, ContextCompat.getColor(context, R.color.common_primary));
        colorTick = a.getColor(R.styleable.SmoothCheckBox_scb_color_tick, ContextCompat.getColor(context, R.color.white));
        colorUnchecked = a.getColor(R.styleable.SmoothCheckBox_scb_color_unchecked, ContextCompat.getColor(context, R.color.white));
        colorUncheckedStroke = a.getColor(R.styleable.SmoothCheckBox_scb_color_unchecked_stroke, ContextCompat.getColor(context, R.color.divider));
        strokeWidth = a.getDimension(R.styleable.SmoothCheckBox_scb_stroke_width, SizeUtils.dp2px(1));
        a.recycle();
        // Without this, taps would not reach performClick.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value again neither redraws nor notifies.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        }
    }

    /**
     * The second argument would animate the change; the change is shown at once here.
     */
    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 20 dp size unless the spec limits it: with EXACTLY the given size
        // wins, with AT_MOST the smaller of the two.
        int size = SizeUtils.dp2px(20);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by the stroke width so the outline, which straddles the circle's edge, stays
        // inside the view: a 60 px square with a 3 px stroke gives radius 27.
        float radius = Math.min(cx, cy) - strokeWidth;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? colorChecked : colorUnchecked);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        if (checked) {
            paint.setColor(colorTick);
            tick.reset();
            // Tick corners are fractions of the radius, with y growing downward. With radius 27 it
            // runs from 12.15 px left of centre down to a point 9.45 px below, then up to 12.15 px
            // right and 8.1 px above.
            tick.moveTo(cx - radius * 0.45f, cy);
            tick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tick.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            canvas.drawPath(tick, paint);
        } else {
            // Only the unchecked box gets an outline; the checked one is just the filled circle
            // and tick.
            paint.setColor(colorUncheckedStroke);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
