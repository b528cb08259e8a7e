/*
 * Dialog for entering a family name. Confirm checks that the field is not empty and passes the
 * name to an optional OnConfirmListener, cancel dismisses, and a delete icon clears the field.
 * Confirm does not close the dialog, so the caller decides when to dismiss, and show(String)
 * prefills the field.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogFamilyCreateBinding;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BaseDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@DialogBinder(viewBinding = DialogFamilyCreateBinding.class)
public class FamilyCreateDialog extends BaseDialog<DialogFamilyCreateBinding> {

    private OnConfirmListener onConfirmListener;

    public FamilyCreateDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                String familyName = getBinder().etFamilyName.getText().toString();
                // Only null or zero-length input is rejected; a name of spaces such as "  " passes
                // and is forwarded unchanged, since nothing trims it.
                if (StringUtils.isEmpty(familyName)) {
                    ToastUtils.showShort(R.string.family_create_input_family_name);
                    return;
                }
                // The dialog stays open after a valid confirm; whoever handles the listener must
                // dismiss it or call clear.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(familyName);
                }
            }
        });

        getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dismiss();
            }
        });

        getBinder().ivDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                getBinder().etFamilyName.setText("");
            }
        });

    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void clear() {
        getBinder().etFamilyName.setText("");
    }

    /**
     * The text is set after super.show() and replaces any leftover input; passing null leaves the
     * field empty.
     */
    public void show(String familyName) {
        super.show();
        getBinder().etFamilyName.setText(familyName);
    }

    @Override
    protected void initData() {

    }

    public interface OnConfirmListener {
        void onConfirm(String name);
    }
}
