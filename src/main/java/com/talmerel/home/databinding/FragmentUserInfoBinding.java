/*
 * Binds the fragment_user_info layout: a NestedScrollView root with a logout button, a
 * RadiusImageView, seven FormTextView rows and two FormSwitchButtons. inflate inflates the layout
 * without attaching it, attaches it afterwards if asked, and hands the root to bind. bind resolves
 * the eleven ids in declaration order, stops at the first one that is absent and reports it by
 * resource name. A binding exists only when every one of these views was found, so callers may use
 * the public fields without null checks.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormSwitchButton;
import com.dalbezo.arch.ui.form.FormTextView;
import com.dalbezo.arch.ui.image.RadiusImageView;

public final class FragmentUserInfoBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public fields are final and filled once by the constructor, so they stay tied to the views
   * of the root they were found under.
   */
  @NonNull
  public final CommonButton btnLogout;

  @NonNull
  public final FormTextView formLanguageChange;

  @NonNull
  public final RadiusImageView ivHead;

  @NonNull
  public final FormTextView llWxStatus;

  @NonNull
  public final FormTextView rlCancelAccount;

  @NonNull
  public final FormTextView rlEditEmail;

  @NonNull
  public final FormTextView rlEditMobile;

  @NonNull
  public final FormTextView rlEditNickname;

  @NonNull
  public final FormTextView rlEditPassword;

  @NonNull
  public final FormSwitchButton switchButtonFace;

  @NonNull
  public final FormSwitchButton switchButtonFinger;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private FragmentUserInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnLogout, @NonNull FormTextView formLanguageChange,
      @NonNull RadiusImageView ivHead, @NonNull FormTextView llWxStatus,
      @NonNull FormTextView rlCancelAccount, @NonNull FormTextView rlEditEmail,
      @NonNull FormTextView rlEditMobile, @NonNull FormTextView rlEditNickname,
      @NonNull FormTextView rlEditPassword, @NonNull FormSwitchButton switchButtonFace,
      @NonNull FormSwitchButton switchButtonFinger) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.formLanguageChange = formLanguageChange;
    this.ivHead = ivHead;
    this.llWxStatus = llWxStatus;
    this.rlCancelAccount = rlCancelAccount;
    this.rlEditEmail = rlEditEmail;
    this.rlEditMobile = rlEditMobile;
    this.rlEditNickname = rlEditNickname;
    this.rlEditPassword = rlEditPassword;
    this.switchButtonFace = switchButtonFace;
    this.switchButtonFinger = switchButtonFinger;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attaching; the caller adds getRoot to a
   * container later.
   */
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the layout root
    // and not parent, which keeps the cast in bind valid while parent still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    if (attachToParent) {
      // A caller that sets attachToParent must also supply parent, because this call has no null
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order from btn_logout to switch_button_finger. For example, a layout
    // without form_language_change breaks out on the second lookup, and the error names that id
    // even if other views are missing too.
    missingId: {
      id = R.id.btn_logout;
      CommonButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.form_language_change;
      FormTextView formLanguageChange = ViewBindings.findChildViewById(rootView, id);
      if (formLanguageChange == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RadiusImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_wx_status;
      FormTextView llWxStatus = ViewBindings.findChildViewById(rootView, id);
      if (llWxStatus == null) {
        break missingId;
      }

      id = R.id.rl_cancel_account;
      FormTextView rlCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelAccount == null) {
        break missingId;
      }

      id = R.id.rl_edit_email;
      FormTextView rlEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEditEmail == null) {
        break missingId;
      }

      id = R.id.rl_edit_mobile;
      FormTextView rlEditMobile = ViewBindings.findChildViewById(rootView, id);
      if (rlEditMobile == null) {
        break missingId;
      }

      id = R.id.rl_edit_nickname;
      FormTextView rlEditNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlEditNickname == null) {
        break missingId;
      }

      id = R.id.rl_edit_password;
      FormTextView rlEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlEditPassword == null) {
        break missingId;
      }

      id = R.id.switch_button_face;
      FormSwitchButton switchButtonFace = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonFace == null) {
        break missingId;
      }

      id = R.id.switch_button_finger;
      FormSwitchButton switchButtonFinger = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonFinger == null) {
        break missingId;
      }

      // Only the last successful lookup reaches this. The root must itself be a NestedScrollView,
      // or the cast throws ClassCastException before any missing-view error.
      return new FragmentUserInfoBinding((NestedScrollView) rootView, btnLogout, formLanguageChange,
          ivHead, llWxStatus, rlCancelAccount, rlEditEmail, rlEditMobile, rlEditNickname,
          rlEditPassword, switchButtonFace, switchButtonFinger);
    }
    // The numeric id from the failed lookup is mapped back to its resource name so the exception
    // text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
