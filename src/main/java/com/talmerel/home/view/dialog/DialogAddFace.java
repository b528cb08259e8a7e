/*
 * Face variant of the shared card-adding dialog: the same DialogCardAddBinding layout, with the
 * face image and the add_face_tips button text.
 */
package com.talmerel.home.view.dialog;

import android.content.Context;

import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogCardAddBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BaseDialog;

@DialogBinder(viewBinding = DialogCardAddBinding.class)
public class DialogAddFace extends BaseDialog<DialogCardAddBinding> {

    public DialogAddFace(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // Neither the back key nor a tap outside closes the dialog; only a dismiss call does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getBinder().tvTig.setImageResource(R.mipmap.ic_face_add);
        getBinder().cameraBt.setText(R.string.add_face_tips);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
