/*
 * Dialog on the shared DialogCardAddBinding layout showing the card-adding example image; the
 * button keeps its layout text.
 */
package com.talmerel.home.view.dialog;

import android.content.Context;

import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogCardAddBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BaseDialog;

@DialogBinder(viewBinding = DialogCardAddBinding.class)
public class DialogAddCard extends BaseDialog<DialogCardAddBinding> {

    public DialogAddCard(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // The back key and outside taps are both ignored, so only a dismiss call closes this
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getBinder().tvTig.setImageResource(R.mipmap.ic_add_card_example);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }
}
