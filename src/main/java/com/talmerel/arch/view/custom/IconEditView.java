/*
 * Builds a single input row from an inflated layout with a left icon, a right icon and a
 * container, then adds an EditText created in code to that container. The constructor reads the
 * styled attributes first. initView then applies the icons, the hint and password masking, and
 * initListener makes a visible right icon toggle the text between masked and plain. Callers use
 * the wrapper methods for the text, or reach the EditText and the binding directly.
 */
package com.talmerel.arch.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talmerel.arch.R;
import com.talmerel.arch.databinding.ViewIconEditBinding;
import com.blankj.utilcode.util.KeyboardUtils;

public class IconEditView extends ConstraintLayout {

    /**
     * These are the values of the model attribute. Only the password value masks the text, and an
     * empty value falls back to the account value.
     */
    private static final String ACCOUNT_MODEL = "account";
    private static final String PASSWORD_MODEL = "password";

    /**
     * Field initialisers run right after the super constructor, so getContext() is already valid
     * and the layout is inflated before any init method runs.
     */
    private final ViewIconEditBinding viewBinding = ViewIconEditBinding.inflate(LayoutInflater.from(getContext()), this, true);

    /**
     * This is used only between the constructor and initStyle, which recycles it, so nothing may
     * read it afterwards.
     */
    private final TypedArray typedArray;
    private Drawable leftIcon;
    private Drawable rightIcon;
    /**
     * This image shows on the right icon while the text is plain; rightIcon shows while the text
     * is masked.
     */
    private Drawable changeRightIcon;
    private boolean showRightIcon;
    private String hint;


    private String model;
    private EditText editText;

    public IconEditView(Context context) {
        this(context, null);
    }

    public IconEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public IconEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IconEditView, defStyleAttr, 0);
        // The order matters because initStyle fills the fields that initView and initListener
        // read.
        initStyle();
        initView();
        initListener();
    }

    private void initStyle() {
        leftIcon = typedArray.getDrawable(R.styleable.IconEditView_left_icon);
        rightIcon = typedArray.getDrawable(R.styleable.IconEditView_right_icon);
        changeRightIcon = typedArray.getDrawable(R.styleable.IconEditView_change_right_icon);
        showRightIcon = typedArray.getBoolean(R.styleable.IconEditView_show_right_icon, false);
        hint = typedArray.getString(R.styleable.IconEditView_hint);
        model = typedArray.getString(R.styleable.IconEditView_model);
        typedArray.recycle();
        if (TextUtils.isEmpty(model)) model = ACCOUNT_MODEL;
    }

    private void initView() {
        editText = createEditView();
        if (leftIcon != null) getViewBinding().ivLeftIcon.setImageDrawable(leftIcon);
        if (rightIcon != null) getViewBinding().ivRightIcon.setImageDrawable(rightIcon);
        if (showRightIcon) getViewBinding().ivRightIcon.setVisibility(VISIBLE);
        // The created EditText is always added to the layout. The hint is applied only when set.
        getViewBinding().llContent.addView(editText);
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        // Only the exact password value masks the text at start, so the right icon's first tap
        // then switches it to plain display.
        if (model.equals(PASSWORD_MODEL)) editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editText.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                KeyboardUtils.hideSoftInput(v);
                // Returning false leaves the long click unconsumed, so the EditText's own
                // long-press handling still runs after the keyboard is hidden.
                return false;
            }
        });
    }

    private void initListener(){
        // The toggle is attached only when the show_right_icon attribute is true.
        if (showRightIcon) {
            getViewBinding().ivRightIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This compares against the shared singleton. Plain display switches back to
                    // masked with rightIcon, and any other method, including none, switches to
                    // plain with changeRightIcon.
                    if (HideReturnsTransformationMethod.getInstance().equals(editText.getTransformationMethod())) {
                        getViewBinding().ivRightIcon.setImageDrawable(rightIcon);
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        getViewBinding().ivRightIcon.setImageDrawable(changeRightIcon);
                        editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                }
            });
        }
    }

    public void setRightIcon(int resId) {
        getViewBinding().ivRightIcon.setImageResource(resId);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * This applies only to the inner EditText. The container's own focusability is left unchanged
     * because super is not called.
     */
    @Override
    public void setFocusable(boolean focusable) {
        editText.setFocusable(focusable);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public String getInputValue() {
        return editText.getText().toString();
    }

    private EditText createEditView() {
        // The EditText is built with common_edit as its default style resource and full-width
        // layout params.
        EditText editText = new EditText(getContext(), null, 0, R.style.common_edit);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(lp);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        return editText;
    }

    public EditText getEditText() {
        return editText;
    }

    public ViewIconEditBinding getViewBinding() {
        return viewBinding;
    }
}
