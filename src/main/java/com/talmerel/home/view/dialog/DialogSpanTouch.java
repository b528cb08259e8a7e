/*
 * A modal dialog with a title, a body text whose chosen phrases are underlined and tappable, and a
 * cancel/confirm button bar that hands the caller a stored value. setContent finds each
 * string-resource phrase in the body and wraps every occurrence in a touchable span that reports
 * the phrase's index to the span listener. Cancel dismisses first and then notifies, while confirm
 * only notifies, so closing on confirm is up to the confirm listener. An optional lifecycle owner
 * dismisses the dialog when it is destroyed.
 */
package com.talmerel.home.view.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dalbezo.arch.annotation.DialogBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.view.custom.BottomButtonView;
import com.talmerel.arch.view.dialog.BaseDialog;
import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogSpanTouchBinding;
import com.blankj.utilcode.util.ColorUtils;
import com.qmuiteam.qmui.span.QMUITouchableSpan;

@DialogBinder(viewBinding = DialogSpanTouchBinding.class)
public class DialogSpanTouch<T> extends BaseDialog<DialogSpanTouchBinding> {

    private OnConfirmListener<T> onConfirmListener;
    private OnCancelListener onCancelListener;
    private OnSpanClickListener onSpanClickListener;
    /**
     * Value passed to the confirm listener; it stays null until setCallbackValue is called.
     */
    private T t;

    public DialogSpanTouch(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // With back-press and outside taps disabled, the dialog closes only through the close
        // icon, the cancel button, the confirm listener or the lifecycle observer.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        getBind().viewBottomButton.setOnCancelListener(new BottomButtonView.OnCancelListener() {
            @Override
            public void onCancel(View v) {
                dismiss();
                if (onCancelListener != null) {
                    onCancelListener.onCancel(v);
                }
            }
        });

        // Confirm does not dismiss; the listener receives the dialog and decides whether to close
        // it.
        getBind().viewBottomButton.setOnConfirmListener(new BottomButtonView.OnConfirmListener() {
            @Override
            public void onConfirm(View v) {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(DialogSpanTouch.this, t);
                }
            }
        });

        getBind().ivClose.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Unlike the cancel button, the close icon dismisses without calling
                // onCancelListener.
                dismiss();
            }
        });
    }

    public void showClose(boolean show) {
        getBind().ivClose.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showCancelButton(boolean show) {
        getBind().viewBottomButton.showCancelButton(show);
    }

    public void setTitle(String title) {
        getBind().tvTitle.setText(title);
    }

    public void setButtonText(String cancel, String confirm) {
        getBind().viewBottomButton.setButtonText(cancel, confirm);
    }

    public void setContent(String content, @StringRes int... span) {
        getBind().tvContent.setMovementMethodDefault();

        SpannableString sp = new SpannableString(content);
        for (int i = 0; i < span.length; i++) {
            int resId = span[i];
            String key = getContext().getString(resId);
            int from = 0;
            int k;
            // Index of the resource in the varargs, copied to a local the anonymous span can
            // capture; for setContent(text, R.string.a, R.string.b), a tap on any occurrence of
            // b's phrase reports 1.
            int position = i;
            // Scans for every non-overlapping occurrence by restarting after the previous match;
            // for key "ab" in "ab ab", matches are at 0 and 3, with from becoming 2 and then 5.
            while ((k = content.indexOf(key, from)) > -1) {
                from = k + key.length();
                // The text color is the main color and the background is transparent whether or
                // not the span is pressed, so a press shows no highlight.
                QMUITouchableSpan touchableSpan = new QMUITouchableSpan(ColorUtils.getColor(R.color.main), ColorUtils.getColor(R.color.main),
                        ColorUtils.getColor(com.talmerel.arch.R.color.transparent), ColorUtils.getColor(com.talmerel.arch.R.color.transparent)) {
                    @Override
                    public void onSpanClick(View widget) {
                        if (onSpanClickListener != null) {
                            onSpanClickListener.onSpanClick(position);
                        }
                    }
                };
                touchableSpan.setIsNeedUnderline(true);
                // The span covers [k, from) and does not grow when text is inserted at its edges.
                sp.setSpan(touchableSpan, k, from, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        getBind().tvContent.setText(sp);
    }

    /**
     * Each call adds another observer to the owner.
     */
    public void setLifeCycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // Dismissing on ON_DESTROY keeps the dialog from outliving the owner it was tied
                // to.
                if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                    dismiss();
                }
            }
        });
    }

    public T getCallbackValue() {
        return t;
    }

    public void setCallbackValue(T t) {
        this.t = t;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnConfirmListener(OnConfirmListener<T> onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnSpanClickListener(OnSpanClickListener onSpanClickListener) {
        this.onSpanClickListener = onSpanClickListener;
    }

    public interface OnCancelListener {
        void onCancel(View view);
    }

    public interface OnConfirmListener<T> {
        /**
         * The dialog is passed so the listener can dismiss it after handling the value.
         */
        void onConfirm(DialogSpanTouch<T> dialog, T t);
    }

    public interface OnSpanClickListener {
        /**
         * Index into the resource ids passed to setContent, not a character offset.
         */
        void onSpanClick(int position);
    }
}
