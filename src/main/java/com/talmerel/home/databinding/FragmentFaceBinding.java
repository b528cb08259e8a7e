/*
 * Binds the face list screen layout, exposing eleven child views of its ConstraintLayout root: a
 * delete button, two empty-state views, two images, two RelativeLayout rows, a sticky section
 * list, a top bar and two labels. inflate creates the tree and delegates to bind, which searches
 * each id in declaration order. Only after all eleven are found does bind call the private
 * constructor, so every public field is non-null for the life of the binding. The first id not
 * found ends the search and is reported by name in a NullPointerException.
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

public final class FragmentFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnDelete;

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
   * Private: the only caller is bind, after every lookup has succeeded.
   */
  private FragmentFaceBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the root as a ConstraintLayout, narrowing the plain View type declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout parameters from the XML are not applied until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true the root is added here instead, and a
    // null parent then fails on addView.
    View root = inflater.inflate(R.layout.fragment_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The labelled block replaces nested ifs: any null lookup breaks out, leaving id equal to the
    // failing resource id. A full run returns from inside the block and never reaches the throw.
    missingId: {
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

      // The lookup is scoped to this rootView, so a view with the toolbar id elsewhere in the
      // window is not picked up.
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

      // The cast fails with ClassCastException when bind is handed a root whose type is not
      // ConstraintLayout, e.g. a View from a different layout.
      return new FragmentFaceBinding((ConstraintLayout) rootView, btnDelete, emptyLayout,
          emptyMainLayout, ivCardAdd, ivCardAngliMenkaM, llAdminCard, rlAddPwd, stickyCard, toolbar,
          tvAdminCard, tvMkeyName);
    }
    // Example: a layout without tv_mkey_name gets past the first ten lookups. This line then
    // builds "Missing required view with ID: " followed by the resource name ending in
    // id/tv_mkey_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
