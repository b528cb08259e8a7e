/*
 * Holds the views of the dialog_weekly_bottom layout. These are a LinearLayout root with an
 * image-view cancel control, a CommonButton confirm, a content text view, a SelectImageView and a
 * RecyclerView. inflate creates the tree and hands it to bind, which looks up each child by id and
 * returns a holder only when all five are found. A missing child raises a NullPointerException
 * carrying its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.image.SelectImageView;

public final class DialogWeeklyBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the btn prefix this field is an AppCompatImageView, so code using it gets image-view
   * methods, unlike btnConfirm.
   */
  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final SelectImageView ivSelect;

  @NonNull
  public final RecyclerView rv;

  private DialogWeeklyBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull CommonButton btnConfirm,
      @NonNull AppCompatTextView content, @NonNull SelectImageView ivSelect,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.content = content;
    this.ivSelect = ivSelect;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeeklyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeeklyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the layout's own root, not the parent, because attach is passed as false.
    View root = inflater.inflate(R.layout.dialog_weekly_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeeklyBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Order is cancel, confirm, content, select, rv, and the first gap decides the message. For
    // example, a layout lacking both iv_select and rv reports iv_select.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_select;
      SelectImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast happens last, so a non-LinearLayout root that has all five children throws
      // ClassCastException instead.
      return new DialogWeeklyBottomBinding((LinearLayout) rootView, btnCancel, btnConfirm, content,
          ivSelect, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
