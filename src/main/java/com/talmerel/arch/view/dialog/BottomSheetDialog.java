/*
 * Builds a QMUI bottom sheet whose content is inflated from the given ViewBinding class and then
 * added to the sheet. The constructor inflates, adds the root, then calls initData, initView and
 * initListener in that order. All three hooks therefore run before subclass field initializers and
 * before the sheet is shown.
 */
package com.talmerel.arch.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

/**
 * 基于ViewBinding的底部对话框，可设置内容高度
 */
public abstract class BottomSheetDialog<B extends ViewBinding> extends QMUIBottomSheet {

    private B bind;

    public BottomSheetDialog(Context context, Class<B> viewBinding) {
        this(context, R.style.QMUI_BottomSheet, viewBinding);
    }

    private BottomSheetDialog(@NonNull Context context, int theme, Class<B> bindClz) {
        super(context, theme);
        try {
            // A reflection failure is only logged, leaving bind null when the hooks run.
            bind = (B) bindClz.getMethod("inflate", LayoutInflater.class).
                    invoke(null, getLayoutInflater());
            addContentView(bind.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData();
        initView();
        initListener();
    }

    public void setHeight(int height) {
        // Mutates the root's current layout params in place, so the root must already carry params
        // from being added.
        bind.getRoot().getLayoutParams().height = height;
    }

    public String getString(@StringRes int stringId) {
        return getContext().getString(stringId);
    }

    public B getBind() {
        return bind;
    }

    public abstract void initData();

    public abstract void initView();

    public abstract void initListener();


}
