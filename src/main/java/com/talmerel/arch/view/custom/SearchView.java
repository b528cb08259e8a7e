/*
 * A composite search bar: it inflates its layout into itself, reads the hint, the custom button
 * text and the button's visibility from XML attributes, and wires the two buttons to optional
 * callbacks. Pressing the search button hides the keyboard and hands the current text of the input
 * field to the search listener. Pressing the custom button hides the keyboard and forwards the
 * clicked view. Listeners can be set or replaced at any time, because the click handlers read the
 * fields only when a click happens.
 */
package com.talmerel.arch.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.talmerel.arch.R;
import com.talmerel.arch.databinding.ViewSearchBinding;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * 搜索控件
 */
public class SearchView extends QMUIConstraintLayout {

    /**
     * The binding is inflated with attachToRoot true, so the layout's views become children of
     * this view. It is created before anything else touches it.
     */
    private final ViewSearchBinding viewBinding;
    private final String customButtonText;
    private final String hint;
    private final boolean showCustomButton;

    private OnCustomClickListener onCustomClickListener;
    private OnSearchClickListener onSearchClickListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewBinding = ViewSearchBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Attributes are read after inflation. initView and initListener below depend on both the
        // binding and these final values, so this order must stay.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SearchView, defStyleAttr, 0);
        customButtonText = a.getString(R.styleable.SearchView_custom_button_text);
        hint = a.getString(R.styleable.SearchView_hint);
        // Defaults to false when the attribute is absent.
        showCustomButton = a.getBoolean(R.styleable.SearchView_show_custom_button, false);
        a.recycle();
        initView();
        initListener();
    }

    private void initView() {
        // A missing or empty hint attribute leaves whatever hint the layout already has.
        if (!StringUtils.isEmpty(hint)) {
            getViewBinding().etSearch.setHint(hint);
        }
        // When false, the button keeps the visibility given in the layout.
        if (showCustomButton) {
            getViewBinding().btnCustom.setVisibility(View.VISIBLE);
            getViewBinding().btnCustom.setText(customButtonText);
        }
        getViewBinding().etSearch.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                KeyboardUtils.hideSoftInput(v);
                // Returning false leaves the long press unconsumed, so the field's normal
                // long-press behaviour still runs after the keyboard is hidden.
                return false;
            }
        });
    }

    private void initListener() {
        getViewBinding().btnSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(v);
                // With no listener set, the click only hides the keyboard.
                if (onSearchClickListener != null) {
                    onSearchClickListener.onSearch(getViewBinding().etSearch.getText().toString());
                }
            }
        });
        getViewBinding().btnCustom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(v);
                if (onCustomClickListener != null) {
                    onCustomClickListener.onClick(v);
                }
            }
        });
    }

    public String getSearchValue() {
        return getViewBinding().etSearch.getText().toString();
    }

    public void setHint(String hint) {
        getViewBinding().etSearch.setHint(hint);
    }

    public ViewSearchBinding getViewBinding() {
        return viewBinding;
    }

    public interface OnCustomClickListener {
        void onClick(View view);
    }

    public interface OnSearchClickListener {
        void onSearch(String search);
    }

    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    public void setOnSearchClickListener(OnSearchClickListener onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
    }
}
