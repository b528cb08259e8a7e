/*
 * Binds the fragment_owner_detail layout, whose root is a LinearLayout, to three required child
 * views. inflate creates the tree and passes the root to bind, which looks up each view by id and
 * throws a NullPointerException naming the first one not found. A returned binding therefore holds
 * all three views, fixed in final fields.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.arch.view.custom.CommonFormView;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.auth.AuthNoticeLayout;

public final class FragmentOwnerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom view from this module's auth fragment package; bind requires the view under
   * auth_notice_layout to be of this class.
   */
  @NonNull
  public final AuthNoticeLayout authNoticeLayout;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final CommonFormView cfvOwnerName;

  private FragmentOwnerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AuthNoticeLayout authNoticeLayout, @NonNull CommonButton btnConfirm,
      @NonNull CommonFormView cfvOwnerName) {
    this.rootView = rootView;
    this.authNoticeLayout = authNoticeLayout;
    this.btnConfirm = btnConfirm;
    this.cfvOwnerName = cfvOwnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params suited to that
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.fragment_owner_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order auth_notice_layout, btn_confirm, cfv_owner_name; if the last two
    // were both missing, the message would name btn_confirm.
    missingId: {
      id = R.id.auth_notice_layout;
      AuthNoticeLayout authNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (authNoticeLayout == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cfv_owner_name;
      CommonFormView cfvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (cfvOwnerName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new FragmentOwnerDetailBinding((LinearLayout) rootView, authNoticeLayout, btnConfirm,
          cfvOwnerName);
    }
    // Converts the failing numeric id into its full resource name so the error shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
