/*
 * Policy consent dialog that shows one body text with three clickable substrings, each opening
 * WebActivity on its own page, plus agree and disagree buttons. Back and outside touches cannot
 * cancel it, so it closes only through the buttons, the caller, or the lifecycle hook. Both
 * buttons dismiss first and then call their optional listener. setLifeCycleOwner ties the dialog
 * to a host so it is dismissed when that host is destroyed.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talmerel.home.R;
import com.talmerel.home.activity.WebActivity;
import com.talmerel.home.databinding.DialogSpanTouchBinding;
import com.talmerel.home.utils.ClickableSpanLink;
import com.talmerel.home.utils.SpannableStringUtils;
import com.talmerel.home.view.AgreementClickable;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.dialog.BaseDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.jetbrains.annotations.NotNull;

@DialogBinder(viewBinding = DialogSpanTouchBinding.class)
public class DialogSpanTouch extends BaseDialog<DialogSpanTouchBinding> {

    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;
    private GFragment mFragment;

    public DialogSpanTouch(@NonNull @NotNull Context context) {
        super(context);
    }
    public DialogSpanTouch(@NonNull @NotNull Context context, GFragment fragment) {
        super(context);
        mFragment = fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Without these flags, a back press would close the dialog without calling either
        // onConfirm or onCancel, since only the buttons call them.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The three span texts come from separate string resources and are placed into the body
        // text through SpannableStringUtils.set, each paired with the page its click opens.
        SpannableStringUtils.set(getBinder().tvContent, // 文字控件
                getContext().getString(R.string.policy_dialog_content),  // 文字内容
                // 自定义的 span
                contentSpan(getContext().getString(R.string.policy_dialog_content_span_1),
                        "https://admin.vendor.example/service_agreement.html"),
                contentSpan(getContext().getString(R.string.policy_dialog_content_span_2),
                        "https://admin.vendor.example/privacy_statement.html"),
                contentSpan(getContext().getString(R.string.policy_dialog_content_span_3),
                        "https://admin.vendor.example/third_info_share_list.html")
        );
    }

    /**
     * Builds one clickable span for a piece of text. A click opens WebActivity with a url extra
     * and a name extra equal to the text with book-title brackets removed, so 《Privacy》 becomes
     * Privacy. content and url are captured by the anonymous class, so each span keeps its own
     * pair.
     */
    public ClickableSpanLink contentSpan(String content, String url) {
        return ClickableSpanLink.create().setText(content).setClickableSpan(new AgreementClickable() {
            @Override
            public void onTextClick(View view) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("name", content
                        .replace("《", "")
                        .replace("》", "")
                );
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void initListener() {
        getBinder().btnDisagree.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // The dialog starts closing before the callback runs, so a listener that navigates
                // or shows another dialog does so with this one already dismissed.
                dismiss();
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }

            }
        });

        getBinder().btnAgree.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    /**
     * Adds an observer that dismisses this dialog on the owner's ON_DESTROY. The observer is never
     * removed, and each call adds another one.
     */
    public void setLifeCycleOwner(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull @NotNull LifecycleOwner source, @NonNull @NotNull Lifecycle.Event event) {
                if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                    dismiss();
                }
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnSpanClickListener {
        void onSpanClick(int index);
    }

}
