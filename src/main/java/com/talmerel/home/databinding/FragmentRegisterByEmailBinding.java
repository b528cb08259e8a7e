/*
 * Wraps the email register layout, whose root is a LinearLayout, and exposes a CommonButton, an
 * agreement check box, an email edit text and an agreement text view. The inflate overloads create
 * the view tree and pass its root to bind. bind searches the tree for each required id in turn and
 * builds the binding only if none is missing. A missing view stops the search at once and is
 * reported by resource name in a NullPointerException.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.button.SmoothCheckBox;
import com.talmerel.home.R;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

/**
 * 邮件注册
 */
public final class FragmentRegisterByEmailBinding implements ViewBinding {
  /**
   * Root view returned by getRoot, typed as LinearLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnRegisterByEmail;

  @NonNull
  public final SmoothCheckBox cbAgreement;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final QMUISpanTouchFixTextView tvAgreement;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentRegisterByEmailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnRegisterByEmail, @NonNull SmoothCheckBox cbAgreement,
      @NonNull AppCompatEditText etEmail, @NonNull QMUISpanTouchFixTextView tvAgreement) {
    this.rootView = rootView;
    this.btnRegisterByEmail = btnRegisterByEmail;
    this.cbAgreement = cbAgreement;
    this.etEmail = etEmail;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent before bind runs. A missing child
   * still throws after that, even though the root is already attached.
   */
  @NonNull
  public static FragmentRegisterByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_by_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterByEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order btn_register_by_email, cb_agreement, et_email, tv_agreement. Only
    // the first absent id in that order is ever reported, because the block is left as soon as one
    // lookup returns null.
    missingId: {
      id = R.id.btn_register_by_email;
      CommonButton btnRegisterByEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterByEmail == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      SmoothCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      QMUISpanTouchFixTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root is cast last, so a non-LinearLayout
      // root fails with ClassCastException rather than the missing-id message.
      return new FragmentRegisterByEmailBinding((LinearLayout) rootView, btnRegisterByEmail,
          cbAgreement, etEmail, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
