/*
 * Binds the fragment_offline_lock_password_generate layout, whose root is a NestedScrollView, to
 * typed fields: two buttons, six linear layouts and two text views. Callers use inflate, or bind
 * on a view they already have. Both paths reach the private constructor only after every required
 * child has been found. Any missing child raises a NullPointerException that names its resource,
 * so a returned binding never holds a null field.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

/**
 * Holds plain references to the inflated views. It has no state of its own, and one instance stays
 * tied to the one view tree it was bound from.
 */
public final class FragmentOfflineLockPasswordGenerateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnCopy;

  @NonNull
  public final CommonButton btnGenerate;

  @NonNull
  public final LinearLayout llAuthCount0;

  @NonNull
  public final LinearLayout llAuthCount1;

  @NonNull
  public final LinearLayout llRandomPassword;

  @NonNull
  public final LinearLayout llTimeType0;

  @NonNull
  public final LinearLayout llTimeType1;

  @NonNull
  public final LinearLayout llTimeType2;

  @NonNull
  public final AppCompatTextView tvRandomPassword;

  @NonNull
  public final AppCompatTextView tvRandomPasswordTime;

  /**
   * Private, so bind is the only way to build an instance, and only after every lookup has
   * succeeded.
   */
  private FragmentOfflineLockPasswordGenerateBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnCopy, @NonNull CommonButton btnGenerate,
      @NonNull LinearLayout llAuthCount0, @NonNull LinearLayout llAuthCount1,
      @NonNull LinearLayout llRandomPassword, @NonNull LinearLayout llTimeType0,
      @NonNull LinearLayout llTimeType1, @NonNull LinearLayout llTimeType2,
      @NonNull AppCompatTextView tvRandomPassword,
      @NonNull AppCompatTextView tvRandomPasswordTime) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnGenerate = btnGenerate;
    this.llAuthCount0 = llAuthCount0;
    this.llAuthCount1 = llAuthCount1;
    this.llRandomPassword = llRandomPassword;
    this.llTimeType0 = llTimeType0;
    this.llTimeType1 = llTimeType1;
    this.llTimeType2 = llTimeType2;
    this.tvRandomPassword = tvRandomPassword;
    this.tvRandomPasswordTime = tvRandomPasswordTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineLockPasswordGenerateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineLockPasswordGenerateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so its layout params can shape the root, but never attaches during
    // inflation. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_offline_lock_password_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineLockPasswordGenerateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: a break jumps past the return to the error code, and id keeps the failing
    // lookup's id.
    missingId: {
      id = R.id.btn_copy;
      CommonButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      CommonButton btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      // llAuthCount0 and llAuthCount1, and then the three llTimeType views, are checked as
      // separate required views. Removing any one of them from the layout makes bind throw.
      id = R.id.ll_auth_count0;
      LinearLayout llAuthCount0 = ViewBindings.findChildViewById(rootView, id);
      if (llAuthCount0 == null) {
        break missingId;
      }

      id = R.id.ll_auth_count1;
      LinearLayout llAuthCount1 = ViewBindings.findChildViewById(rootView, id);
      if (llAuthCount1 == null) {
        break missingId;
      }

      id = R.id.ll_random_password;
      LinearLayout llRandomPassword = ViewBindings.findChildViewById(rootView, id);
      if (llRandomPassword == null) {
        break missingId;
      }

      id = R.id.ll_time_type0;
      LinearLayout llTimeType0 = ViewBindings.findChildViewById(rootView, id);
      if (llTimeType0 == null) {
        break missingId;
      }

      id = R.id.ll_time_type1;
      LinearLayout llTimeType1 = ViewBindings.findChildViewById(rootView, id);
      if (llTimeType1 == null) {
        break missingId;
      }

      id = R.id.ll_time_type2;
      LinearLayout llTimeType2 = ViewBindings.findChildViewById(rootView, id);
      if (llTimeType2 == null) {
        break missingId;
      }

      id = R.id.tv_random_password;
      AppCompatTextView tvRandomPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomPassword == null) {
        break missingId;
      }

      // The last lookup, so its absence is reported only if all nine earlier views were found.
      id = R.id.tv_random_password_time;
      AppCompatTextView tvRandomPasswordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomPasswordTime == null) {
        break missingId;
      }

      // The root cast to NestedScrollView happens only after all ten children are found, so a
      // wrong root type shows up as a ClassCastException rather than as a missing-view error.
      return new FragmentOfflineLockPasswordGenerateBinding((NestedScrollView) rootView, btnCopy,
          btnGenerate, llAuthCount0, llAuthCount1, llRandomPassword, llTimeType0, llTimeType1,
          llTimeType2, tvRandomPassword, tvRandomPasswordTime);
    }
    // Builds the message from the full resource name of the first id whose lookup returned null,
    // then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
