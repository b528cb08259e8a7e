/*
 * Builds a one-row form toggle: a bold title, an optional icon right after it, an empty weighted
 * spacer, and a SwitchButton pushed to the end, with a thin divider drawn along the bottom.
 * Constructors funnel into the four-argument one, which fills the fields in initAttrs before
 * initView creates the children from them. The checked state and its listener live in the
 * SwitchButton, and the public methods forward to it or to the title and icon views.
 */
package com.dalbezo.arch.ui.form;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dalbezo.arch.R;
import com.dalbezo.arch.ui.button.SwitchButton;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.apache.commons.lang3.StringUtils;

public class FormSwitchButton extends LinearLayout {

    // 属性
    private String formTitle;
    private int formTitleColor;
    private int formTitleSize;
    private int formSwitchColor;
    private boolean formShowLeftIcon;
    private int formLeftIcon;
    private int formLeftIconSize;
    private int formRightIconSize;

    // view
    private TextView titleTextView;
    private ImageView leftIconImageView;
    private SwitchButton switchButton;

    private Paint paint;

    public FormSwitchButton(Context context) {
        this(context, null);
    }

    public FormSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormSwitchButton(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * initAttrs has to come first, because every create method reads the fields it sets. defStyle
     * and defStyleRes are passed only to the superclass.
     */
    public FormSwitchButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        initAttrs(attrs);

        initView();
    }

    /**
     * Reads the state straight from the SwitchButton, so it reflects both user toggles and
     * setChecked.
     */
    public boolean isChecked() {
        return switchButton.isChecked();
    }

    public void setChecked(boolean check) {
        switchButton.setCheckedNoEvent(check);
    }

    /**
     * Draws the same divider as the other form rows. It is drawn after the children, shifted by
     * the scroll offset, 1dp thick, inset 16dp on each side, at floor(height - stroke / 2): height
     * 120px with a 3px stroke gives y = 118.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.save();
        canvas.translate(getScrollX(), getScrollY());

        int strokeWidth = SizeUtils.dp2px(1.0f);
        if (paint == null) {
            paint = new Paint();
            paint.setColor(ContextCompat.getColor(this.getContext(), R.color.divider));
            paint.setStrokeWidth(strokeWidth);
        }
        int padding = SizeUtils.dp2px(16.0f);
        int width = getWidth();

        canvas.drawLine(padding, (float) Math.floor(getHeight() - strokeWidth / 2.0f), width - padding, (float) Math.floor(getHeight() - strokeWidth / 2.0f), paint);
        canvas.restore();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.FormSwitchButton);
        formTitle = attributes.getString(R.styleable.FormSwitchButton_formTitle);
        formTitleColor = attributes.getColor(R.styleable.FormSwitchButton_formTitleColor, getResources().getColor(R.color.black));

        // Letters are stripped and the rest is parsed as sp, so "16sp" becomes sp2px(16). A value
        // with no number left throws NumberFormatException.
        String textSize = attributes.getString(R.styleable.FormSwitchButton_formTitleSize);
        if (StringUtils.isNotEmpty(textSize)) {
            formTitleSize = SizeUtils.sp2px(Float.parseFloat(textSize.replaceAll("[a-zA-Z]", "")));
        } else {
            formTitleSize = SizeUtils.sp2px(14.0f);
        }

        // This is the checked colour. createSwitchButton pairs it with common_gray for the
        // unchecked state.
        formSwitchColor = attributes.getColor(R.styleable.FormSwitchButton_formSwitchColor, getResources().getColor(R.color.common_primary));

        formShowLeftIcon = attributes.getBoolean(R.styleable.FormSwitchButton_formShowLeftIcon, false);
        formLeftIcon = attributes.getResourceId(R.styleable.FormSwitchButton_formLeftIcon, R.mipmap.ic_arrow_right); // 默认使用箭头图标

        // Same stripping, but converted as dp; the default is 24dp square.
        String leftIconSize = attributes.getString(R.styleable.FormSwitchButton_formLeftIconSize);
        if (StringUtils.isNotEmpty(leftIconSize)) {
            formLeftIconSize = SizeUtils.dp2px(Float.parseFloat(leftIconSize.replaceAll("[a-zA-Z]", "")));
        } else {
            formLeftIconSize = SizeUtils.dp2px(24.0f);
        }

        attributes.recycle();
    }

    private void initView() {
        // Unlike FormEditView and FormTextView, padding here is 16dp on all four sides, since this
        // title has no vertical margins.
        setPadding(SizeUtils.dp2px(16.0f), SizeUtils.dp2px(16.0f), SizeUtils.dp2px(16.0f), SizeUtils.dp2px(16.0f));
        setGravity(Gravity.CENTER_VERTICAL);

        // 标题控件
        createTitle();

        // 左侧图标
        createLeftIcon();

        // The spacer must sit between the icon and the switch. As the only weighted child, it
        // takes up the leftover width and pushes the switch to the end.
        createSpaceView();

        // 输入控件
        createSwitchButton();
    }

    // 创建标题控件
    private void createTitle() {
        titleTextView = new TextView(getContext());
        titleTextView.setText(formTitle);
        titleTextView.setTextColor(formTitleColor);
        titleTextView.setTextSize(SizeUtils.px2sp(formTitleSize));
        // 加粗字体
        titleTextView.getPaint().setFakeBoldText(true);

        LinearLayout.LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTextView.setLayoutParams(titleParams);

        addView(titleTextView);
    }

    // 创建输入控件
    private void createSwitchButton() {
        switchButton = new SwitchButton(getContext());
        switchButton.setThumbColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
        int margin = SizeUtils.dp2px(1.0f);
        // Leaves a 1dp gap between the white thumb and each edge of the track.
        switchButton.setThumbMargin(margin, margin, margin, margin);
        // ColorStateList uses the first entry whose states match. The -state_checked entry
        // therefore applies while unchecked, and formSwitchColor applies once checked.
        ColorStateList states = new ColorStateList(
                //未选中 和 选中
                new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}},
                //未选中时的背景颜色 和 选中时的背景颜色
                new int[]{ContextCompat.getColor(getContext(), R.color.common_gray), formSwitchColor}
        );
        switchButton.setBackColor(states);
        switchButton.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addView(switchButton);
    }


    // 创建左侧图标
    private void createLeftIcon() {
        leftIconImageView = new ImageView(getContext());
        leftIconImageView.setImageResource(formLeftIcon);

        // initView adds this after the title, so the icon sits 8dp to the right of it rather than
        // at the row's left edge.
        LinearLayout.LayoutParams rightIconImageViewParams = new LayoutParams(formLeftIconSize, formLeftIconSize);
        rightIconImageViewParams.leftMargin = SizeUtils.dp2px(8.0f);
        leftIconImageView.setLayoutParams(rightIconImageViewParams);
        leftIconImageView.setVisibility(formShowLeftIcon ? VISIBLE : GONE);
        addView(leftIconImageView);
    }

    private void createSpaceView() {
        // A plain TextView with no text; width 0 and weight 1 make it fill whatever width remains.
        View spaceView = new TextView(getContext());
        LinearLayout.LayoutParams spaceViewParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        spaceViewParams.weight = 1;
        spaceView.setLayoutParams(spaceViewParams);
        addView(spaceView);
    }

    /**
     * 设置选择监听
     *
     * @param listener OnCheckedChangeListener
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchButton.setOnCheckedChangeListener(listener);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    // 设置左侧图标点击监听
    public void setOnLeftIconClickListener(OnNoDoubleClickListener onNoDoubleClickListener) {
        // Attaches the listener directly to the icon. When formShowLeftIcon is false the icon is
        // GONE, so it cannot be tapped.
        leftIconImageView.setOnClickListener(onNoDoubleClickListener);
    }
}
