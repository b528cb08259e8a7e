/*
 * Gives typed access to the views of the fragment_spyhole_wifi_input layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds a button, two edit texts and
 * an image view below the root by id, and returns them together with the root cast to
 * LinearLayout. A missing child stops binding with a NullPointerException naming that id, so a
 * binding object exists only with every field set.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentSpyholeWifiInputBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final AppCompatEditText etWifiName;

  @NonNull
  public final AppCompatEditText etWifiPassword;

  @NonNull
  public final AppCompatImageView ivWifiPasswordShow;

  private FragmentSpyholeWifiInputBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnConfirm, @NonNull AppCompatEditText etWifiName,
      @NonNull AppCompatEditText etWifiPassword,
      @NonNull AppCompatImageView ivWifiPasswordShow) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etWifiName = etWifiName;
    this.etWifiPassword = etWifiPassword;
    this.ivWifiPasswordShow = ivWifiPasswordShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpyholeWifiInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpyholeWifiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent only supplies layout parameters and
    // any attachment is done by addView below. A true flag with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.fragment_spyhole_wifi_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpyholeWifiInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_wifi_name;
      AppCompatEditText etWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_password;
      AppCompatEditText etWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPassword == null) {
        break missingId;
      }

      id = R.id.iv_wifi_password_show;
      AppCompatImageView ivWifiPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiPasswordShow == null) {
        break missingId;
      }

      return new FragmentSpyholeWifiInputBinding((LinearLayout) rootView, btnConfirm, etWifiName,
          etWifiPassword, ivWifiPasswordShow);
    }
    // Reached only through a break, so id holds the first id in lookup order that was not found.
    // If both et_wifi_name and et_wifi_password were missing, only et_wifi_name is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
