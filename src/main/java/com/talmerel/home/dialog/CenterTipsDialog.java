/*
 * Centered confirmation dialog that back and outside touches cannot close, so it closes only
 * through its buttons or the caller. Confirm forwards to an optional OnConfirmListener and leaves
 * the dialog open, while cancel only dismisses and sends no callback.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogCenterTipsBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BaseDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@DialogBinder(viewBinding = DialogCenterTipsBinding.class)
public class CenterTipsDialog extends BaseDialog<DialogCenterTipsBinding> {


  public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
    this.onConfirmListener = onConfirmListener;
  }

  private OnConfirmListener onConfirmListener;
  public CenterTipsDialog(@NonNull Context context) {
    super(context);
  }

  public CenterTipsDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
  }

  @Override
  protected void initView() {

    // Both flags are off, so the two buttons below and the caller are the only ways to close it.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
      @Override
      public void onClickEvent(View view) {
        // The dialog is not dismissed here; whoever handles onConfirm has to call dismiss when
        // done.
        if (onConfirmListener != null) {
          onConfirmListener.onConfirm();
        }
      }
    });
    getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
      @Override
      public void onClickEvent(View view) {
          dismiss();
      }
    });


  }
  public void setTipsText(int resId){
    getBinder().tvTips.setText(R.string.cabinet_lock_delete_tips);

  }
  @Override
  protected void initData() {

  }

  @Override
  protected void initListener() {

  }

  /**
   * Callback for the confirm button only; cancelling sends no notification.
   */
  public interface OnConfirmListener {
    void onConfirm();
  }


}
