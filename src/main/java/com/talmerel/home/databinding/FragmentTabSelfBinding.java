/*
 * Binds the views of the fragment_tab_self layout into one object, so callers reach the logout
 * button, the empty view, each form row and the top bar through typed final fields instead of
 * repeated id lookups. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which resolves every required
 * child id in a fixed order and only then calls the private constructor. A binding is either
 * complete or never exists: a missing child makes bind throw before any object is built.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.arch.view.custom.CommonFormView;
import com.talmerel.arch.view.custom.EmptyView;
import com.talmerel.home.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the layout's root through
 * getRoot.
 */
public final class FragmentTabSelfBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which can return it as a ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds a child found by bind and is never null, because bind throws
   * instead of constructing with a missing view.
   */
  @NonNull
  public final CommonButton btnLogout;

  @NonNull
  public final EmptyView emptyMainLayout;

  @NonNull
  public final CommonFormView formLanguageChange;

  @NonNull
  public final CommonFormView formOperationManual;

  @NonNull
  public final CommonFormView formSmsRecharge;

  @NonNull
  public final CommonFormView formThirdList;

  @NonNull
  public final CommonFormView formVoiceRecharge;

  @NonNull
  public final CommonFormView ivHead;

  @NonNull
  public final CommonFormView llMessagePush;

  @NonNull
  public final CommonFormView llWxStatus;

  @NonNull
  public final CommonFormView rlAboutPage;

  @NonNull
  public final CommonFormView rlCancelAccount;

  @NonNull
  public final CommonFormView rlClearCache;

  @NonNull
  public final CommonFormView rlEditEmail;

  @NonNull
  public final CommonFormView rlEditMobile;

  @NonNull
  public final CommonFormView rlEditNickname;

  @NonNull
  public final CommonFormView rlEditPassword;

  @NonNull
  public final QMUITopBarLayout toolbar;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private FragmentTabSelfBinding(@NonNull ConstraintLayout rootView, @NonNull CommonButton btnLogout,
      @NonNull EmptyView emptyMainLayout, @NonNull CommonFormView formLanguageChange,
      @NonNull CommonFormView formOperationManual, @NonNull CommonFormView formSmsRecharge,
      @NonNull CommonFormView formThirdList, @NonNull CommonFormView formVoiceRecharge,
      @NonNull CommonFormView ivHead, @NonNull CommonFormView llMessagePush,
      @NonNull CommonFormView llWxStatus, @NonNull CommonFormView rlAboutPage,
      @NonNull CommonFormView rlCancelAccount, @NonNull CommonFormView rlClearCache,
      @NonNull CommonFormView rlEditEmail, @NonNull CommonFormView rlEditMobile,
      @NonNull CommonFormView rlEditNickname, @NonNull CommonFormView rlEditPassword,
      @NonNull QMUITopBarLayout toolbar) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.emptyMainLayout = emptyMainLayout;
    this.formLanguageChange = formLanguageChange;
    this.formOperationManual = formOperationManual;
    this.formSmsRecharge = formSmsRecharge;
    this.formThirdList = formThirdList;
    this.formVoiceRecharge = formVoiceRecharge;
    this.ivHead = ivHead;
    this.llMessagePush = llMessagePush;
    this.llWxStatus = llWxStatus;
    this.rlAboutPage = rlAboutPage;
    this.rlCancelAccount = rlCancelAccount;
    this.rlClearCache = rlClearCache;
    this.rlEditEmail = rlEditEmail;
    this.rlEditMobile = rlEditMobile;
    this.rlEditNickname = rlEditNickname;
    this.rlEditPassword = rlEditPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, so adding it to a parent shows every view held in
    // the fields.
    return rootView;
  }

  @NonNull
  public static FragmentTabSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the layout's root attributes are not turned into layout
    // params and the view is attached to nothing; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout root itself
    // rather than the parent; a parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_tab_self, parent, false);
    // Attaching is done by hand after inflating; parent must be non-null when attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTabSelfBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id holds the first
    // id that was not found. The ids are checked in the order written, and a layout missing
    // several views reports only the first: with both iv_head and toolbar absent, the message
    // names iv_head.
    missingId: {
      id = R.id.btn_logout;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // rootView itself is never matched, and a root that is not a ViewGroup fails this first
      // lookup.
      CommonButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.empty_main_layout;
      EmptyView emptyMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyMainLayout == null) {
        break missingId;
      }

      id = R.id.form_language_change;
      CommonFormView formLanguageChange = ViewBindings.findChildViewById(rootView, id);
      if (formLanguageChange == null) {
        break missingId;
      }

      id = R.id.form_operation_manual;
      CommonFormView formOperationManual = ViewBindings.findChildViewById(rootView, id);
      if (formOperationManual == null) {
        break missingId;
      }

      id = R.id.form_sms_recharge;
      CommonFormView formSmsRecharge = ViewBindings.findChildViewById(rootView, id);
      if (formSmsRecharge == null) {
        break missingId;
      }

      id = R.id.form_third_list;
      CommonFormView formThirdList = ViewBindings.findChildViewById(rootView, id);
      if (formThirdList == null) {
        break missingId;
      }

      id = R.id.form_voice_recharge;
      CommonFormView formVoiceRecharge = ViewBindings.findChildViewById(rootView, id);
      if (formVoiceRecharge == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CommonFormView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_message_push;
      CommonFormView llMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (llMessagePush == null) {
        break missingId;
      }

      id = R.id.ll_wx_status;
      CommonFormView llWxStatus = ViewBindings.findChildViewById(rootView, id);
      if (llWxStatus == null) {
        break missingId;
      }

      id = R.id.rl_about_page;
      CommonFormView rlAboutPage = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutPage == null) {
        break missingId;
      }

      id = R.id.rl_cancel_account;
      CommonFormView rlCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelAccount == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      CommonFormView rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_edit_email;
      CommonFormView rlEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEditEmail == null) {
        break missingId;
      }

      id = R.id.rl_edit_mobile;
      CommonFormView rlEditMobile = ViewBindings.findChildViewById(rootView, id);
      if (rlEditMobile == null) {
        break missingId;
      }

      id = R.id.rl_edit_nickname;
      CommonFormView rlEditNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlEditNickname == null) {
        break missingId;
      }

      id = R.id.rl_edit_password;
      CommonFormView rlEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlEditPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentTabSelfBinding((ConstraintLayout) rootView, btnLogout, emptyMainLayout,
          formLanguageChange, formOperationManual, formSmsRecharge, formThirdList,
          formVoiceRecharge, ivHead, llMessagePush, llWxStatus, rlAboutPage, rlCancelAccount,
          rlClearCache, rlEditEmail, rlEditMobile, rlEditNickname, rlEditPassword, toolbar);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, ending in
    // id/btn_logout when the logout button is missing, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind directly, so callers of either inflate method see the same failure
    // and never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
