/*
 * Builds one equal-width TextView tab per title and keeps a selected index that sets the colour
 * and size of the tabs and places an underline, which dispatchDraw draws over them. When a
 * ViewPager is linked, tab taps go to the pager and the pager's callbacks update the selection.
 * While a page is dragged, the scroll offset slides the underline between tabs before
 * onPageSelected recolours the text. Without a pager, a tap selects its tab directly.
 */
package com.talmerel.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talmerel.home.R;

/**
 * A row of tab titles over a ViewPager: the selected title takes the selected colour and size and
 * is underlined; tapping a title turns the pager to it, and turning the pager moves the selection.
 */
public class EasyIndicator extends LinearLayout {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bottomLinePaint = new Paint();

    private final int normalColor;
    private final int selectedColor;
    private final float textSize;
    private final float selectTextSize;
    private final float lineHeight;
    private final float lineWidth;
    private final boolean lineShow;
    private final float bottomLineHeight;
    private final int indicatorHeight;

    private ViewPager viewPager;
    /**
     * Index of the tab that the underline starts from; during a drag it is the left one of the two
     * pages in view.
     */
    private int selected;
    /**
     * Fraction 0..1 of the way from the selected tab to the next one, added to the underline's
     * position.
     */
    private float offset;

    public EasyIndicator(Context context) {
        this(context, null);
    }

    public EasyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyIndicator);
        indicatorHeight = a.getDimensionPixelSize(R.styleable.EasyIndicator_indicator_height, (int) (44 * density));
        normalColor = a.getColor(R.styleable.EasyIndicator_indicator_normal_color, Color.GRAY);
        selectedColor = a.getColor(R.styleable.EasyIndicator_indicator_selected_color, Color.BLACK);
        textSize = a.getDimension(R.styleable.EasyIndicator_indicator_textSize, 14 * density);
        selectTextSize = a.getDimension(R.styleable.EasyIndicator_indicator_select_textSize, textSize);
        lineShow = a.getBoolean(R.styleable.EasyIndicator_indicator_line_show, true);
        linePaint.setColor(a.getColor(R.styleable.EasyIndicator_indicator_line_color, selectedColor));
        lineHeight = a.getDimension(R.styleable.EasyIndicator_indicator_line_height, 2 * density);
        // A width of zero means the underline spans the whole tab.
        lineWidth = a.getDimension(R.styleable.EasyIndicator_indicator_line_width, 0);
        bottomLinePaint.setColor(a.getColor(R.styleable.EasyIndicator_indicator_bottom_line_color, Color.TRANSPARENT));
        bottomLineHeight = a.getDimension(R.styleable.EasyIndicator_indicator_bottom_line_height, 0);
        a.recycle();
    }

    public void setTabTitles(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> {
                if (viewPager != null) {
                    // The pager's onPageSelected then calls select, so colours change through the
                    // same path as a swipe.
                    viewPager.setCurrentItem(index);
                } else {
                    select(index);
                }
            });
            // A width of 0 with a weight of 1 splits the row equally among the tabs, each
            // indicatorHeight tall.
            addView(tab, new LayoutParams(0, indicatorHeight, 1));
        }
        // Keeps the current selection when it still fits, and otherwise takes the last tab. With
        // no titles it selects 0 and only stores that index.
        select(Math.min(selected, Math.max(0, titles.length - 1)));
    }

    public void setViewPager(ViewPager viewPager, PagerAdapter adapter) {
        this.viewPager = viewPager;
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only the underline follows the drag here; the text colours change once
                // onPageSelected fires.
                selected = position;
                offset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Matches the tabs to the page that the pager already shows.
        select(viewPager.getCurrentItem());
    }

    private void select(int index) {
        selected = index;
        // A new selection clears any leftover drag offset, so the underline sits squarely under
        // its tab.
        offset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == index ? selectedColor : normalColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == index ? selectTextSize : textSize);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so both lines lie over the tab texts.
        super.dispatchDraw(canvas);
        if (bottomLineHeight > 0) {
            canvas.drawRect(0, getHeight() - bottomLineHeight, getWidth(), getHeight(), bottomLinePaint);
        }
        // The pager can report a position that has no tab, as when it has more pages than there
        // are titles, and then no underline is drawn.
        if (!lineShow || getChildCount() == 0 || selected >= getChildCount()) {
            return;
        }
        float tabWidth = (float) getWidth() / getChildCount();
        float width = lineWidth > 0 ? Math.min(lineWidth, tabWidth) : tabWidth;
        // With 3 tabs in 300 px, a 40 px line, selected 1 and offset 0.5, tabWidth is 100 and the
        // line runs from 100 * 1.5 + 30 = 180 to 220.
        float left = tabWidth * (selected + offset) + (tabWidth - width) / 2;
        canvas.drawRect(left, getHeight() - lineHeight, left + width, getHeight(), linePaint);
    }
}
