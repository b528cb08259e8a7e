/*
 * Holds typed references to the lock password detail layout: a scrolling root, a save button,
 * three included sub-layouts each wrapped in its own binding, and two form rows named for creation
 * time and creator. Both inflate overloads end in bind, and callers that already have a root view
 * can call bind directly. bind looks up each required child once and stops at the first one that
 * is absent, so a returned instance never holds a null field.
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
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentLockPasswordDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final LayoutLockPasswordDetailDangerPasswordBinding layoutHijack;

  @NonNull
  public final LayoutLockPasswordDetailUnlockPasswordBinding layoutUser;

  @NonNull
  public final LayoutLockPasswordDetailVisitorPasswordBinding layoutVisitor;

  @NonNull
  public final FormTextView tvCreateTime;

  @NonNull
  public final FormTextView tvCreateUser;

  private FragmentLockPasswordDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnSave,
      @NonNull LayoutLockPasswordDetailDangerPasswordBinding layoutHijack,
      @NonNull LayoutLockPasswordDetailUnlockPasswordBinding layoutUser,
      @NonNull LayoutLockPasswordDetailVisitorPasswordBinding layoutVisitor,
      @NonNull FormTextView tvCreateTime, @NonNull FormTextView tvCreateUser) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.layoutHijack = layoutHijack;
    this.layoutUser = layoutUser;
    this.layoutVisitor = layoutVisitor;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateUser = tvCreateUser;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockPasswordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockPasswordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters. Attaching
    // is done by addView below, and bind then runs on the same root in either case.
    View root = inflater.inflate(R.layout.fragment_lock_password_detail, parent, false);
    // A true flag with a null parent fails at addView, so callers asking to attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockPasswordDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_save;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_hijack;
      View layoutHijack = ViewBindings.findChildViewById(rootView, id);
      if (layoutHijack == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so its own lookups run
      // before the remaining views here are checked.
      LayoutLockPasswordDetailDangerPasswordBinding binding_layoutHijack = LayoutLockPasswordDetailDangerPasswordBinding.bind(layoutHijack);

      id = R.id.layout_user;
      View layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }
      LayoutLockPasswordDetailUnlockPasswordBinding binding_layoutUser = LayoutLockPasswordDetailUnlockPasswordBinding.bind(layoutUser);

      id = R.id.layout_visitor;
      View layoutVisitor = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitor == null) {
        break missingId;
      }
      LayoutLockPasswordDetailVisitorPasswordBinding binding_layoutVisitor = LayoutLockPasswordDetailVisitorPasswordBinding.bind(layoutVisitor);

      id = R.id.tv_create_time;
      FormTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_user;
      FormTextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. A root of another type throws
      // ClassCastException here, after all child lookups have passed.
      return new FragmentLockPasswordDetailBinding((NestedScrollView) rootView, btnSave,
          binding_layoutHijack, binding_layoutUser, binding_layoutVisitor, tvCreateTime,
          tvCreateUser);
    }
    // This line is reached only through a break, while id still holds the lookup that returned
    // null. If layout_user is absent, for example, the message names that id in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
