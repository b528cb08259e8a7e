/*
 * Bottom sheet for picking one of two payment rows and confirming. A row tap records the choice in
 * source (1 for llAlipay, 2 for llWechat) and swaps the two selection icons. btnPay closes the
 * sheet and hands source to the OnPayClickListener. setPayContent fills the tip and amount text.
 */
package com.talmerel.home.view.dialog;

import android.content.Context;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogBottomChoosePayBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@DialogBinder(viewBinding = DialogBottomChoosePayBinding.class)
public class BottomDialogChoosePay extends BottomSheetDialog<DialogBottomChoosePayBinding> {

    private OnPayClickListener onPayClickListener;

    public BottomDialogChoosePay(Context context) {
        super(context);
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    /**
     * Payment choice sent to onPay; it starts at 1, so confirming without tapping a row reports
     * the llAlipay option.
     */
    public Integer source = 1;

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        getBinder().llAlipay.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                source = 1;
                getBinder().ivAlipaySelect.setImageResource(R.mipmap.ic_room_selected);
                getBinder().ivWechatSelect.setImageResource(R.mipmap.ic_room_unselect);
            }
        });
        getBinder().llWechat.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                source = 2;
                getBinder().ivWechatSelect.setImageResource(R.mipmap.ic_room_selected);
                getBinder().ivAlipaySelect.setImageResource(R.mipmap.ic_room_unselect);

            }
        });
        getBinder().btnPay.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The sheet closes before the listener runs; with no listener set, the tap only
                // closes it.
                dismiss();
                if (onPayClickListener != null) {
                    onPayClickListener.onPay(source);
                }
            }
        });
    }

    public void setPayContent(String remark, Double totalMoney) {
        getBinder().tvPayTips.setText(String.format(getString(R.string.tips_pay_tips), remark));
        // String.valueOf prints the Double as is: 12.5 gives "12.5", 10.0 gives "10.0", and null
        // gives "null".
        getBinder().tvMoneyValue.setText(String.valueOf(totalMoney));
    }

    @Override
    public void initData() {

    }

    public interface OnPayClickListener {
        void onPay(int source);
    }
}
