/*
 * Holds typed references to the views of the fragment_offline_lock_visitor_mode layout: a
 * LinearLayout root, two CommonButtons, two SmoothCheckBoxes, a nested LinearLayout and twelve
 * AppCompatTextViews. Callers either inflate the layout through one of the inflate overloads, both
 * of which end in bind, or pass an already inflated view to bind directly. bind looks up every
 * required id under the root. It then either builds the binding through the private constructor or
 * throws naming the first id it could not find. Since only bind calls the constructor, a binding
 * that is returned has every field set to a found view.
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

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.button.SmoothCheckBox;

public final class FragmentOfflineLockVisitorModeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view bind received, and every public
   * field was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnCopyPassword;

  @NonNull
  public final CommonButton btnGeneratePassword;

  @NonNull
  public final SmoothCheckBox cbDisposablePwd;

  @NonNull
  public final SmoothCheckBox cbInfinitePwd;

  @NonNull
  public final LinearLayout llPwdContent;

  @NonNull
  public final AppCompatTextView tvLockAuthManage;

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

  /**
   * Only bind calls this, and only after it has checked each argument for null; the constructor
   * stores them without further checks.
   */
  private FragmentOfflineLockVisitorModeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnCopyPassword, @NonNull CommonButton btnGeneratePassword,
      @NonNull SmoothCheckBox cbDisposablePwd, @NonNull SmoothCheckBox cbInfinitePwd,
      @NonNull LinearLayout llPwdContent, @NonNull AppCompatTextView tvLockAuthManage,
      @NonNull AppCompatTextView tvPassword1, @NonNull AppCompatTextView tvPassword10,
      @NonNull AppCompatTextView tvPassword2, @NonNull AppCompatTextView tvPassword3,
      @NonNull AppCompatTextView tvPassword4, @NonNull AppCompatTextView tvPassword5,
      @NonNull AppCompatTextView tvPassword6, @NonNull AppCompatTextView tvPassword7,
      @NonNull AppCompatTextView tvPassword8, @NonNull AppCompatTextView tvPassword9,
      @NonNull AppCompatTextView tvRandomPasswordTime) {
    this.rootView = rootView;
    this.btnCopyPassword = btnCopyPassword;
    this.btnGeneratePassword = btnGeneratePassword;
    this.cbDisposablePwd = cbDisposablePwd;
    this.cbInfinitePwd = cbInfinitePwd;
    this.llPwdContent = llPwdContent;
    this.tvLockAuthManage = tvLockAuthManage;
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

  /**
   * Returns the view bind was given, so for a binding made by inflate with attachToParent true
   * this is the child that was added to parent, not parent itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no container to produce
   * params for, and the root stays detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static FragmentOfflineLockVisitorModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineLockVisitorModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent; parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_offline_lock_visitor_mode, parent, false);
    // Attaching is done by hand after inflating; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineLockVisitorModeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is assigned just before each search, so when a check breaks out, id still holds the one
    // that failed. Lookups run in id-name order, which is why tv_password_10 is checked between
    // tv_password_1 and tv_password_2; if both tv_password_3 and tv_password_9 were absent, only
    // tv_password_3 would be reported.
    missingId: {
      id = R.id.btn_copy_password;
      // findChildViewById returns null rather than throwing when the id is absent, and each null
      // check relies on that to break out; a view of another type under this id fails with
      // ClassCastException at the assignment instead.
      CommonButton btnCopyPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPassword == null) {
        break missingId;
      }

      id = R.id.btn_generate_password;
      CommonButton btnGeneratePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneratePassword == null) {
        break missingId;
      }

      id = R.id.cb_disposable_pwd;
      SmoothCheckBox cbDisposablePwd = ViewBindings.findChildViewById(rootView, id);
      if (cbDisposablePwd == null) {
        break missingId;
      }

      id = R.id.cb_infinite_pwd;
      SmoothCheckBox cbInfinitePwd = ViewBindings.findChildViewById(rootView, id);
      if (cbInfinitePwd == null) {
        break missingId;
      }

      id = R.id.ll_pwd_content;
      LinearLayout llPwdContent = ViewBindings.findChildViewById(rootView, id);
      if (llPwdContent == null) {
        break missingId;
      }

      id = R.id.tv_lock_auth_manage;
      AppCompatTextView tvLockAuthManage = ViewBindings.findChildViewById(rootView, id);
      if (tvLockAuthManage == null) {
        break missingId;
      }

      id = R.id.tv_password_1;
      AppCompatTextView tvPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword1 == null) {
        break missingId;
      }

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

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the view passed to bind is not a LinearLayout.
      return new FragmentOfflineLockVisitorModeBinding((LinearLayout) rootView, btnCopyPassword,
          btnGeneratePassword, cbDisposablePwd, cbInfinitePwd, llPwdContent, tvLockAuthManage,
          tvPassword1, tvPassword10, tvPassword2, tvPassword3, tvPassword4, tvPassword5, tvPassword6,
          tvPassword7, tvPassword8, tvPassword9, tvRandomPasswordTime);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
