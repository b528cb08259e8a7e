/*
 * Binds the user-tab layout, which has a NestedScrollView root, by finding five required children
 * and wrapping four of them in their own binding types before the instance is built. The inflate
 * overloads only create the view tree and pass it to bind, so bind holds every lookup and the
 * failure rule: the first id not found ends the search and raises a NullPointerException naming
 * that id.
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

/**
 * 我的页面
 */
public final class FragmentTabUserBinding implements ViewBinding {
@NonNull
private final NestedScrollView rootView;

/**
 * Bindings for nested sub-layouts; each one is bound as soon as its view is found, so anything its
 * bind throws propagates before the later ids are checked.
 */
@NonNull
public final LayoutTabUserInfoBinding userInfo;

@NonNull
public final LayoutTabUserItemBinding userItem;

@NonNull
public final LayoutTabUserServiceBinding userService;

@NonNull
public final LayoutTabUserTopupBinding userTopup;

@NonNull
public final View viewStatusBar;

private FragmentTabUserBinding(@NonNull NestedScrollView rootView, @NonNull LayoutTabUserInfoBinding userInfo,
    @NonNull LayoutTabUserItemBinding userItem, @NonNull LayoutTabUserServiceBinding userService,
    @NonNull LayoutTabUserTopupBinding userTopup, @NonNull View viewStatusBar) {
  this.rootView = rootView;
  this.userInfo = userInfo;
  this.userItem = userItem;
  this.userService = userService;
  this.userTopup = userTopup;
  this.viewStatusBar = viewStatusBar;
}

@Override
@NonNull
public NestedScrollView getRoot() {
  return rootView;
}

@NonNull
public static FragmentTabUserBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentTabUserBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only provides layout parameters here; the attach happens below and needs a non-null
  // parent when attachToParent is true.
  View root = inflater.inflate(R.layout.fragment_tab_user, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentTabUserBinding bind(@NonNull View rootView) {
  // id is set before each lookup, so after a break it still holds the id that was not found; for
  // example, if user_info and user_item exist but user_service is missing, the message names
  // user_service and user_topup is never searched.
  int id;
  missingId: {
    id = R.id.user_info;
    // findChildViewById searches the views under the root and returns null when none carries the
    // id, which leads to the break instead of an exception at the lookup.
    View userInfo = ViewBindings.findChildViewById(rootView, id);
    if (userInfo == null) {
      break missingId;
    }
    LayoutTabUserInfoBinding binding_userInfo = LayoutTabUserInfoBinding.bind(userInfo);

    id = R.id.user_item;
    View userItem = ViewBindings.findChildViewById(rootView, id);
    if (userItem == null) {
      break missingId;
    }
    LayoutTabUserItemBinding binding_userItem = LayoutTabUserItemBinding.bind(userItem);

    id = R.id.user_service;
    View userService = ViewBindings.findChildViewById(rootView, id);
    if (userService == null) {
      break missingId;
    }
    LayoutTabUserServiceBinding binding_userService = LayoutTabUserServiceBinding.bind(userService);

    id = R.id.user_topup;
    View userTopup = ViewBindings.findChildViewById(rootView, id);
    if (userTopup == null) {
      break missingId;
    }
    LayoutTabUserTopupBinding binding_userTopup = LayoutTabUserTopupBinding.bind(userTopup);

    id = R.id.view_status_bar;
    View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
    if (viewStatusBar == null) {
      break missingId;
    }

    return new FragmentTabUserBinding((NestedScrollView) rootView, binding_userInfo, binding_userItem,
        binding_userService, binding_userTopup, viewStatusBar);
  }
  // Reached only through a break; getResourceName turns the numeric id into its package-qualified
  // name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
