/*
 * Binds layout fragment_card, whose ConstraintLayout root contains eleven views: a
 * QMUIRoundButton, two EmptyViews, two AppCompatImageViews, two RelativeLayouts, a
 * QMUIStickySectionLayout, a QMUITopBarLayout and two AppCompatTextViews. The static inflate
 * methods create the tree and hand it to bind, which resolves the ids in a fixed order and calls
 * the private constructor only once all eleven are found. The instance then serves as the single
 * place callers reach these views, each field final and non-null for its lifetime.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.arch.view.custom.EmptyView;
import com.talmerel.home.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

public final class FragmentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnDelete;

  /**
   * emptyLayout and emptyMainLayout are separate EmptyView instances resolved from different ids,
   * empty_layout and empty_main_layout.
   */
  @NonNull
  public final EmptyView emptyLayout;

  @NonNull
  public final EmptyView emptyMainLayout;

  @NonNull
  public final AppCompatImageView ivCardAdd;

  @NonNull
  public final AppCompatImageView ivCardAngliMenkaM;

  @NonNull
  public final RelativeLayout llAdminCard;

  @NonNull
  public final RelativeLayout rlAddPwd;

  @NonNull
  public final QMUIStickySectionLayout stickyCard;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final AppCompatTextView tvAdminCard;

  @NonNull
  public final AppCompatTextView tvMkeyName;

  /**
   * Several parameters share a type (two EmptyViews, two AppCompatImageViews, two RelativeLayouts,
   * two AppCompatTextViews), so reordering arguments here or in bind would compile yet attach
   * views to the wrong fields.
   */
  private FragmentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnDelete, @NonNull EmptyView emptyLayout,
      @NonNull EmptyView emptyMainLayout, @NonNull AppCompatImageView ivCardAdd,
      @NonNull AppCompatImageView ivCardAngliMenkaM, @NonNull RelativeLayout llAdminCard,
      @NonNull RelativeLayout rlAddPwd, @NonNull QMUIStickySectionLayout stickyCard,
      @NonNull QMUITopBarLayout toolbar, @NonNull AppCompatTextView tvAdminCard,
      @NonNull AppCompatTextView tvMkeyName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.emptyLayout = emptyLayout;
    this.emptyMainLayout = emptyMainLayout;
    this.ivCardAdd = ivCardAdd;
    this.ivCardAngliMenkaM = ivCardAngliMenkaM;
    this.llAdminCard = llAdminCard;
    this.rlAddPwd = rlAddPwd;
    this.stickyCard = stickyCard;
    this.toolbar = toolbar;
    this.tvAdminCard = tvAdminCard;
    this.tvMkeyName = tvMkeyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated ConstraintLayout as the returned view; attaching to parent happens
    // explicitly afterwards and needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup; a layout without btn_delete fails here before any other id is tried.
      id = R.id.btn_delete;
      QMUIRoundButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_main_layout;
      EmptyView emptyMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyMainLayout == null) {
        break missingId;
      }

      id = R.id.iv_card_add;
      AppCompatImageView ivCardAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCardAdd == null) {
        break missingId;
      }

      id = R.id.iv_card_angli_menka_m;
      AppCompatImageView ivCardAngliMenkaM = ViewBindings.findChildViewById(rootView, id);
      if (ivCardAngliMenkaM == null) {
        break missingId;
      }

      id = R.id.ll_admin_card;
      RelativeLayout llAdminCard = ViewBindings.findChildViewById(rootView, id);
      if (llAdminCard == null) {
        break missingId;
      }

      // Later ids are checked only once the earlier ones succeed, so with both rl_addPwd and
      // sticky_card missing only rl_addPwd is reported.
      id = R.id.rl_addPwd;
      RelativeLayout rlAddPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPwd == null) {
        break missingId;
      }

      id = R.id.sticky_card;
      QMUIStickySectionLayout stickyCard = ViewBindings.findChildViewById(rootView, id);
      if (stickyCard == null) {
        break missingId;
      }

      // toolbar is a common id name, but the search is limited to rootView's descendants, so only
      // this layout's toolbar can match.
      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_admin_card;
      AppCompatTextView tvAdminCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminCard == null) {
        break missingId;
      }

      id = R.id.tv_mkey_name;
      AppCompatTextView tvMkeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMkeyName == null) {
        break missingId;
      }

      // All eleven lookups passed; the arguments follow the constructor's parameter order and the
      // root must be a ConstraintLayout.
      return new FragmentCardBinding((ConstraintLayout) rootView, btnDelete, emptyLayout,
          emptyMainLayout, ivCardAdd, ivCardAngliMenkaM, llAdminCard, rlAddPwd, stickyCard, toolbar,
          tvAdminCard, tvMkeyName);
    }
    // Converts the failed id to its package:type/entry name so the NullPointerException message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
