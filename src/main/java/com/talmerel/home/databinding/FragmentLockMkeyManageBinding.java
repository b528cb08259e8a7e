/*
 * Wraps the fragment_lock_mkey_manage layout: a NestedScrollView root with fourteen required
 * children. These are five LinearLayouts, three RecyclerViews, and a count text and an empty text
 * for each of once, permanent and temp. The inflate overloads inflate the layout detached, attach
 * it only on request, and call bind. bind checks the children in declaration order inside a
 * labeled block. The first missing one skips the return and reaches one throw naming that id, so a
 * returned binding has all fourteen fields set.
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

public final class FragmentLockMkeyManageBinding implements ViewBinding {

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llMkeyManageMine;

  @NonNull
  public final LinearLayout llMkeyManageOnce;

  @NonNull
  public final LinearLayout llMkeyManagePermanent;

  @NonNull
  public final LinearLayout llMkeyManageTemp;

  @NonNull
  public final LinearLayout llMkeyManageUrgent;

  @NonNull
  public final RecyclerView rvOnce;

  @NonNull
  public final RecyclerView rvPermanent;

  @NonNull
  public final RecyclerView rvTemp;

  @NonNull
  public final AppCompatTextView tvOnceCount;

  @NonNull
  public final AppCompatTextView tvOnceEmpty;

  @NonNull
  public final AppCompatTextView tvPermanentCount;

  @NonNull
  public final AppCompatTextView tvPermanentEmpty;

  @NonNull
  public final AppCompatTextView tvTempCount;

  @NonNull
  public final AppCompatTextView tvTempEmpty;

  private FragmentLockMkeyManageBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llMkeyManageMine, @NonNull LinearLayout llMkeyManageOnce,
      @NonNull LinearLayout llMkeyManagePermanent, @NonNull LinearLayout llMkeyManageTemp,
      @NonNull LinearLayout llMkeyManageUrgent, @NonNull RecyclerView rvOnce,
      @NonNull RecyclerView rvPermanent, @NonNull RecyclerView rvTemp,
      @NonNull AppCompatTextView tvOnceCount, @NonNull AppCompatTextView tvOnceEmpty,
      @NonNull AppCompatTextView tvPermanentCount, @NonNull AppCompatTextView tvPermanentEmpty,
      @NonNull AppCompatTextView tvTempCount, @NonNull AppCompatTextView tvTempEmpty) {
    this.rootView = rootView;
    this.llMkeyManageMine = llMkeyManageMine;
    this.llMkeyManageOnce = llMkeyManageOnce;
    this.llMkeyManagePermanent = llMkeyManagePermanent;
    this.llMkeyManageTemp = llMkeyManageTemp;
    this.llMkeyManageUrgent = llMkeyManageUrgent;
    this.rvOnce = rvOnce;
    this.rvPermanent = rvPermanent;
    this.rvTemp = rvTemp;
    this.tvOnceCount = tvOnceCount;
    this.tvOnceEmpty = tvOnceEmpty;
    this.tvPermanentCount = tvPermanentCount;
    this.tvPermanentEmpty = tvPermanentEmpty;
    this.tvTempCount = tvTempCount;
    this.tvTempEmpty = tvTempEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockMkeyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockMkeyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens after inflation through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lock_mkey_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockMkeyManageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Leaving this block by break is the only path to the throw below. A full pass returns from
    // inside it.
    missingId: {
      // The five LinearLayouts are checked first, so a missing row is reported before any missing
      // list or text view.
      id = R.id.ll_mkey_manage_mine;
      LinearLayout llMkeyManageMine = ViewBindings.findChildViewById(rootView, id);
      if (llMkeyManageMine == null) {
        break missingId;
      }

      id = R.id.ll_mkey_manage_once;
      LinearLayout llMkeyManageOnce = ViewBindings.findChildViewById(rootView, id);
      if (llMkeyManageOnce == null) {
        break missingId;
      }

      id = R.id.ll_mkey_manage_permanent;
      LinearLayout llMkeyManagePermanent = ViewBindings.findChildViewById(rootView, id);
      if (llMkeyManagePermanent == null) {
        break missingId;
      }

      id = R.id.ll_mkey_manage_temp;
      LinearLayout llMkeyManageTemp = ViewBindings.findChildViewById(rootView, id);
      if (llMkeyManageTemp == null) {
        break missingId;
      }

      id = R.id.ll_mkey_manage_urgent;
      LinearLayout llMkeyManageUrgent = ViewBindings.findChildViewById(rootView, id);
      if (llMkeyManageUrgent == null) {
        break missingId;
      }

      // The three RecyclerViews are found here, but no adapter or layout manager is set on them.
      id = R.id.rv_once;
      RecyclerView rvOnce = ViewBindings.findChildViewById(rootView, id);
      if (rvOnce == null) {
        break missingId;
      }

      id = R.id.rv_permanent;
      RecyclerView rvPermanent = ViewBindings.findChildViewById(rootView, id);
      if (rvPermanent == null) {
        break missingId;
      }

      id = R.id.rv_temp;
      RecyclerView rvTemp = ViewBindings.findChildViewById(rootView, id);
      if (rvTemp == null) {
        break missingId;
      }

      // Each of once, permanent and temp has a count view and an empty view, checked in pairs in
      // that order.
      id = R.id.tv_once_count;
      AppCompatTextView tvOnceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnceCount == null) {
        break missingId;
      }

      id = R.id.tv_once_empty;
      AppCompatTextView tvOnceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvOnceEmpty == null) {
        break missingId;
      }

      id = R.id.tv_permanent_count;
      AppCompatTextView tvPermanentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanentCount == null) {
        break missingId;
      }

      id = R.id.tv_permanent_empty;
      AppCompatTextView tvPermanentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanentEmpty == null) {
        break missingId;
      }

      id = R.id.tv_temp_count;
      AppCompatTextView tvTempCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTempCount == null) {
        break missingId;
      }

      id = R.id.tv_temp_empty;
      AppCompatTextView tvTempEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTempEmpty == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires the given root to be a
      // NestedScrollView.
      return new FragmentLockMkeyManageBinding((NestedScrollView) rootView, llMkeyManageMine,
          llMkeyManageOnce, llMkeyManagePermanent, llMkeyManageTemp, llMkeyManageUrgent, rvOnce,
          rvPermanent, rvTemp, tvOnceCount, tvOnceEmpty, tvPermanentCount, tvPermanentEmpty,
          tvTempCount, tvTempEmpty);
    }
    // After a break, "id" holds the failed lookup's id. For example, if only rv_temp is missing,
    // seven checks pass and the message names rv_temp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
