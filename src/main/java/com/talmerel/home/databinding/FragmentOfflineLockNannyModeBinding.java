/*
 * Binds the views of the fragment_offline_lock_nanny_mode layout to typed final fields so callers
 * can reach them without their own lookups. Both inflate overloads end in bind, and bind is the
 * only path that calls the private constructor. bind looks up every required child by id and
 * either returns a fully populated instance or throws, so a caller never gets an instance with a
 * null field. Any instance therefore reflects one inflated layout whose root is a
 * NestedScrollView.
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
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentOfflineLockNannyModeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Its type is NestedScrollView, so bind's cast
   * fails with a ClassCastException if the layout root is any other view type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnCopyPassword;

  @NonNull
  public final CommonButton btnGeneratePassword;

  @NonNull
  public final FormTextView ftvInvalidTime;

  @NonNull
  public final FormTextView ftvValidDate;

  @NonNull
  public final FormTextView ftvValidTime;

  @NonNull
  public final LinearLayout llPwdContent;

  /**
   * The ten password text views are separate fields rather than an array. Callers address each one
   * by name, and bind requires all ten of them.
   */
  @NonNull
  public final AppCompatTextView tvPassword1;

  @NonNull
  public final AppCompatTextView tvPassword10;

  @NonNull
  public final AppCompatTextView tvPassword2;

  @NonNull
  public final AppCompatTextView tvPassword3;

  @NonNull
  public final AppCompatTextView tvPassword4;

  @NonNull
  public final AppCompatTextView tvPassword5;

  @NonNull
  public final AppCompatTextView tvPassword6;

  @NonNull
  public final AppCompatTextView tvPassword7;

  @NonNull
  public final AppCompatTextView tvPassword8;

  @NonNull
  public final AppCompatTextView tvPassword9;

  @NonNull
  public final AppCompatTextView tvRandomPasswordTime;

  private FragmentOfflineLockNannyModeBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnCopyPassword, @NonNull CommonButton btnGeneratePassword,
      @NonNull FormTextView ftvInvalidTime, @NonNull FormTextView ftvValidDate,
      @NonNull FormTextView ftvValidTime, @NonNull LinearLayout llPwdContent,
      @NonNull AppCompatTextView tvPassword1, @NonNull AppCompatTextView tvPassword10,
      @NonNull AppCompatTextView tvPassword2, @NonNull AppCompatTextView tvPassword3,
      @NonNull AppCompatTextView tvPassword4, @NonNull AppCompatTextView tvPassword5,
      @NonNull AppCompatTextView tvPassword6, @NonNull AppCompatTextView tvPassword7,
      @NonNull AppCompatTextView tvPassword8, @NonNull AppCompatTextView tvPassword9,
      @NonNull AppCompatTextView tvRandomPasswordTime) {
    this.rootView = rootView;
    this.btnCopyPassword = btnCopyPassword;
    this.btnGeneratePassword = btnGeneratePassword;
    this.ftvInvalidTime = ftvInvalidTime;
    this.ftvValidDate = ftvValidDate;
    this.ftvValidTime = ftvValidTime;
    this.llPwdContent = llPwdContent;
    this.tvPassword1 = tvPassword1;
    this.tvPassword10 = tvPassword10;
    this.tvPassword2 = tvPassword2;
    this.tvPassword3 = tvPassword3;
    this.tvPassword4 = tvPassword4;
    this.tvPassword5 = tvPassword5;
    this.tvPassword6 = tvPassword6;
    this.tvPassword7 = tvPassword7;
    this.tvPassword8 = tvPassword8;
    this.tvPassword9 = tvPassword9;
    this.tvRandomPasswordTime = tvRandomPasswordTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root then gets no layout params from a container
   * until someone adds it to one.
   */
  @NonNull
  public static FragmentOfflineLockNannyModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly with no null check.
   */
  @NonNull
  public static FragmentOfflineLockNannyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, even when parent is given. The parent is still
    // passed so it can supply layout params for the root. Attaching here instead would make
    // inflate return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_offline_lock_nanny_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated, for example one handed to a fragment. The view must
   * be the layout root, because the same object is cast and stored as the root.
   */
  @NonNull
  public static FragmentOfflineLockNannyModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id in id before its lookup. When a break leaves the block, id still
      // holds the id that failed, and the error message below needs it.
      id = R.id.btn_copy_password;
      CommonButton btnCopyPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPassword == null) {
        break missingId;
      }

      id = R.id.btn_generate_password;
      CommonButton btnGeneratePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneratePassword == null) {
        break missingId;
      }

      id = R.id.ftv_invalid_time;
      FormTextView ftvInvalidTime = ViewBindings.findChildViewById(rootView, id);
      if (ftvInvalidTime == null) {
        break missingId;
      }

      id = R.id.ftv_valid_date;
      FormTextView ftvValidDate = ViewBindings.findChildViewById(rootView, id);
      if (ftvValidDate == null) {
        break missingId;
      }

      id = R.id.ftv_valid_time;
      FormTextView ftvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (ftvValidTime == null) {
        break missingId;
      }

      id = R.id.ll_pwd_content;
      LinearLayout llPwdContent = ViewBindings.findChildViewById(rootView, id);
      if (llPwdContent == null) {
        break missingId;
      }

      id = R.id.tv_password_1;
      AppCompatTextView tvPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword1 == null) {
        break missingId;
      }

      // Lookups run in field-name order, so tv_password_10 is checked between tv_password_1 and
      // tv_password_2. If tv_password_3 and tv_password_10 are both absent, the error names
      // tv_password_10, since it comes first.
      id = R.id.tv_password_10;
      AppCompatTextView tvPassword10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword10 == null) {
        break missingId;
      }

      id = R.id.tv_password_2;
      AppCompatTextView tvPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword2 == null) {
        break missingId;
      }

      id = R.id.tv_password_3;
      AppCompatTextView tvPassword3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword3 == null) {
        break missingId;
      }

      id = R.id.tv_password_4;
      AppCompatTextView tvPassword4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword4 == null) {
        break missingId;
      }

      id = R.id.tv_password_5;
      AppCompatTextView tvPassword5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword5 == null) {
        break missingId;
      }

      id = R.id.tv_password_6;
      AppCompatTextView tvPassword6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword6 == null) {
        break missingId;
      }

      id = R.id.tv_password_7;
      AppCompatTextView tvPassword7 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword7 == null) {
        break missingId;
      }

      id = R.id.tv_password_8;
      AppCompatTextView tvPassword8 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword8 == null) {
        break missingId;
      }

      id = R.id.tv_password_9;
      AppCompatTextView tvPassword9 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword9 == null) {
        break missingId;
      }

      id = R.id.tv_random_password_time;
      AppCompatTextView tvRandomPasswordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomPasswordTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The cast comes last, so a missing
      // child is reported before a wrong root type is.
      return new FragmentOfflineLockNannyModeBinding((NestedScrollView) rootView, btnCopyPassword,
          btnGeneratePassword, ftvInvalidTime, ftvValidDate, ftvValidTime, llPwdContent,
          tvPassword1, tvPassword10, tvPassword2, tvPassword3, tvPassword4, tvPassword5,
          tvPassword6, tvPassword7, tvPassword8, tvPassword9, tvRandomPasswordTime);
    }
    // getResourceName turns the integer id into its full package:type/name form, which makes the
    // message readable. Because the checks stop at the first absence, only one missing view is
    // reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
