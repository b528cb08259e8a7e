/*
 * Builds a one-row form field: a bold title on the left, an end-aligned EditText that takes the
 * leftover width, and an optional icon at the end, with a thin divider drawn along the bottom.
 * Every constructor funnels into the four-argument one. That constructor fills the fields from XML
 * in initAttrs and only then builds the children in initView, so each create method sees the final
 * values. After construction, the public methods forward straight to the child views to read or
 * change the text, filters, enabled state, icon and text transformation.
 */
package com.dalbezo.arch.ui.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dalbezo.arch.R;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.apache.commons.lang3.StringUtils;

public class FormEditView extends LinearLayout {

    /**
     * Receives taps on the end icon. The click handler looks the field up at tap time, so a
     * listener can be set or replaced at any point after construction.
     */
    public interface OnRightIconClickListener {
        void onRightIconClick();
    }

    // 属性
    private String formTitle;
    private int formTitleColor;
    private int formTitleSize;
    private String formContent;
    private int formContentColor;
    private String formHint;
    private int formHintColor;
    private int formEditTextSize;
    private boolean formShowRightIcon;
    private int formRightIcon;
    private int formRightIconSize;
    private int inputType;
    private int maxLength;

    // view
    private TextView titleTextView;
    private EditText contentEditView;
    private ImageView rightIconImageView;

    /**
     * Created on the first dispatchDraw and reused on every later frame. Its colour and 1dp stroke
     * width are fixed at that moment.
     */
    private Paint paint;

    private OnRightIconClickListener onRightIconClickListener;

    public FormEditView(Context context) {
        this(context, null);
    }

    public FormEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormEditView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * defStyle and defStyleRes reach only the superclass, because initAttrs reads attributes
     * without them. initAttrs must run before initView, since the create methods read the fields
     * it fills.
     */
    public FormEditView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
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

        // y is the height minus half the stroke, floored, so the stroke stays inside the bottom
        // edge: height 150px with a 3px stroke gives floor(148.5) = 148. The line starts 16dp in
        // from the left and ends 16dp in from the right, matching the horizontal padding set in
        // initView.
        canvas.drawLine(padding, (float) Math.floor(getHeight() - strokeWidth / 2.0f), width - padding, (float) Math.floor(getHeight() - strokeWidth / 2.0f), paint);
        canvas.restore();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.FormEditView);
        formTitle = attributes.getString(R.styleable.FormEditView_formTitle);
        formTitleColor = attributes.getColor(R.styleable.FormEditView_formTitleColor, ContextCompat.getColor(getContext(), R.color.black));

        // The size is read as a raw string, every letter is stripped and the rest is parsed as sp:
        // "18sp" becomes 18, then sp2px(18). Whatever unit was written is ignored. If what is left
        // is not a number, Float.parseFloat throws NumberFormatException.
        String textSize = attributes.getString(R.styleable.FormEditView_formTitleSize);
        if (StringUtils.isNotEmpty(textSize)) {
            formTitleSize = SizeUtils.sp2px(Float.parseFloat(textSize.replaceAll("[a-zA-Z]", "")));
        } else {
            formTitleSize = SizeUtils.sp2px(14.0f);
        }

        formContent = attributes.getString(R.styleable.FormEditView_formContent);
        formContentColor = attributes.getColor(R.styleable.FormEditView_formContentColor, ContextCompat.getColor(getContext(), R.color.black));

        formHint = attributes.getString(R.styleable.FormEditView_formHint);
        formHintColor = attributes.getColor(R.styleable.FormEditView_formHintColor, ContextCompat.getColor(getContext(), R.color.common_gray));

        String textEditTextSize = attributes.getString(R.styleable.FormEditView_formEditTextSize);
        if (StringUtils.isNotEmpty(textEditTextSize)) {
            formEditTextSize = SizeUtils.sp2px(Float.parseFloat(textEditTextSize.replaceAll("[a-zA-Z]", "")));
        } else {
            formEditTextSize = SizeUtils.sp2px(14.0f);
        }

        // Defaults to TYPE_CLASS_TEXT when the XML omits android:inputType.
        inputType = attributes.getInt(R.styleable.FormEditView_android_inputType, InputType.TYPE_CLASS_TEXT);
        // 0, the default, means createContent installs no LengthFilter.
        maxLength = attributes.getInt(R.styleable.FormEditView_android_maxLength, 0);

        formShowRightIcon = attributes.getBoolean(R.styleable.FormEditView_formShowRightIcon, false);
        formRightIcon = attributes.getResourceId(R.styleable.FormEditView_formRightIcon, R.mipmap.ic_arrow_right); // 默认使用箭头图标

        String rightIconSize = attributes.getString(R.styleable.FormEditView_formRightIconSize);
        if (StringUtils.isNotEmpty(rightIconSize)) {
            // Uses the same letter stripping, but converts as dp: "20dp" gives dp2px(20), which is
            // used for both the width and the height of the icon.
            formRightIconSize = SizeUtils.dp2px(Float.parseFloat(rightIconSize.replaceAll("[a-zA-Z]", "")));
        } else {
            formRightIconSize = SizeUtils.dp2px(16.0f);
        }

        // Must come after the last read from the TypedArray.
        attributes.recycle();
    }

    private void initView() {
        // Only horizontal padding is set; vertical spacing comes from the title's 16dp margins.
        // LinearLayout defaults to horizontal, so the children line up left to right in the order
        // they are added below.
        setPadding(SizeUtils.dp2px(16.0f), 0, SizeUtils.dp2px(16.0f), 0);
        setGravity(Gravity.CENTER_VERTICAL);

        // 标题控件
        createTitle();

        // 输入控件
        createContent();

        // 右侧图标
        createRightIcon();
    }

    /**
     * Returns the live text as a String, or an empty string when nothing has been typed.
     */
    public String getContent() {
        return contentEditView.getText().toString();
    }

    /**
     * Replaces the whole filter array, so a LengthFilter installed from android:maxLength is lost
     * unless it is passed in again.
     */
    public void setFilters(InputFilter... filters){
        contentEditView.setFilters(filters);
    }

    // 创建标题控件
    private void createTitle() {
        titleTextView = new AppCompatTextView(getContext());
        titleTextView.setText(formTitle);
        titleTextView.setTextColor(formTitleColor);
        // formTitleSize holds pixels, while the one-argument setTextSize takes sp, so the value is
        // converted back: "18sp" goes through sp2px and then px2sp and ends at about 18.
        titleTextView.setTextSize(SizeUtils.px2sp(formTitleSize));
        // 加粗字体
        titleTextView.getPaint().setFakeBoldText(true);

        LinearLayout.LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = SizeUtils.dp2px(16.0f);
        titleParams.setMargins(0, margin, 0, margin);
        titleTextView.setLayoutParams(titleParams);

        addView(titleTextView);
    }

    // 创建输入控件
    private void createContent() {
        contentEditView = new AppCompatEditText(getContext());
        contentEditView.setText(formContent);
        contentEditView.setTextColor(formContentColor);
        contentEditView.setHint(formHint);
        contentEditView.setHintTextColor(formHintColor);
        contentEditView.setTextSize(SizeUtils.px2sp(formEditTextSize));
        contentEditView.setGravity(Gravity.END);
        // Removing the background drops the default EditText underline, which leaves the divider
        // drawn in dispatchDraw as the only line.
        contentEditView.setBackground(null);
        contentEditView.setInputType(inputType);
        contentEditView.setLongClickable(false);
        if(maxLength > 0) {
            contentEditView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        // Width 0 with weight 1 gives the field all the width the title and icon leave over, and
        // END gravity keeps its text on the icon side.
        LinearLayout.LayoutParams contentEditViewParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        contentEditViewParams.weight = 1;
        contentEditView.setLayoutParams(contentEditViewParams);

        addView(contentEditView);
    }

    // 创建右侧图标
    private void createRightIcon() {
        rightIconImageView = new ImageView(getContext());
        rightIconImageView.setImageResource(formRightIcon);

        LinearLayout.LayoutParams rightIconImageViewParams = new LayoutParams(formRightIconSize, formRightIconSize);
        rightIconImageViewParams.leftMargin = SizeUtils.dp2px(8.0f);
        rightIconImageView.setLayoutParams(rightIconImageViewParams);
        // The icon is created even when hidden, so setRightIcon and the click listener still apply
        // to it; GONE takes it out of the layout.
        rightIconImageView.setVisibility(formShowRightIcon ? VISIBLE : GONE);

        rightIconImageView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Does nothing until a listener has been set.
                if (onRightIconClickListener != null) {
                    onRightIconClickListener.onRightIconClick();
                }
            }
        });

        addView(rightIconImageView);
    }

    public void setContent(String content){
        contentEditView.setText(content);
    }

    public void setContentEnabled(boolean isEnabled){
        contentEditView.setEnabled(isEnabled);
    }

    // 设置右侧图标点击监听
    public void setOnRightIconClickListener(OnRightIconClickListener listener) {
        this.onRightIconClickListener = listener;
    }

    // 设置右侧图标
    public void setRightIcon(int resId) {
        // Changes only the image. Visibility stays as formShowRightIcon set it, so a hidden icon
        // remains hidden.
        rightIconImageView.setImageResource(resId);
    }


    public TransformationMethod getTransformationMethod() {
        return contentEditView.getTransformationMethod();
    }

    /**
     * Forwards to the EditText; for example, a password transformation masks the entered text.
     */
    public void setTransformationMethod(TransformationMethod transformationMethod) {
        contentEditView.setTransformationMethod(transformationMethod);
    }
}
