/*
 * A LinearLayout that shows a text and an icon and, when tapped, opens a QMUI list popup built
 * from the adapter; choosing an item closes the popup and passes the position and item to the
 * caller's listener. The constructor inflates the binding, reads the styled attributes into hint,
 * colors and icon, then wires the root click. The text shows in hintColor until setSelectedText
 * switches it to textColor, and clear goes back to the hint read from XML. The popup is built
 * lazily in showDialog and dropped whenever setAdapter runs.
 */
package com.talmerel.arch.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.talmerel.arch.R;
import com.talmerel.arch.adapter.BaseAdapter;
import com.talmerel.arch.adapter.CommonAdapter;
import com.dalbezo.arch.databinding.ViewDropDownBinding;
import com.talmerel.arch.utils.PopupUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

public class DropDownView extends LinearLayout {
    /**
     * Inflated layout attached to this view; its root takes the clicks and is also the anchor the
     * popup is shown against.
     */
    private final ViewDropDownBinding viewBinding;

    private QMUIPopup mNormalPopup;

    /**
     * Set only through setAdapter, which first installs the click wrapper that closes the popup.
     */
    private CommonAdapter<?, ? extends ViewBinding> baseAdapter;

    /**
     * Stored by the overridden setOnClickListener instead of being registered on the view; the
     * root's click handler calls it after showDialog.
     */
    private View.OnClickListener onClickListener;

    /*** 最初的Text*/
    private String oldText;
    /*** 偏移量*/
    private int offsetX = 0;

    /***hint文本内容 */
    private String hint;
    /**
     * hint文本颜色
     */
    private int hintColor;

    /**
     * 文本颜色
     */
    private int textColor;

    /***图标 */
    private Drawable src;

    /**
     * Read once in initStyle and kept as a field.
     */
    private final TypedArray typedArray;

    public DropDownView(Context context) {
        this(context, null);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DropDownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // attachToParent is true, so the inflated layout becomes a child of this view before any
        // attribute is applied.
        viewBinding =
                ViewDropDownBinding.inflate(LayoutInflater.from(getContext()), this, true);
        typedArray =
                getContext().obtainStyledAttributes(
                        attrs, R.styleable.DropDownView, defStyleAttr, 0);

        // initStyle must run first, because initView uses the hint, hintColor and src it fills in.
        initStyle();
        initView();
    }

    private void initStyle() {
        // Null when the attribute is absent; the hint color then falls back to R.color.hint and
        // the text color to black.
        hint = typedArray.getString(R.styleable.DropDownView_hint);
        hintColor =
                typedArray.getColor(
                        R.styleable.DropDownView_hint_color,
                        ContextCompat.getColor(getContext(), R.color.hint));
        textColor =
                typedArray.getColor(R.styleable.DropDownView_text_color, Color.BLACK);
        src =
                typedArray.getDrawable(R.styleable.DropDownView_src);
    }

    private void initView() {
        //hint赋值
        if (!StringUtils.isEmpty(hint)) {
            // oldText is set only for a non-empty XML hint; without one it stays null, and clear
            // then empties the text.
            oldText = hint;
            viewBinding.text.setText(hint);
        }

        //hint颜色
        setTextHintColor();

        //图标
        if (src != null) {
            viewBinding.image.setImageDrawable(src);
        }

        viewBinding.getRoot().setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The caller's listener runs after this even when no popup appears, for
                        // example with no adapter or an empty list.
                        showDialog();

                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }
                }
        );
    }

    /**
     * <p>Description: 设置hint文本颜色，默认为R.color.hint </p>
     */
    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
        setTextHintColor();
    }

    private void setTextHintColor() {
        viewBinding.text.setTextColor(hintColor);
    }

    private void setTextNormalColor() {
        viewBinding.text.setTextColor(textColor);
    }

    public String getSelectedText() {
        return viewBinding.text.getText().toString();
    }

    public void setSelectedText(String text) {
        // Switching to textColor makes a chosen value look different from the hint.
        viewBinding.text.setText(text);
        setTextNormalColor();
    }

    public void setHint(String hint) {
        // Changes only the shown text: oldText and the color stay as they are, so clear still
        // restores the XML hint.
        viewBinding.text.setText(hint);
    }

    public void setTextSize(int textSize) {
        // TextView.setTextSize(float) reads the value as sp.
        viewBinding.text.setTextSize(textSize);
    }

    /**
     * <p>Description: 重置DropDown </p>
     */
    public void clear() {
        viewBinding.text.setText(oldText);
        setTextHintColor();
    }

    /**
     * <p>Description: 设置DropDown的激活列表adapter </p>
     */
    public <E, B extends ViewBinding> void setAdapter(CommonAdapter<E, B> baseAdapter, BaseAdapter.OnClickListener<E> onClickListener) {
        // The wrapper closes the popup before forwarding; the caller's listener is called without
        // a null check, so it must not be null.
        baseAdapter.setOnClickListener(
                new BaseAdapter.OnClickListener<E>() {
                    @Override
                    public void onClick(int position, E bean) {
                        // 关闭Popup
                        if (mNormalPopup != null) {
                            mNormalPopup.dismiss();
                        }

                        onClickListener.onClick(position, bean);
                    }
                });

        // The old popup is discarded so the next showDialog builds one around the new adapter and
        // the current offsetX.
        if (mNormalPopup != null) {
            mNormalPopup.dismiss();
            mNormalPopup = null;
        }
        this.baseAdapter = baseAdapter;
    }

    /**
     * The popup is built on first call once an adapter is set and then reused until setAdapter is
     * called again, so a later setOffsetX does not reach an already built popup.
     */
    public void showDialog() {
        if (mNormalPopup == null && baseAdapter != null) {
            mNormalPopup =
                    PopupUtils.listPopup(
                            getContext(),
                            QMUIDisplayHelper.dp2px(getContext(), 150),
                            QMUIDisplayHelper.dp2px(getContext(), 250),
                            this.baseAdapter
                    )
                            .animStyle(3)
                            .preferredDirection(1)
                            .offsetX(offsetX)
                            .arrow(false)
                            .shadow(true)
                            .radius(QMUIDisplayHelper.dp2px(getContext(), 5))
                            .offsetYIfTop(QMUIDisplayHelper.dp2px(getContext(), 5))
                            .skinManager(QMUISkinManager.defaultInstance(getContext()))
                            .onDismiss(
                                    new PopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            // nothing
                                        }
                                    }
                            );
        }

        // Whenever baseAdapter is set the popup was built just above; with zero items nothing is
        // shown, but the built popup is kept.
        if (baseAdapter != null && baseAdapter.getItemCount() > 0) {
            mNormalPopup.show(viewBinding.getRoot());
        }
    }

    public int getOffsetX() {
        return offsetX;
    }

    /**
     * Reaches only popups built after this call.
     */
    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Overriding View's method keeps the root's own click handler in place; that handler opens
        // the popup and then calls this listener.
        onClickListener = l;
    }
}
