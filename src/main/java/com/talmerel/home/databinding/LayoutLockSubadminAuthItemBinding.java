/*
 * Binds a layout whose root is a ConstraintLayout holding a BtbutlerSwitchButton and two
 * AppCompatTextViews, exposing them as final fields. Both inflate overloads hand the created view
 * to bind. bind looks up the three children in order and returns a binding only when all exist,
 * otherwise it throws with the first missing id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.home.view.BtbutlerSwitchButton;

public final class LayoutLockSubadminAuthItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BtbutlerSwitchButton switchButton;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutLockSubadminAuthItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BtbutlerSwitchButton switchButton, @NonNull AppCompatTextView tvDetail,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static LayoutLockSubadminAuthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockSubadminAuthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attaching is deferred so
    // the call returns the root rather than the parent.
    View root = inflater.inflate(R.layout.layout_lock_subadmin_auth_item, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent must be false whenever parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockSubadminAuthItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the missing view. With switch_button absent,
    // neither text view is searched and the message names switch_button.
    missingId: {
      id = R.id.switch_button;
      BtbutlerSwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings, this cast needs a ConstraintLayout root. tvDetail and
      // tvTitle share a type, so their argument order must match the constructor's parameter order
      // exactly.
      return new LayoutLockSubadminAuthItemBinding((ConstraintLayout) rootView, switchButton,
          tvDetail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
