/*
 * Binds fragment_pwd_once_time, whose ConstraintLayout root holds a Toolbar, a SmartRefreshLayout,
 * a RecyclerView, a TransferView, two CommonFormViews, a CommonButton, a LinearLayout and two
 * AppCompatTextViews. inflate creates the root and hands it to bind, which looks up ten ids
 * beneath it. The private constructor is reached only when all ten are present. Otherwise a
 * NullPointerException names the first missing id, and no binding exists for the caller to use.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.arch.view.custom.CommonFormView;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPwdOnceTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnUpload;

  @NonNull
  public final TransferView emptyLayout;

  @NonNull
  public final LinearLayout llOpenTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final CommonFormView selectValidTime;

  /**
   * Shares the CommonFormView type with selectValidTime, so the two are told apart only by the id
   * each was found under.
   */
  @NonNull
  public final CommonFormView switchOneTimePassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvPasswordTips;

  private FragmentPwdOnceTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnUpload, @NonNull TransferView emptyLayout,
      @NonNull LinearLayout llOpenTips, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull CommonFormView selectValidTime,
      @NonNull CommonFormView switchOneTimePassword, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvPassword, @NonNull AppCompatTextView tvPasswordTips) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.emptyLayout = emptyLayout;
    this.llOpenTips = llOpenTips;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.selectValidTime = selectValidTime;
    this.switchOneTimePassword = switchOneTimePassword;
    this.toolbar = toolbar;
    this.tvPassword = tvPassword;
    this.tvPasswordTips = tvPasswordTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPwdOnceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPwdOnceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the ConstraintLayout root itself; parent only supplies
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_pwd_once_time, parent, false);
    // When this is true, parent must not be null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdOnceTimeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Because id is overwritten just before each search, breaking out after the toolbar check
    // leaves id equal to R.id.toolbar, and the eight views already found are simply dropped.
    missingId: {
      id = R.id.btn_upload;
      CommonButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      TransferView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_open_tips;
      LinearLayout llOpenTips = ViewBindings.findChildViewById(rootView, id);
      if (llOpenTips == null) {
        break missingId;
      }

      // Lookups follow alphabetical id order, so recyclerView is searched after ll_open_tips and
      // before refresh.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The search reaches any depth below the root, so views placed inside refresh or another
      // container are found the same way as direct children.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.select_valid_time;
      CommonFormView selectValidTime = ViewBindings.findChildViewById(rootView, id);
      if (selectValidTime == null) {
        break missingId;
      }

      id = R.id.switch_one_time_password;
      CommonFormView switchOneTimePassword = ViewBindings.findChildViewById(rootView, id);
      if (switchOneTimePassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_password;
      AppCompatTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_tips;
      AppCompatTextView tvPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTips == null) {
        break missingId;
      }

      // Reached only after all ten checks pass; the cast throws ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      return new FragmentPwdOnceTimeBinding((ConstraintLayout) rootView, btnUpload, emptyLayout,
          llOpenTips, recyclerView, refresh, selectValidTime, switchOneTimePassword, toolbar,
          tvPassword, tvPasswordTips);
    }
    // The view's own Resources resolve the name, so the message ends in the id's entry, for
    // example id/toolbar when the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
