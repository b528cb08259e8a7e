/*
 * Wraps one GradientDrawable and keeps its stroke width and stroke color list beside it, so the
 * stroke can be reapplied with one resolved color when the drawable state changes. The factories
 * build a helper from a color resource and radius, or from the CommonButton attributes; later
 * setters write straight through to the wrapped drawable.
 */
package com.dalbezo.arch.ui.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.dalbezo.arch.R;

public class DrawableHelper {
  private final GradientDrawable mGradientDrawable;
  private int mStrokeWidth = 0;
  /**
   * Starts null; setStroke or setStrokeColor must run before onStateChange or isStateful, which
   * dereference it. Both factories set it.
   */
  private ColorStateList mStrokeColors;


  public DrawableHelper(GradientDrawable drawable) {
    mGradientDrawable = drawable;
  }

  public static DrawableHelper create(Context context, @ColorRes int backgroundColor,
      int cornerRadius) {
    DrawableHelper helper = new DrawableHelper(new GradientDrawable());
    helper.setBackgroundColor(
        ColorStateList.valueOf(ContextCompat.getColor(context, backgroundColor)));
    helper.setCornerRadius(cornerRadius);
    helper.mStrokeColors = ColorStateList.valueOf(
        ContextCompat.getColor(context, R.color.transparent));
    // Width 0 with a transparent list draws no border but leaves a non-null color list for
    // setStrokeColor and onStateChange.
    helper.setStroke(0,
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent)));
    return helper;
  }

  public static DrawableHelper fromTypedArray(Context context, TypedArray drawableStyledAttrs) {
    // A missing border color falls back to transparent so the stroke below never gets null.
    ColorStateList strokeColor = drawableStyledAttrs.getColorStateList(
        R.styleable.CommonButton_CommonBorderColor);
    if (strokeColor == null) {
      strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent));
    }
    int strokeWidth = drawableStyledAttrs.getDimensionPixelSize(
        R.styleable.CommonButton_CommonBorderWidth, 0);
    int cornerRadius = drawableStyledAttrs.getDimensionPixelSize(
        R.styleable.CommonButton_CommonBorderRadius, 0);
    int cornerRadiusTopStart = drawableStyledAttrs.getDimensionPixelSize(
        R.styleable.CommonButton_CommonBorderTopStartRadius, 0);
    int cornerRadiusTopEnd = drawableStyledAttrs.getDimensionPixelSize(
        R.styleable.CommonButton_CommonBorderTopEndRadius, 0);
    int cornerRadiusBottomStart = drawableStyledAttrs.getDimensionPixelSize(
        R.styleable.CommonButton_CommonBorderBottomStartRadius, 0);
    int cornerRadiusBottomEnd = drawableStyledAttrs.getDimensionPixelSize(
        R.styleable.CommonButton_CommonBorderBottomEndRadius, 0);

    DrawableHelper helper;
    Drawable drawable = drawableStyledAttrs.getDrawable(R.styleable.CommonButton_android_background);
    // A GradientDrawable background is mutated so that only this view gets the stroke and corners;
    // any other background is replaced by a new shape filled with the attribute's color list.
    if (drawable instanceof GradientDrawable) {
      helper = new DrawableHelper((GradientDrawable) drawable.mutate());
    } else {
      helper = new DrawableHelper(new GradientDrawable());
      helper.setBackgroundColor(
          drawableStyledAttrs.getColorStateList(R.styleable.CommonButton_android_background));
    }
    helper.setStroke(strokeWidth, strokeColor);

    // Any positive per-corner radius switches to the eight-value array, and the uniform
    // CommonBorderRadius is then ignored. The array holds x/y pairs for top-left, top-right,
    // bottom-right, bottom-left, so start maps to left and end to right; topStart 8 with the rest
    // 0 gives {8,8,0,0,0,0,0,0}.
    if (cornerRadiusTopStart > 0 || cornerRadiusTopEnd > 0 || cornerRadiusBottomStart > 0
        || cornerRadiusBottomEnd > 0) {
      helper.setCornerRadii(
          new float[]{cornerRadiusTopStart, cornerRadiusTopStart, cornerRadiusTopEnd,
              cornerRadiusTopEnd, cornerRadiusBottomEnd, cornerRadiusBottomEnd,
              cornerRadiusBottomStart, cornerRadiusBottomStart});
    } else {
      helper.setCornerRadius(cornerRadius);
    }

    return helper;
  }

  public static DrawableHelper fromAttributeSet(Context context, AttributeSet attrs, int defStyle) {
    TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CommonButton,
        defStyle, R.style.CommonRadiusButtonSuccess);
    DrawableHelper helper = fromTypedArray(context, styledAttrs);
    // Recycling here is possible because the helper holds only values and a drawable already read
    // out.
    styledAttrs.recycle();
    return helper;
  }

  public GradientDrawable getGradientDrawable() {
    return mGradientDrawable;
  }

  public void setCornerRadius(int value) {
    mGradientDrawable.setCornerRadius(value);
  }

  public void setCornerRadii(float[] radii) {
    mGradientDrawable.setCornerRadii(radii);
  }

  public void setBackgroundColor(ColorStateList value) {
    mGradientDrawable.setColor(value);
  }

  public void setStroke(int width, ColorStateList color) {
    mStrokeWidth = width;
    mStrokeColors = color;
    mGradientDrawable.setStroke(width, color);
  }

  /**
   * Keeps the current width, so only the color changes.
   */
  public void setStrokeColor(ColorStateList color) {
    mStrokeColors = color;
    setStroke(mStrokeWidth, mStrokeColors);
  }

  public int getStrokeWidth() {
    return mStrokeWidth;
  }

  /**
   * Resolves the list to one color for the given state; a state the list does not match yields 0,
   * a fully transparent border. Returns true in every case.
   */
  protected boolean onStateChange(int[] drawableState) {
    mGradientDrawable.setStroke(mStrokeWidth,
        mStrokeColors.getColorForState(drawableState, 0));
    return true;
  }

  /**
   * True when either the stroke colors or the wrapped drawable react to state.
   */
  public boolean isStateful() {
    return mStrokeColors.isStateful() || mGradientDrawable.isStateful();
  }

}
