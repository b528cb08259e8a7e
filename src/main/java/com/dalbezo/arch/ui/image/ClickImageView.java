/*
 * Image view that shows a pressed look while touched, either by switching its color filter between
 * two colors or by swapping two drawables, chosen once from the civ attributes. Measuring goes
 * through LayoutHelper, and circle mode forces a square and passes half the side to it as radius.
 */
package com.dalbezo.arch.ui.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalbezo.arch.R;
import com.dalbezo.arch.ui.helper.LayoutHelper;

public class ClickImageView extends AppCompatImageView {

  private LayoutHelper mLayoutHelper;
  /**
   * Set by the down event that applied the pressed look, so further downs are ignored until a
   * release restores the normal look.
   */
  private boolean mIsTouch = false;
  private Boolean isCircle;
  private Boolean isTint;
  /**
   * Only the colors are read in tint mode and only the drawables otherwise; the unused pair keeps
   * its default.
   */
  private int normalColor;
  private int pressedColor;
  private Drawable normalDrawable;
  private Drawable pressedDrawable;

  public ClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttrs(context, attrs, defStyleAttr);
  }

  public ClickImageView(Context context) {
    this(context, null);
  }

  public ClickImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
    mLayoutHelper = new LayoutHelper(context, attrs, defStyleAttr, this);
    TypedArray selBtAttr = context.obtainStyledAttributes(attrs,
        R.styleable.ClickImageView, defStyleAttr, 0);

    isCircle = selBtAttr.getBoolean(R.styleable.ClickImageView_civ_is_circle, false);
    isTint = selBtAttr.getBoolean(R.styleable.ClickImageView_civ_is_tint, false);

    if (isTint) {
      normalColor = selBtAttr.getColor(R.styleable.ClickImageView_civ_normal_color, 0);
      pressedColor = selBtAttr.getColor(R.styleable.ClickImageView_civ_pressed_color, 0);

      setColorFilter(normalColor);
    } else {
      normalDrawable = selBtAttr.getDrawable(R.styleable.ClickImageView_civ_normal_src);
      pressedDrawable = selBtAttr.getDrawable(R.styleable.ClickImageView_civ_pressed_src);

      setImageDrawable(normalDrawable);
    }
    selBtAttr.recycle();

  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The click fires on every up event, before and apart from the press handling below.
    if(event.getAction() == MotionEvent.ACTION_UP){
      performClick();
    }
    // Action 0 is ACTION_DOWN; returning true keeps the rest of the gesture coming here, so the
    // release can restore the normal look.
    if (event.getAction() <= 0 && !mIsTouch) {
      mIsTouch = true;
      if (isTint) {
        setColorFilter(pressedColor);
      } else {
        setImageDrawable(pressedDrawable);
      }
      return true;
    } else if (event.getAction() > 0 && event.getAction() != MotionEvent.ACTION_MOVE && mIsTouch) {
      mIsTouch = false;

      if (isTint) {
        setColorFilter(normalColor);
      } else {
        setImageDrawable(normalDrawable);
      }
      return false;
    } else {
      return super.onTouchEvent(event);
    }

  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthSpec = mLayoutHelper.getMeasuredWidthSpec(widthMeasureSpec);
    int heightSpec = mLayoutHelper.getMeasuredHeightSpec(heightMeasureSpec);

    super.onMeasure(widthSpec, heightSpec);

    int handledWidthSpec = mLayoutHelper.handleMiniWidth(widthSpec, getMeasuredWidth());
    int handledHeightSpec = mLayoutHelper.handleMiniHeight(heightSpec, getMeasuredHeight());

    // A second pass runs only when the minimum-size handling changed a spec.
    if (widthSpec != handledWidthSpec || heightSpec != handledHeightSpec) {
      super.onMeasure(handledWidthSpec, handledHeightSpec);
    }

    if (isCircle) {
      int heightSize = getMeasuredHeight();
      int widthSize = getMeasuredWidth();
      int radius = widthSize / 2;

      // Force a square size so the view can be drawn as a circle
      if (heightSize != widthSize) {
        // For example, 120 by 80 becomes an exact 80 by 80 with radius 40; an odd side of 81 gives
        // radius 40 by integer division.
        int resultSize = Math.min(heightSize, widthSize);
        int resultMeasureSpec = View.MeasureSpec.makeMeasureSpec(resultSize, View.MeasureSpec.EXACTLY);
        radius = resultSize / 2;
        super.onMeasure(resultMeasureSpec, resultMeasureSpec);
      }
      mLayoutHelper.setRadius(radius);
    }
  }

}
