/*
 * Builds a read-only one-row form field: a bold title, an optional icon next to it, an end-aligned
 * TextView that takes the leftover width, and an optional icon at the end, with a thin divider
 * drawn along the bottom. The four-argument constructor fills the fields from XML in initAttrs.
 * initView then adds the children in that left-to-right order using those fields. After
 * construction, the public methods forward straight to the child views to change the text, icons,
 * icon visibility, click listeners and text transformation.
 */
package com.dalbezo.arch.ui.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputType;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dalbezo.arch.R;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.apache.commons.lang3.StringUtils;

public class FormTextView extends LinearLayout {
    // 属性
    private int inputType;
    private String formTitle;
    private int formTitleColor;
    private int formTitleSize;
    private String formContent;
    private int formContentColor;
    private String formHint;
    private int formHintColor;
    private int formContentSize;
    private boolean formShowLeftIcon;
    private int formLeftIcon;
    private int formLeftIconSize;
    private boolean formShowRightIcon;
    private int formRightIcon;
    private int formRightIconSize;

    // view
    private TextView titleTextView;
    private TextView contentTextView;
    private ImageView leftIconImageView;
    private ImageView rightIconImageView;

    private Paint paint;

    public FormTextView(Context context) {
        this(context, null);
    }

    public FormTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormTextView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * initAttrs must run before initView, because each create method reads the fields it fills.
     * defStyle and defStyleRes go only to the superclass.
     */
    public FormTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        initAttrs(attrs);

        initView();
    }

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

        // The line sits at the height minus half the stroke, floored: height 150px with a 3px
        // stroke puts it at 148, so the stroke stays inside the view. It runs between points 16dp
        // in from each side, matching the horizontal padding.
        canvas.drawLine(padding, (float) Math.floor(getHeight() - strokeWidth / 2.0f), width - padding, (float) Math.floor(getHeight() - strokeWidth / 2.0f), paint);
        canvas.restore();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.FormTextView);
        formTitle = attributes.getString(R.styleable.FormTextView_formTitle);
        formTitleColor = attributes.getColor(R.styleable.FormTextView_formTitleColor, ContextCompat.getColor(getContext(), R.color.black));
        inputType = attributes.getInt(R.styleable.FormTextView_android_inputType, InputType.TYPE_CLASS_TEXT);

        // Every letter is stripped and the rest is parsed as sp, so "15sp" becomes sp2px(15). A
        // string with nothing numeric left makes Float.parseFloat throw NumberFormatException.
        String textSize = attributes.getString(R.styleable.FormTextView_formTitleSize);
        if (StringUtils.isNotEmpty(textSize)) {
            formTitleSize = SizeUtils.sp2px(Float.parseFloat(textSize.replaceAll("[a-zA-Z]", "")));
        } else {
            formTitleSize = SizeUtils.sp2px(14.0f);
        }

        formContent = attributes.getString(R.styleable.FormTextView_formContent);
        formContentColor = attributes.getColor(R.styleable.FormTextView_formContentColor, ContextCompat.getColor(getContext(), R.color.black));

        formHint = attributes.getString(R.styleable.FormTextView_formHint);
        formHintColor = attributes.getColor(R.styleable.FormTextView_formHintColor, ContextCompat.getColor(getContext(), R.color.hint));

        String contentSize = attributes.getString(R.styleable.FormTextView_formContentSize);
        if (StringUtils.isNotEmpty(contentSize)) {
            formContentSize = SizeUtils.sp2px(Float.parseFloat(contentSize.replaceAll("[a-zA-Z]", "")));
        } else {
            formContentSize = SizeUtils.sp2px(14.0f);
        }

        formShowRightIcon = attributes.getBoolean(R.styleable.FormTextView_formShowRightIcon, false);
        formRightIcon = attributes.getResourceId(R.styleable.FormTextView_formRightIcon, R.mipmap.ic_arrow_right); // 默认使用箭头图标

        String rightIconSize = attributes.getString(R.styleable.FormTextView_formRightIconSize);
        if (StringUtils.isNotEmpty(rightIconSize)) {
            // Converted as dp, unlike the text sizes; the right icon defaults to 16dp square.
            formRightIconSize = SizeUtils.dp2px(Float.parseFloat(rightIconSize.replaceAll("[a-zA-Z]", "")));
        } else {
            formRightIconSize = SizeUtils.dp2px(16.0f);
        }

        formShowLeftIcon = attributes.getBoolean(R.styleable.FormTextView_formShowLeftIcon, false);
        // Both icons fall back to the same arrow image when no resource is given.
        formLeftIcon = attributes.getResourceId(R.styleable.FormTextView_formLeftIcon, R.mipmap.ic_arrow_right);

        String leftIconSize = attributes.getString(R.styleable.FormTextView_formLeftIconSize);
        if (StringUtils.isNotEmpty(leftIconSize)) {
            formLeftIconSize = SizeUtils.dp2px(Float.parseFloat(leftIconSize.replaceAll("[a-zA-Z]", "")));
        } else {
            // The left icon's default of 24dp is larger than the right icon's 16dp.
            formLeftIconSize = SizeUtils.dp2px(24.0f);
        }

        attributes.recycle();
    }

    private void initView() {
        // No vertical padding is set, so the row's height comes from the title's margins and the
        // tallest child. Children are added left to right in the order below.
        setPadding(SizeUtils.dp2px(16.0f), 0, SizeUtils.dp2px(16.0f), 0);
        setGravity(Gravity.CENTER_VERTICAL);

        // 标题控件
        createTitle();

        // 左侧图标
        createLeftIcon();

        // 输入控件
        createContent();

        // 右侧图标
        createRightIcon();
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
        // The 16dp top and bottom margins give the row its vertical spacing, since initView sets
        // no vertical padding.
        titleParams.topMargin = titleParams.bottomMargin = SizeUtils.dp2px(16f);
        titleTextView.setLayoutParams(titleParams);

        addView(titleTextView);
    }

    // 创建输入控件
    private void createContent() {
        contentTextView = new TextView(getContext());
        contentTextView.setText(formContent);
        contentTextView.setTextColor(formContentColor);
        contentTextView.setHint(formHint);
        contentTextView.setHintTextColor(formHintColor);
        // The size is stored in pixels, so it is converted back to sp for the one-argument
        // setTextSize: "15sp" goes through sp2px and then px2sp and ends at about 15.
        contentTextView.setTextSize(SizeUtils.px2sp(formContentSize));
        contentTextView.setGravity(Gravity.END);
        // On a plain TextView these flags can change how the text is shown; for example, a
        // password variation masks it.
        contentTextView.setInputType(inputType);

        // Width 0 with weight 1 gives the content all the width left after the title and icons,
        // and END gravity keeps the text against the right icon.
        LinearLayout.LayoutParams contentTextViewParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        contentTextViewParams.weight = 1;
        contentTextView.setLayoutParams(contentTextViewParams);

        addView(contentTextView);
    }

    // 创建右侧图标
    private void createRightIcon() {
        rightIconImageView = new ImageView(getContext());
        rightIconImageView.setImageResource(formRightIcon);

        LinearLayout.LayoutParams rightIconImageViewParams = new LayoutParams(formRightIconSize, formRightIconSize);
        rightIconImageViewParams.leftMargin = SizeUtils.dp2px(8.0f);
        rightIconImageView.setLayoutParams(rightIconImageViewParams);
        // The icon is always created, so setShowRightIcon can reveal it later even if the XML hid
        // it.
        rightIconImageView.setVisibility(formShowRightIcon ? VISIBLE : GONE);

        addView(rightIconImageView);
    }

    // 创建左侧图标
    private void createLeftIcon() {
        leftIconImageView = new ImageView(getContext());
        leftIconImageView.setImageResource(formLeftIcon);

        // 8dp separates the icon from the title before it.
        LinearLayout.LayoutParams rightIconImageViewParams = new LayoutParams(formLeftIconSize, formLeftIconSize);
        rightIconImageViewParams.leftMargin = SizeUtils.dp2px(8.0f);
        leftIconImageView.setLayoutParams(rightIconImageViewParams);
        leftIconImageView.setVisibility(formShowLeftIcon ? VISIBLE : GONE);
        addView(leftIconImageView);
    }

    /**
     * Returns only the real text, never the hint. The result is an empty string while the hint is
     * showing.
     */
    public String getContent() {
        return contentTextView.getText().toString();
    }

    public void setContent(String content) {
        contentTextView.setText(content);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    // 设置左侧图标点击监听
    public void setOnLeftIconClickListener(OnNoDoubleClickListener onNoDoubleClickListener) {
        leftIconImageView.setOnClickListener(onNoDoubleClickListener);
    }

    // 设置右侧图标是否显示
    public void setShowRightIcon(boolean showRightIcon) {
        // Changes only visibility; the image and any click listener are kept, so showing the icon
        // again restores both.
        rightIconImageView.setVisibility(showRightIcon ? VISIBLE : GONE);
    }

    // 设置右侧图标点击监听
    public void setOnRightIconClickListener(OnNoDoubleClickListener onNoDoubleClickListener) {
        // Attaches the listener directly to the icon. A hidden icon cannot be tapped until
        // setShowRightIcon(true).
        rightIconImageView.setOnClickListener(onNoDoubleClickListener);
    }

    // 设置右侧图标
    public void setRightIcon(int resId) {
        // Changes only the image; visibility is left as it was.
        rightIconImageView.setImageResource(resId);
    }

    public TransformationMethod getTransformationMethod() {
        return contentTextView.getTransformationMethod();
    }

    public void setTransformationMethod(TransformationMethod transformationMethod) {
        // Forwards to the content TextView, so it also affects text set later through setContent.
        contentTextView.setTransformationMethod(transformationMethod);
    }
}
