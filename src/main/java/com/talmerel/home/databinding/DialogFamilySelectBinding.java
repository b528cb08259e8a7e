/*
 * Inflates or binds the dialog_family_select layout and exposes its LinearLayout root and a single
 * required RecyclerView. bind either returns an instance holding both or throws a
 * NullPointerException naming rv_family_manage.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class DialogFamilySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Takes its name from the rv_family_manage ID it is looked up by.
   */
  @NonNull
  public final RecyclerView rvFamilyManage;

  private DialogFamilySelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFamilyManage) {
    this.rootView = rootView;
    this.rvFamilyManage = rvFamilyManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_family_select, parent, false);
    // parent must be non-null whenever attachToParent is true, or this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilySelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.rv_family_manage;
      RecyclerView rvFamilyManage = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, rv_family_manage is the only ID this method can ever report as
      // missing.
      if (rvFamilyManage == null) {
        break missingId;
      }

      return new DialogFamilySelectBinding((LinearLayout) rootView, rvFamilyManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
