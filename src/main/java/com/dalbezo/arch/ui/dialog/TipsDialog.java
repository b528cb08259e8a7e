/*
 * A BaseDialog that shows an icon above an optional message, laid out in a TipDialogLayout with
 * the CommonTipDialog style, and not cancelled by touches outside it. The icon and message fields
 * are assigned only when onCreateView builds the layout, and updateMessage and show both depend on
 * them. show chooses the icon image from one of four types and then shows the dialog.
 */
package com.dalbezo.arch.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dalbezo.arch.R;

public class TipsDialog extends BaseDialog {
    public static final int ICON_TYPE_SUCCESS = 1;
    public static final int ICON_TYPE_FAIL = 2;
    public static final int ICON_TYPE_INFO = 3;
    public static final int ICON_TYPE_LOADING = 4;
    /**
     * Has no value list and default retention, so it does not restrict which ints are passed to
     * show.
     */
    @interface IconType {
    }

    private ImageView icon;
    private TextView message;

    public TipsDialog(@NonNull Context context) {
        super(context, R.style.CommonTipDialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected View onCreateView() {
        return ensureTipsDialogView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    /**
     * A null or empty string hides the message view, and the layout shrinks to just the icon.
     */
    public void updateMessage(String string) {
        if (string == null || string.isEmpty()) {
            message.setText("");
            message.setVisibility(View.GONE);
        } else {
            message.setText(string);
            message.setVisibility(View.VISIBLE);
        }
    }

    public void updateMessage(int resid) {
        String string = getContext().getString(resid);
        updateMessage(string);
    }

    /**
     * The image is set later on the icon's message queue, after super.show() has returned. An
     * unknown type leaves the previous image, or none.
     */
    public void show(@IconType int iconType) {

        icon.post(() -> {
            switch (iconType) {
                case ICON_TYPE_FAIL: {
                    icon.setImageResource(R.drawable.common_tips_dialog_fail);
                    break;
                }
                case ICON_TYPE_SUCCESS: {
                    icon.setImageResource(R.drawable.common_tips_dialog_success);
                    break;
                }
                case ICON_TYPE_INFO: {
                    icon.setImageResource(R.drawable.common_tips_dialog_info);
                    break;
                }
                case ICON_TYPE_LOADING: {
                    icon.setImageResource(R.drawable.common_tips_dialog_loading);
                    break;
                }
            }
        });
        super.show();
    }

    /**
     * The message starts with the loading string until updateMessage replaces it, and sits 5dp
     * below a 30dp square icon.
     */
    private TipDialogLayout ensureTipsDialogView() {
        TipDialogLayout tipsLayout = new TipDialogLayout(getContext());
        icon = new ImageView(getContext());
        int w = SizeUtils.dp2px(30);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
        icon.setLayoutParams(params);
        tipsLayout.addView(icon);

        message = new TextView(getContext());
        message.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        LinearLayout.LayoutParams msgArgs = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        msgArgs.topMargin = SizeUtils.dp2px(5);
        message.setLayoutParams(msgArgs);
        message.setText(getContext().getString(R.string.common_tips_dialog_loading));
        tipsLayout.addView(message);

        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipsLayout.setLayoutParams(rootParams);
        return tipsLayout;
    }

}
