/*
 * Holds typed references to the views of the fragment_mobile_register layout. Either inflate
 * overload builds the layout and passes its root to bind. Bind looks up the register button,
 * agreement check box, mobile edit text and agreement text view by id and stores them in final
 * fields. Binding either yields all four views or throws, so a holder never has a null field.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.button.SmoothCheckBox;

public final class FragmentMobileRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnRegister;

  @NonNull
  public final SmoothCheckBox cbAgreement;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatTextView tvAgreement;

  private FragmentMobileRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnRegister, @NonNull SmoothCheckBox cbAgreement,
      @NonNull AppCompatEditText etMobile, @NonNull AppCompatTextView tvAgreement) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbAgreement = cbAgreement;
    this.etMobile = etMobile;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with true would return the parent
    // instead of the layout root that bind needs; the parent is still given so the root gets
    // layout params fitted to it.
    View root = inflater.inflate(R.layout.fragment_mobile_register, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileRegisterBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_register;
      CommonButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      SmoothCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentMobileRegisterBinding((LinearLayout) rootView, btnRegister, cbAgreement,
          etMobile, tvAgreement);
    }
    // Reached only by a break, so id is the first id whose lookup returned null, e.g.
    // R.id.cb_agreement when the button is found but the check box is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
