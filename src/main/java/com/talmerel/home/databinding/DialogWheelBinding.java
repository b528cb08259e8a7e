/*
 * Typed holder for the dialog_wheel layout: a LinearLayout root with a confirm CommonButton, an
 * exit image view, a title text view and a WheelView. inflate builds the layout and delegates to
 * bind. bind resolves the four children by id and constructs the holder only when all exist, so
 * every field can be used without null checks.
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
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.dalbezo.arch.ui.button.CommonButton;

public final class DialogWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final AppCompatImageView ivDialogExit;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WheelView wheelview;

  private DialogWheelBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnConfirm,
      @NonNull AppCompatImageView ivDialogExit, @NonNull AppCompatTextView tvTitle,
      @NonNull WheelView wheelview) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivDialogExit = ivDialogExit;
    this.tvTitle = tvTitle;
    this.wheelview = wheelview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind, not any parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the layout's own root. Attaching, when asked for, is done
    // by addView just after and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Search order is btn_confirm, iv_dialog_exit, tv_title, wheelview. If only wheelview is
    // absent, the first three lookups succeed and the error names wheelview.
    missingId: {
      id = R.id.btn_confirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_dialog_exit;
      AppCompatImageView ivDialogExit = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheelview;
      WheelView wheelview = ViewBindings.findChildViewById(rootView, id);
      if (wheelview == null) {
        break missingId;
      }

      return new DialogWheelBinding((LinearLayout) rootView, btnConfirm, ivDialogExit, tvTitle,
          wheelview);
    }
    // Runs only after a break; id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
