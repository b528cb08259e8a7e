/*
 * Inflates or binds the dialog_family_manage layout and gives typed access to its LinearLayout
 * root, an AppCompatImageView and a RecyclerView. Every instance comes from bind, which looks up
 * iv_dialog_exit and then rv_family_manage, and throws a NullPointerException naming the first one
 * missing.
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

public final class DialogFamilyManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDialogExit;

  /**
   * The binding only holds this RecyclerView; any adapter or layout manager setup is left to the
   * code that uses it.
   */
  @NonNull
  public final RecyclerView rvFamilyManage;

  private DialogFamilyManageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDialogExit, @NonNull RecyclerView rvFamilyManage) {
    this.rootView = rootView;
    this.ivDialogExit = ivDialogExit;
    this.rvFamilyManage = rvFamilyManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; it is not attached, because attach is
    // passed as false.
    View root = inflater.inflate(R.layout.dialog_family_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyManageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv_dialog_exit;
      AppCompatImageView ivDialogExit = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogExit == null) {
        break missingId;
      }

      id = R.id.rv_family_manage;
      // DialogFamilySelectBinding looks up this same rv_family_manage ID, but each binding
      // searches only under its own root, so the two layouts do not interfere.
      RecyclerView rvFamilyManage = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyManage == null) {
        break missingId;
      }

      return new DialogFamilyManageBinding((LinearLayout) rootView, ivDialogExit, rvFamilyManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
