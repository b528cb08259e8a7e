/*
 * Binds the finger list layout: a delete button, two empty-state views, two images, two
 * RelativeLayout rows, a sticky section list, a top bar and two labels under a ConstraintLayout
 * root. It shares eight ids with the face list binding, with ll_admin_finger, sticky_finger and
 * tv_admin_finger in place of the card ones. inflate builds the tree and calls bind, which
 * resolves every id in declaration order and constructs the binding only once all eleven are
 * found. The first id not found is named in a thrown NullPointerException.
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

public final class FragmentFingerBinding implements ViewBinding {
  /**
   * Stays private; callers reach it through getRoot, typed as ConstraintLayout because bind casts
   * the root.
   */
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
  public final RelativeLayout llAdminFinger;

  @NonNull
  public final RelativeLayout rlAddPwd;

  @NonNull
  public final QMUIStickySectionLayout stickyFinger;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final AppCompatTextView tvAdminFinger;

  @NonNull
  public final AppCompatTextView tvMkeyName;

  /**
   * Private, so a binding can only come from bind, after each of the eleven views was found.
   */
  private FragmentFingerBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnDelete, @NonNull EmptyView emptyLayout,
      @NonNull EmptyView emptyMainLayout, @NonNull AppCompatImageView ivCardAdd,
      @NonNull AppCompatImageView ivCardAngliMenkaM, @NonNull RelativeLayout llAdminFinger,
      @NonNull RelativeLayout rlAddPwd, @NonNull QMUIStickySectionLayout stickyFinger,
      @NonNull QMUITopBarLayout toolbar, @NonNull AppCompatTextView tvAdminFinger,
      @NonNull AppCompatTextView tvMkeyName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.emptyLayout = emptyLayout;
    this.emptyMainLayout = emptyMainLayout;
    this.ivCardAdd = ivCardAdd;
    this.ivCardAngliMenkaM = ivCardAngliMenkaM;
    this.llAdminFinger = llAdminFinger;
    this.rlAddPwd = rlAddPwd;
    this.stickyFinger = stickyFinger;
    this.toolbar = toolbar;
    this.tvAdminFinger = tvAdminFinger;
    this.tvMkeyName = tvMkeyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned View is the root that bind expects. When
    // attachToParent is true, addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // A null from any lookup breaks out of the block with id set to that lookup's id. The success
    // path returns inside the block, so the throw below runs only after a break.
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

      id = R.id.ll_admin_finger;
      RelativeLayout llAdminFinger = ViewBindings.findChildViewById(rootView, id);
      if (llAdminFinger == null) {
        break missingId;
      }

      id = R.id.rl_addPwd;
      RelativeLayout rlAddPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPwd == null) {
        break missingId;
      }

      // A layout using the face list's sticky_card id instead of sticky_finger would fail here.
      id = R.id.sticky_finger;
      QMUIStickySectionLayout stickyFinger = ViewBindings.findChildViewById(rootView, id);
      if (stickyFinger == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_admin_finger;
      AppCompatTextView tvAdminFinger = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminFinger == null) {
        break missingId;
      }

      id = R.id.tv_mkey_name;
      AppCompatTextView tvMkeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMkeyName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind gets a view whose type is not
      // ConstraintLayout.
      return new FragmentFingerBinding((ConstraintLayout) rootView, btnDelete, emptyLayout,
          emptyMainLayout, ivCardAdd, ivCardAngliMenkaM, llAdminFinger, rlAddPwd, stickyFinger,
          toolbar, tvAdminFinger, tvMkeyName);
    }
    // Example: if tv_admin_finger is absent, nine lookups succeed and tv_mkey_name is never
    // searched. The message then ends with the resource name id/tv_admin_finger.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
