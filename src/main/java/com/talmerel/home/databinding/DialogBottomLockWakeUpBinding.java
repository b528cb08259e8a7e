/*
 * Binds the lock wake-up bottom dialog: a LinearLayout root with a CommonButton confirm control,
 * an image view and a tips text view. inflate builds the view tree from the
 * dialog_bottom_lock_wake_up layout and hands it to bind. bind looks up the three children by id
 * and stores them in final fields, so callers reach them without further lookups.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class DialogBottomLockWakeUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final AppCompatImageView dvWakeUp;

  @NonNull
  public final AppCompatTextView tvTips;

  private DialogBottomLockWakeUpBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnConfirm, @NonNull AppCompatImageView dvWakeUp,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.dvWakeUp = dvWakeUp;
    this.tvTips = tvTips;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the view that bind received, not a fresh lookup, so it is the same object passed to
    // bind or produced by inflate.
    return rootView;
  }

  @NonNull
  public static DialogBottomLockWakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomLockWakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_lock_wake_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomLockWakeUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches below the root and does not match the root itself. Each null
      // result sends control straight to the error below, with id naming the view that failed.
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dv_wake_up;
      AppCompatImageView dvWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (dvWakeUp == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogBottomLockWakeUpBinding((LinearLayout) rootView, btnConfirm, dvWakeUp, tvTips);
    }
    // If only tv_tips is missing, the two earlier lookups succeed and id ends as R.id.tv_tips. The
    // thrown message is then the fixed prefix followed by the resource name for tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
