/*
 * Binds the password management layout, which has three parallel groups named hijack, user and
 * visitor. Each group has a LinearLayout, a "More" LinearLayout, a RecyclerView, and count and
 * empty text views, and there is also one random password LinearLayout. inflate creates the scroll
 * root and hands it to bind, which resolves all sixteen child ids in a fixed order. bind stops at
 * the first absent id and reports it, so a constructed binding always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class FragmentLockPasswordManageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llHijack;

  @NonNull
  public final LinearLayout llHijackMore;

  @NonNull
  public final LinearLayout llRandomPassword;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llUserMore;

  @NonNull
  public final LinearLayout llVisitor;

  @NonNull
  public final LinearLayout llVisitorMore;

  @NonNull
  public final RecyclerView rvHijack;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final RecyclerView rvVisitor;

  @NonNull
  public final AppCompatTextView tvHijackCount;

  @NonNull
  public final AppCompatTextView tvHijackEmpty;

  @NonNull
  public final AppCompatTextView tvUserCount;

  @NonNull
  public final AppCompatTextView tvUserEmpty;

  @NonNull
  public final AppCompatTextView tvVisitorCount;

  @NonNull
  public final AppCompatTextView tvVisitorEmpty;

  /**
   * The parameters follow the order in which bind resolves the views. The constructor does no
   * checks of its own and relies on bind having rejected any null.
   */
  private FragmentLockPasswordManageBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llHijack, @NonNull LinearLayout llHijackMore,
      @NonNull LinearLayout llRandomPassword, @NonNull LinearLayout llUser,
      @NonNull LinearLayout llUserMore, @NonNull LinearLayout llVisitor,
      @NonNull LinearLayout llVisitorMore, @NonNull RecyclerView rvHijack,
      @NonNull RecyclerView rvUser, @NonNull RecyclerView rvVisitor,
      @NonNull AppCompatTextView tvHijackCount, @NonNull AppCompatTextView tvHijackEmpty,
      @NonNull AppCompatTextView tvUserCount, @NonNull AppCompatTextView tvUserEmpty,
      @NonNull AppCompatTextView tvVisitorCount, @NonNull AppCompatTextView tvVisitorEmpty) {
    this.rootView = rootView;
    this.llHijack = llHijack;
    this.llHijackMore = llHijackMore;
    this.llRandomPassword = llRandomPassword;
    this.llUser = llUser;
    this.llUserMore = llUserMore;
    this.llVisitor = llVisitor;
    this.llVisitorMore = llVisitorMore;
    this.rvHijack = rvHijack;
    this.rvUser = rvUser;
    this.rvVisitor = rvVisitor;
    this.tvHijackCount = tvHijackCount;
    this.tvHijackEmpty = tvHijackEmpty;
    this.tvUserCount = tvUserCount;
    this.tvUserEmpty = tvUserEmpty;
    this.tvVisitorCount = tvVisitorCount;
    this.tvVisitorEmpty = tvVisitorEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockPasswordManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockPasswordManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens separately, so bind
    // sees the same root whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_lock_password_manage, parent, false);
    // Asking to attach with a null parent fails at addView, so a parent is required whenever the
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockPasswordManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it, instead
    // of repeating the throw sixteen times.
    missingId: {
      id = R.id.ll_hijack;
      LinearLayout llHijack = ViewBindings.findChildViewById(rootView, id);
      if (llHijack == null) {
        break missingId;
      }

      id = R.id.ll_hijack_more;
      LinearLayout llHijackMore = ViewBindings.findChildViewById(rootView, id);
      if (llHijackMore == null) {
        break missingId;
      }

      // The random password row is looked up between the hijack and user rows. A layout missing
      // both ll_random_password and ll_user therefore reports ll_random_password, because it is
      // checked first.
      id = R.id.ll_random_password;
      LinearLayout llRandomPassword = ViewBindings.findChildViewById(rootView, id);
      if (llRandomPassword == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_user_more;
      LinearLayout llUserMore = ViewBindings.findChildViewById(rootView, id);
      if (llUserMore == null) {
        break missingId;
      }

      id = R.id.ll_visitor;
      LinearLayout llVisitor = ViewBindings.findChildViewById(rootView, id);
      if (llVisitor == null) {
        break missingId;
      }

      id = R.id.ll_visitor_more;
      LinearLayout llVisitorMore = ViewBindings.findChildViewById(rootView, id);
      if (llVisitorMore == null) {
        break missingId;
      }

      // The three lists are resolved only after all seven LinearLayouts. If rv_hijack and
      // tv_hijack_count were both absent, rv_hijack is the one reported.
      id = R.id.rv_hijack;
      RecyclerView rvHijack = ViewBindings.findChildViewById(rootView, id);
      if (rvHijack == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.rv_visitor;
      RecyclerView rvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitor == null) {
        break missingId;
      }

      // The count and empty text views come last, in hijack, user, visitor order. They are checked
      // only once every container and list has been found.
      id = R.id.tv_hijack_count;
      AppCompatTextView tvHijackCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHijackCount == null) {
        break missingId;
      }

      id = R.id.tv_hijack_empty;
      AppCompatTextView tvHijackEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvHijackEmpty == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      AppCompatTextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.tv_user_empty;
      AppCompatTextView tvUserEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmpty == null) {
        break missingId;
      }

      id = R.id.tv_visitor_count;
      AppCompatTextView tvVisitorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorCount == null) {
        break missingId;
      }

      id = R.id.tv_visitor_empty;
      AppCompatTextView tvVisitorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView. Any other root type throws
      // ClassCastException even though every child was found.
      return new FragmentLockPasswordManageBinding((NestedScrollView) rootView, llHijack,
          llHijackMore, llRandomPassword, llUser, llUserMore, llVisitor, llVisitorMore, rvHijack,
          rvUser, rvVisitor, tvHijackCount, tvHijackEmpty, tvUserCount, tvUserEmpty, tvVisitorCount,
          tvVisitorEmpty);
    }
    // With every LinearLayout present but rv_user absent, id equals R.id.rv_user when the break
    // fires, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException at bind time, rather than as a null
    // field dereferenced later by code using the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
