/*
 * Builds its own children in code: a centred vertical panel holding a spinner, an icon and a
 * message, on a background-coloured frame. show picks the spinner or the icon, sets the icon image
 * and a fallback message from the type, then makes the whole view visible. hide only changes
 * visibility, so the last state's views stay as they were until the next show.
 */
package com.dalbezo.arch.ui.transfer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dalbezo.arch.R;

/**
 * 页面状态视图: lies over a screen's content and shows one state at a time, or nothing after {@link #hide()}:
 * 1 loading, 2 info, 3 empty, 4 error, each as an icon (a spinner while loading) above a message. Hidden at first.
 */
public class TransferView extends FrameLayout {
    /**
     * Only these four values are matched in show; any other shows the icon with its previous
     * image.
     */
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_INFO = 2;
    public static final int TYPE_EMPTY = 3;
    public static final int TYPE_ERROR = 4;

    private final ProgressBar progressBar;
    private final ImageView icon;
    private final TextView message;

    public TransferView(Context context) {
        this(context, null);
    }

    public TransferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        // Clickable, so taps do not reach the content underneath.
        setClickable(true);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        icon = new ImageView(context);
        message = new TextView(context);
        message.setTextColor(ContextCompat.getColor(context, R.color.hint));
        message.setGravity(Gravity.CENTER);
        panel.addView(progressBar);
        panel.addView(icon);
        panel.addView(message);
        // WRAP_CONTENT with CENTER gravity keeps the panel in the middle of the frame.
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void show(int type) {
        show(type, null);
    }

    public void show(int type, @StringRes int resId) {
        // An unknown id makes getString throw Resources.NotFoundException.
        show(type, getContext().getString(resId));
    }

    /**
     * A null text shows the state's own message (loading and empty have one).
     */
    public void show(int type, String text) {
        // Spinner and icon are never both visible.
        progressBar.setVisibility(type == TYPE_LOADING ? VISIBLE : GONE);
        icon.setVisibility(type == TYPE_LOADING ? GONE : VISIBLE);
        String defaultText = "";
        if (type == TYPE_LOADING) {
            defaultText = getContext().getString(R.string.common_tips_dialog_loading);
        } else if (type == TYPE_INFO) {
            // Only non-loading types set an image; loading hides the icon and keeps whatever image
            // it had.
            icon.setImageResource(R.mipmap.transfer_info);
        } else if (type == TYPE_EMPTY) {
            icon.setImageResource(R.mipmap.transfer_empty);
            defaultText = getContext().getString(R.string.transfer_empty);
        } else if (type == TYPE_ERROR) {
            icon.setImageResource(R.mipmap.transfer_error);
        }
        message.setText(text == null ? defaultText : text);
        setVisibility(VISIBLE);
    }

    /**
     * Changes only the text, for example to update a loading message, without touching state or
     * visibility.
     */
    public void setMessage(String text) {
        message.setText(text);
    }

    public void hide() {
        // Children keep their last state, so the next show must pass the type again.
        setVisibility(GONE);
    }
}
