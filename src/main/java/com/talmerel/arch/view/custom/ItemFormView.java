/*
 * Builds one labelled form row with a title, an optional required marker, a right icon and tip,
 * and a middle slot whose content is chosen once by the middle_view attribute. The constructor
 * reads every attribute and defaults the mode to hint. initView then creates the matching child
 * inside llMiddle: a text line, a drop-down, an amount view, a station strip, a switch with text,
 * or an edit field. The accessors switch on the same mode string, so each call reaches only the
 * child that mode created, and it does nothing or returns empty text otherwise. Listeners for the
 * right icon, amount and switch are stored in fields and read at event time, so they may be set
 * after construction.
 */
package com.talmerel.arch.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.talmerel.arch.databinding.ViewItemFormBinding;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

public class ItemFormView extends LinearLayout {

    /**
     * These are the values of the middle_view attribute, and each picks the child initView puts in
     * the middle slot. The custom value leaves the slot empty for setOnCreateCustomView to fill.
     */
    private static final String MIDDLE_VIEW_EDIT = "edit";
    private static final String MIDDLE_VIEW_SELECT = "select";
    private static final String MIDDLE_VIEW_AMOUNT = "amount";
    private static final String MIDDLE_VIEW_HINT = "hint";
    private static final String MIDDLE_VIEW_SWITCH = "switch";
    private static final String MIDDLE_VIEW_CUSTOM = "custom";
    private static final String MIDDLE_VIEW_STATION = "station";

    /**
     * The field initialiser inflates this right after the super constructor, before any attribute
     * is read.
     */
    private final ViewItemFormBinding viewBinding = ViewItemFormBinding.inflate(LayoutInflater.from(getContext()), this, true);
    private final boolean isMost;
    private final String title;
    private final String hint;
    private final String oldHint;
    private final boolean showRightIcon;
    private final boolean showRightTips;
    private final int titleTextColor;
    private final int hintTextColor;
    private final Drawable rightIcon;
    private final String rightTips;
    private final int rightTipsColor;
    /**
     * This is never null after initStyle, which the string switches depend on. An unrecognised
     * value adds no middle child.
     */
    private String middleView;
    private boolean showBottomDivider;
    /**
     * This is the width of the empty station strip, in pixels or as a layout constant, and
     * defaults to MATCH_PARENT.
     */
    private final int stationWidth;

    /**
     * Only the children that match middleView are created, and the rest stay null, which is why
     * each accessor checks the mode first.
     */
    private EditText etInput;
    private TextView tvHint;
    private DropDownView vDropDown;
    private AmountView vAmount;

    private AmountView.OnAmountChangeListener onAmountChangeListener;

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    private OnNoDoubleClickListener onNoDoubleClickListener;

    public ItemFormView(Context context) {
        this(context, null);
    }

    public ItemFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every attribute is copied into a field before recycle, since the typed array must not be
        // read after it.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ItemFormView, defStyleAttr, 0);
        isMost = typedArray.getBoolean(R.styleable.ItemFormView_is_must, false);
        title = typedArray.getString(R.styleable.ItemFormView_title);
        hint = typedArray.getString(R.styleable.ItemFormView_hint);
        oldHint = hint;
        showRightIcon = typedArray.getBoolean(R.styleable.ItemFormView_show_right_icon, false);
        showRightTips = typedArray.getBoolean(R.styleable.ItemFormView_show_right_tips, false);
        titleTextColor = typedArray.getColor(R.styleable.ItemFormView_title_text_color, ContextCompat.getColor(context, R.color.content));
        hintTextColor = typedArray.getColor(R.styleable.ItemFormView_hint_text_color, ContextCompat.getColor(context, R.color.hint));
        rightIcon = typedArray.getDrawable(R.styleable.ItemFormView_right_icon);
        rightTips = typedArray.getString(R.styleable.ItemFormView_right_tips);
        rightTipsColor = typedArray.getColor(R.styleable.ItemFormView_right_tips_color, ContextCompat.getColor(context, R.color.content));
        middleView = typedArray.getString(R.styleable.ItemFormView_middle_view);
        // getLayoutDimension accepts either a dimension or the match_parent and wrap_content
        // constants.
        stationWidth = typedArray.getLayoutDimension(R.styleable.ItemFormView_station_width, ViewGroup.LayoutParams.MATCH_PARENT);
        showBottomDivider = typedArray.getBoolean(R.styleable.ItemFormView_show_bottom_divider, false);
        typedArray.recycle();
        initStyle();
        initView();
    }

    private void initStyle() {
        if (StringUtils.isEmpty(middleView)) middleView = MIDDLE_VIEW_HINT;
    }

    private void initView() {
        if (showBottomDivider) {
            // This shows only the bottom divider on the root, passing 15dp, 15dp and 0.5dp
            // converted to pixels along with the divider colour.
            getViewBinding().getRoot().onlyShowBottomDivider(SizeUtils.dp2px(15), SizeUtils.dp2px(15), SizeUtils.dp2px(0.5f), ContextCompat.getColor(getContext(), R.color.divider));
        }
        // INVISIBLE, unlike GONE, keeps the marker's space, so the title keeps the same position
        // whether or not the row is required.
        getViewBinding().tvMust.setVisibility(isMost ? VISIBLE : INVISIBLE);
        getViewBinding().tvTitle.setText(title);
        getViewBinding().tvTitle.setTextColor(titleTextColor);
        getViewBinding().ivRightIcon.setVisibility(showRightIcon ? VISIBLE : GONE);
        getViewBinding().tvRightTips.setVisibility(showRightTips ? VISIBLE : GONE);
        getViewBinding().tvRightTips.setText(rightTips);
        getViewBinding().tvRightTips.setTextColor(rightTipsColor);
        if (rightIcon != null) getViewBinding().ivRightIcon.setImageDrawable(rightIcon);
        // The wrapper reads onNoDoubleClickListener at click time, so setOnRightIconClickListener
        // works whenever it is called. With no listener set, a click does nothing.
        getViewBinding().ivRightIcon.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (null != onNoDoubleClickListener) {
                    onNoDoubleClickListener.onClickEvent(view);
                }
            }
        });
        switch (middleView) {
            case MIDDLE_VIEW_HINT:
                tvHint = createTextView();
                tvHint.setText(hint);
                tvHint.setTextColor(hintTextColor);
                tvHint.setVisibility(VISIBLE);
                getViewBinding().llMiddle.addView(tvHint);
                break;
            case MIDDLE_VIEW_SELECT:
                vDropDown = createDropDown();
                vDropDown.setHint(hint);
                getViewBinding().llMiddle.addView(vDropDown);
                break;
            case MIDDLE_VIEW_AMOUNT:
                vAmount = createAmount();
                getViewBinding().llMiddle.addView(vAmount);
                break;
            case MIDDLE_VIEW_STATION:
                // Station mode shows a text line when the hint is set and a coloured strip
                // otherwise.
                createStation(hint);
                break;
            case MIDDLE_VIEW_SWITCH:
                // The switch is made visible here, and isChecked, setChecked and setCheckEnable
                // act only while it is visible.
                getViewBinding().switchButton.setVisibility(VISIBLE);
                getViewBinding().switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (onCheckedChangeListener != null) {
                            onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                        }
                    }
                });
                // In switch mode the hint text is set only here, because getText, setText and
                // setHint look for hint mode and leave this text unchanged.
                tvHint = createTextView();
                tvHint.setText(hint);
                tvHint.setTextColor(hintTextColor);
                tvHint.setVisibility(VISIBLE);
                getViewBinding().llMiddle.addView(tvHint);
                break;
            case MIDDLE_VIEW_EDIT:
                etInput = createEditView();
                etInput.setHint(hint);
                etInput.setHintTextColor(hintTextColor);
                etInput.setVisibility(VISIBLE);
                // This hides the keyboard on a long press and returns false, so the EditText's
                // default long-press handling still runs.
                etInput.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        KeyboardUtils.hideSoftInput(v);
                        return false;
                    }
                });
                getViewBinding().llMiddle.addView(etInput);
                break;
            default:
                break;
        }
    }

    /**
     * This works only in custom mode, where the given view replaces whatever llMiddle holds and
     * fills it in both directions. In any other mode the call is ignored.
     */
    public void setOnCreateCustomView(View view) {
        if (middleView.equals(MIDDLE_VIEW_CUSTOM)) {
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            getViewBinding().llMiddle.removeAllViews();
            getViewBinding().llMiddle.addView(view);
        }
    }

    /**
     * 重置提示信息
     */
    public void showOldHint() {
        // This restores the attribute hint with the R.color.hint colour in edit and hint modes,
        // and clears the drop-down in select mode. Other modes are left unchanged.
        switch (middleView) {
            case MIDDLE_VIEW_EDIT:
                etInput.setHint(hint);
                etInput.setHintTextColor(ContextCompat.getColor(getContext(), R.color.hint));
                break;
            case MIDDLE_VIEW_SELECT:
                vDropDown.clear();
                break;
            case MIDDLE_VIEW_HINT:
                tvHint.setText(hint);
                tvHint.setTextColor(ContextCompat.getColor(getContext(), R.color.hint));
                break;
            default:
                break;
        }
    }

    /**
     * This changes only the displayed hint in edit and hint modes. The stored attribute hint
     * stays, so showOldHint still restores the original.
     */
    public void setHint(String hint) {
        switch (middleView) {
            case MIDDLE_VIEW_EDIT:
                etInput.setHint(hint);
                break;
            case MIDDLE_VIEW_HINT:
                tvHint.setText(hint);
                break;
            default:
                break;
        }
    }

    /**
     * Switch, station and custom modes return an empty string. In hint mode this returns whatever
     * tvHint shows, which is the hint itself until setText is called.
     */
    public String getText() {
        switch (middleView) {
            case MIDDLE_VIEW_EDIT:
                return etInput.getText().toString();
            case MIDDLE_VIEW_SELECT:
                return vDropDown.getSelectedText();
            case MIDDLE_VIEW_HINT:
                return tvHint.getText().toString();
            case MIDDLE_VIEW_AMOUNT:
                return vAmount.getValue();
            default:
                return "";
        }
    }

    public void setText(String text) {
        // Null becomes an empty string so no child receives null. In station mode, an empty text
        // therefore redraws the plain strip.
        if (TextUtils.isEmpty(text)) text = "";
        switch (middleView) {
            case MIDDLE_VIEW_EDIT:
                etInput.setText(text);
                break;
            case MIDDLE_VIEW_SELECT:
                vDropDown.setSelectedText(text);
                break;
            case MIDDLE_VIEW_HINT:
                tvHint.setText(text);
                // The shown text turns to the content colour to set it apart from a hint, and
                // showOldHint turns it back.
                tvHint.setTextColor(ContextCompat.getColor(getContext(), R.color.content));
                break;
            case MIDDLE_VIEW_AMOUNT:
                vAmount.setValue(text);
                break;
            case MIDDLE_VIEW_STATION:
                // This rebuilds the station child. createStation clears llMiddle first, so
                // repeated calls replace views rather than stack them.
                createStation(text);
                break;
            default:
                break;
        }
    }

    /**
     * 开关可见时返回其选中状态
     *
     * @return boolean 是否打开
     */
    public boolean isChecked() {
        // Visibility acts as the mode check, so this returns false whenever the switch is hidden,
        // whatever its checked state.
        if (getViewBinding().switchButton.getVisibility() == VISIBLE) {
            return getViewBinding().switchButton.isChecked();
        }
        return false;
    }

    public void setChecked(boolean checked) {
        if (getViewBinding().switchButton.getVisibility() == VISIBLE) {
            getViewBinding().switchButton.setChecked(checked);
        }
    }

    public void setCheckEnable(boolean enable) {
        if (getViewBinding().switchButton.getVisibility() == VISIBLE) {
            getViewBinding().switchButton.setEnabled(enable);
        }
    }

    public void setInputType(int inputType) {
        // This is ignored unless the row is in edit mode.
        if (middleView.equals(MIDDLE_VIEW_EDIT)) {
            etInput.setInputType(inputType);
        }
    }

    /**
     * Hint, switch and station modes share this text view: 15sp text, full width, and the hint
     * colour until the caller recolours it.
     */
    private TextView createTextView() {
        TextView textView = new TextView(getContext());
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.hint));
        textView.setTextSize(15);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lp);
        return textView;
    }

    private EditText createEditView() {
        EditText editText = new EditText(getContext(), null, 0, R.style.common_edit);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(lp);
        editText.setTextSize(15);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        return editText;
    }


    private AmountView createAmount() {
        AmountView amountView = new AmountView(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        amountView.setLayoutParams(lp);
        // Each change is forwarded to onAmountChangeListener, which is read at event time so it
        // may be set later. With no listener set, changes are dropped.
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(int value) {
                if (onAmountChangeListener != null) {
                    onAmountChangeListener.onAmountChange(value);
                }
            }
        });
        return amountView;
    }

    private DropDownView createDropDown() {
        DropDownView dropDownView = new DropDownView(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dropDownView.setLayoutParams(lp);
        // This passes minus 80dp, converted to pixels, as the drop-down's X offset.
        dropDownView.setOffsetX(-SizeUtils.dp2px(80));
        dropDownView.setTextSize(15);
        return dropDownView;
    }

    private void createStation(String hint) {
        // Empty or null text gives a strip 6dp high and stationWidth wide in the background
        // colour, and any other text shows in the title colour. Either way llMiddle is emptied
        // first, so the slot holds exactly one child.
        if (StringUtils.isEmpty(hint)) {
            View view = new View(getContext());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(stationWidth, SizeUtils.dp2px(6));
            view.setLayoutParams(lp);
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background));
            getViewBinding().llMiddle.removeAllViews();
            getViewBinding().llMiddle.addView(view);
        } else {
            TextView textView = createTextView();
            textView.setText(hint);
            textView.setTextColor(titleTextColor);
            getViewBinding().llMiddle.removeAllViews();
            getViewBinding().llMiddle.addView(textView);
        }
    }

    /**
     * This is null unless the row is in edit mode, and likewise getVDropDown returns null outside
     * select mode.
     */
    public EditText getEtInput() {
        return etInput;
    }

    public DropDownView getVDropDown() {
        return vDropDown;
    }

    public ViewItemFormBinding getViewBinding() {
        return viewBinding;
    }

    public void setOnAmountChangeListener(AmountView.OnAmountChangeListener onAmountChangeListener) {
        this.onAmountChangeListener = onAmountChangeListener;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setOnRightIconClickListener(OnNoDoubleClickListener onNoDoubleClickListener) {
        this.onNoDoubleClickListener = onNoDoubleClickListener;
    }
}
