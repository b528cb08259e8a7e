/*
 * Binds the cancel-account tips layout: inflate builds R.layout.fragment_cancel_account_tips, and
 * bind requires a button and a WebView under a LinearLayout root. If either is missing, the code
 * throws and names its ID.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentCancelAccountTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnCancel;

  /**
   * Looked up with the bare ID R.id.web. Another layout that reuses that ID does not affect this
   * lookup, because the search is limited to views under this root.
   */
  @NonNull
  public final WebView web;

  private FragmentCancelAccountTipsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnCancel, @NonNull WebView web) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelAccountTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelAccountTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined in the inflater call so that the root can be added to parent by
    // hand when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cancel_account_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelAccountTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      CommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Checked only after btn_cancel succeeds. If both views are missing, the error names
      // btn_cancel.
      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentCancelAccountTipsBinding((LinearLayout) rootView, btnCancel, web);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
