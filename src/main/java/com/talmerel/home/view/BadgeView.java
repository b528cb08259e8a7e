/*
 * A view that draws a pill-shaped badge and sizes itself to its text. The text is either a number
 * set through setBadgeNumber or the badgeText attribute. getText picks between them, and both
 * onMeasure and onDraw use it, so any change requests a new layout.
 */
package com.talmerel.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talmerel.home.R;

/**
 * A count badge: the text on a rounded (pill) background. Numbers above 99 show as "99+" unless
 * exact mode is on.
 */
public class BadgeView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private String badgeText;
    /**
     * -1 means no number is set, so getText falls back to badgeText.
     */
    private int badgeNumber = -1;
    private boolean exactMode;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);
        // Each attribute has a default: a red background, white text and 10dp text size.
        backgroundPaint.setColor(a.getColor(R.styleable.BadgeView_backgroundColor, Color.parseColor("#FF4D4F")));
        textPaint.setColor(a.getColor(R.styleable.BadgeView_textColor, Color.WHITE));
        textPaint.setTextSize(a.getDimension(R.styleable.BadgeView_textSize, 10 * density));
        badgeText = a.getString(R.styleable.BadgeView_badgeText);
        if (a.getBoolean(R.styleable.BadgeView_shadow, false)) {
            // The shadow is one density unit wide and offset down by half of that. The software
            // layer is set alongside it.
            backgroundPaint.setShadowLayer(density, 0, density / 2, Color.argb(64, 0, 0, 0));
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        a.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBadgeNumber(int number) {
        badgeNumber = number;
        // Clearing the text means the number is shown from now on.
        badgeText = null;
        // A new layout is requested because the width depends on the text.
        requestLayout();
        invalidate();
    }

    /**
     * Shows numbers as they are instead of capping them at "99+".
     */
    public void setExactMode(boolean exactMode) {
        this.exactMode = exactMode;
        requestLayout();
        invalidate();
    }

    public String getText() {
        // For example, 150 shows "99+", or "150" in exact mode. 99 always shows "99".
        if (badgeNumber >= 0) {
            return !exactMode && badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        }
        return badgeText == null ? "" : badgeText;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The height is the font height plus the vertical padding plus 4dp.
        float height = fm.descent - fm.ascent + getPaddingTop() + getPaddingBottom() + 4 * getResources().getDisplayMetrics().density;
        // The width is never less than the height, so short text gives a circle. Longer text adds
        // half the height plus the horizontal padding.
        float width = Math.max(height, textPaint.measureText(getText()) + height / 2 + getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(resolveSize((int) Math.ceil(width), widthMeasureSpec), resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // A corner radius of half the height gives round ends.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // Moves the baseline so the text's ascent and descent sit centred on the middle of the
        // view.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(getText(), getWidth() / 2f, y, textPaint);
    }
}
