/*
 * Binds the layout_lock_password_add_random_password layout: two CommonButton views, a
 * PinEntryEditText and an AppCompatTextView below a LinearLayout root. Both inflate methods
 * inflate that resource and delegate to bind. bind resolves the four views in declared order and
 * throws a NullPointerException naming the first one missing. Because the constructor is private
 * and only bind calls it, every public field of a returned binding is non-null.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class LayoutLockPasswordAddRandomPasswordBinding implements ViewBinding {
  /**
   * Root view handed to bind and cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnRandomPwdRegenerate;

  @NonNull
  public final CommonButton btnRandomPwdView;

  @NonNull
  public final PinEntryEditText etRandomPassword;

  @NonNull
  public final AppCompatTextView tvRandomPasswordNum;

  private LayoutLockPasswordAddRandomPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnRandomPwdRegenerate, @NonNull CommonButton btnRandomPwdView,
      @NonNull PinEntryEditText etRandomPassword,
      @NonNull AppCompatTextView tvRandomPasswordNum) {
    this.rootView = rootView;
    this.btnRandomPwdRegenerate = btnRandomPwdRegenerate;
    this.btnRandomPwdView = btnRandomPwdView;
    this.etRandomPassword = etRandomPassword;
    this.tvRandomPasswordNum = tvRandomPasswordNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockPasswordAddRandomPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockPasswordAddRandomPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root; with attachToRoot true,
    // the inflater would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_lock_password_add_random_password, parent, false);
    // addView on a null parent throws, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockPasswordAddRandomPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves the block with id naming the failed lookup; the return inside runs only after
    // all four lookups succeed.
    missingId: {
      id = R.id.btn_random_pwd_regenerate;
      CommonButton btnRandomPwdRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnRandomPwdRegenerate == null) {
        break missingId;
      }

      id = R.id.btn_random_pwd_view;
      CommonButton btnRandomPwdView = ViewBindings.findChildViewById(rootView, id);
      if (btnRandomPwdView == null) {
        break missingId;
      }

      id = R.id.et_random_password;
      // The generic lookup is cast to PinEntryEditText here, so a different class under this id
      // throws ClassCastException rather than breaking out.
      PinEntryEditText etRandomPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRandomPassword == null) {
        break missingId;
      }

      id = R.id.tv_random_password_num;
      AppCompatTextView tvRandomPasswordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomPasswordNum == null) {
        break missingId;
      }

      return new LayoutLockPasswordAddRandomPasswordBinding((LinearLayout) rootView,
          btnRandomPwdRegenerate, btnRandomPwdView, etRandomPassword, tvRandomPasswordNum);
    }
    // Resolves the id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
