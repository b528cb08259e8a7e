/*
 * Wraps the register layout, rooted at a NestedScrollView, and exposes its round button, agreement
 * check box, phone edit text and agreement text view. inflate builds the view tree and hands it to
 * bind. bind resolves the four children by id in a fixed order and returns a binding only when
 * every one is found. Otherwise it throws, with the resource name of the first missing id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.SmoothCheckBox;
import com.talmerel.home.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

/**
 * 注册
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Root view given back through getRoot. The four public fields below are its descendants, and
   * each is non-null once construction succeeds.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final QMUIRoundButton btLogin;

  @NonNull
  public final SmoothCheckBox cbAgreement;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final QMUISpanTouchFixTextView tvAgreement;

  private FragmentRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull QMUIRoundButton btLogin, @NonNull SmoothCheckBox cbAgreement,
      @NonNull AppCompatEditText etPhone, @NonNull QMUISpanTouchFixTextView tvAgreement) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.cbAgreement = cbAgreement;
    this.etPhone = etPhone;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent-derived layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On the first null lookup, break jumps past the return to the throw below, with id left at
    // that lookup's value. A layout lacking both et_phone and tv_agreement therefore reports only
    // et_phone.
    missingId: {
      id = R.id.bt_login;
      QMUIRoundButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      SmoothCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      QMUISpanTouchFixTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new FragmentRegisterBinding((NestedScrollView) rootView, btLogin, cbAgreement, etPhone,
          tvAgreement);
    }
    // Turns the int id back into its full resource name, in package:type/entry form, so the
    // exception shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
