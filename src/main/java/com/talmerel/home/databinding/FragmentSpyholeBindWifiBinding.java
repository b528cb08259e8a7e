/*
 * Wraps the spyhole WiFi binding layout, rooted at a ConstraintLayout. It exposes a next button,
 * an empty view, edit texts for WiFi name and password, an eye image view, a top bar and a
 * question text view. The inflate overloads build the view tree and defer to bind. bind resolves
 * the seven children in field order and constructs the binding only when all are present.
 * Otherwise it throws with the first missing id's resource name.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.arch.view.custom.EmptyView;
import com.talmerel.home.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 猫眼绑定wifi
 */
public final class FragmentSpyholeBindWifiBinding implements ViewBinding {
  /**
   * Root returned by getRoot; every public field below is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnNext;

  @NonNull
  public final EmptyView emptyLayout;

  /**
   * etWifiName and etWifiPassword share a type, so their order in the constructor and in the call
   * from bind must match, or the two would be swapped without any compile error.
   */
  @NonNull
  public final AppCompatEditText etWifiName;

  @NonNull
  public final AppCompatEditText etWifiPassword;

  @NonNull
  public final AppCompatImageView ivLoginEye;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final AppCompatTextView tvCommonQuestion;

  /**
   * Private; bind is the only caller and passes arguments already checked for null.
   */
  private FragmentSpyholeBindWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnNext, @NonNull EmptyView emptyLayout,
      @NonNull AppCompatEditText etWifiName, @NonNull AppCompatEditText etWifiPassword,
      @NonNull AppCompatImageView ivLoginEye, @NonNull QMUITopBarLayout toolbar,
      @NonNull AppCompatTextView tvCommonQuestion) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.emptyLayout = emptyLayout;
    this.etWifiName = etWifiName;
    this.etWifiPassword = etWifiPassword;
    this.ivLoginEye = ivLoginEye;
    this.toolbar = toolbar;
    this.tvCommonQuestion = tvCommonQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpyholeBindWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params. Attaching happens afterwards with
   * addView, so bind always receives the inflated root itself.
   */
  @NonNull
  public static FragmentSpyholeBindWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spyhole_bind_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpyholeBindWifiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break leaves id at the failing one. If et_wifi_name is found
    // but et_wifi_password is not, id is R.id.et_wifi_password when the block is left, and that
    // name appears in the exception.
    missingId: {
      id = R.id.btn_next;
      CommonButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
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

      id = R.id.iv_login_eye;
      AppCompatImageView ivLoginEye = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginEye == null) {
        break missingId;
      }

      // R.id.toolbar and R.id.empty_layout are also used by other layouts. The search is limited
      // to views under this rootView, so those layouts do not interfere.
      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_common_question;
      AppCompatTextView tvCommonQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonQuestion == null) {
        break missingId;
      }

      return new FragmentSpyholeBindWifiBinding((ConstraintLayout) rootView, btnNext, emptyLayout,
          etWifiName, etWifiPassword, ivLoginEye, toolbar, tvCommonQuestion);
    }
    // Maps the int id of the first missing view to its resource name for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
