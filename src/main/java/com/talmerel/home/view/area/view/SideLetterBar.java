/*
 * Draws an A–Z index as a vertical strip of equal-height rows and reports the letter under the
 * finger. onSizeChanged divides the view height by the letter count into letterHeight, which both
 * onDraw and onTouchEvent use to map between rows and pixels. lastIndex carries the touched row
 * from onTouchEvent to onDraw, so that letter is drawn black until the finger lifts. The listener
 * fires only when a press or drag enters a different valid row.
 */
package com.talmerel.home.view.area.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talmerel.home.R;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class SideLetterBar extends View {

    private Paint paint;

    /**
     * 索引表
     */
    private List<String> mSideLetter;
    /**
     * Height of one row in pixels; it stays 0 until onSizeChanged runs.
     */
    private float letterHeight;
    private int letterWidth;
    /**
     * Row under the current touch, or -1 when none; while dragging past the strip it can hold an
     * out-of-range row, which highlights nothing.
     */
    private int lastIndex = -1;
    private int normalColor;

    public interface OnTouchLetterListener {
        void onTouchLetter(String letter);
    }

    private OnTouchLetterListener listener;

    public SideLetterBar(Context context) {
        super(context);
        init();
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void createSideLetterContent() {
        mSideLetter = new ArrayList<>();
        // Gives 26 entries, one per uppercase letter, in alphabetical order.
        for (char c = 'A'; c <= 'Z'; c++) {
            mSideLetter.add("" + c);
        }
    }

    private void init() {
        normalColor = ContextCompat.getColor(getContext(), R.color.third_black);
        createSideLetterContent();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(normalColor);
        paint.setTextSize(SizeUtils.sp2px(12));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        letterWidth = getMeasuredWidth();
        // Example: a 520 px tall view gives 520 / 26 = 20 px per row; the float factor keeps any
        // fractional part.
        letterHeight = 1.f * getMeasuredHeight() / mSideLetter.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int index = 0; index < mSideLetter.size(); index++) {
            String text = mSideLetter.get(index);
            // Horizontal centre, which with CENTER alignment centres each letter.
            float x = letterWidth >> 1;
            float y = getTextHeight(text) >> 1;
            // Baseline sits half a glyph height below the row middle so the glyph is roughly
            // centred; with 20 px rows and a 14 px glyph, row 2 gets 10 + 7 + 40 = 57.
            float textY = letterHeight / 2 + y + (index * letterHeight);
            paint.setColor(lastIndex == index ? Color.BLACK : normalColor);
            canvas.drawText(text, x, textY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Clearing the row lets the next press report its letter again, even on the same
                // row.
                lastIndex = -1;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                // Truncation maps y to a row: with 20 px rows, y = 45 gives row 2, letter C.
                int index = (int) (event.getY() / letterHeight);
                // Reporting only on a row change means holding or dragging inside one row reports
                // its letter once.
                if (lastIndex != index) {
                    if (index >= 0 && index < mSideLetter.size()) {
                        if (listener != null)
                            listener.onTouchLetter(mSideLetter.get(index));
                    }
                }
                lastIndex = index;
                invalidate();
                break;
            default:
                invalidate();
                break;
        }
        // Consuming every event keeps the gesture's later MOVE and UP events coming to this view.
        return true;
    }

    private int getTextHeight(String text) {
        Rect rect = new Rect();
        // Uses the actual glyph bounds, measured again for each letter on every draw.
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }


    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.listener = listener;
    }

}
