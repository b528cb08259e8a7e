/*
 * A single form row: the constructor reads the CommonFormView XML attributes once into final
 * fields, initStyle turns an empty middle_view into "hint", and initView styles the fixed parts of
 * the inflated layout and creates the one middle widget for that mode. getText, setText, setHint
 * and showOldHint switch on the same mode string and use the widget field that mode created.
 * Fields for other modes stay null, so mode-specific calls such as setAmountNoListener or
 * isChecked need the matching mode. Listener fields are set later through setters, and the inner
 * widget listeners read them at event time, so registering after construction works.
 */
package com.talmerel.arch.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talmerel.arch.R;
import com.talmerel.arch.databinding.ViewCommonFormBinding;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.arch.ui.button.SwitchButton;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * 通用表单组件
 * <p>
 */
public class CommonFormView extends QMUILinearLayout {

    /**
     * Values accepted by the middle_view attribute; initView and the text accessors compare
     * against these exact strings, so any other value creates no middle widget.
     */
    public final static String MIDDLE_VIEW_STATION = "station";

    public final static String MIDDLE_VIEW_SELECT = "select";

    public final static String MIDDLE_VIEW_EDIT = "edit";

    /**
     * Default mode, substituted by initStyle when the attribute is missing or empty.
     */
    public final static String MIDDLE_VIEW_HINT = "hint";

    public final static String MIDDLE_VIEW_AMOUNT = "amount";

    public final static String MIDDLE_VIEW_SWITCH = "switch";

    /**
     * 允许自定义
     */
    public final static String MIDDLE_VIEW_CUSTOM = "custom";

    /**
     * True (the default) draws a 0.5dp divider inset 15dp on each side; false sets a zero-size
     * transparent divider.
     */
    private final boolean bottomDividerHeight;
    private final Drawable rightImage;
    private final boolean showRightImage;
    /**
     * Only the exact value "square" gives a non-circular avatar; null or any other value keeps it
     * circular.
     */
    private final String rightImageStyle;
    private final String title;
    private final String hint;
    /**
     * Copy of the original hint so getText in hint mode can tell the placeholder from a value set
     * by setText.
     */
    private final String oldHint;
    private final int titleTextColor;
    /**
     * When true the title view is hidden (GONE).
     */
    private final boolean longHint;
    /**
     * 显示星号
     */
    private final boolean isMost;
    private final int hintTextColor;
    private final boolean showRightIcon;
    private final boolean showRightTips;
    private final String rightTips;
    private final Drawable rightIcon;

    private final int rightTipsColor;

    /**
     * Not final because initStyle replaces an empty value before initView reads it.
     */
    private String middleView;

    /**
     * Used as the fixed width of the title, not only as a cap; default 110dp.
     */
    private final float titleMaxWidth;
    /**
     * Width of the station placeholder bar; the default -1 equals
     * ViewGroup.LayoutParams.MATCH_PARENT.
     */
    private final int stationWidth;

    /**
     * A Typeface style constant passed to Typeface.defaultFromStyle, default NORMAL.
     */
    private final int titleTextStyle;
    private final boolean inputNumber;

    /**
     * 右侧提示是否在右侧图标之后
     */
    private final boolean rightTipsAfterRightIcon;

    public CommonFormView(Context context) {
        this(context, null);
    }

    public CommonFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read once here; the array is recycled after the last read, so no further
        // reads are possible.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonFormView, defStyleAttr, 0);
        isMost = typedArray.getBoolean(R.styleable.CommonFormView_is_must, false);
        title = typedArray.getString(R.styleable.CommonFormView_title);
        hint = typedArray.getString(R.styleable.CommonFormView_hint);
        oldHint = hint;
        showRightIcon = typedArray.getBoolean(R.styleable.CommonFormView_show_right_icon, false);
        showRightTips = typedArray.getBoolean(R.styleable.CommonFormView_show_right_tips, false);
        showRightImage = typedArray.getBoolean(R.styleable.CommonFormView_show_right_image, false);
        rightImageStyle = typedArray.getString(R.styleable.CommonFormView_right_image_style);
        rightImage = typedArray.getDrawable(R.styleable.CommonFormView_right_image);
        longHint = typedArray.getBoolean(R.styleable.CommonFormView_long_hint, false);
        titleTextColor = typedArray.getColor(R.styleable.CommonFormView_title_text_color, ContextCompat.getColor(context, R.color.content));
        hintTextColor = typedArray.getColor(R.styleable.CommonFormView_hint_text_color, ContextCompat.getColor(context, R.color.hint));
        rightIcon = typedArray.getDrawable(R.styleable.CommonFormView_right_icon);
        rightTips = typedArray.getString(R.styleable.CommonFormView_right_tips);
        rightTipsColor = typedArray.getColor(R.styleable.CommonFormView_right_tips_color, ContextCompat.getColor(context, R.color.content));
        middleView = typedArray.getString(R.styleable.CommonFormView_middle_view);
        stationWidth = typedArray.getLayoutDimension(R.styleable.CommonFormView_station_width, -1);
        titleTextStyle = typedArray.getInt(R.styleable.CommonFormView_title_text_style, Typeface.NORMAL);
        inputNumber = typedArray.getBoolean(R.styleable.CommonFormView_input_number, false);
        titleMaxWidth = typedArray.getDimension(R.styleable.CommonFormView_title_max_width, SizeUtils.dp2px(110));
        rightTipsAfterRightIcon = typedArray.getBoolean(R.styleable.CommonFormView_right_tips_after_right_icon, false);
        bottomDividerHeight = typedArray.getBoolean(R.styleable.CommonFormView_bottom_divider_height, true);
        typedArray.recycle();

        // initStyle must run first: switching on a null String in initView would throw a
        // NullPointerException.
        initStyle();
        initView();
    }

    /**
     * Guarantees middleView is non-null for every later switch statement in this class.
     */
    private void initStyle() {
        if (StringUtils.isEmpty(middleView)) {
            middleView = MIDDLE_VIEW_HINT;
        }

    }

    /**
     * The listener fields below are looked up when each event fires, so they may be null or
     * replaced at any time.
     */
    private AmountView.OnAmountChangeListener onAmountChangeListener;

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    private OnDataCallback onDataCallback;

    private OnNoDoubleClickListener onRightIconClickListener;


    /**
     * Receives the full current text of the edit field on each change, including changes made
     * through setText.
     */
    public interface OnDataCallback {
        void onCallback(String content);
    }

    private TextView tvHint;
    private AmountView vAmount;
    private DropDownView downView;
    private EditText etInput;
    private SwitchButton switchButton;


    /**
     * Field initializers run after super() and before the constructor body, so the inflated layout
     * (attached to this view) already exists when initView runs.
     */
    private final ViewCommonFormBinding viewBinding = ViewCommonFormBinding.inflate(LayoutInflater.from(getContext()),
            this, true);

    private void initView() {

        // Any exception from the divider update is swallowed so the rest of the row is still set
        // up.
        try {
            if (bottomDividerHeight) {
                int padding = SizeUtils.dp2px(15);
                getViewBinding().getRoot().updateBottomDivider(padding,
                        padding, SizeUtils.dp2px(0.5f), ColorUtils.getColor(R.color.divider));
            } else {
                getViewBinding().getRoot().updateBottomDivider(0,
                        0, 0, ColorUtils.getColor(R.color.transparent));
            }
        } catch (Exception ignore) {
        }

        // INVISIBLE rather than GONE keeps the star's space, so the title starts at the same
        // position whether or not it is shown.
        getViewBinding().tvMust.setVisibility(isMost ? View.VISIBLE : View.INVISIBLE);

        getViewBinding().tvTitle.setText(title);
        getViewBinding().tvTitle.setTextColor(titleTextColor);
        getViewBinding().tvTitle.setTypeface(Typeface.defaultFromStyle(titleTextStyle));
        getViewBinding().tvTitle.setVisibility(longHint ? View.GONE : View.VISIBLE);

        ViewGroup.LayoutParams layoutParams = getViewBinding().tvTitle.getLayoutParams();
        // Replaces the layout params with new LinearLayout ones of width titleMaxWidth, keeping
        // only the original height; margins or weight from the layout are dropped.
        getViewBinding().tvTitle.setLayoutParams(new LinearLayout.LayoutParams((int) titleMaxWidth, layoutParams.height));

        if (rightTipsAfterRightIcon) {
            getViewBinding().getRoot().removeView(getViewBinding().tvRightTips);
            // The view is removed first because a view can have only one parent; the index is
            // taken after removal, so it is reinserted as the second-to-last child of the root.
            getViewBinding().getRoot().addView(getViewBinding().tvRightTips, getViewBinding().getRoot().getChildCount() - 1);
        }

        // 右侧多余部分
        getViewBinding().ivRightIcon.setVisibility(showRightIcon ? View.VISIBLE : View.GONE);
        getViewBinding().tvRightTips.setVisibility(showRightTips ? View.VISIBLE : View.GONE);
        getViewBinding().tvRightTips.setText(rightTips);
        getViewBinding().tvRightTips.setTextColor(rightTipsColor);
        getViewBinding().ivAvatar.setVisibility(showRightImage ? View.VISIBLE : View.GONE);
        if (rightImage != null) {
            getViewBinding().ivAvatar.setImageDrawable(rightImage);
        }
        // TextUtils.equals tolerates a null style, which then yields a circle.
        getViewBinding().ivAvatar.setCircle(!TextUtils.equals("square", rightImageStyle));

        if (rightIcon != null) {
            getViewBinding().ivRightIcon.setImageDrawable(rightIcon);
        }

        // Forwards clicks to onRightIconClickListener, read at click time, so a listener set later
        // still receives them.
        getViewBinding().ivRightIcon.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (CommonFormView.this.onRightIconClickListener != null) {
                    CommonFormView.this.onRightIconClickListener.onClickEvent(view);
                }
            }
        });


        // "custom" and unknown values fall to default and add nothing here; custom content comes
        // from setOnCreateCustomView.
        switch (middleView) {
            case MIDDLE_VIEW_AMOUNT:
                vAmount = createAmount();
                getViewBinding().llMiddle.addView(vAmount);
                break;
            case MIDDLE_VIEW_SELECT:
                downView = createDropDown();
                downView.setHint(hint);
                downView.setHintColor(hintTextColor);
                getViewBinding().llMiddle.addView(downView);
                break;
            case MIDDLE_VIEW_EDIT:
                etInput = createEditView();
                // Applied before anything else on the field; a later setInputType call can still
                // replace it.
                if (inputNumber) {
                    etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                etInput.setHint(hint);
                etInput.setHintTextColor(hintTextColor);
                etInput.setVisibility(View.VISIBLE);
                // Long-press hides the soft keyboard and returns false, so the EditText's default
                // long-press handling still runs.
                etInput.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        KeyboardUtils.hideSoftInput(v);
                        return false;
                    }
                });
                etInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // TextWatcher also fires for programmatic setText, so setText in edit mode
                        // reaches onDataCallback too.
                        if (CommonFormView.this.onDataCallback != null) {
                            CommonFormView.this.onDataCallback.onCallback(s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                getViewBinding().llMiddle.addView(etInput);
                break;
            case MIDDLE_VIEW_HINT:
                tvHint = createTextView();
                tvHint.setText(hint);
                tvHint.setTextColor(hintTextColor);
                tvHint.setVisibility(View.VISIBLE);
                getViewBinding().llMiddle.addView(tvHint);
                break;
            // Switch mode shows the hint as a label and puts the switch in the root row itself, at
            // child index 3.
            case MIDDLE_VIEW_SWITCH:
                tvHint = createTextView();
                tvHint.setText(hint);
                tvHint.setTextColor(hintTextColor);
                tvHint.setVisibility(View.VISIBLE);
                getViewBinding().llMiddle.addView(tvHint);

                switchButton = createSwitchButton();
                getViewBinding().getRoot().addView(switchButton, 3);
                break;
            case MIDDLE_VIEW_STATION:
                // Starts with the hint; an empty hint gives the placeholder bar instead of text.
                createStation(hint);
                break;
            default:
                break;
        }


    }

    /**
     * Ignored unless the mode is "custom"; each call adds another view, so repeated calls stack
     * content.
     */
    public void setOnCreateCustomView(View view) {
        if (middleView.equals(MIDDLE_VIEW_CUSTOM)) {
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            getViewBinding().llMiddle.addView(view);
        }
    }

    public void setOnRightTipsClickListener(OnNoDoubleClickListener onNoDoubleClickListener) {
        getViewBinding().tvRightTips.setOnClickListener(onNoDoubleClickListener);
    }

    public QMUIRadiusImageView getAvatarView() {
        return getViewBinding().ivAvatar;
    }

    /**
     * Resets the middle widget to its placeholder state using the R.color.hint resource, not the
     * hint_text_color attribute; other modes are untouched.
     */
    public void showOldHint() {
        switch (middleView) {
            case MIDDLE_VIEW_SELECT:
                downView.clear();
                break;
            case MIDDLE_VIEW_EDIT:
                etInput.setHint(hint);
                etInput.setHintTextColor(ContextCompat.getColor(getContext(), R.color.hint));
                break;
            case MIDDLE_VIEW_HINT:
                // Restoring the original hint makes getText return "" again, since it equals
                // oldHint.
                tvHint.setText(hint);
                tvHint.setTextColor(ContextCompat.getColor(getContext(), R.color.hint));
                break;
        }
    }

    /**
     * Only edit and hint modes react. In hint mode this replaces the displayed text, which getText
     * then returns unless it equals the original hint.
     */
    public void setHint(String str) {
        switch (middleView) {
            case MIDDLE_VIEW_EDIT:
                etInput.setHint(str);
                break;
            case MIDDLE_VIEW_HINT:
                tvHint.setText(str);
                break;
        }
    }

    /**
     * Returns "" for station, switch and custom modes. Example in hint mode with hint "Pick":
     * showing "Pick" gives ""; after setText("A") it gives "A".
     */
    public String getText() {

        switch (middleView) {
            case MIDDLE_VIEW_STATION:
                break;
            case MIDDLE_VIEW_SELECT:
                return downView.getSelectedText();
            case MIDDLE_VIEW_EDIT:
                return etInput.getText().toString();
            case MIDDLE_VIEW_HINT:
                return tvHint.getText().toString().equals(oldHint) ? "" : tvHint.getText().toString();
            case MIDDLE_VIEW_AMOUNT:
                return vAmount.getValue();
            case MIDDLE_VIEW_CUSTOM:
                break;
        }

        return "";
    }

    /**
     * Requires amount mode; vAmount is null otherwise.
     */
    public void setAmountNoListener(String hotelDivision) {
        vAmount.setValueNoListener(hotelDivision);
    }

    /**
     * Switch and custom modes ignore this; station rebuilds its middle content from the text.
     */
    public void setText(String text) {
        switch (middleView) {
            case MIDDLE_VIEW_STATION:
                createStation(text);
                break;
            case MIDDLE_VIEW_EDIT:
                etInput.setText(text);
                if (StringUtils.isNotEmpty(text)) {
                    // Puts the caret after the new text; skipped for empty text, where the only
                    // valid position is 0 anyway.
                    etInput.setSelection(text.length());
                }
                break;
            case MIDDLE_VIEW_HINT:
                // Empty or null text restores the placeholder instead of showing an empty label.
                if (StringUtils.isEmpty(text)) {
                    showOldHint();
                    break;
                }
                tvHint.setText(text);
                // Real values use the content color, so they look different from the hint-colored
                // placeholder.
                tvHint.setTextColor(ContextCompat.getColor(getContext(), R.color.content));
                break;
            case MIDDLE_VIEW_SELECT:
                downView.setSelectedText(text);
                break;
            case MIDDLE_VIEW_AMOUNT:
                vAmount.setValue(text);
                break;
        }
    }

    public void setTitle(String text) {
        getViewBinding().tvTitle.setText(text);
    }

    /**
     * Requires switch mode, the only mode that creates switchButton; a hidden switch reports
     * false.
     */
    public boolean isChecked() {
        if (switchButton.getVisibility() == View.VISIBLE) {
            return switchButton.isChecked();
        }
        return false;
    }

    /**
     * Only acts while the switch is visible; otherwise the call does nothing.
     */
    public void setChecked(boolean checked) {
        if (switchButton.getVisibility() == View.VISIBLE) {
            switchButton.setCheckedNoEvent(checked);
        }
    }

    public void setCheckEnable(boolean enable) {
        if (switchButton.getVisibility() == View.VISIBLE) {
            switchButton.setEnabled(enable);
        }
    }

    /**
     * Ignored unless in edit mode.
     */
    public void setInputType(int inputType) {
        if (middleView.equals(MIDDLE_VIEW_EDIT)) {
            etInput.setInputType(inputType);
        }
    }

    public String getRightTips() {
        return getViewBinding().tvRightTips.getText().toString();
    }

    public void setRightTips(String rightTips) {
        getViewBinding().tvRightTips.setText(rightTips);
    }

    public void setRightTipsColor(int color) {
        getViewBinding().tvRightTips.setTextColor(color);
    }

    /**
     * Takes a drawable resource id and replaces whatever icon the attributes set.
     */
    public void setRightIcon(int resource) {
        getViewBinding().ivRightIcon.setImageDrawable(ResourceUtils.getDrawable(resource));
    }

    public void setShowRightIcon(boolean showRightIcon) {
        getViewBinding().ivRightIcon.setVisibility(showRightIcon ? View.VISIBLE : View.GONE);
    }

    /**
     * Shared by hint, switch and station modes: 15sp, full width, hint color by default; callers
     * override the color.
     */
    private TextView createTextView() {
        TextView textView = new TextView(getContext());
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.hint));
        textView.setTextSize(15);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private EditText createEditView() {
        // The four-argument constructor takes R.style.common_edit as defStyleRes, with no theme
        // attribute (0).
        EditText editText = new EditText(getContext(), null, 0, R.style.common_edit);
        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setTextSize(15);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        return editText;
    }

    private AmountView createAmount() {
        AmountView amountView = new AmountView(getContext());
        amountView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Forwards each amount change to onAmountChangeListener, looked up at change time.
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(int amount) {
                if (CommonFormView.this.onAmountChangeListener != null) {
                    CommonFormView.this.onAmountChangeListener.onAmountChange(amount);
                }
            }
        });
        return amountView;
    }

    private DropDownView createDropDown() {
        DropDownView dropDownView = new DropDownView(getContext());
        dropDownView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Shifts the drop-down 80dp to the left of its default position.
        dropDownView.setOffsetX(-SizeUtils.dp2px(80));
        dropDownView.setTextSize(15);
        return dropDownView;
    }

    private SwitchButton createSwitchButton() {
        SwitchButton switchButton = new SwitchButton(getContext(), null);
        switchButton.setTintColor(ContextCompat.getColor(getContext(), R.color.main));
        // Forwards changes to onCheckedChangeListener if one is registered when the change
        // happens.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (CommonFormView.this.onCheckedChangeListener != null) {
                    CommonFormView.this.onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        switchButton.setLayoutParams(layoutParams);
        return switchButton;
    }


    /**
     * Clears the middle container first, so each call replaces the previous content. Empty text
     * gives a 6dp-tall bar of stationWidth in the background color; otherwise a label in the title
     * color.
     */
    private void createStation(String text) {
        getViewBinding().llMiddle.removeAllViews();
        if (StringUtils.isEmpty(text)) {
            View statusView = new View(getContext());
            statusView.setLayoutParams(new ViewGroup.LayoutParams(stationWidth, SizeUtils.dp2px(6)));
            statusView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background));
            getViewBinding().llMiddle.addView(statusView);
        } else {
            TextView textView = createTextView();
            textView.setText(text);
            textView.setTextColor(titleTextColor);
            getViewBinding().llMiddle.addView(textView);
        }
    }


    /**
     * Installs a click listener on the right tips, replacing any set by
     * setOnRightTipsClickListener (and the reverse), since both use setOnClickListener. The text
     * is read at click time, so later setRightTips values appear in the 250dp-wide popup.
     */
    public void openRightTipsDialog() {
        getViewBinding().tvRightTips.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                CharSequence tipsText = getViewBinding().tvRightTips.getText();
                //判断内容如果为空的则不需要显示
                if (StringUtils.isEmpty(tipsText)) {
                    return;
                }
                TextView tvTips = new TextView(getContext());
                tvTips.setLineSpacing(QMUIDisplayHelper.dp2px(getContext(), 4), 1.0f);
                int padding = QMUIDisplayHelper.dp2px(getContext(), 20);
                tvTips.setPadding(padding, padding, padding, padding);
                tvTips.setText(tipsText);
                tvTips.setTextColor(ColorUtils.getColor(R.color.black));
                // The skin value pins the text color to black under skin changes; the builder is
                // released once applied.
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.textColor(ColorUtils.getColor(R.color.black));
                QMUISkinHelper.setSkinValue(tvTips, builder);
                builder.release();
                QMUIPopups.popup(getContext(), QMUIDisplayHelper.dp2px(getContext(), 250))
                        .preferredDirection(1)
                        .view(tvTips)
                        .skinManager(QMUISkinManager.defaultInstance(getContext()))
                        // 全局内容边缘保护距离
                        .edgeProtection(QMUIDisplayHelper.dp2px(getContext(), 20))
                        .offsetX(QMUIDisplayHelper.dp2px(getContext(), 20))
                        .offsetYIfBottom(QMUIDisplayHelper.dp2px(getContext(), 5))
                        // 绘制一个简单的 shadow 效果
                        .shadow(true)
                        // 箭头
                        .arrow(true)
                        .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                        .show(getViewBinding().tvRightTips);
            }
        });
    }

    /**
     * Uses INVISIBLE, like the constructor, so the title keeps its position.
     */
    public void setMustInput(boolean mustInput) {
        getViewBinding().tvMust.setVisibility(mustInput ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * These widget getters return null unless the matching mode created the widget.
     */
    public DropDownView getDownView() {
        return downView;
    }

    public EditText getEtInput() {
        return etInput;
    }

    public String getMiddleView() {
        return middleView;
    }

    public SwitchButton getSwitchButton() {
        return switchButton;
    }

    public String getTitle() {
        return title;
    }

    public TextView getTvHint() {
        return tvHint;
    }

    public AmountView getVAmount() {
        return vAmount;
    }

    /**
     * The inflated layout; callers can reach every child, including those this class manages.
     */
    public ViewCommonFormBinding getViewBinding() {
        return viewBinding;
    }

    /**
     * Can be called any time after construction, because the inner listeners read these fields
     * when events fire.
     */
    public void setOnAmountChangeListener(AmountView.OnAmountChangeListener onAmountChangeListener) {
        this.onAmountChangeListener = onAmountChangeListener;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.onDataCallback = onDataCallback;
    }

    public void setOnRightIconClickListener(OnNoDoubleClickListener onRightIconClickListener) {
        this.onRightIconClickListener = onRightIconClickListener;
    }
}
