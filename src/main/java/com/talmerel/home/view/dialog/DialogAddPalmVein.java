/*
 * Palm-vein variant of the shared card-adding dialog: the same DialogCardAddBinding layout, with
 * the palm vein example image and the tv_palm_vein_add button text.
 */
package com.talmerel.home.view.dialog;

import android.content.Context;

import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogCardAddBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BaseDialog;

@DialogBinder(viewBinding = DialogCardAddBinding.class)
public class DialogAddPalmVein extends BaseDialog<DialogCardAddBinding> {


    public DialogAddPalmVein(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // Neither the back key nor a tap outside closes the dialog; only a dismiss call does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getBinder().tvTig.setImageResource(R.mipmap.ic_add_palm_vein_example);
        getBinder().cameraBt.setText(R.string.tv_palm_vein_add);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
