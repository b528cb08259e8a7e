/*
 * Wraps the fragment_acc_email_edit layout, a LinearLayout root with one edit text and one
 * CommonButton, as typed fields. Both inflate overloads end in bind, and bind calls the private
 * constructor only after both views are found.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentAccEmailEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btEditUserPhon;

  @NonNull
  public final AppCompatEditText etEmail;

  private FragmentAccEmailEditBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btEditUserPhon, @NonNull AppCompatEditText etEmail) {
    this.rootView = rootView;
    this.btEditUserPhon = btEditUserPhon;
    this.etEmail = etEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static FragmentAccEmailEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root receives no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static FragmentAccEmailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; attachment, if asked for,
    // follows by hand.
    View root = inflater.inflate(R.layout.fragment_acc_email_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @UiThread
  public static FragmentAccEmailEditBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves its id behind so the missing view can be named.
    int id;
    // There are two lookups in order: if bt_edit_user_phon is missing, the block exits before
    // et_email is checked, so the message names bt_edit_user_phon.
    missingId: {
      id = R.id.bt_edit_user_phon;
      CommonButton btEditUserPhon = ViewBindings.findChildViewById(rootView, id);
      if (btEditUserPhon == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      return new FragmentAccEmailEditBinding((LinearLayout) rootView, btEditUserPhon, etEmail);
    }
    // The resolved name, in the form package:type/entry, becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
