/*
 * Draws a ripple: circles spawn at the view's centre every mSpeed milliseconds, and each one grows
 * from mInitialRadius toward mMaxRadius while fading out over mDuration milliseconds. A solid
 * centre disc is drawn on top. The constructor reads colours and timings from XML attributes and
 * starts the spawning loop at once. A posted Runnable adds circles while mIsRunning is true.
 * onDraw drops expired circles and schedules the next frame while any remain, so after stop() the
 * existing circles finish and drawing then ceases.
 */
package com.talmerel.arch.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.talmerel.arch.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 水波纹控件
 */
public class WaveView extends View {
    private final int centerColor;
    private final int centerDisableColor;

    private final List<Circle> mCircleList = new ArrayList<>();
    /**
     * Pixel radius of the centre disc and the starting radius of every circle. The attribute
     * overrides the default of 200.
     */
    private int mInitialRadius = 200;
    private float mMaxRadius;
    private float mMaxRadiusRate = 1.0f;
    /**
     * Lifetime of each circle in milliseconds. A circle older than this is removed on the next
     * draw.
     */
    private Integer mDuration = 2000;
    /**
     * Milliseconds between spawned circles. It serves both as the repost delay and as the minimum
     * gap checked in newCircle.
     */
    private int mSpeed = 500;
    private float startAlpha = 1.0f;

    private boolean mIsRunning;
    private boolean mMaxRadiusSet;
    private final Paint mPaint;
    private final Paint centerPaint;
    private Interpolator mInterpolator = new LinearInterpolator();
    private long mLastCreateTime;


    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveView, defStyleAttr, 0);
        centerColor = a.getColor(R.styleable.WaveView_spread_center_color, ContextCompat.getColor(context, R.color.white));
        centerDisableColor = a.getColor(R.styleable.WaveView_spread_center_disable_color, ContextCompat.getColor(context, R.color.white));
        int spreadColor = a.getColor(R.styleable.WaveView_spread_spread_color, ContextCompat.getColor(context, R.color.main));
        mInitialRadius = a.getDimensionPixelSize(R.styleable.WaveView_spread_radius, mInitialRadius);
        mDuration = a.getInteger(R.styleable.WaveView_duration_time, mDuration);
        mSpeed = a.getInteger(R.styleable.WaveView_create_speed, mSpeed);
        startAlpha = a.getFloat(R.styleable.WaveView_start_alpha, startAlpha);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint = new Paint();
        // Starts with the disabled colour, so centerColor appears only after setEnabled(true) is
        // called.
        centerPaint.setColor(centerDisableColor);
        centerPaint.setAntiAlias(true);
        setStyle(Paint.Style.FILL);
        setColor(spreadColor);
        start();
    }

    /**
     * 设置控件是否可用
     */
    @Override
    public void setEnabled(boolean enabled) {
        centerPaint.setColor(enabled ? centerColor : centerDisableColor);
        super.setEnabled(enabled);
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // An explicit setMaxRadius wins. Otherwise the max radius follows the size: for example,
        // 400x300 with rate 1.0 gives 150. A later setMaxRadiusRate takes effect only at the next
        // size change.
        if (!mMaxRadiusSet) {
            mMaxRadius = Math.min(w, h) * mMaxRadiusRate / 2;
        }
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    /**
     * 开始动画效果
     */
    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            mCreateCircle.run();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<Circle> iterator = mCircleList.iterator();
        while (iterator.hasNext()) {
            Circle circle = iterator.next();
            // Elapsed time is measured against each circle's own creation time, so circles of
            // different ages draw with different radius and alpha in the same frame.
            if (System.currentTimeMillis() - circle.mCreateTime < mDuration) {
                mPaint.setAlpha(circle.getAlpha());
                canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, circle.getCurrentRadius(), mPaint);
            } else {
                iterator.remove();
            }
        }
        canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, mInitialRadius, centerPaint);
        // Redraws roughly every 10 ms while circles are alive. An empty list stops the redraw loop
        // until newCircle invalidates again.
        if (mCircleList.size() > 0) {
            postInvalidateDelayed(10);
        }
    }

    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };

    private void newCircle() {
        long currentTime = System.currentTimeMillis();
        // Keeps spawning to at most one circle per mSpeed interval, even if more than one
        // scheduled run is pending.
        if (currentTime - mLastCreateTime < mSpeed) {
            return;
        }
        Circle circle = new Circle();
        mCircleList.add(circle);
        invalidate();
        mLastCreateTime = currentTime;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
        if (mInterpolator == null) {
            mInterpolator = new LinearInterpolator();
        }
    }

    public void setInitialRadius(int radius) {
        mInitialRadius = radius;
    }

    public void setMaxRadius(float maxRadius) {
        mMaxRadius = maxRadius;
        mMaxRadiusSet = true;
    }

    public void setMaxRadiusRate(float maxRadiusRate) {
        mMaxRadiusRate = maxRadiusRate;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public void stop() {
        mIsRunning = false;
    }

    private class Circle {
        private final long mCreateTime;

        public Circle() {
            mCreateTime = System.currentTimeMillis();
        }

        public int getAlpha() {
            // Example with the linear interpolator, mDuration 2000 and startAlpha 1: after 500 ms
            // percent is 0.25, and the alpha is 255 * 0.75 = 191 after truncation.
            float percent = ((System.currentTimeMillis() - mCreateTime) * 1.0f / mDuration);
            return (int) (255 * (1 - mInterpolator.getInterpolation(percent)) * startAlpha);
        }

        public float getCurrentRadius() {
            float percent = ((System.currentTimeMillis() - mCreateTime) * 1.0f / mDuration);
            // Uses the same progress fraction as getAlpha. With radius 200, max radius 400 and 500
            // of 2000 ms elapsed, the radius is 200 + 0.25 * 200 = 250. If mMaxRadius is below
            // mInitialRadius, the circle shrinks instead.
            return mInitialRadius + mInterpolator.getInterpolation(percent) * (mMaxRadius - mInitialRadius);
        }
    }
}
