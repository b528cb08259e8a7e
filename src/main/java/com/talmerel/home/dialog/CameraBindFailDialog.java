/*
 * Bottom-sheet dialog with two actions, cancel and retry. Each action tells an optional
 * OnButtonClickListener which one was chosen and then closes the sheet. The listener sits in one
 * field set through setOnButtonClickListener, and the buttons are wired in initView.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.talmerel.home.databinding.DialogCameraBindFailBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@DialogBinder(viewBinding = DialogCameraBindFailBinding.class)
public class CameraBindFailDialog extends BottomSheetDialog<DialogCameraBindFailBinding> {


  /**
   * Can be set at any time before a button is pressed; with null, both buttons only dismiss.
   */
  public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
    this.onButtonClickListener = onButtonClickListener;
  }

  private OnButtonClickListener onButtonClickListener;

  public CameraBindFailDialog(@NonNull Context context) {
    super(context);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {

    getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
      @Override
      public void onClickEvent(View view) {
            // The listener is called before dismiss, so it runs while the sheet is still showing.
            if (onButtonClickListener != null) {
              onButtonClickListener.onCancel();
            }
            dismiss();

      }
    });

    getBinder().btnRetry.setOnClickListener(new OnNoDoubleClickListener() {
      @Override
      public void onClickEvent(View view) {
        if (onButtonClickListener != null) {
          onButtonClickListener.onRetry();
        }
        dismiss();
      }
    });
  }

  @Override
  protected void initListener() {
  }


  /**
   * onRetry belongs to btnRetry and onCancel to btnCancel; this file calls them only from those
   * two click handlers.
   */
  public interface OnButtonClickListener {
      void onRetry();
      void onCancel();
  }
}
