/*
 * Plain dialog that shows an example image for adding a cabinet card; it registers no listeners
 * and loads no data.
 */
package com.talmerel.home.dialog;

import android.content.Context;

import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogAddCabinetCardBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BaseDialog;

@DialogBinder(viewBinding = DialogAddCabinetCardBinding.class)
public class AddCabinetCardDialog extends BaseDialog<DialogAddCabinetCardBinding> {
    public AddCabinetCardDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // The example picture is a fixed mipmap, set once when the view is built.
        getBinder().tvTig.setImageResource(R.mipmap.ic_add_card_example);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
