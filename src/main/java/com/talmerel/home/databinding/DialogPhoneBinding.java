/*
 * Wraps the dialog_phone layout in a holder with final typed fields: a LinearLayout root holding
 * an exit image view and a RecyclerView. inflate creates the tree from R.layout.dialog_phone and
 * defers to bind. bind resolves both children by id and fails fast if either is missing, so a
 * built instance never holds a null view.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class DialogPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDialogExit;

  @NonNull
  public final RecyclerView rvPhone;

  private DialogPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDialogExit, @NonNull RecyclerView rvPhone) {
    this.rootView = rootView;
    this.ivDialogExit = ivDialogExit;
    this.rvPhone = rvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // ivDialogExit is looked up first, so when both ids are absent the exception names
    // iv_dialog_exit.
    missingId: {
      id = R.id.iv_dialog_exit;
      AppCompatImageView ivDialogExit = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogExit == null) {
        break missingId;
      }

      id = R.id.rv_phone;
      RecyclerView rvPhone = ViewBindings.findChildViewById(rootView, id);
      if (rvPhone == null) {
        break missingId;
      }

      return new DialogPhoneBinding((LinearLayout) rootView, ivDialogExit, rvPhone);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
