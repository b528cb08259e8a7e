/*
 * Bottom sheet showing a title, a tips message and a single confirm button that only closes it.
 * Text can be set before or after showing, and the show overloads set the message right after the
 * base show. setLifeCycleOwner ties the sheet to a lifecycle so that it closes when that owner is
 * destroyed.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talmerel.home.databinding.DialogBottomTipsBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.apache.commons.lang3.StringUtils;

@DialogBinder(viewBinding = DialogBottomTipsBinding.class)
public class BottomTipsDialog extends BottomSheetDialog<DialogBottomTipsBinding> {

    public BottomTipsDialog(Context context) {
        super(context);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        //确认
        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });
    }

    public void show(String tips) {
        super.show();
        // Set after super.show(), so the message replaces whatever this instance showed before.
        getBinder().tvTips.setText(tips);
    }

    public void show(int resId) {
        super.show();
        getBinder().tvTips.setText(resId);
    }

    /**
     * Overrides the dialog title to write into the layout's own title view instead.
     */
    @Override
    public void setTitle(int resId) {
        getBinder().tvTitle.setText(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        getBinder().tvTitle.setText(title);
    }

    public void setTips(String tips) {
        getBinder().tvTips.setText(tips);
    }

    public void setLifeCycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // Closing on ON_DESTROY keeps the sheet from outliving the screen that owns it.
                if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                    dismiss();
                }
            }
        });
    }

    /**
     * 设置按钮文字
     *
     * @param confirmText 确认文字
     * @param cancelText  取消文字
     */
    public void setButtonText(String confirmText, String cancelText) {
        // A null or empty confirmText leaves the current label as it is.
        if (StringUtils.isNotEmpty(confirmText)) {
            getBinder().btnConfirm.setText(confirmText);
        }
    }
}
