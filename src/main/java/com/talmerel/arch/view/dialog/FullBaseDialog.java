/*
 * Builds a QMUI dialog, themed with common_dialog by default, whose content view is inflated from
 * the given ViewBinding class. initData runs in the constructor right after inflation. initView
 * and initListener wait for onCreate, when the dialog is first created.
 */
package com.talmerel.arch.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talmerel.arch.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

public abstract class FullBaseDialog<B extends ViewBinding> extends QMUIBaseDialog {

    private B bind;


    public FullBaseDialog(Context context, Class<B> viewBinding) {
        this(context, R.style.common_dialog, viewBinding);
    }

    public FullBaseDialog(@NonNull Context context, int theme, Class<B> bindClz) {
        super(context, theme);
        try {
            // A failure is only logged; bind stays null and no content view is set.
            bind = (B) bindClz.getMethod("inflate", LayoutInflater.class).
                    invoke(null, getLayoutInflater());
            setContentView(bind.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    public B getBind() {
        return bind;
    }

    public abstract void initData();

    public abstract void initView();

    public abstract void initListener();


}
