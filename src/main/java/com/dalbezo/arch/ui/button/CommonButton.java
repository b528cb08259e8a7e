/*
 * A button whose background is a gradient drawable that DrawableHelper builds from styled
 * attributes. The color and stroke setters all go through that helper. initData reads the
 * attributes, installs the helper's drawable while keeping the existing padding, and creates an
 * AlphaViewHelper for press and disable feedback. When cb_custom_disable is true, setEnabled skips
 * the alpha helper. It instead swaps between the helper drawable with the enabled text color and
 * the disabled background and text color that were read during construction.
 */
package com.dalbezo.arch.ui.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.dalbezo.arch.R;
import com.dalbezo.arch.ui.helper.AlphaViewHelper;
import com.dalbezo.arch.ui.helper.DrawableHelper;

/**
 * 自定义按钮,支持设置背景色,边框颜色
 * 默认样式为 style CommonRadiusButtonSuccess
 * 可自定义非enable状态背景,文字颜色
 */
public class CommonButton extends AppCompatButton implements AlphaViewHelper.IAlphaView {

    private DrawableHelper drawableHelper;
    private boolean customDisable;
    private ColorStateList customDisableTextColor;
    private Drawable customDisableBackground;
    private int enableTextColor;
    private AlphaViewHelper alphaViewHelper;

    public CommonButton(Context context) {
        this(context, null);
    }

    public CommonButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context, attrs, defStyleAttr);
    }

    private void initData(Context context, AttributeSet attrs, int defStyleAttr) {
        // The CommonRadiusButtonSuccess style is used only for attributes that neither attrs nor
        // the defStyleAttr theme attribute supply.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonButton, defStyleAttr,
                R.style.CommonRadiusButtonSuccess);
        drawableHelper = DrawableHelper.fromTypedArray(context, typedArray);
        customDisable = typedArray.getBoolean(R.styleable.CommonButton_cb_custom_disable, false);
        // The disabled drawable and colors are read only when the flag is true. Otherwise they
        // stay unset, and setEnabled checks the same flag before using them.
        if (customDisable) {
            customDisableBackground = typedArray.getDrawable(R.styleable.CommonButton_cb_custom_disable_background);
            customDisableTextColor = typedArray.getColorStateList(R.styleable.CommonButton_cb_custom_disable_text_color);
            // The enabled text color is kept as a single int, falling back to the white resource.
            // Restoring it in setEnabled therefore drops any per-state text colors.
            enableTextColor = typedArray.getColor(R.styleable.CommonButton_android_textColor, ContextCompat.getColor(getContext(), R.color.white));
        }
        typedArray.recycle();

        // This must exist before the setChangeAlpha calls below, because they delegate to it.
        alphaViewHelper = new AlphaViewHelper(this);

        // The padding is captured before setBackground so it can be put back afterwards, in case
        // the new background changes it.
        int[] padding = {getPaddingStart(), getPaddingTop(), getPaddingEnd(), getPaddingBottom()};
        setBackground(drawableHelper.getGradientDrawable());
        setPadding(padding[0], padding[1], padding[2], padding[3]);

        setChangeAlphaWhenDisable(true);
        setChangeAlphaWhenPress(true);
    }

    /**
     * 设置背景色
     *
     * @param backgroundColor 背景色
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        // The color is wrapped in a single-state ColorStateList, so it applies in every state.
        // super is not called, so the background stays the helper's drawable.
        drawableHelper.setBackgroundColor(ColorStateList.valueOf(backgroundColor));

    }


    /**
     * 设置边框
     *
     * @param strokeWidth 宽度
     * @param strokeColor 颜色
     */
    public void setStroke(int strokeWidth, ColorStateList strokeColor) {
        drawableHelper.setStroke(strokeWidth, strokeColor);
    }

    /**
     * 获取边框宽度
     *
     * @return 边框宽度
     */
    public int getStrokeWidth() {
        return drawableHelper.getStrokeWidth();
    }

    /**
     * 设置边框颜色
     *
     * @param strokeColor 边框颜色
     */
    public void setStrokeColor(ColorStateList strokeColor) {
        drawableHelper.setStrokeColor(strokeColor);
    }


    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // super runs first, so the view's pressed state is already updated when the helper reacts.
        alphaViewHelper.onPressedChanged(this, pressed);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // With custom disabling on, enable changes never reach the alpha helper. The disabled look
        // then comes only from the custom background and text color.
        if (customDisable) {
            if (enabled) {
                // The helper drawable has to be installed again here, because a previous disable
                // may have replaced it.
                setBackground(drawableHelper.getGradientDrawable());
                setTextColor(enableTextColor);
            } else {
                setBackground(customDisableBackground);
                setTextColor(customDisableTextColor);
            }
        } else {
            alphaViewHelper.onEnabledChanged(this, enabled);
        }

    }

    /**
     * 是否开启点击反馈
     */
    @Override
    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        alphaViewHelper.setChangeAlphaWhenPress(changeAlphaWhenPress);
    }

    /**
     * 是否开启不可点击反馈
     */
    @Override
    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        alphaViewHelper.setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }
}
