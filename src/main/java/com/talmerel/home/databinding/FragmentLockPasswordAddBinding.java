/*
 * Binds the fragment_lock_password_add layout, whose root is a NestedScrollView, holding a confirm
 * button, a form text view, a LinearLayout and four included sub-layouts. Each sub-layout is found
 * as a plain View and then bound through the bind method of its own binding class, so those four
 * fields are nested binding objects rather than views. inflate always ends in bind, which checks
 * the ids in a fixed order and throws on the first one missing. A missing child inside a
 * sub-layout makes that sub-layout's bind fail instead, before the llPasswordType lookup runs.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentLockPasswordAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnConfirmAndSave;

  @NonNull
  public final FormTextView ftvPasswordType;

  /**
   * A nested binding for an included layout; its own fields reach the views inside it, and its
   * getRoot is the view found under layout_hijack.
   */
  @NonNull
  public final LayoutLockPasswordAddDangerPasswordBinding layoutHijack;

  @NonNull
  public final LayoutLockPasswordAddRandomPasswordBinding layoutRandom;

  @NonNull
  public final LayoutLockPasswordAddUnlockPasswordBinding layoutUser;

  @NonNull
  public final LayoutLockPasswordAddVisitorPasswordBinding layoutVisitor;

  @NonNull
  public final LinearLayout llPasswordType;

  /**
   * Takes the four already-bound sub-layout objects, not their raw views, alongside the direct
   * children.
   */
  private FragmentLockPasswordAddBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnConfirmAndSave, @NonNull FormTextView ftvPasswordType,
      @NonNull LayoutLockPasswordAddDangerPasswordBinding layoutHijack,
      @NonNull LayoutLockPasswordAddRandomPasswordBinding layoutRandom,
      @NonNull LayoutLockPasswordAddUnlockPasswordBinding layoutUser,
      @NonNull LayoutLockPasswordAddVisitorPasswordBinding layoutVisitor,
      @NonNull LinearLayout llPasswordType) {
    this.rootView = rootView;
    this.btnConfirmAndSave = btnConfirmAndSave;
    this.ftvPasswordType = ftvPasswordType;
    this.layoutHijack = layoutHijack;
    this.layoutRandom = layoutRandom;
    this.layoutUser = layoutUser;
    this.layoutVisitor = layoutVisitor;
    this.llPasswordType = llPasswordType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockPasswordAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockPasswordAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the included sub-layouts are expanded as part of this same
    // inflation.
    View root = inflater.inflate(R.layout.fragment_lock_password_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockPasswordAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is set before every lookup, including the four sub-layout roots, so a break always
    // reports the id of the view that was not found.
    missingId: {
      id = R.id.btn_confirm_and_save;
      CommonButton btnConfirmAndSave = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAndSave == null) {
        break missingId;
      }

      id = R.id.ftv_password_type;
      FormTextView ftvPasswordType = ViewBindings.findChildViewById(rootView, id);
      if (ftvPasswordType == null) {
        break missingId;
      }

      id = R.id.layout_hijack;
      // Typed as plain View because only the included root is needed here; its type is checked by
      // the nested bind.
      View layoutHijack = ViewBindings.findChildViewById(rootView, id);
      if (layoutHijack == null) {
        break missingId;
      }
      // The nested bind runs straight away, so a sub-layout missing one of its own views throws
      // from inside that call, with the message naming the inner id rather than layout_hijack.
      LayoutLockPasswordAddDangerPasswordBinding binding_layoutHijack = LayoutLockPasswordAddDangerPasswordBinding.bind(layoutHijack);

      id = R.id.layout_random;
      View layoutRandom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRandom == null) {
        break missingId;
      }
      // Binds the layout_random sub-layout the same way; any failure inside it stops bind before
      // layout_user is looked up.
      LayoutLockPasswordAddRandomPasswordBinding binding_layoutRandom = LayoutLockPasswordAddRandomPasswordBinding.bind(layoutRandom);

      id = R.id.layout_user;
      View layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }
      LayoutLockPasswordAddUnlockPasswordBinding binding_layoutUser = LayoutLockPasswordAddUnlockPasswordBinding.bind(layoutUser);

      id = R.id.layout_visitor;
      View layoutVisitor = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitor == null) {
        break missingId;
      }
      LayoutLockPasswordAddVisitorPasswordBinding binding_layoutVisitor = LayoutLockPasswordAddVisitorPasswordBinding.bind(layoutVisitor);

      id = R.id.ll_password_type;
      LinearLayout llPasswordType = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordType == null) {
        break missingId;
      }

      // Reached only when all three direct views and all four sub-layouts have bound; the root
      // must be a NestedScrollView for the cast to succeed.
      return new FragmentLockPasswordAddBinding((NestedScrollView) rootView, btnConfirmAndSave,
          ftvPasswordType, binding_layoutHijack, binding_layoutRandom, binding_layoutUser,
          binding_layoutVisitor, llPasswordType);
    }
    // Names the missing direct child; failures inside a sub-layout never get here because they
    // throw from that sub-layout's own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
