/*
 * Dialog asking for a family name: confirm hands the typed text to an OnConfirmListener, cancel
 * dismisses, and the delete icon empties the field. Confirming does not close the dialog, so the
 * caller decides when to dismiss or clear it.
 */
package com.talmerel.home.view.dialog;

import android.content.Context;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogFamilyCreateBinding;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BaseDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * 创建家庭弹窗
 */
@DialogBinder(viewBinding = DialogFamilyCreateBinding.class)
public class FamilyCreateDialog extends BaseDialog<DialogFamilyCreateBinding> {

    /**
     * Read at click time, so it can be set before or after the dialog is shown.
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    private OnConfirmListener onConfirmListener;

    public FamilyCreateDialog(Context context) {
        super(context);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // 获取家庭名称
                String familyName = getBinder().etFamilyName.getText().toString();
                // Only a zero-length text is rejected; a name of spaces is passed on as typed,
                // without trimming.
                if (StringUtils.isEmpty(familyName)) {
                    ToastUtils.showShort(R.string.family_create_input_family_name);
                } else {
                    // 回调家庭名称
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm(familyName);
                    }
                }
            }
        });
        getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });
        getBinder().ivDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getBinder().etFamilyName.setText("");
            }
        });
    }

    /**
     * Same effect as tapping the delete icon, callable from outside, for example before showing
     * the dialog again.
     */
    public void clear() {
        getBinder().etFamilyName.setText("");
    }

    /***
     * 设置默认名称
     */
    public void show(String familyName) {
        // Shows first, then fills the field, so the given name replaces any text left from an
        // earlier use.
        super.show();
        getBinder().etFamilyName.setText(familyName);
    }

    public interface OnConfirmListener {
        void onConfirm(String name);
    }
}
