/*
 * Dialog that declares DialogFaceLoginBinding as its layout; its view, listener and data hooks are
 * all empty, so it adds no behavior beyond showing that layout.
 */
package com.talmerel.home.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talmerel.home.databinding.DialogFaceLoginBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BaseDialog;

import org.jetbrains.annotations.NotNull;

@DialogBinder(viewBinding = DialogFaceLoginBinding.class)
public class FaceLoginDialog extends BaseDialog<DialogFaceLoginBinding> {
    public FaceLoginDialog(@NonNull @NotNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {

    }
}
