/*
 * Holds the item_doorcontact_renew_log layout, a ConstraintLayout root with one text view; inflate
 * builds the tree, and bind looks up that view, returning the holder or throwing if it is absent.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemDoorcontactRenewLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tcRenewLogTitle;

  private ItemDoorcontactRenewLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tcRenewLogTitle) {
    this.rootView = rootView;
    this.tcRenewLogTitle = tcRenewLogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoorcontactRenewLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoorcontactRenewLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters; attaching happens next and needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_doorcontact_renew_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoorcontactRenewLogBinding bind(@NonNull View rootView) {
    // With a single required view no labelled block is needed: the id is resolved and checked
    // directly, and its resource name goes into the exception.
    int id = R.id.tc_renew_log_title;
    TextView tcRenewLogTitle = ViewBindings.findChildViewById(rootView, id);
    if (tcRenewLogTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
    return new ItemDoorcontactRenewLogBinding((ConstraintLayout) rootView, tcRenewLogTitle);
  }
}
