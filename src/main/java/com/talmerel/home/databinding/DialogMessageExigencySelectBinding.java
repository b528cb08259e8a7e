/*
 * Inflates or wraps the dialog_message_exigency_select layout: a plain indicator view plus four
 * included sections, each held as its own child binding. bind finds each include's root by id and
 * at once passes it to that section's bind, so the nested holders are built in declaration order
 * and a missing view anywhere stops the whole bind with an exception.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class DialogMessageExigencySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final ItemMessageExigencySelectFamilyBinding layoutHome;

  @NonNull
  public final ItemMessageExigencySelectStatusBinding layoutStatus;

  @NonNull
  public final ItemMessageExigencySelectTimeBinding layoutTime;

  @NonNull
  public final ItemMessageExigencySelectTypeBinding llSelectType;

  private DialogMessageExigencySelectBinding(@NonNull LinearLayout rootView,
      @NonNull View indicator, @NonNull ItemMessageExigencySelectFamilyBinding layoutHome,
      @NonNull ItemMessageExigencySelectStatusBinding layoutStatus,
      @NonNull ItemMessageExigencySelectTimeBinding layoutTime,
      @NonNull ItemMessageExigencySelectTypeBinding llSelectType) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layoutHome = layoutHome;
    this.layoutStatus = layoutStatus;
    this.layoutTime = layoutTime;
    this.llSelectType = llSelectType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageExigencySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageExigencySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first so the returned root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_message_exigency_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageExigencySelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_home;
      // Found as a plain View, then wrapped by the section binding below; the null check here
      // covers only the include root, and views inside it are not checked at this level.
      View layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }
      // Runs before layout_status is looked up, so if this nested bind throws, the later includes
      // are never checked.
      ItemMessageExigencySelectFamilyBinding binding_layoutHome = ItemMessageExigencySelectFamilyBinding.bind(layoutHome);

      id = R.id.layout_status;
      View layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }
      ItemMessageExigencySelectStatusBinding binding_layoutStatus = ItemMessageExigencySelectStatusBinding.bind(layoutStatus);

      id = R.id.layout_time;
      View layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }
      ItemMessageExigencySelectTimeBinding binding_layoutTime = ItemMessageExigencySelectTimeBinding.bind(layoutTime);

      // ll_select_type is the last id checked; reaching the constructor means all five lookups
      // succeeded.
      id = R.id.ll_select_type;
      View llSelectType = ViewBindings.findChildViewById(rootView, id);
      if (llSelectType == null) {
        break missingId;
      }
      ItemMessageExigencySelectTypeBinding binding_llSelectType = ItemMessageExigencySelectTypeBinding.bind(llSelectType);

      return new DialogMessageExigencySelectBinding((LinearLayout) rootView, indicator,
          binding_layoutHome, binding_layoutStatus, binding_layoutTime, binding_llSelectType);
    }
    // id still holds the include that was absent, e.g. layout_time when the first three lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
