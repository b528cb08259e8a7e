/*
 * Draws a ring whose coloured arc covers progress/100 of a full turn, clockwise from the top, over
 * an optional track, with an optional centred percentage. XML attributes set the starting state
 * once in the constructor, and the setters change it later and call invalidate so that onDraw
 * repaints. The gradient shader is built lazily in onDraw and set back to null whenever the
 * colours or the size change, so the next frame rebuilds it. startProgressAnimation drives
 * progress with a linear ValueAnimator, repainting and notifying the listener on each frame.
 * stopProgressAnimation and detaching from the window cancel that animator.
 */
package com.talmerel.home.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.talmerel.home.R;

/**
 * A ring that fills clockwise from the top, 0 to 100, with a start-to-end colour gradient over a
 * track. The progress animation runs from the start to the end progress over the duration and can
 * be paused and resumed; the listener hears the progress of every frame.
 */
public class CircleProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private float startProgress;
    private float endProgress;
    /**
     * The value that is drawn: onDraw clamps it to 0..100 for the arc, and the text shows its
     * integer part as it stands.
     */
    private float progress;
    private int duration;
    private int startColor;
    private int endColor;
    private boolean tracked;
    private boolean textVisible;

    /**
     * Null before any start and after stopProgressAnimation, and pause and resume then do nothing.
     */
    private ValueAnimator animator;
    private CircleProgressUpdateListener listener;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        startProgress = a.getInt(R.styleable.CircleProgressView_cpv_start_progress, 0);
        endProgress = a.getInt(R.styleable.CircleProgressView_cpv_end_progress, 100);
        duration = a.getInt(R.styleable.CircleProgressView_cpv_progress_duration, 3000);
        startColor = a.getColor(R.styleable.CircleProgressView_cpv_start_color, Color.parseColor("#2F80ED"));
        // The end colour falls back to the start colour, which gives a single-colour arc when only
        // the start colour is set.
        endColor = a.getColor(R.styleable.CircleProgressView_cpv_end_color, startColor);
        tracked = a.getBoolean(R.styleable.CircleProgressView_cpv_isTracked, true);
        trackPaint.setColor(a.getColor(R.styleable.CircleProgressView_cpv_track_color, Color.parseColor("#EEEEEE")));
        trackPaint.setStrokeWidth(a.getDimension(R.styleable.CircleProgressView_cpv_track_width, 6 * density));
        progressPaint.setStrokeWidth(a.getDimension(R.styleable.CircleProgressView_cpv_progress_width, 6 * density));
        textVisible = a.getBoolean(R.styleable.CircleProgressView_cpv_progress_textVisibility, false);
        textPaint.setColor(a.getColor(R.styleable.CircleProgressView_cpv_progress_textColor, startColor));
        textPaint.setTextSize(a.getDimension(R.styleable.CircleProgressView_cpv_progress_textSize, 16 * density));
        a.recycle();
        trackPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Starting at the start progress makes the first frame, before any animation, show where
        // the animation will begin.
        progress = startProgress;
    }

    public void setProgressViewUpdateListener(CircleProgressUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Shows this progress at once, without the animation.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressDuration(int duration) {
        this.duration = duration;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        // Dropping the shader makes the next onDraw build a new gradient that uses this colour.
        progressPaint.setShader(null);
        invalidate();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        progressPaint.setShader(null);
        invalidate();
    }

    /**
     * Animates from the current progress to the end progress.
     */
    public void startProgressAnimation() {
        // Cancelling first makes a second call restart from the progress already reached, instead
        // of leaving two animators that both write progress.
        stopProgressAnimation();
        animator = ValueAnimator.ofFloat(progress, endProgress);
        float span = Math.abs(endProgress - startProgress);
        // The time scales with the distance left, so the speed matches a full run: with start 0,
        // end 100, duration 3000 and progress at 40, it runs 3000 * 60 / 100 = 1800 ms. A zero
        // span would divide by zero, so in that case the whole duration is used.
        animator.setDuration(span == 0 ? duration : (long) (duration * Math.abs(endProgress - progress) / span));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
            if (listener != null) {
                listener.onCircleProgressUpdate(CircleProgressView.this, progress);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator.cancel calls onAnimationCancel and then onAnimationEnd, so this flag
            // keeps a stopped animation from being reported as finished.
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onCircleProgressStart(CircleProgressView.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onCircleProgressFinished(CircleProgressView.this);
                }
            }
        });
        animator.start();
    }

    public void pauseProgressAnimation() {
        if (animator != null) {
            // ValueAnimator.pause keeps the fraction already reached, so resume continues from
            // that point.
            animator.pause();
        }
    }

    public void resumeProgressAnimation() {
        if (animator != null) {
            animator.resume();
        }
    }

    /**
     * Ends the animation where it is; the progress shown stays.
     */
    public void stopProgressAnimation() {
        if (animator != null) {
            // After cancel, progress keeps the last animated value, because nothing on this path
            // resets it.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the frame callbacks that would otherwise keep invalidating a view
        // that is no longer shown and keep calling the listener.
        stopProgressAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is centred on the ring, so a new size needs a new shader.
        progressPaint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(trackPaint.getStrokeWidth(), progressPaint.getStrokeWidth());
        // Subtracting the thicker stroke keeps that stroke, which is drawn centred on the oval's
        // edge, inside the padding: content of 200 by 150 with a 12 px stroke gives a 138 px
        // square.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        if (tracked) {
            canvas.drawArc(oval, 0, 360, false, trackPaint);
        }
        if (progressPaint.getShader() == null) {
            // The gradient starts at 3 o'clock; the canvas is turned so it starts at the top.
            progressPaint.setShader(new SweepGradient(cx, cy, new int[]{startColor, endColor}, null));
        }
        // The sweep is clamped, so a progress of 120 gives 360 degrees and a progress of -5 gives
        // none.
        float sweep = 360f * Math.max(0, Math.min(progress, 100)) / 100f;
        canvas.save();
        // Turning by -90 moves angle 0 of the arc from 3 o'clock to 12 o'clock.
        canvas.rotate(-90, cx, cy);
        canvas.drawArc(oval, 0, sweep, false, progressPaint);
        canvas.restore();
        if (textVisible) {
            // Ascent is negative, so this puts the middle of the glyphs on cy: an ascent of -15
            // and a descent of 4 give a baseline at cy + 5.5.
            float y = cy - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText((int) progress + "%", cx, y, textPaint);
        }
    }

    /**
     * Callbacks from startProgressAnimation: start fires once when the animator starts, update
     * fires on each frame with the new progress, and finished fires only when the animation
     * reaches the end without being cancelled.
     */
    public interface CircleProgressUpdateListener {
        void onCircleProgressStart(View view);

        void onCircleProgressUpdate(View view, float progress);

        void onCircleProgressFinished(View view);
    }
}
